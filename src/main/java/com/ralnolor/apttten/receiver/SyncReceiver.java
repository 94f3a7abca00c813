/*
 * On any broadcast it receives, starts SyncService, but only when the service is not already
 * running and the device has a network connection. On API 26 and above the service is started as a
 * foreground service, and below that as a plain service.
 */
package com.ralnolor.apttten.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.ralnolor.apttten.backgroundservice.SyncService;
import com.ralnolor.apttten.utilities.Utility;

public class SyncReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isMyServiceRunning(SyncService.class,context)) {
            if (Utility.isNetworkConnected(context)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    context.startForegroundService(new Intent(context, SyncService.class));
                else
                    context.startService(new Intent(context, SyncService.class));

            }
        }

    }

    /**
     * Scans the running services that ActivityManager reports, asking for up to Integer.MAX_VALUE
     * of them, and matches on the fully qualified class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("true","==");
                return true;
            }
        }
        return false;
    }
}
