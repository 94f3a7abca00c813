/*
 * WorkManager worker that writes one debug log line and reports success, so a request that runs it
 * is marked finished and is not retried.
 */
package com.ralnolor.apttten.services;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class JobWorker extends Worker {
    private static final String TAG = "JobWorker";
    public JobWorker(Context context, WorkerParameters params) {
        super(context,params);
    }

    @Override
    public Result doWork() {
        Log.d(TAG,"Performing long running task in scheduled job");
        // TODO: add long running task here.
        return Result.success();
    }
}
