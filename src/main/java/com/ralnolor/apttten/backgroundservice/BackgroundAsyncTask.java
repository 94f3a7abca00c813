package com.ralnolor.apttten.backgroundservice;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Runs one GET request off the main thread and hands the body, along with the caller's code, to
 * the listener on the main thread.
 */
public class BackgroundAsyncTask extends AsyncTask<Void, Void, String> {
    private String mURL;
    private Activity activity;
    private WeakReference<Activity> weakRefActivity;
    private int mResponseCode;
    private OnBackgroundAsyncFinishListener mOnBackgroundAsyncFinishListener;

    /**
     * @param url     url to be executed
     * @param code    unique code to identify
     * @param context context of activity
     */
    public BackgroundAsyncTask(String url, int code, OnBackgroundAsyncFinishListener listener, Activity context) {
        // This code is passed back unchanged with the result so one listener can tell several
        // requests apart; it is not the HTTP status.
        this.mResponseCode = code;
        this.mURL = url;
        this.mOnBackgroundAsyncFinishListener = listener;
        this.activity = context;
        weakRefActivity = new WeakReference<>(context);

    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays empty if reading runs out of memory or the task is cancelled mid-read. URL and
        // network failures return null instead, so the listener can receive either value on
        // failure.
        String response = "";
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(toServerUrl(mURL));
            conn = (HttpURLConnection) url.openConnection();
            // Both limits are 20 seconds; a timeout surfaces as an IOException and the task
            // returns null.
            conn.setReadTimeout(20000 /* milliseconds */);
            conn.setConnectTimeout(20000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            int responsecode = conn.getResponseCode();
            Log.e("Resp", "The response is: " + responsecode);
            // For error statuses getInputStream throws, so those responses come back as null
            // rather than as an error body.
            inputStream = conn.getInputStream();
            try {
                // convert response stream into string response
                response = readIt(inputStream);
            } catch (OutOfMemoryError e) {
                // response stays empty
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (ProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {


            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;

    }

    @Override
    protected void onPostExecute(String responseString) {
        super.onPostExecute(responseString);

        // The weak reference belongs to this task, so this checks the activity given to this
        // task. The strong field must also be live and the task not cancelled before
        // the listener runs.
        if (weakRefActivity.get() == null || weakRefActivity.get().isFinishing()) {
            return;
        }
        if (activity == null || activity.isFinishing() || isCancelled()) {
            return;
        }
        if (isLeftBehind(mOnBackgroundAsyncFinishListener)) {
            return;
        }

        if (mOnBackgroundAsyncFinishListener != null) {
            mOnBackgroundAsyncFinishListener.onBackgroundFinish(responseString, mResponseCode);
        }


    }

    /**
     * True for a fragment that has left its activity (after Back popped it), which can no longer
     * show a reply.
     */
    static boolean isLeftBehind(OnBackgroundAsyncFinishListener listener) {
        return listener instanceof Fragment && ((Fragment) listener).getActivity() == null;
    }

    /**
     * With the system property apttten.server set (for example http://127.0.0.1:8080), the URL's
     * scheme and host (with any port) are replaced by its value; without it the URL stays as
     * written.
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty("apttten.server");
        return server == null ? url : url.replaceFirst("^[A-Za-z]+://[^/?#]*", server);
    }

    /**
     * @param stream takes the stream object
     * @return returns string read from stream
     * @throws IOException
     */
    public String readIt(InputStream stream) throws IOException {
        // Uses the default charset. Lines are joined without separators, so a multi-line body
        // comes back as a single line.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            // Checked once per line, so a cancelled task stops reading early and returns an empty
            // string.
            if (isCancelled()) {
                return "";
            }
            builder.append(line);
        }
        return builder.toString();
    }
}
