/*
 * Relays each result this ResultReceiver gets to whichever Receiver setReceiver last stored; the
 * constructor's Handler goes to the superclass, which uses it to pick the thread the callback runs
 * on.
 */
package com.ralnolor.apttten.backgroundservice;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

public class WorkerResultReceiver extends ResultReceiver {
	private final static String TAG = "WorkerResultReceiver";

	private Receiver mReceiver;

	public WorkerResultReceiver(Handler handler) {
		super(handler);
	}

	public interface Receiver {
		public void onReceiveResult(int resultCode, Bundle resultData);
	}

	public void setReceiver(Receiver receiver) {
		mReceiver = receiver;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		// With no receiver stored, the result is dropped, not kept for later.
		if (mReceiver != null) {
			mReceiver.onReceiveResult(resultCode, resultData);
		}
	}
}
