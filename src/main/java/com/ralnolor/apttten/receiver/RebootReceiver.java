/*
 * On any broadcast this receiver gets, it asks Utility to start the app's background service.
 */
package com.ralnolor.apttten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralnolor.apttten.utilities.Utility;

public class RebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Utility.startBGService(context);
    }
}
