/*
 * Robolectric tests of the app's background sync path. A boot broadcast should schedule a
 * repeating wake-up alarm only once a user is signed in. Firing that alarm should start
 * SyncService, which posts a foreground notification and stops itself. SyncReceiver should start
 * nothing while SyncService is listed as running or no network is active, and a JobWorker enqueued
 * through WorkManager should reach SUCCEEDED. After each broadcast or alarm, the test idles the
 * main looper so that queued receivers run before anything is asserted.
 */
package com.ralnolor.apttten.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.backgroundservice.SyncService;
import com.ralnolor.apttten.services.JobWorker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

public class BackgroundSyncTest extends AppTestBase {
    /**
     * The Robolectric application; its shadow records the service intents that the receivers
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void afterABootTheAlarmRunsTheSyncServiceWhileSignedIn() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast receivers run from the main looper's queue, so idling it delivers the boot
        // broadcast before the alarm check.
        shadowOf(Looper.getMainLooper()).idle();
        // No user is signed in yet, so the boot must leave no alarm scheduled.
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());

        signIn("player", "player123");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        // RTC_WAKEUP fires at wall-clock time and wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 60000 ms repeats the sync once a minute.
        assertEquals(60000, alarm.getIntervalMs());

        // Sending the alarm's PendingIntent does what the system would do when it fires, and the
        // application shadow records the started service.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the test builds
        // SyncService from the recorded intent and calls onStartCommand with flags 0 and start id
        // 1.
        ServiceController<SyncService> service = Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        // The service must have called startForeground with a notification and then stopped itself
        // within this one start.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void theSyncServiceIsNotStartedWhenItRunsAlreadyOrTheNetworkIsDown() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SyncService.class);
        // Listing SyncService as a running service makes the receiver see it as already running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        app.sendBroadcast(new Intent(app, SyncReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // Clearing the running list leaves only the missing network to block the second start.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(app, SyncReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theJobWorkerRunsWhenEnqueued() {
        // WorkManager's own start-up provider is not in the manifest (nothing here merges library manifests)
        WorkManager.initialize(app, new Configuration.Builder().build());
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(JobWorker.class).build();
        WorkManager.getInstance(app).enqueue(work);
        // The worker runs off the test thread, so the test waits for the state to become
        // SUCCEEDED.
        waitFor(() -> stateOf(work) == WorkInfo.State.SUCCEEDED);
    }

    private WorkInfo.State stateOf(OneTimeWorkRequest work) {
        try {
            // get() blocks on the WorkManager future; any checked exception is rethrown as an
            // AssertionError so that the test fails.
            return WorkManager.getInstance(app).getWorkInfoById(work.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }
}
