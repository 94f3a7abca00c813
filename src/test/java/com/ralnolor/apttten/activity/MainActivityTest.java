/*
 * Checks `MainActivity` behaviour around the session and notifications. A relaunch with a stored
 * session goes through login to home after the server's session check. A device whose session was
 * taken over gets a blocking dialog back to login. Logout from the drawer clears both the stored
 * session and the server's hold on it. The bell counts the user's unviewed notifications and opens
 * the event or video a tapped one names. The two private helpers post JSON to the service as a
 * second device, to take the session or to probe whether it is free.
 */
package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.bean.Notification;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.database.DBConnection;
import com.ralnolor.apttten.fragment.HomeFragment;
import com.ralnolor.apttten.utilities.SharedPreference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MainActivityTest extends AppTestBase {

    @Test
    public void aSignedInUserStartingAgainGetsTheHomeScreenAfterTheSessionCheck() {
        signIn("player", "player123");
        // With a session stored, login finishes straight away and queues the main screen without
        // showing the form.
        LoginActivity login = start();
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class).get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        // No dialog means the session check let this device through.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSessionCheckSignsOutADeviceThatIsNoLongerTheActiveOne() throws Exception {
        signIn("player", "player123");
        // another device clears this one's session from its own sign-in dialog and signs in
        assertEquals("0", otherDeviceSignsIn());
        // The empty-`fcmId` update is the clearing step; after it the same sign-in request answers
        // "1".
        request("UPDATE_FCMID", new JSONObject().put("fcmId", "").put("userCode", "USR0000002").put("createdBy", "USR0000002"));
        assertEquals("1", otherDeviceSignsIn());

        LoginActivity login = start();
        MainActivity main = next(login, MainActivity.class).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This Id is Logged Out", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so back cannot dismiss it and leave the user on a screen without a
        // session.
        assertFalse(shadowOf(dialog).isCancelable());
        // Home is never attached while the logged-out dialog is up.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SharedPreference(main).isLoggedIn());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = signIn("player", "player123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Lets the menu action run and show its confirmation dialog.
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to logout?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        SharedPreference session = new SharedPreference(main);
        assertFalse(session.isLoggedIn());
        // Logout leaves the stored user code as an empty string.
        assertEquals("", session.getUserCode());
        // the server let the session go: another device may sign in
        assertEquals("1", otherDeviceSignsIn());
    }

    @Test
    public void theBellCountsTheUsersUnviewedNotificationsAndATapOpensTheEvent() {
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication());
        // Three rows: user 2 unviewed, user 2 viewed, user 1 unviewed, where the last argument is
        // the view status; the badge counts only the first, the pop-up lists both of user 2's
        // rows.
        db.insertNotification("EVT0000002", "USR0000002", "Ethan Brooks", "Event", "Selection meeting at 06:00 PM", "Planner", "", "0");
        db.insertNotification("EVT0000001", "USR0000002", "Ethan Brooks", "Event", "Morning nets", "Planner", "", "1");
        db.insertNotification("EVT0000003", "USR0000001", "Arun Mehta", "Event", "Fitness testing", "Planner", "", "0");
        MainActivity main = signIn("player", "player123");
        TextView badge = main.findViewById(R.id.txtVCount);
        assertEquals("1", badge.getText().toString());

        ListView list = openPopUp(main);
        assertEquals(2, list.getAdapter().getCount());
        // The row is found by its event code, since the test does not rely on the list's order.
        int event = positionOf(list, "EVT0000002");
        assertEquals("Selection meeting at 06:00 PM", ((TextView) list.getAdapter().getView(event, null, list).findViewById(R.id.tv_desc)).getText().toString());

        list.performItemClick(list.getAdapter().getView(event, null, list), event, 0);
        // The badge drops to 0 on the click itself, before the event screen starts.
        assertEquals("0", badge.getText().toString());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PlannerAddEditActivityNew.class.getName(), opened.getComponent().getClassName());
        Planner planner = opened.getParcelableExtra("KEY_EVENT");
        assertEquals("EVT0000002", planner.getEventCode());
        assertEquals("Selection meeting", planner.getEventName());
        // the edit screen takes the time from the end of the start date-time, as in the planner's own list
        assertTrue(planner.getStartDateTime().endsWith(" 06:00 PM"));
    }

    @Test
    public void aTapOnAVideoNotificationOpensTheVideoItNames() {
        String clip = server.baseUrl() + "/files/clip-ethan-cover-drive.mp4";
        // The clip's address goes in the slot the event code uses for events, and it comes back
        // out as the "VideoFile" extra.
        new DBConnection(RuntimeEnvironment.getApplication())
                .insertNotification(clip, "USR0000002", "Ethan Brooks", "video", "New batting clip: cover drive", "Video", "", "0");
        MainActivity main = signIn("player", "player123");
        ListView list = openPopUp(main);
        // The only notification, so position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SharedFileVideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(clip, opened.getStringExtra("VideoFile"));
        assertEquals("0", ((TextView) main.findViewById(R.id.txtVCount)).getText().toString());
    }

    private static ListView openPopUp(MainActivity main) {
        // The bell's image button opens the pop-up dialog that holds the notification list.
        main.findViewById(R.id.imageButton).performClick();
        Dialog popUp = ShadowDialog.getLatestDialog();
        return popUp.findViewById(R.id.lst_alert);
    }

    private static int positionOf(ListView list, String eventCode) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Notification) list.getAdapter().getItem(i)).getEventCode().equals(eventCode)) {
                return i;
            }
        }
        // Fails the test, naming the event code, when no row carries it.
        throw new AssertionError(eventCode);
    }

    /** The DeviceStatus another device gets when the player signs in there. */
    private String otherDeviceSignsIn() throws Exception {
        // Always asks for USR0000002, the player these tests sign in as.
        return request("DeviceSessionDetails", new JSONObject()
                .put("DeviceID", "other-device").put("PageName", "Login").put("UserCode", "USR0000002")).getString("DeviceStatus");
    }

    private JSONObject request(String operation, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/AGAPTMobileService.svc/" + operation).openConnection();
        // Writing to the output stream turns the request into a POST, so every call here is a
        // POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
