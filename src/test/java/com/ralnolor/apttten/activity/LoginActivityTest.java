/*
 * Exercises `LoginActivity` against the test server. A good sign-in stores the session fields and
 * the team and competition lists in shared preferences, and registers this device with the server.
 * Bad input, a wrong password, an unreachable server, an old app version and an account held by
 * another device are each refused. The private helpers call the service endpoint directly over
 * `HttpURLConnection`, both to read reference data and to act as a second device. Most tests go
 * through `start` and `typeLogin` from the base class and then read the toast, dialog or started
 * activity that results.
 */
package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.fragment.HomeFragment;
import com.ralnolor.apttten.utilities.SharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInStoresTheSessionAndTheTeamListsAndOpensHome() throws Exception {
        MainActivity main = signIn("admin", "admin123");

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        SharedPreference session = new SharedPreference(main);
        assertTrue(session.isLoggedIn());
        assertEquals("USR0000001", session.getUserCode());
        assertEquals("PLY0000001", session.getUserReferenceCode());
        assertEquals("ROL0000001", session.getRoleCode());
        assertEquals("admin123", session.getPassword());
        // The team rows straight from the service, by GET with no body, to compare against what
        // sign-in stored.
        JSONArray rows = new JSONArray(request("GET", "FETCH_IPLTEAMS", null));
        Set<String> competitions = new HashSet<>();
        // Competition codes counted once each; rows with codes A, A and B give 2, which the stored
        // competition list must match.
        for (int i = 0; i < rows.length(); i++) {
            competitions.add(rows.getJSONObject(i).getString("CompetitionCode"));
        }
        // The default "[]" makes a missing key parse as an empty array, so the length checks fail
        // instead of the JSON parse throwing.
        JSONArray stored = new JSONArray(main.getSharedPreferences("agaram_apt_pref_name", 0).getString("key", "[]"));
        JSONArray storedCompetitions = new JSONArray(main.getSharedPreferences("agaram_apt_pref_name", 0).getString("key1", "[]"));
        assertEquals(rows.length(), stored.length());
        assertEquals(competitions.size(), storedCompetitions.length());
        // the server holds the session for this device now, so another device is turned away
        assertEquals("0", otherDeviceSignsIn("USR0000001"));
    }

    @Test
    public void anEmptyUserNameOrPasswordIsRefusedOnTheForm() {
        LoginActivity login = start();
        // A username of a single space is refused like an empty one.
        typeLogin(login, " ", "admin123");
        settle();
        // The message is searched for through the window's whole view tree, since it is not a
        // toast.
        assertTrue(shows(login, "Please Enter UserName"));
        typeLogin(login, "admin", "");
        settle();
        assertTrue(shows(login, "Please Enter Password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The first user's `LoginCount` on the server is still 0, so neither refused form reached
        // the server.
        assertEquals(0, server.appData().getAsJsonArray("users").get(0).getAsJsonObject().get("LoginCount").getAsInt());
    }

    @Test
    public void aWrongPasswordGetsTheServersMessage() {
        LoginActivity login = start();
        typeLogin(login, "admin", "admin12");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SharedPreference(login).isLoggedIn());
    }

    @Test
    public void anUnreachableServerSaysServerError() {
        // A loopback port with nothing listening, so the sign-in request fails to connect and the
        // app reports "Server error".
        System.setProperty("apttten.server", "http://127.0.0.1:1");
        LoginActivity login = start();
        typeLogin(login, "admin", "admin123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SharedPreference(login).isLoggedIn());
    }

    @Test
    public void anOutOfDateVersionGetsTheUpdateDialog() {
        // The server now names version 1.3 as current, which the installed app does not match, so
        // login stops at the update dialog.
        server.appData().addProperty("currentAppVersion", "1.3");
        LoginActivity login = start();
        typeLogin(login, "player", "player123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update is Available in PlayStore.Please Update your App to continue?", messageOf(dialog));
        assertFalse(new SharedPreference(login).isLoggedIn());

        // The positive button opens the store page for the app's package through an `ACTION_VIEW`
        // intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralnolor.apttten", store.getDataString());
    }

    @Test
    public void anAccountActiveOnAnotherDeviceGetsTheDialogThatClearsIt() throws Exception {
        // The other device signs in first and gets "1", so it now holds the session this device
        // will ask for.
        assertEquals("1", otherDeviceSignsIn("USR0000002"));
        LoginActivity login = start();
        typeLogin(login, "player", "player123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This Id is already logged in with some Other device. Please Logout all other device to Continue",
                messageOf(dialog));
        // refused on this device, so a relaunch must check again rather than open home
        assertFalse(new SharedPreference(login).isLoggedIn());

        // Accepting the dialog restarts login, and a second attempt with the same details then
        // reaches `MainActivity`.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(new SharedPreference(login).isLoggedIn());
        LoginActivity again = next(login, LoginActivity.class).get();
        typeLogin(again, "player", "player123");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The DeviceStatus another device gets when the user signs in there. */
    private String otherDeviceSignsIn(String userCode) throws Exception {
        // Posts the sign-in check a second device would send, with a fixed device id, and returns
        // only its `DeviceStatus`.
        return new JSONObject(request("POST", "DeviceSessionDetails", new JSONObject()
                .put("DeviceID", "other-device").put("PageName", "Login").put("UserCode", userCode).toString()))
                .getString("DeviceStatus");
    }

    private String request(String method, String operation, String body) throws IOException {
        // Every operation lives under the same service path on the test server's base address.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/AGAPTMobileService.svc/" + operation).openConnection();
        connection.setRequestMethod(method);
        // Only a non-null body is written; with none the request goes out with no content.
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request; an HTTP error status comes back as an
        // `IOException` here.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String messageOf(AlertDialog dialog) {
        // `android.R.id.message` is the standard message view inside an `AlertDialog`.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether the activity's window shows a text view with this text (a snackbar's, say). */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that checks the view itself before its children and stops at the first
     * exact text match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
