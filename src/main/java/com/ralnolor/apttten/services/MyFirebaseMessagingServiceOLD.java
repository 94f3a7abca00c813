/*
 * Firebase messaging service that turns each data message into a system notification opening
 * LandingActivity, but only while SharedPreference reports a logged-in user. The notification
 * carries the body and event code as extras. It is posted on a channel created on API 26 and
 * above. It gets a random ID below 1000, so separate pushes usually show as separate entries.
 * Token refreshes are passed to sendRegistrationToServer.
 */
package com.ralnolor.apttten.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.LandingActivity;
import com.ralnolor.apttten.database.DBConnection;
import com.ralnolor.apttten.utilities.SharedPreference;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingServiceOLD extends FirebaseMessagingService
        implements MyFirebaseMessagingServiceInteface {

    private static final String TAG = "MyFirebaseMsgService";
    public static final String DATABASE_NAME = "MyDBName.db";
    DBConnection myDB;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // A missing body, title or eventcode key yields null, which is passed on unchanged to
            // sendNotification.
            Map<String, String> data = remoteMessage.getData();
            String message = data.get("body");
            String title = data.get("title");
            String eventcode = data.get("eventcode");

            SharedPreference sp = new SharedPreference(this);
            // Pushes that arrive while no user is logged in are dropped without a notification.
            if (sp.isLoggedIn()) {
                sendNotification(message, title, eventcode);
            }
        }
    }

    @Override
    public void HandleIntent(Intent intent) {
        if (intent.getExtras() != null) {
            intent.getExtras().getString("body");
            intent.getExtras().getString("body");
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String registrationId) {
    }

    /**
     * Queues one JobWorker run through the default WorkManager instance.
     */
    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(JobWorker.class).build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    private void sendNotification(String body, String title, String eventidfull) {
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("data", body);
        intent.putExtra("eventCode", eventidfull);
        // The request code is the low 32 bits of the current time, so each push gets its own
        // PendingIntent instead of overwriting the extras of an earlier one still in the shade.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri notifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelID = "notify_1278";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelID)
                        .setSmallIcon(R.mipmap.tten_logo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(notifySound)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26 on; creating the same channel ID again on later pushes
        // leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "NotificationExample";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        Random random = new Random();
        // A random ID from 0 to 999; two pushes that draw the same ID replace each other in the
        // shade.
        int m = random.nextInt(1000);
        notificationManager.notify(m /* ID of notification */, notificationBuilder.build());
    }
}
