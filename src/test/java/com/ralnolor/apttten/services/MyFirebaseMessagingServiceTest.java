/*
 * Robolectric tests of MyFirebaseMessagingService's message and token callbacks. Each test builds
 * a fresh service and passes it a RemoteMessage made from a bundle shaped like a Firebase push. It
 * then reads back the results from the notification table, the signed-in MainActivity's badge, the
 * latest toast, or the chat library's preferences. A push carrying the chat key must leave the
 * table and the toast untouched. A new token must reach the chat preferences only after
 * KEY_REGISTERED is set.
 */
package com.ralnolor.apttten.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.google.firebase.messaging.RemoteMessage;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.bean.Notification;
import com.ralnolor.apttten.database.DBConnection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MyFirebaseMessagingServiceTest extends AppTestBase {

    @Test
    public void aPushWithTheAppInFrontIsStoredAndUpdatesTheBadge() {
        // The returned MainActivity holds the badge checked below.
        MainActivity main = signIn("player", "player123");
        Bundle push = push("Selection meeting at 06:00 PM");
        // The app's own data keys, as opposed to the chat key used in the next test.
        push.putString("eventcode", "EVT0000002");
        push.putString("type", "Event");
        service().onMessageReceived(new RemoteMessage(push));
        settle();

        List<Notification> stored = storedNotifications();
        assertEquals(1, stored.size());
        // Filtering on USR0000002 checks that the row is tied to the signed-in player, not just
        // written.
        assertEquals(1, new DBConnection(RuntimeEnvironment.getApplication())
                .getAllNotification("select * from notification where userCode = 'USR0000002'").size());
        assertEquals("EVT0000002", stored.get(0).getEventCode());
        // One stored push makes the unread badge read 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.txtVCount)).getText().toString());
        assertEquals("Notification Received: Selection meeting at 06:00 PM", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChatPushGoesToTheChatServiceOnly() {
        signIn("player", "player123");
        Bundle push = push("Ethan: see you at nets");
        // This key alone marks the push as the chat service's.
        push.putString("applozic", "message");
        service().onMessageReceived(new RemoteMessage(push));
        settle();

        assertTrue(storedNotifications().isEmpty());
        // Null means that no toast was shown at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewTokenIsHandedToTheChatServiceOnceAChatUserIsRegistered() {
        service().onNewToken("token-1");
        // Before registration, the token must not be saved, so the empty default comes back.
        assertEquals("", chatPreferences().getString(MobiComUserPreference.KEY_PUSH_NOTIFICATION_ID, ""));

        // commit() writes synchronously, so the next onNewToken sees the flag.
        chatPreferences().edit().putBoolean(MobiComUserPreference.KEY_REGISTERED, true).commit();
        service().onNewToken("token-2");
        assertEquals("token-2", chatPreferences().getString(MobiComUserPreference.KEY_PUSH_NOTIFICATION_ID, ""));
    }

    /** A push as Firebase hands it over: a notification payload and the app's data keys. */
    private static Bundle push(String body) {
        Bundle push = new Bundle();
        // The gcm.n keys form the notification payload that RemoteMessage reads, and title and
        // body repeat the text as data keys.
        push.putString("from", "/topics/Player");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Planner");
        push.putString("gcm.n.body", body);
        push.putString("title", "Planner");
        push.putString("body", body);
        return push;
    }

    private static MyFirebaseMessagingService service() {
        // Each call creates a new service, so tests share state only through the database and
        // preferences.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static List<Notification> storedNotifications() {
        return new DBConnection(RuntimeEnvironment.getApplication()).getAllNotification("select * from notification");
    }

    private static android.content.SharedPreferences chatPreferences() {
        // The same preferences file that RegisterUserClientService writes the push token to.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MobiComUserPreference.PREFERENCES, Context.MODE_PRIVATE);
    }
}
