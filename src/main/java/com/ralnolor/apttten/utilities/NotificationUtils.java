package com.ralnolor.apttten.utilities;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralnolor.apttten.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push helpers: whether the app is in the background, the notification sound, tray notifications
 * that open a given intent, and clearing the app's notifications.
 */
public class NotificationUtils {
    private static final AtomicInteger sRequestCode = new AtomicInteger((int) System.currentTimeMillis());
    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True unless this app's process is in the foreground. The message, title and event code are
     * not needed for the check.
     */
    public static boolean isAppIsInBackground(Context context, String message, String title, String eventCode) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public void playNotificationSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(mContext,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public void showNotificationMessage(String title, String message, String eventCode, Intent intent) {
        showNotificationMessage(title, message, eventCode, intent, null);
    }

    /**
     * Posts a tray notification whose tap starts intent, with the event code added under
     * "eventcode". A non-empty imageUrl is downloaded and shown as the big picture; if that fails
     * the notification goes without it. Must run off the main thread when an image is given.
     */
    public void showNotificationMessage(String title, String message, String eventCode, Intent intent, String imageUrl) {
        intent.putExtra("eventcode", eventCode);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, sRequestCode.incrementAndGet(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelID = "notify_1278";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelID)
                        .setSmallIcon(R.mipmap.tten_logo)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try (InputStream input = new URL(imageUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                if (bitmap != null) {
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same channel as MyFirebaseMessagingServiceOLD's notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelID, "NotificationExample", NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(new Random().nextInt(1000), notificationBuilder.build());
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
