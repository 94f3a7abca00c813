/*
 * Callback for a finished background request, carrying the raw result and the request ID the
 * caller supplied.
 */
package com.ralnolor.apttten.listener;

public interface OnBackgroundAsyncFinishListener {
    void onBackgroundFinish(String result, int requestID);
}
