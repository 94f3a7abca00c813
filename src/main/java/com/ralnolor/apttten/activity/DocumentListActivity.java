/*
 * Fetches the documents for a team, player and folder type from a remote service and shows them in
 * a grid; a tapped document opens in a dialog. onCreate binds the views, reads the launch extras
 * and posts one JSON request with id 1006. onBackgroundFinish parses the reply into VideoGrid
 * items and attaches an adapter. A tap stores that item's file path in IntentUrl, and
 * showInputBoxDocsView wraps the path in an online document-viewer URL for a WebView.
 * backgroundHTTPPostAsync is non-null while a request is pending and is cleared when its reply
 * arrives.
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
import com.ralnolor.apttten.adapter.DocumentListAdapter;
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

public class DocumentListActivity extends AppCompatActivity
        implements OnBackgroundAsyncFinishListener, GridView.OnItemClickListener, View.OnClickListener {


    /**
     * Doubles as the in-flight guard: startFetchSubCategoryService only starts a request while
     * this is null, and onBackgroundFinish sets it back to null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    RelativeLayout waitRLayout;
    GridView lstGridView;
    ImageView imgBack;
    String category = "", folderType = "", playerName = "", TeamName = "";
    /**
     * Rebuilt from each reply; onItemClick indexes it by grid position, so its order must match
     * the adapter built from it.
     */
    List<VideoGrid> lstGroup;
    WebView webview;
    /**
     * Path of the last tapped item; showInputBoxDocsView reads it, so it must be set before that
     * call.
     */
    String IntentUrl = "";
    /**
     * Last viewer URL built, kept on the activity because the WebViewClient reads it here rather
     * than the URL it is handed.
     */
    String fullpath = "";
    Activity activity;
    DocumentListAdapter documentGridAdapter;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        // Calls this class's private no-argument overload, not Activity.findViewById(int); it must
        // run before the fetch, which shows waitRLayout.
        findViewById();
        // recieve main bundle extras
        Bundle extras = getIntent().getExtras();
        // Without extras the three fields stay "", and the request is still sent; a missing key
        // gives null, which JSONObject.put treats as removing that key.
        if (extras != null) {
            folderType = extras.getString("folderType");
            playerName = extras.getString("playerName");
            TeamName = extras.getString("team");
        }
        startFetchSubCategoryService();

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 15 dips at density 1.5
     * gives 22.5 + 0.5 = 23.0, so 23.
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
        imgBack = (ImageView) findViewById(R.id.back1);
        // Keeps a scrolling parent from taking the grid's drag gestures so the grid itself can
        // scroll.
        lstGridView.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the grid still scrolls and gets
                // item clicks.
                return false;
            }
        });

        lstGridView.setOnItemClickListener(this);
        imgBack.setOnClickListener(this);
    }


    private void startFetchSubCategoryService() {
        // When offline, nothing is sent: the spinner is hidden and a toast is shown instead.
        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(this);
            JSONObject jsonObject = new JSONObject();

            // If a put throws, the stack trace is printed and whatever keys were added are still
            // sent below.
            try {
                jsonObject.put("clientCode", sharedPreference.getClientCode());
                jsonObject.put("Createdby", sharedPreference.getUserCode());
                jsonObject.put("Userreferencecode",
                        sharedPreference.getUserReferenceCode());
                jsonObject.put("teamName", TeamName);
                jsonObject.put("folderType", folderType);
                jsonObject.put("playerName", playerName);
                jsonObject.put("categoryCode", category);
                jsonObject.put("subcategoryCode", "");
                jsonObject.put("fileType", "file");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only one request at a time; a call while one is pending does nothing.
            if (backgroundHTTPPostAsync == null) {
                // This activity is the listener, and 1006 is the id that onBackgroundFinish
                // switches on.
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(
                        jsonObject.toString(),
                        "https://t10.service.example/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS",
                        this, 1006);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }

    @Override
    public void onBackgroundFinish(String result, int requestId) {
        // Only request 1006 is handled; any other id is ignored and leaves the spinner as it is.
        switch (requestId) {
            case 1006:
                Log.e("Result", "=>" + result);

                if (result != null) {
                    try {

                        // Cleared, then overwritten by every element, so it ends as the last
                        // element's folderType, or "" for an empty array.
                        folderType = "";
                        lstGroup = new ArrayList<>();
                        JSONObject jsonRoot = null;
                        jsonRoot = new JSONObject(result);

                        JSONArray array = jsonRoot
                                .getJSONArray("lstFilderandFiles");
                        // A missing key throws JSONException, which jumps to the catch before the
                        // adapter is set, so no item from that reply is shown.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            VideoGrid videoGrid = new VideoGrid();

                            videoGrid.setVideoFolderName(jsonObject.getString("folderFileName"));
                            videoGrid.setVideoFile(jsonObject.getString("filePath"));
                            folderType = jsonObject.getString("folderType");
                            lstGroup.add(videoGrid);
                        }
                        // An empty list leaves the grid's current adapter in place.
                        if (lstGroup != null && lstGroup.size() > 0) {
                            documentGridAdapter = new DocumentListAdapter(this,
                                    lstGroup);
                            lstGridView.setAdapter(documentGridAdapter);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utility.showToast(this, "Server error");
                    }

                } else {
                    Utility.showToast(this, "Server error");
                }
                // Runs on every 1006 path, success or error, so a later fetch can start and the
                // spinner always goes away.
                backgroundHTTPPostAsync = null;
                waitRLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new Dialog and WebView, shows IntentUrl through the viewer and sends link
     * clicks out to an external app.
     */
    public void showInputBoxDocsView() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setTitle("");
        webview = new WebView(this);
        dialog.setContentView(R.layout.inbox_doc_view);

        // The WebView shown is the one from the dialog's layout, so settings and the client are
        // applied to it.
        webview = (WebView) dialog.findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);
        String url = "https://docs.google.com/gview?embedded=true&url=";
        // Uri.encode percent-encodes the path so its own ? and & stay inside the viewer's url
        // parameter, e.g. "a b.pdf" becomes "a%20b.pdf".
        String fullpath = url + Uri.encode(IntentUrl);
        // The local variable hides the field, so this explicit copy is what the client below will
        // read.
        this.fullpath = fullpath;
        webview.loadUrl(fullpath);
        webview.requestFocus();
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation opens the document viewer page in an external browser
                String path = DocumentListActivity.this.fullpath;
                // Only http or https paths leave the WebView, through ACTION_VIEW; anything else
                // returns false and loads inside the WebView.
                if (path != null
                        && (path.startsWith("http://")
                        || path.startsWith("https://"))) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(path));
                    view.getContext().startActivity(i);
                    // Returning true stops the WebView from loading the link itself.
                    return true;
                }
                return false;
            }
        };
        webview.setWebViewClient(webViewClient);
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The grid position indexes lstGroup directly; the same list was handed to the adapter.
        IntentUrl = lstGroup.get(position).getVideoFile();
        showInputBoxDocsView();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled here; it closes this screen.
        if (v == imgBack) {
            this.finish();
        }
    }
}
