/*
 * Declares the messaging callbacks that MyFirebaseMessagingServiceOLD implements, on top of the
 * memory and configuration callbacks from ComponentCallbacks2.
 */
package com.ralnolor.apttten.services;

import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

public interface MyFirebaseMessagingServiceInteface extends ComponentCallbacks2 {
    public void HandleIntent(Intent intent);
    public void onMessageReceived(RemoteMessage remoteMessage);
    public void onNewToken(String s);
}
