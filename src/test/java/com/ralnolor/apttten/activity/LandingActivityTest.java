/*
 * Checks the splash screen in two ways. Started plainly, it fades in over 1200 ms and then starts
 * `LoginActivity` and finishes, with the main looper's clock stepped by hand to find the switch
 * point. Started with notification extras, as from a tapped push, it stores the notification in
 * the local database under the signed-in user, hands the body to login as "data", and login moves
 * on at once. Following that chain into `MainActivity` shows the stored row counted on the bell.
 */
package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Notification;
import com.ralnolor.apttten.database.DBConnection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LandingActivityTest extends AppTestBase {

    @Test
    public void theSplashFadesInAndThenOpensLogin() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        Animation fade = landing.findViewById(R.id.rel_landing).getAnimation();
        assertTrue(fade instanceof AlphaAnimation);
        assertEquals(1200, fade.getDuration());

        // setup() has run the fade's frames (1.2 s on the clock); the splash stays 2 s in all
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(landing).peekNextStartedActivity());
        // Another 500 ms brings the clock to 2.2 s, past the splash's end, so login is now queued.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    @Test
    public void aTappedNotificationIsStoredForTheSignedInUserAndLoginOpensAtOnce() {
        // Signing in first leaves a stored session, so the notification has a user to be filed
        // under.
        signIn("player", "player123");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra("body", "Selection meeting at 06:00 PM").putExtra("title", "Planner")
                .putExtra("eventcode", "EVT0000002").putExtra("type", "Event");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, tapped).setup().get();

        // `peek` leaves the intent queued, so `next` at the end can still start login from it.
        Intent login = shadowOf(landing).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Selection meeting at 06:00 PM", login.getStringExtra("data"));
        List<Notification> stored = new DBConnection(landing).getAllNotification("select * from notification");
        assertEquals(1, stored.size());
        // The same single row is found under USR0000002, the user signed in above, so it was not
        // filed under anyone else.
        assertEquals(1, new DBConnection(landing).getAllNotification("select * from notification where userCode = 'USR0000002'").size());
        assertEquals("EVT0000002", stored.get(0).getEventCode());
        // A view status of "0" marks it unviewed, which is why the bell later shows 1.
        assertEquals("0", stored.get(0).getViewStatus());

        MainActivity main = next(next(landing, LoginActivity.class).get(), MainActivity.class).get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        assertEquals("1", ((TextView) main.findViewById(R.id.txtVCount)).getText().toString());
    }
}
