/*
 * Static helpers used across screens for a connectivity check, toast and snackbar messages, a
 * null-text test, font loading, a linear rescale, and the repeating sync broadcast. startBGService
 * reads the login flag from SharedPreference and, only when it is set, calls scheduleAlarm to
 * register an alarm that fires SyncReceiver.
 */
package com.ralnolor.apttten.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.ralnolor.apttten.receiver.SyncReceiver;

public class Utility {
  /**
   * Returns true only when an active network exists and reports connected; a missing or
   * disconnected network, or a null connectivity service, gives false.
   */
  public static boolean isNetworkConnected(Context context) {
    try {
      NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
          .getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isConnected()) {
        return true;
      }
    } catch (NullPointerException n) {
      Log.e("nullpointer", "");
    }
    return false;
  }

  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  public static void stopBGService(Context context) {
    Intent intent = new Intent(context, SyncReceiver.class);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
        intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  public static void showSnackbar(View view, String message) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
  }

  /**
   * True for null or the text "null" in any letter case, such as "NULL"; an empty string returns
   * false.
   */
  public static boolean isNull(String check) {
    if (check == null || check.equalsIgnoreCase("null")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * fontName is resolved as a path inside the app's assets, and the font is loaded again from
   * there on every call.
   */
  public static void setTextViewTypeFace(Context context, TextView tv, String fontName) {
    Typeface customFont = Typeface.createFromAsset(context.getAssets(), fontName);
    tv.setTypeface(customFont);
  }

  /**
   * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so calling this again
   * replaces the earlier alarm instead of adding another. RTC_WAKEUP makes the first broadcast due
   * now, even if the device is asleep, and the later ones come at inexact intervals.
   */
  private static void scheduleAlarm(Context context) {
    Intent intent = new Intent(context, SyncReceiver.class);
    final PendingIntent pIntent = PendingIntent.getBroadcast(context, 0,
        intent, PendingIntent.FLAG_UPDATE_CURRENT);
    long firstMillis = System.currentTimeMillis(); // alarm is set right away
    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstMillis,
        AppConstant.CONS_SERVICE_FREQUENCY, pIntent); // interval - 1 min
  }

  public static void startBGService(Context context) {
    SharedPreference sharedPreference = new SharedPreference(context);
    if (sharedPreference.isLoggedIn()) {
      scheduleAlarm(context);
    }
  }
  /**
   * Maps a value linearly from 0..incomingMax onto 0..newMax; for example, 5 of 10 onto 200 gives
   * 100. An incomingMax of 0 yields Infinity or NaN rather than an exception.
   */
  public static float axisChangeCalc(float incomingValue,

                                     float incomingMax, float newMax){

    return (incomingValue / incomingMax) * newMax;

  }


}
