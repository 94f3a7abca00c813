/*
 * Receives Firebase push messages and token refreshes. A message that has both a notification part
 * and data is stored in the local notification table through DBConnection and then relayed.
 * Messages with data are also wrapped as a JSON object under a "data" key and passed to
 * handleDataMessage. Messages recognised by Applozic are left to that library and end handling.
 * Relaying sends a local "pushNotification" broadcast with body, eventcode and title, and plays a
 * sound, only when NotificationUtils reports the app is not in the background. New tokens are
 * forwarded to Applozic's registration service when the user is already registered there.
 */
package com.ralnolor.apttten.services;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.register.RegisterUserClientService;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnolor.apttten.activity.LandingActivity;
import com.ralnolor.apttten.database.DBConnection;
import com.ralnolor.apttten.utilities.NotificationUtils;
import com.ralnolor.apttten.utilities.SharedPreference;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    Context context;

    DBConnection myCon;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            SharedPreference sp = new SharedPreference(this);
            // Storing and relaying happen only when the notification also carries data, because
            // body, title, eventcode and type are read from the data map and not from the
            // notification part.
            if (remoteMessage.getData().size() > 0) {
                // Applozic messages return here, before anything is written to the database.
                if (Applozic.isApplozicNotification(this, remoteMessage.getData())) {
                    Log.i(TAG, "Applozic notification processed");
                    return;
                }
                Map<String, String> data = remoteMessage.getData();
                String message = data.get("body");
                String title = data.get("title");
                String eventCode = data.get("eventcode");
                String notifyType =data.get("type");

                DBConnection myCon = new DBConnection(MyFirebaseMessagingService.this);
                myCon.onOpen(myCon.getReadableDatabase());
                // Stores the push against the user code and user name saved in SharedPreference.
                myCon.insertNotification(eventCode, sp.getUserCode(), sp.getUserName(), notifyType, message, title, "","0");
                myCon.close();
                handleNotification(message, title, eventCode);
            }
        }

        // Catches Applozic messages that have no notification part and so skipped the check above.
        if (Applozic.isApplozicNotification(this, remoteMessage.getData())) {
            Log.i(TAG, "Applozic notification processed");
            return;
        }

        // Runs for any message with a data map, including ones already stored and relayed in the
        // block above.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString()
            );

            try {
                // Puts the data map under a "data" key, the shape that handleDataMessage reads
                // back.
                JSONObject json = new JSONObject().put("data", new JSONObject(remoteMessage.getData()));
                handleDataMessage(json);
            }catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "Found Registration Id:" + s);
        // Only a user already registered with Applozic gets the new push ID; any failure is
        // printed and otherwise ignored.
        if (MobiComUserPreference.getInstance(this).isRegistered()) {
            try {
                RegisterUserClientService registerUserClientService = new RegisterUserClientService(this);
                registerUserClientService.updatePushNotificationId(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Relays a stored notification to open screens through a local broadcast; when
     * isAppIsInBackground returns true, nothing is sent from here.
     */
    private void handleNotification(String message,String title, String eventcode) {
        SharedPreference sp = new SharedPreference(this);
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext(), message,title, eventcode)) {
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("body", message);
            pushNotification.putExtra("eventcode", eventcode);
            pushNotification.putExtra("title", title);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        SharedPreference sp = new SharedPreference(this);
        try {
            JSONObject data = json.getJSONObject("data");

            // All five keys are required; a missing one throws JSONException, which is logged and
            // ends handling with no broadcast.
            String title = data.getString("title");
            String eventCode = data.getString("eventcode");
            String message = data.getString("body");
            String notifyType = data.getString("type");
            String contentAvailable = data.getString("content_available");

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);

            // Same relay as handleNotification: a broadcast and a sound when the app is not in the
            // background.
            if (!NotificationUtils.isAppIsInBackground(getApplicationContext(),message, title,eventCode)) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("body", message);
                pushNotification.putExtra("eventcode", eventCode);
                pushNotification.putExtra("title", title);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                notificationUtils.playNotificationSound();
            } else {
                Intent resultIntent = new Intent(getApplicationContext(), LandingActivity.class);
                resultIntent.putExtra("body", message);

            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Creates a new NotificationUtils and keeps it in the field, then sets the intent to start a
     * new task that clears any existing one before the notification is shown.
     */
    private void showNotificationMessage(Context context, String title, String body, String eventCode, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, body, eventCode, intent);
    }

    /**
     * Same as showNotificationMessage, except that the image URL is also passed through to
     * NotificationUtils.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String body, String eventCode, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, body, eventCode, intent, imageUrl);
    }
}
