/*
 * Drives the change-password screen inside MainActivity against the replacement server from
 * AppTestBase, whose users array holds the admin account's password. Each test signs in, opens the
 * screen from the drawer, fills the three fields and taps save. It then checks the toast, the
 * password the server now holds, whether LoginActivity is started next and whether the user is
 * still signed in. Cases cover a success, each form check, a refusal by the server, a stopped
 * server and a reply that comes after the screen was left.
 */
package com.ralnolor.apttten.fragment;

import static com.ralnolor.apttten.fragment.MatchReportsTest.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.LoginActivity;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.utilities.SharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePassowrdFragmentTest extends AppTestBase {

    @Test
    public void aChangedPasswordIsStoredByTheServerAndTheUserIsSignedOut() {
        MainActivity main = openChangePassword();
        save(main, "admin123", "cover-drive9", "cover-drive9");
        // The save goes over the network, so the test polls until an activity start is queued;
        // peek leaves it in place for the check below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals("Password Changed Sucessfully", ShadowToast.getTextOfLatestToast());
        // Read from the server's own data, so this shows the change reached the server and not
        // just local storage.
        assertEquals("cover-drive9", adminPassword());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new SharedPreference(main).isLoggedIn());
    }

    @Test
    public void theFormChecksTheFieldsAgainstTheStoredPassword() {
        MainActivity main = openChangePassword();
        // Each row is old, new and confirm password plus the expected toast; each row breaks
        // exactly one rule, e.g. "admin12" is one character short of the stored "admin123", and
        // the last row's new and confirm differ in one letter.
        String[][] cases = {
                {"", "new-pass", "new-pass", "Old Password must not be empty"},
                {"admin12", "new-pass", "new-pass", "Old Password does not match"},
                {"admin123", "", "new-pass", "New Password must not be empty"},
                {"admin123", "new-pass", "", "Confirm Password must not be empty"},
                {"admin123", "new-pass", "new-pasz", "Please Check your old password And new password"},
        };
        for (String[] entry : cases) {
            save(main, entry[0], entry[1], entry[2]);
            assertEquals(entry[3], ShadowToast.getTextOfLatestToast());
        }
        // Lets pending work finish before checking that no case changed the server's password or
        // started another screen.
        settle();
        assertEquals("admin123", adminPassword());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPasswordTheServerRefusesIsReportedAndTheUserIsStillSignedOut() {
        MainActivity main = openChangePassword();
        // changed meanwhile from elsewhere, so the server no longer takes the stored one as the old password
        server.appData().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("Password", "changed-elsewhere");
        // The old password typed still matches the locally stored one, so the form passes and the
        // request reaches the server, which then refuses it.
        save(main, "admin123", "cover-drive9", "cover-drive9");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals("Unable to change Password", ShadowToast.getTextOfLatestToast());
        // The server keeps the value set above; as on success, the session is ended and
        // LoginActivity is started.
        assertEquals("changed-elsewhere", adminPassword());
        assertFalse(new SharedPreference(main).isLoggedIn());
    }

    @Test
    public void aChangeTheServerNeverAnsweredKeepsTheStoredPassword() {
        MainActivity main = openChangePassword();
        // With the server down the request itself fails, so only the "Server error" toast is
        // awaited.
        server.stop();
        save(main, "admin123", "cover-drive9", "cover-drive9");
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));

        // The password kept in SharedPreference after sign-in stays the old one when no reply
        // arrived.
        assertEquals("admin123", new SharedPreference(main).getPassword());
    }

    @Test
    public void aChangeAnsweredAfterBackLeftTheScreenIsDropped() {
        MainActivity main = openChangePassword();
        // leaveBeforeTheReply takes the save as the action that starts the request; once it
        // returns, the late reply must not have moved the activity off the home screen.
        leaveBeforeTheReply(main, () -> save(main, "admin123", "cover-drive9", "cover-drive9"), false);
        assertTrue(current(main) instanceof HomeFragment);
    }

    private MainActivity openChangePassword() {
        // These credentials match the first entry of the server's users array, which adminPassword
        // reads.
        MainActivity main = signIn("admin", "admin123");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_changepassword, 0);
        settle();
        return main;
    }

    private static void save(MainActivity main, String oldPassword, String newPassword, String confirmPassword) {
        ((EditText) main.findViewById(R.id.etxt_input_oldPass)).setText(oldPassword);
        ((EditText) main.findViewById(R.id.etxt_input_newPass)).setText(newPassword);
        ((EditText) main.findViewById(R.id.etxt_input_conPass)).setText(confirmPassword);
        main.findViewById(R.id.btn_save).performClick();
    }

    private String adminPassword() {
        // users[0] is taken as the admin account signed in by openChangePassword.
        return server.appData().getAsJsonArray("users").get(0).getAsJsonObject().get("Password").getAsString();
    }
}
