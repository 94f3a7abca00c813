package com.ralnolor.apttten.backgroundservice;

import android.os.AsyncTask;
import android.util.Log;

import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one POST of a JSON body off the main thread and hands the reply, along with the caller's
 * code, to the listener on the main thread. The POST twin of BackgroundAsyncTask: a failed call
 * (no connection, timeout, error status) hands over null.
 */
public class BackgroundHTTPPostAsync extends AsyncTask<Void, Void, String> {
    private String mJson;
    private String mURL;
    private int mResponseCode;
    private OnBackgroundAsyncFinishListener mOnBackgroundAsyncFinishListener;

    /**
     * @param json     JSON body to post
     * @param url      url to be executed
     * @param listener receives the reply
     * @param code     unique code to identify, passed back unchanged with the reply
     */
    public BackgroundHTTPPostAsync(String json, String url, OnBackgroundAsyncFinishListener listener, int code) {
        this.mJson = json;
        this.mURL = url;
        this.mOnBackgroundAsyncFinishListener = listener;
        this.mResponseCode = code;
    }

    @Override
    protected String doInBackground(Void... params) {
        InputStream inputStream = null;
        try {
            URL url = new URL(BackgroundAsyncTask.toServerUrl(mURL));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(20000 /* milliseconds */);
            conn.setConnectTimeout(20000 /* milliseconds */);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(mJson.getBytes("UTF-8"));
            outputStream.close();
            Log.e("Resp", "The response is: " + conn.getResponseCode());
            // For error statuses getInputStream throws, so those replies come back as null.
            inputStream = conn.getInputStream();
            return readIt(inputStream);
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
    }

    @Override
    protected void onPostExecute(String responseString) {
        super.onPostExecute(responseString);
        if (BackgroundAsyncTask.isLeftBehind(mOnBackgroundAsyncFinishListener)) {
            return;
        }
        if (mOnBackgroundAsyncFinishListener != null) {
            mOnBackgroundAsyncFinishListener.onBackgroundFinish(responseString, mResponseCode);
        }
    }

    /**
     * Reads the body as BackgroundAsyncTask.readIt does: lines joined without separators, and an
     * empty string once the task is cancelled.
     */
    private String readIt(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            if (isCancelled()) {
                return "";
            }
            builder.append(line);
        }
        return builder.toString();
    }
}
