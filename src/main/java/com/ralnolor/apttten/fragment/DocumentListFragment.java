/*
 * Shows the document files of one folder in a grid and opens a chosen file in a dialog.
 * onCreateView takes folderType and playerName from the arguments and the team from MainActivity,
 * then posts them in one fetch request. onBackgroundFinish turns the returned lstFilderandFiles
 * array into VideoGrid items, stored in lstGroup and shown through DocumentListAdapter. A tap
 * reads that item's file path from lstGroup into IntentUrl and builds the viewer dialog from it,
 * and the back image replaces this fragment with DocumentTeamPlayerFragment, passing the team
 * name.
 */
package com.ralnolor.apttten.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.adapter.DocumentListAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentListFragment extends Fragment implements OnBackgroundAsyncFinishListener, AdapterView.OnItemClickListener, View.OnClickListener {
    RelativeLayout waitRLayout;
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    DocumentListAdapter documentGridAdapter;
    GridView lstGridView;
    Dialog dialog1;
    List<VideoGrid> lstGroup;
    String category="", folderType="", playerName="", TeamName="",IntentUrl="", fullpath="";
    ImageView imgBack;
    WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootviewReport = inflater.inflate(R.layout.activity_document_list, container, false);
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ((MainActivity)getActivity()).toolbar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("DOCUMENTS");


        findViewById(rootviewReport);
        // Arguments are read before the fetch below, since the request body sends folderType and
        // playerName; without arguments both stay empty.
        if (getArguments() != null) {
            folderType = getArguments().getString("folderType");
            playerName = getArguments().getString("playerName");
        }
        // The team name must be set before startFetchSubCategoryService, which sends it as
        // teamName.
        TeamName = ((MainActivity)getActivity()).TeamVideo;
        // fetch the document list
        startFetchSubCategoryService();
        return rootviewReport;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dips at density
     * 1.5 gives 15.5, which becomes 15, and at density 2.0 gives 20.5, which becomes 20.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    private void findViewById(View view) {

        waitRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_prgs);
        lstGridView = (GridView) view.findViewById(R.id.lst_docs);
        imgBack = (ImageView) view.findViewById(R.id.back1);
        // Prevents gridview scrolling conflicts with parent scrollview
        lstGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touch is handled normally because false is returned; the call only stops the
                // parent from taking the gesture over as its own scroll.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        lstGridView.setOnItemClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void startFetchSubCategoryService() {
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("clientCode", sharedPreference.getClientCode());
                jsonObject.put("Createdby", sharedPreference.getUserCode());
                jsonObject.put("Userreferencecode", sharedPreference.getUserReferenceCode());
                jsonObject.put("teamName", TeamName);
                jsonObject.put("folderType", folderType);
                jsonObject.put("playerName", playerName);
                jsonObject.put("categoryCode", category);
                jsonObject.put("subcategoryCode", "");
                // A fixed "file" fileType and empty subcategoryCode are sent with the caller's
                // folder and player filters.
                jsonObject.put("fileType", "file");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // While a fetch is pending, the field is non-null and no second request is started.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://mobile.example/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS", this, 1006);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }

    }


    @Override
    public void onBackgroundFinish(String result, int command) {
        if (command == 1006) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    // folderType is cleared and then overwritten by each item, so after the loop
                    // it holds the last item's folderType, or stays empty when the array is empty.
                    folderType = "";
                    lstGroup = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray  jsonArray = jsonObject.getJSONArray("lstFilderandFiles");


                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject respDetails = jsonArray.getJSONObject(i);

                        VideoGrid videoGrid = new VideoGrid();
                        videoGrid.setVideoFolderName(respDetails.getString("folderFileName"));
                        videoGrid.setVideoFile(respDetails.getString("filePath"));
                        folderType =  respDetails.getString("folderType");
                        lstGroup.add(videoGrid);
                    }

                    // An empty array leaves the grid's earlier adapter attached. A JSON error
                    // jumps past this step, so the grid is not rebuilt from a partly filled list.
                    if (lstGroup != null && lstGroup.size() > 0) {
                        documentGridAdapter = new DocumentListAdapter(getActivity(), lstGroup);
                        lstGridView.setAdapter(documentGridAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // Clearing the field lets a later fetch run; the progress panel is hidden for both
            // success and server error.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        }
    }


    public void showInputBoxDocsView() {
        dialog1 = new Dialog(getActivity(),R.style.Dialog);
        // Set the title
        dialog1.setTitle("");
        // This WebView is replaced two lines down by the one in the dialog layout, and only that
        // one loads the page.
        webview = new WebView(getActivity());

        // using pre-created layout
        this.dialog1.setContentView(R.layout.inbox_doc_view);

        webview = (WebView) dialog1.findViewById(R.id.webView);

        webview.getSettings().setJavaScriptEnabled(true);

        // Uri.encode escapes the file URL's own reserved characters, so it travels as one url
        // parameter; for example "?a=1" becomes "%3Fa%3D1".
        fullpath = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(IntentUrl);
        webview.loadUrl(fullpath);
        webview.requestFocus();
        dialog1.show();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = false;

                // The check uses fullpath, the viewer address, not the url argument. Because
                // fullpath is built with an https prefix, every in-page navigation opens that
                // viewer address in another app through ACTION_VIEW and returns true, so the
                // WebView itself does not load it.
                String fullpath2 = fullpath;
                if (fullpath2 != null && (fullpath2.startsWith("http://") || fullpath2.startsWith("https://"))) {

                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(fullpath2)));
                    override = true;
                }

                return override;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes lstGroup, the same list the adapter was built from in
        // onBackgroundFinish.
        IntentUrl = lstGroup.get(position).getVideoFile();
        showInputBoxDocsView();
    }

    @Override
    public void onClick(View v) {
        if(v == imgBack) {
            // The team name travels in the bundle under "team". The transaction is not added to
            // the back stack, so back does not return to this list.
            DocumentTeamPlayerFragment fragment = new DocumentTeamPlayerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("team", TeamName);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager(); // get the FragmentManager

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction(); // transaction is used
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
