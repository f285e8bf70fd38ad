/*
 * Background job that MyFirebaseMessaging enqueues for each data message; it only logs a line and
 * reports success.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    private static final String TAG = "TPR: ";
    public MyWorker(Context applicationContext, WorkerParameters params) {
        super(applicationContext, params);
    }

    @Override
    public Result doWork() {
            Log.d(TAG, "Performing long running task in scheduled job");

            // Indicate whether the work finished successfully with the Result
            return Result.success();
    }
}
