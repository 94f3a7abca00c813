/*
 * Fetches a list of shared files from a remote service, shows them in a grid and opens the one the
 * user taps. On creation the activity reads the intent extras, binds its views, then posts the
 * stored client and user codes in a background request; the reply comes back through
 * onBackgroundFinish, which parses it into VideoGrid items behind a SharedGridAdapter. A tap
 * stores the file's URL in IntentUrl and picks a path by extension: PDFs load in a dialog WebView
 * through an embedded document viewer, and video files go to SharedFileVideoActivity.
 */
package com.ralnolor.apttten.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.adapter.SharedGridAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedFilesActivity extends AppCompatActivity implements OnBackgroundAsyncFinishListener, AdapterView.OnItemClickListener, View.OnClickListener{
    ImageView imgBack;
    RelativeLayout waitRLayout;
    GridView lstGridView;
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    String category = "";
    String folderType = "";
    String playerName = "";
    String TeamName = "";
    SharedGridAdapter documentGridAdapter;
    List<VideoGrid> lstGroup;
    /**
     * Set by onItemClick and read by showInputBoxDocsView, so it must hold the tapped file's URL
     * before the dialog is built.
     */
    String IntentUrl = "";
    String fileExten = "";
    Activity activity;

    WebView webview;
    Dialog dialog1;
    String fullpath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_files);

        // Calls the private no-argument overload below, which binds the views; it must run before
        // startFetchSubCategoryService, which shows waitRLayout.
        this.findViewById();

       Bundle extras = getIntent().getExtras();
       if(extras != null){
           folderType = extras.getString("folderType");
           playerName = extras.getString("playerName");
           TeamName = extras.getString("team");
       }
        startFetchSubCategoryService();

    }
    /**
     * Rounds to the nearest pixel, for example 10 dips at density 1.5 gives 15 + 0.5 = 15.5,
     * truncated to 15.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }
    private void findViewById() {
        waitRLayout = (RelativeLayout) findViewById(R.id.rlayout_prgs);
        lstGridView = (GridView) findViewById(R.id.lst_docs);
        imgBack = (ImageView)findViewById(R.id.back1);
        lstGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the parent from intercepting touches on the grid
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the grid still scrolls and
                // reports item clicks.
                return false;
            }
        });

        lstGridView.setOnItemClickListener(this);

        imgBack.setOnClickListener(this);
    }

    private void startFetchSubCategoryService() {
        if (Utility.isNetworkConnected(SharedFilesActivity.this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sp = new SharedPreference(SharedFilesActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("clientCode", sp.getClientCode());
                jsonObject.put("Userreferencecode", sp.getUserReferenceCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only one request runs at a time; onBackgroundFinish clears this field so a later
            // call can fetch again. Request code 2035 is how the reply is matched to this request.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://t10.service.example/AGAPTMobileService.svc/FETCH_SHAREDFOLDERDETAILS", SharedFilesActivity.this, 2035);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            // Without a network, the progress overlay is hidden and no request is made, so the
            // grid stays empty.
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(SharedFilesActivity.this, "No internet connection");
        }
    }    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        if (requestCode == 2035) {
            Log.e("Result", "=>" + result);
            if(result != null) {
                try {
                    folderType = "";
                    lstGroup = new ArrayList<VideoGrid>();
                    // The reply must be a JSON array of objects, each with videoFileName and
                    // videoFile. A missing key throws, shows "Server error" and drops the items
                    // parsed so far, because the adapter is never set.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        VideoGrid videoGrid = new VideoGrid();
                        videoGrid.setVideoFolderName(jo.getString("videoFileName"));
                        videoGrid.setVideoFile(jo.getString("videoFile"));
                        lstGroup.add(videoGrid);
                    }
                    // An empty array sets no adapter and shows no message, so the grid keeps
                    // whatever it showed before.
                    if (lstGroup != null && lstGroup.size() > 0) {
                        documentGridAdapter = new SharedGridAdapter(SharedFilesActivity.this, lstGroup);
                        lstGridView.setAdapter(documentGridAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(SharedFilesActivity.this, "Server error");
                }
            } else {
                Utility.showToast(SharedFilesActivity.this, "Server error");
            }
            // Runs on success and on failure, so both the request guard and the overlay are reset
            // either way.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }
       public void showInputBoxDocsView() {
        dialog1 = new Dialog(SharedFilesActivity.this, R.style.Dialog);
        dialog1.setTitle("");
        webview = new WebView(SharedFilesActivity.this);
        dialog1.setContentView(R.layout.inbox_doc_view);
        // The WebView used is the one inflated from the dialog layout; the lookup only works after
        // setContentView on the dialog.
        webview = (WebView) dialog1.findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        // Uri.encode escapes the file URL, so its own ? and & characters stay inside the viewer's
        // url parameter rather than splitting the outer query.
        fullpath = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(IntentUrl);
        webview.loadUrl(fullpath);
        webview.requestFocus();
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String path) {
                // Let the browser open the document viewer
                if(fullpath != null && (fullpath.startsWith("http://") || fullpath.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullpath));
                    view.getContext().startActivity(intent);
                    return true;
                } else {
                    return false;
                }

            }
        });
        dialog1.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes lstGroup, the same list the adapter was built from, so it points at the
        // tapped item.
        IntentUrl = lstGroup.get(position).getVideoFile();

        if (!IntentUrl.equals("")) {
            // Takes the text after the last dot; "clip.MP4" gives "MP4". With no dot, lastIndexOf
            // returns -1 and the whole URL becomes the extension, which matches no branch, so the
            // tap does nothing.
            fileExten = IntentUrl.substring(IntentUrl.lastIndexOf(".") + 1);
            // Comparisons ignore case, so "PDF" or "mov" match their branches as well.
            if (fileExten.equalsIgnoreCase("pdf")) {
                showInputBoxDocsView();
            } else if (fileExten.equalsIgnoreCase("mp4") || fileExten.equalsIgnoreCase("3gp") || fileExten.equalsIgnoreCase("MOV")) {
                Intent intent = new Intent(SharedFilesActivity.this, SharedFileVideoActivity.class);
                intent.putExtra("VideoFile", IntentUrl);
                startActivity(intent);
            }
        }
    }
    @Override
    public void onClick(View view) {
        // Compares view references, so only the back image ends the activity.
        if(view == imgBack){
            finish();
        }
    }
}
