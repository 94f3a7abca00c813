/*
 * Fetches a category's folder and file listing from a web service, shows it as an expandable list
 * of groups with their videos, and plays a chosen video in an ExoPlayer view. onCreate reads the
 * intent extras, builds the player and starts the POST; onBackgroundFinish receives the JSON
 * reply, attaches files to folders and hands the groups to VideoPageExpandableAdapter. startVideo
 * plays a clip and fills the spinner with its sibling clips, and onItemSelected switches clips
 * from that spinner. The player, its play flag, window and position are shared state:
 * releasePlayer saves them on stop, pause or end, and startVideo reapplies them when the same clip
 * is started again.
 */
package com.ralnolor.apttten.activity;

import android.content.BroadcastReceiver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.adapter.VideoDropDownAdapter;
import com.ralnolor.apttten.adapter.VideoPageExpandableAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.VideoGrid;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.MovieView;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the callback for the background request and as the spinner's selection
 * listener.
 */
public class VideoAndSubcategoryExpandableListActivity extends AppCompatActivity implements
        OnBackgroundAsyncFinishListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Non-null only while a request is in flight, so startFetchSubCategoryService sends nothing
     * new until onBackgroundFinish sets it back to null.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Filled from intent extras and sent as request fields; onBackgroundFinish then overwrites
     * folderType with the folderType of the last folder or file in the reply.
     */
    String category = "",folderType="", playerName = "", TeamName = "";
    private static final String TAG = PlayerActivity.class.getName();
    ExpandableListView expandListView;
    VideoPageExpandableAdapter videoPageExpandableAdapter;
    /**
     * Raw folder and file entries parsed from the reply, before files are attached to their
     * folders.
     */
    List<VideoGrid> lstGroup,lstChild;
    TextView txtVSelectedGroupName,txtVSelectedChildName;
    List<TextView> allTxtView;
    ImageView imgMaximize,imgMinimize,imgViewMore,imgCloseDD;
    RelativeLayout waitRLayout,relSpinner,relVideo;
    LinearLayout linearLayout;
    VideoGrid selectedVideoPath;
    Spinner spnVideoList;
    /**
     * lstGroupDetail holds one entry per folder with its matched files; lstChildDetail is replaced
     * with a new list for each folder.
     */
    ArrayList<VideoGrid> lstChildDetail,lstGroupDetail;
    private Handler mHandler = new Handler();
    /**
     * Spinner contents: index 0 is a "Select Video" placeholder and the rest are the clips passed
     * to startVideo, so the maximize button does nothing until startVideo has run.
     */
    ArrayList<VideoGrid>lstVideo=new ArrayList<>();
    int selectedVideo = 0;
    PlayerView playerView;
    MediaController mediaController;
    private BroadcastReceiver mReceiver;
    private MovieView mMovieView;
    private ScrollView mScrollView;
    private boolean mAdjustViewBounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_subcategory);
        // Views must be bound after setContentView, because findViewById returns nothing before
        // the layout is inflated.
        findViewById();
        playbackStateListener = new PlaybackStateListener();
        trackSelector = new DefaultTrackSelector(this);
        // Caps track selection at standard definition, so higher-resolution renditions are not
        // chosen.
        trackSelector.setParameters(
                trackSelector.buildUponParameters().setMaxVideoSizeSd());
        // Built once here; startVideo and onItemSelected build a new one only after releasePlayer
        // has set the field to null.
        player = new SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .build();
        Bundle bundle = getIntent().getExtras();

        // With no extras the four request fields keep their empty-string defaults.
        if (bundle != null) {
            category = bundle.getString("categoryCode");
            folderType = bundle.getString("folderType");
            playerName = bundle.getString("playerName");
            TeamName = bundle.getString("team");
        }
        startFetchSubCategoryService();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.625, 6 dips gives
     * 15.75 + 0.5 = 16.25, returned as 16.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }
    /**
     * A no-argument overload, separate from Activity.findViewById(int), that binds the views, sets
     * the starting visibility (only maximize showing) and wires every click and list listener.
     */
    private void findViewById() {
        waitRLayout = (RelativeLayout) findViewById(R.id.rlayout_prgs);
        playerView = (PlayerView)findViewById(R.id.video_view);
        expandListView = (ExpandableListView) findViewById(R.id.exp_Session_list);
        imgMaximize=(ImageView)findViewById(R.id.img_Maximize);
        spnVideoList=(Spinner)findViewById(R.id.spn_more);
        relVideo=(RelativeLayout)findViewById(R.id.rel_video);
        imgMinimize=(ImageView)findViewById(R.id.img_minimize);
        imgViewMore=(ImageView)findViewById(R.id.img_more);
        imgCloseDD=(ImageView)findViewById(R.id.img_closeDD);
        relSpinner=(RelativeLayout)findViewById(R.id.rel_dd);
        txtVSelectedGroupName=(TextView)findViewById(R.id.txt_selected_group);
        txtVSelectedChildName=(TextView)findViewById(R.id.txt_selected_child);



        imgMaximize.setVisibility(View.VISIBLE);
        imgMinimize.setVisibility(View.GONE);
        imgViewMore.setVisibility(View.GONE);
        relSpinner.setVisibility(View.GONE);
        imgCloseDD.setVisibility(View.GONE);
        spnVideoList.setOnItemSelectedListener(this);
        Display mDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);
        // Full screen width, used to place the group indicator near the right edge.
        final int screenWidth = metrics.widthPixels;
        // Opens the clip drop-down and swaps the more icon for the close icon; the close listener
        // below reverses the same three views.
        imgViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relSpinner.setVisibility(View.VISIBLE);
                imgCloseDD.setVisibility(View.VISIBLE);
                imgViewMore.setVisibility(View.GONE);
            }
        });
        imgCloseDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relSpinner.setVisibility(View.GONE);
                imgCloseDD.setVisibility(View.GONE);
                imgViewMore.setVisibility(View.VISIBLE);
            }
        });
        imgMaximize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only acts after startVideo has filled lstVideo, so there is always something to
                // show full screen.
                if(lstVideo.size()>0) {
                    imgMaximize.setVisibility(View.GONE);
                    imgMinimize.setVisibility(View.VISIBLE);
                    relSpinner.setVisibility(View.VISIBLE);
                    imgCloseDD.setVisibility(View.VISIBLE);
                    // switching to landscape mode if in portrait
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // display the player in full mode
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    // Stretching the video container to fill the parent, with the player in fill
                    // mode, lets the video cover the landscape screen.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    relVideo.setLayoutParams(params);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                }
            }
        });
        // Restores portrait, fit mode and a top-aligned, wrap-content container, and hides every
        // drop-down control, including the more icon.
        imgMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgMinimize.setVisibility(View.GONE);
                imgMaximize.setVisibility(View.VISIBLE);
                imgViewMore.setVisibility(View.GONE);
                relSpinner.setVisibility(View.GONE);
                imgCloseDD.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                relVideo.setLayoutParams(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });

        // Draws the expand indicator between 50 dp and 6 dp from the right edge; at density 2.0 on
        // a 1080-pixel screen that is pixels 980 to 1068.
        expandListView.setIndicatorBounds(screenWidth - GetPixelFromDips(50), screenWidth - GetPixelFromDips(6));
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list still does its default
                // expand or collapse.
                return false;
            }
        });
        expandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Index of the last expanded group, -1 before any group has been expanded.
            int previousItem = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                // collapse the old expanded group, if not the same
                // as new group to expand
                if (groupPosition != previousItem)
                    expandListView.collapseGroup(previousItem);

                previousItem = groupPosition;
            }
        });
    }
    /**
     * Without a network it only hides the wait overlay and shows a toast; no request is made.
     */
    private void startFetchSubCategoryService() {
        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            // Client, user and reference codes come from stored preferences; the category fields
            // come from the intent extras.
            SharedPreference sPref = new SharedPreference(this);
            JSONObject sendObj = new JSONObject();
            try {
                sendObj.put("clientCode", sPref.getClientCode());
                sendObj.put("Createdby", sPref.getUserCode());
                sendObj.put("Userreferencecode", sPref.getUserReferenceCode());
                sendObj.put("teamName", TeamName);
                sendObj.put("folderType", folderType);
                sendObj.put("playerName", playerName);
                sendObj.put("categoryCode", category);
                sendObj.put("subcategoryCode", "");
                sendObj.put("fileType", "video");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request id 1006 is the value onBackgroundFinish checks to recognise this reply.
            if(backgroundHTTPPostAsync==null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(sendObj.toString(), "https://api.service.example/AGAPTMobileService.svc/FETCH_AMAZONFOLDERDETAILS", this, 1006);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Sets the header texts, rebuilds the spinner list, and prepares the player at the saved or
     * the starting position.
     */
    public void startVideo(String videoPath, ArrayList<VideoGrid> lstSubCategory, String groupName, String childName) {
        txtVSelectedGroupName.setText(groupName);
        txtVSelectedChildName.setText(childName);

        // Encodes spaces so the path parses as a URI, e.g. "my clip.mp4" becomes "my%20clip.mp4".
        videoPath = videoPath.replace(" ", "%20");
        lstVideo=new ArrayList<>();
        // Placeholder at index 0; onItemSelected skips it by its "Select Video" name, so an
        // initial spinner selection does not restart playback.
        VideoGrid obj=new VideoGrid();
        obj.setVideoFile("");
        obj.setChildName("Select Video");
        lstVideo.add(obj);
        lstVideo.addAll(lstSubCategory);
        // The player is null after releasePlayer has run on stop, pause or playback end.
        if(player==null){
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        }
        player.addListener(playbackStateListener);
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        // Reapplies the play state, window and position saved by releasePlayer; before any release
        // these are true, 0 and 0. A clip other than the one they were saved from starts at 0.
        if (!videoPath.equals(playingVideoPath)) {
            currentWindow = 0;
            playbackPosition = 0;
        }
        playingVideoPath = videoPath;
        player.prepare(mediaSource);
        player.getPlayWhenReady();
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);

        // A new adapter is set on each call, replacing the previous clip list.
        VideoDropDownAdapter adapter= new VideoDropDownAdapter(VideoAndSubcategoryExpandableListActivity.this,lstVideo);
        spnVideoList.setAdapter(adapter);
    }
    private MediaSource buildMediaSource(Uri uri) {
        // HLS playlists get an HLS source, everything else a progressive one
        String m3u8="";
        // A URI without a path yields a null last segment; the exception is caught and the URI is
        // treated as progressive.
        try {
            // A path ending in "index.m3u8" has a last segment containing "m3u8", so it is played
            // as HLS.
            m3u8= uri.getLastPathSegment().contains(KEY_HLS)?"yes":"";
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }
        if(m3u8.equalsIgnoreCase("Yes")){
            DefaultHttpDataSourceFactory dataSourceFactory =
                    new DefaultHttpDataSourceFactory("exoplayer-codelab");
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
        }
        else {
            // DefaultDataSourceFactory also reads local files and content URIs, not only HTTP.
            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(this, "exoplayer-codelab");
            ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri);
            // Wraps the single progressive source in a concatenating source with one child.
            return new ConcatenatingMediaSource(progressiveMediaSource);
        }

    }
    /**
     * Hides the status and navigation bars on the player view in sticky immersive mode, where a
     * swipe shows them for a moment.
     */
    private void hideSystemUi() {
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );
    }
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Null until the first clip plays, so the first startVideo always starts at window 0, position
     * 0.
     */
    private String playingVideoPath;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Starts true, so the first clip plays as soon as it is ready.
     */
    private boolean playWhenReady = true;
    private PlaybackStateListener playbackStateListener;
    /**
     * Saves play state, position and window before releasing so a startVideo of the same clip can
     * resume there; nulling the field makes repeated calls do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            // These three values are read before release, because a released player can no longer
            // report them.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            // The listener is removed first so the released player reports no more state changes.
            player.removeListener(playbackStateListener);
            player.release();
            player = null;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // From API 24 an activity can be paused but still visible in multi-window mode, so the
        // player is kept until onStop; on older versions it is released in onPause.
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only selections from the clip spinner are handled.
        if (adapterView == spnVideoList) {
            selectedVideoPath = lstVideo.get(i);
            // The header shows the selected name even for the placeholder, which starts no
            // playback.
            txtVSelectedChildName.setText(lstVideo.get(i).getChildName());
            Uri contentUri = Uri.parse(selectedVideoPath.getVideoFile().replace(" ", "%20"));
           // Any clip whose name is "Select Video", in any letter case, is skipped as well as the
           // placeholder.
           if(!selectedVideoPath.getChildName().equalsIgnoreCase("Select Video")) {
               MediaSource mediaSource = buildMediaSource(contentUri);
               // Recording the path means a later startVideo of this clip keeps the position saved
               // when the player is released.
               playingVideoPath = contentUri.toString();
               // A player released earlier is rebuilt with the saved play flag, but no seek is
               // made, so the new clip is prepared without restoring a position.
               if (player == null) {
                   player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
                   player.addListener(playbackStateListener);
                   playerView.setPlayer(player);
                   player.setPlayWhenReady(playWhenReady);
               }
               player.prepare(mediaSource);
               player.getPlayWhenReady();
           }

        }
    }

    @Override
    public void onBackgroundFinish(String result, int requestId) {
        // Replies for other request ids are ignored and leave the wait overlay as it is.
        if (requestId == 1006) {
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    // folderType is cleared and then set to the folderType of each entry in turn,
                    // so it ends with the last file's, or the last folder's when there are no
                    // files, or stays empty.
                    folderType="";
                    lstGroup=new ArrayList<>();
                    lstChild=new ArrayList<>();
                    lstGroupDetail=new ArrayList<>();

                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArrayFolder=jsonObject.getJSONArray("lstFolders");
                    for (int i=0;i<jsonArrayFolder.length();i++){
                        JSONObject jsonObjFolder=jsonArrayFolder.getJSONObject(i);
                        VideoGrid videoGroup = new VideoGrid();
                        // The folder's code is kept in the video-name field and later compared
                        // with each file's subCategory.
                        videoGroup.setVideoName(jsonObjFolder.getString("folderFileCode"));
                        videoGroup.setVideoFolderName(jsonObjFolder.getString("folderFileName"));
                        videoGroup.setFolderType(jsonObjFolder.getString("folderType"));
                        folderType=jsonObjFolder.getString("folderType");
                        lstGroup.add(videoGroup);
                    }
                    JSONArray jsonArrayFiles=jsonObject.getJSONArray("lstFiles");
                    for (int i=0;i<jsonArrayFiles.length();i++){
                        JSONObject jsonObjFiles=jsonArrayFiles.getJSONObject(i);
                        VideoGrid videoGroup = new VideoGrid();
                        videoGroup.setVideoFolderName(jsonObjFiles.getString("folderFileName"));
                        videoGroup.setVideoFile(jsonObjFiles.getString("filePath"));
                        videoGroup.setFileType(jsonObjFiles.getString("fileType"));
                        videoGroup.setSubCategory(jsonObjFiles.getString("subCategory"));
                        videoGroup.setFolderType(jsonObjFiles.getString("folderType"));
                        folderType=jsonObjFiles.getString("folderType");
                        lstChild.add(videoGroup);
                    }
                    // Attaches files to folders by comparing subCategory with the folder code,
                    // ignoring case: a file with subCategory "a1" joins the folder with code "A1".
                    // A folder with no matches gets an empty child list, and a file that matches
                    // no folder is dropped.
                    for (int i = 0; i < lstGroup.size(); i++) {
                        VideoGrid obj=new VideoGrid();
                        lstChildDetail=new ArrayList<>();
                        obj.setGroupName(lstGroup.get(i).getVideoFolderName());
                        obj.setGroupCode(lstGroup.get(i).getVideoName());

                        for (int j = 0; j < lstChild.size(); j++) {

                            if (lstChild.get(j).getSubCategory().equalsIgnoreCase(lstGroup.get(i).getVideoName())) {
                                VideoGrid objDetail=new VideoGrid();
                                objDetail.setChildName(lstChild.get(j).getVideoFolderName());
                                objDetail.setChildCode(lstChild.get(j).getSubCategory());
                                objDetail.setVideoFile(lstChild.get(j).getVideoFile());
                                lstChildDetail.add(objDetail);
                            }
                        }
                        obj.setList(lstChildDetail);
                        lstGroupDetail.add(obj);
                    }
                    // The adapter gets the groups and this activity.
                    videoPageExpandableAdapter = new VideoPageExpandableAdapter(this, lstGroupDetail,this);
                    expandListView.setAdapter(videoPageExpandableAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                Utility.showToast(this, "Server error");
            }

            // Cleared after every reply for this id, success or not, so a later fetch can send
            // again.
            backgroundHTTPPostAsync=null;
            waitRLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * In landscape it hides the status and navigation bars in sticky immersive mode; in any other
     * orientation only layout-stable is set, so the bars show again.
     */
    private void adjustFullScreen(Configuration config) {
        final View decorView = getWindow().getDecorView();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        isInPictureInPictureMode();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustFullScreen(newConfig);
    }
    //A callback method called when the window obtains or loses focus.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs again on every focus gain, so the bar flags match the current orientation.
        if (hasFocus) {
            adjustFullScreen(getResources().getConfiguration());
        }
    }


    private static final String ACTION_MEDIA_CONTROL = "media_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int REQUEST_PLAY = 1;
    private static final int REQUEST_PAUSE = 2;
    private static final int REQUEST_INFO = 3;
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private String mPlay,mPause ;
    /**
     * Substring looked for in the last path segment to choose an HLS source.
     */
    public static final String KEY_HLS = "m3u8";



    public void setKeepScreenOn(boolean on) {
        throw new RuntimeException("Stub!");
    }


    /**
     * Media ExoPlayer state changes listener. Logs the values of playWhenReady and the
     * playbackState.
     */
    private class PlaybackStateListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Each label is padded to the same width so the logged states line up.
            String stateString;
            // Only the ENDED state changes anything; the other states are just logged.
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE      -";
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING -";
                    break;
                case ExoPlayer.STATE_READY:
                    stateString = "ExoPlayer.STATE_READY     -";
                    break;
                case ExoPlayer.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED     -";
                    // Reaching the end releases the player after saving its position, so the next
                    // startVideo of that clip resumes from the saved position.
                    releasePlayer();
                    break;
                default:
                    stateString = "UNKNOWN_STATE             -";
                    break;
            }
            Log.d(TAG, "changed state to " + stateString
                    + " playWhenReady: " + playWhenReady);
        }
    }
}
