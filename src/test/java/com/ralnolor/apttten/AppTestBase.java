package com.ralnolor.apttten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ralnolor.apttten.activity.LandingActivity;
import com.ralnolor.apttten.activity.LoginActivity;
import com.ralnolor.apttten.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Plays the device for a test: starts the server replacement on this machine, points the app at it, sets up
 * Firebase as its provider would, and drives the program from its start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("apttten.server", server.baseUrl());
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ralnolor.apttten.firebaseinitprovider");
    }

    @After
    public void stopServer() {
        System.clearProperty("apttten.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's requests run on their threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Runs the main looper for a while, so that the requests the screen made are answered and shown. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Makes a request while requests are held, leaves the screen with Back, then lets the request
     * answer, refused when serverDown: a reply that the screen left behind can't take fails the test.
     * The server answers again afterwards.
     */
    public void leaveBeforeTheReply(Activity activity, Runnable request, boolean serverDown) {
        settle();
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        request.run();
        settle();
        activity.onBackPressed();
        if (serverDown) {
            System.setProperty("apttten.server", "http://127.0.0.1:1");
        }
        assertTrue(requests.runAll() > 0);
        ShadowPausedAsyncTask.overrideExecutor(null);
        System.setProperty("apttten.server", server.baseUrl());
        settle();
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The program's start: the splash, then the login screen it opens. */
    public static LoginActivity start() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return next(landing, LoginActivity.class).get();
    }

    /** Types the user id and password and taps sign in. */
    public static void typeLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.txt_username)).setText(user);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_submit).performClick();
    }

    /** From the start, signed in: the home screen once its start-up session check is answered. */
    public MainActivity signIn(String user, String password) {
        LoginActivity login = start();
        typeLogin(login, user, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class).get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        return main;
    }
}
