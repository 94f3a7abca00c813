/*
 * Runs the main screen: a navigation drawer that swaps fragments into one container, a toolbar
 * badge counting unviewed notifications stored in the local database, and a pop-up list of those
 * notifications. Server calls go through BackgroundHTTPPostAsync, which reports back to
 * onBackgroundFinish with the integer request code given at start, and that method branches on the
 * code to finish each flow. Four of the six request paths share the backgroundHTTPPostAsync field
 * as a one-at-a-time guard. Logout is a chain: confirmation dialog, device-session update, push-id
 * clearing, then LoginActivity. A local broadcast receiver, active between onResume and onPause,
 * refreshes the badge when a push message arrives.
 */
package com.ralnolor.apttten.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.adapter.NotificationListAdapter;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.MCPlayer;
import com.ralnolor.apttten.bean.Notification;
import com.ralnolor.apttten.bean.Planner;
import com.ralnolor.apttten.bean.Results;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.database.DBConnection;
import com.ralnolor.apttten.fragment.ChangePassowrdFragment;
import com.ralnolor.apttten.fragment.HomeFragment;
import com.ralnolor.apttten.fragment.MatchCentreMenuFragment;
import com.ralnolor.apttten.fragment.PlannerFragment;
import com.ralnolor.apttten.fragment.PlannerListFragment;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.NotificationUtils;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the drawer's item listener and as the callback target of every
 * BackgroundHTTPPostAsync it creates, so all server replies come back to onBackgroundFinish on
 * this instance.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnBackgroundAsyncFinishListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    private AdvanceDrawerLayout drawer;
    public Toolbar toolbar;
    TextView txtAppVersion, txtUser;
    ImageView imgUser;
    private NavigationView navigationView;

    /**
     * Extra key under which the 9002 branch passes a file path to PlayerActivity; it is public so
     * other classes can use the same key.
     */
    public static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";
    ListView lstNotification;
    /* MC Variables */
    public List<MCPlayer> playerInAndOutMain;
    public List<MCPlayer> countDetailsMain;
    public List<TeamCompetitionMC> competitionDetailsMain, groundDetailsMain, filteredCompetitionDetailsMain, teamDetailsMain;
    public List<Results> lstTeamFilterMain, lstCommonForSpinnerMain, filteredCompetitionInResult;
    public TeamCompetitionMC selectedCompetition, selectedTeam;
    /**
     * These public strings start as empty strings rather than null, so callers can call equals on
     * them before anything assigns a value.
     */
    public String MatchCodeMain = "", CompetitionCodeMain = "", LiveMain = "", MatchType = "", TeamAName = "", TeamBName = "";
    public String TeamALogo = "", TeamBLogo = "", MatchResult = "", TeamScoreInn1 = "", TeamScoreInn2 = "";
    public String TeamScoreInn3 = "", TeamScoreInn4 = "", TeamVideo = "";
    public String teamAStr = "", teamBStr = "", teamAThreeStr = "", teamBFourStr = "", inningsCount = "";
    public String TeamDocs = "";
    /**
     * Public flags; onNavigationItemSelected sets flagHome, flagCricketCenter or
     * flagChangePassword to true when the matching drawer item is picked.
     */
    public boolean plannerFlag = false;
    public boolean flagResult = false;
    public boolean flagFixture = false;
    public boolean flagCricketCenter = false;
    public boolean flagChangePassword = false;
    public boolean flagVideo = false;
    public boolean flagDocument = false;
    public boolean flagShared = false;
    public boolean flagHome = false;
    public boolean flagScoreCard = false;
    public boolean flagFieldingSummary = false;
    public boolean flagOverBlockSummary = false;
    public boolean scoreCardForResultFlag = false;
    /**
     * Number of unviewed notification rows; countVal holds the same number as text for the toolbar
     * badge.
     */
    int UnViewedSize;
    ArrayAdapter arrayAdapter;
    DBConnection myDB;
    /**
     * lstPustNoti backs the pop-up list and is indexed by the tapped position; lstPustNotiUnViewed
     * is only read for its size.
     */
    List<Notification> lstPustNoti, lstPustNotiUnViewed;
    /**
     * Filled by the 9003 branch from the event-details reply; the 9002 branch reads the same list.
     */
    List<Planner> lstPlannerFromNotification;
    NotificationListAdapter notificationListAdapter;
    /**
     * Static, so the notifications parsed by the 2031 branch can be read through the class rather
     * than this instance.
     */
    public static List<Notification> notificationLst;
    public int MainPos = 0;
    int pushNotiCount;
    ImageButton imgBtnAlert;
    /**
     * Starts empty; onCreate sets it from the unviewed count, and onCreateOptionsMenu shows "0"
     * while it is still empty.
     */
    String countVal = "";
    String NotificationEventCode = "";
    TextView tvNotificationCount;

    /**
     * One receiver handles both local broadcast actions; which branch runs depends on the intent's
     * action string.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Values read by startDeleteNotificationAfterSeeService and by the 9002 branch when it picks
     * where to go next.
     */
    String strSelectedNotificationCode = "", strNotificationFIlePath = "", strNotificationType = "";

    /**
     * Shared guard: the guarded start methods create a request only while this is null, and the
     * matching result branch sets it back to null so the next request can start.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;

    /**
     * Filled from the platform's secure ANDROID_ID setting in onCreate and sent as DeviceID in
     * each device-session request.
     */
    String androidDeviceId = "";
    int versionCode = 0;
    String versionName = "";
    String query = "";
    /**
     * Overwritten by the 2037 and 2032 replies; only deviceStatus drives a decision, and its empty
     * starting value takes the non-"0" path.
     */
    String status = "", deviceStatus = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Header widgets come from header view index 0 of the navigation view, not from the
        // activity layout.
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        txtUser = (TextView) headerView.findViewById(R.id.textView);
        imgUser = (ImageView) headerView.findViewById(R.id.imageView);
        txtAppVersion = (TextView) headerView.findViewById(R.id.app_version);
        setSupportActionBar(toolbar);
        // The database helper must exist before the notification queries just below run.
        myDB = new DBConnection(this);

        SharedPreference notificationSharedPreference = new SharedPreference(MainActivity.this);
        // Captured once here; the receiver created later in this method keeps using this same
        // value.
        String UserCode = notificationSharedPreference.getUserCode();
        // Selects this user's notification rows that pass the date condition, highest event code
        // first; the query field is overwritten later by the receiver and the pop-up click
        // handler.
        query = "select * from notification  where date >= date() -3 AND userCode ='" + UserCode + "' ORDER by eventcode DESC";
        lstPustNoti = new ArrayList<Notification>();
        lstPustNoti = myDB.getAllNotification(query);
        pushNotiCount = lstPustNoti.size();

        // Same filter plus viewstatus '0'; the pop-up click handler writes '1' for a tapped row,
        // which drops it from this count.
        String queryUNVIEW = "select * from notification  where date >= date() -3 AND userCode ='" + UserCode + "' AND viewstatus " +
                "='0' ORDER by eventcode DESC ";
        lstPustNotiUnViewed = new ArrayList<>();
        lstPustNotiUnViewed = myDB.getUnViewedNotification(queryUNVIEW);
        UnViewedSize = lstPustNotiUnViewed.size();
        // Set before the options menu is built, so onCreateOptionsMenu can show the count on first
        // display.
        countVal = String.valueOf(UnViewedSize);

        // versionName is shown in the drawer header and sent as Version in both device-session
        // payloads.
        versionCode = 5;
        versionName = "1.2";
        // Must be read before startDeviceRestrictionServiceForLoginCheck runs below, because that
        // payload includes it.
        androidDeviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);


        String sessionIdUser = notificationSharedPreference.getUserName();
        txtUser.setText(sessionIdUser);
        // A non-empty photo path is loaded from the stored location; otherwise the bundled
        // no_player drawable is shown, which is also the placeholder and the error image.
        if (!notificationSharedPreference.getPhotoPath().equals("")) {
            Picasso.with(this)
                    .load(notificationSharedPreference.getPhotoPath())
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(imgUser);
        } else {
            Picasso.with(this)
                    .load(R.drawable.no_player)
                    .placeholder(R.drawable.no_player)
                    .error(R.drawable.no_player)
                    .into(imgUser);
        }

        txtAppVersion.setText("Version " + versionName);


        drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation icon; syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();


        // This local lookup returns the same view held in the navigationView field.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Scale, round and elevate the main view while the start drawer is open
        drawer.setViewScale(Gravity.START, 0.90f);
        drawer.setRadius(Gravity.START, 35);
        drawer.setViewElevation(Gravity.START, 20);


        // Starts the 2037 login check; its reply decides between the already-logged-in dialog and
        // HomeFragment, so the content frame stays empty until the reply arrives.
        startDeviceRestrictionServiceForLoginCheck();

        // Built here but only registered in onResume, so broadcasts sent while the activity is
        // paused are not received.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter

                if (intent.getAction().equals("registrationComplete")) {


                    // gcm successfully registered
                    // now subscribe to `global` topic to receive app wide notifications

                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    // Logs the stored id after the topic subscription has been requested.
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    String message = intent.getStringExtra("body");

                    String id = intent.getStringExtra("eventcode");

                    String title = intent.getStringExtra("title");

                    // Re-reads the database rather than using the intent extras, so the badge
                    // counts whatever rows are stored at that moment.
                    query = "select * from notification  where date >= date() -3 AND userCode ='" + UserCode + "' ORDER by eventcode DESC";
                    lstPustNoti = new ArrayList<Notification>();
                    lstPustNoti = myDB.getAllNotification(query);

                    String queryUNVIEW = "select * from notification  where date >= date() -3 AND userCode ='" + UserCode + "' AND viewstatus ='0' ORDER by eventcode DESC";
                    lstPustNotiUnViewed = new ArrayList<>();
                    lstPustNotiUnViewed = myDB.getUnViewedNotification(queryUNVIEW);
                    UnViewedSize = lstPustNotiUnViewed.size();
                    countVal = String.valueOf(UnViewedSize);
                    // tvNotificationCount exists only after onCreateOptionsMenu has run.
                    tvNotificationCount.setText(countVal);

                    Toast.makeText(getApplicationContext(), "Notification Received: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        // Logs whatever id is stored at startup, before any registrationComplete broadcast
        // arrives.
        displayFirebaseRegId();
    }

    // Fetches reg id from shared preferences
    // and logs it
    private void displayFirebaseRegId() {
        // Reads regId from the private ah_firebase preferences, with null when the key is absent.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

        if (!TextUtils.isEmpty(regId))
            Log.e(TAG, "Firebase reg id: " + regId);

    }


    @Override
    protected void onResume() {
        // The same receiver is registered once per action;
        // LocalBroadcastManager.unregisterReceiver removes every filter of a receiver, so the
        // single call in onPause undoes both.
        super.onResume();

        // register GCM registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));


        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));


        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }



    @Override
    protected void onPause() {
        // Unregistering on pause pairs with the two registrations in onResume, so the badge is
        // only updated while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }




    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; only a closed drawer lets the system pop
        // fragments or finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Posts a device-session record with PageName Home under request code 2037.
     */
    public void startDeviceRestrictionServiceForLoginCheck() {
        // When offline only a toast is shown: no request starts, the guard stays untouched and no
        // fragment is loaded by this path.
        if (Utility.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(this);
            // A JSONException here is only logged, and whatever keys were already added are still
            // sent.
            try {
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
                jsonObject.put("DeviceID", androidDeviceId);
                jsonObject.put("Platform", "android");
                jsonObject.put("Version", versionName);
                jsonObject.put("PageName", "Home");
                jsonObject.put("UserCode", sharedPreference.getUserCode());
                jsonObject.put("FireBaseTokenID", sharedPreference.getTOKEN());
                jsonObject.put("UserReferenceCode", sharedPreference.getUserReferenceCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A request already in flight makes this call do nothing.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/DeviceSessionDetails", this, 2037);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }


    /**
     * Replaces the content frame with a PlannerListFragment given the planners under PLANERS_KEY
     * and the day under selectedDate; the back-stack entry lets the back button return to the
     * previous fragment.
     */
    public void showPlannerListFragment(ArrayList<Planner> alPlanner, String senlectedday) {
        PlannerListFragment fragobj = new PlannerListFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PLANERS_KEY", alPlanner);
        bundle.putString("selectedDate", senlectedday);
        fragobj.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragobj);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Shown when the login check reports DeviceStatus "0"; it cannot be cancelled, so the only way
     * out is Yes, which starts the logout request.
     */
    private void showSignOutDialogBczOfAlreadyLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This Id is Logged Out");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // startDeviceRestrictionService only shows a toast when offline, so the
                        // dialog is reopened in that case to keep the user from continuing without
                        // logging out.
                        startDeviceRestrictionService();
                        dialog.cancel();
                        if (!Utility.isNetworkConnected(MainActivity.this)) {
                            showSignOutDialogBczOfAlreadyLogin();
                        }
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Cancelable confirmation; Yes starts the logout chain through startDeviceRestrictionService,
     * No just closes the dialog.
     */
    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to logout?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startDeviceRestrictionService();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Second step of logout, started by the 2032 branch: sends an empty fcmId for the user so the
     * server drops the push id, then the 1048 branch ends the session.
     */
    private void startClearFcm() {
        if (Utility.isNetworkConnected(this)) {
            SharedPreference sharedPreference = new SharedPreference(this);
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("fcmId", "");
                jsonObject.put("userCode", sharedPreference.getUserCode());
                jsonObject.put("createdBy", sharedPreference.getUserCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Every branch of the login-team check posts the same payload to the same service
            // under request code 1048, so the team value does not change what is sent.
            if (sharedPreference.getLOGINTEAM().equals("KXIP") || sharedPreference.getLOGINTEAM().equals("RCB")) {
                if (backgroundHTTPPostAsync == null) {
                    backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/UPDATE_FCMID", this, 1048);
                    backgroundHTTPPostAsync.execute();
                }
            } else if (sharedPreference.getLOGINTEAM().equals("CSK")) {
                if (backgroundHTTPPostAsync == null) {
                    backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/UPDATE_FCMID", this, 1048);
                    backgroundHTTPPostAsync.execute();
                }
            } else {
                if (backgroundHTTPPostAsync == null) {
                    backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/UPDATE_FCMID", this, 1048);
                    backgroundHTTPPostAsync.execute();
                }

            }
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Same payload as the login check but with PageName LOGOUT and request code 2032; its reply
     * starts startClearFcm.
     */
    public void startDeviceRestrictionService() {
        if (Utility.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(this);
            try {
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
                jsonObject.put("DeviceID", androidDeviceId);
                jsonObject.put("Platform", "android");
                jsonObject.put("Version", versionName);
                jsonObject.put("PageName", "LOGOUT");
                jsonObject.put("UserCode", sharedPreference.getUserCode());
                jsonObject.put("FireBaseTokenID", sharedPreference.getTOKEN());
                jsonObject.put("UserReferenceCode", sharedPreference.getUserReferenceCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/DeviceSessionDetails", this, 2032);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Builds the toolbar menu with a custom action view holding the count text and the alert
     * button; the receiver and the 2031 branch both write to the count view created here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        MenuItem item = menu.findItem(R.id.notifications);
        MenuItemCompat.setActionView(item, R.layout.image_alert);
        View notifications = MenuItemCompat.getActionView(item);
        if (notifications != null) {
            tvNotificationCount = (TextView) notifications.findViewById(R.id.txtVCount);
            imgBtnAlert = (ImageButton) notifications.findViewById(R.id.imageButton);
        }

        Log.e("count", "==" + countVal);

        // An empty count is shown as "0".
        if (countVal.equals("")) {
            tvNotificationCount.setText("0");
        } else {
            tvNotificationCount.setText(countVal);
        }
        // The alert button opens the notification pop-up built from lstPustNoti.
        imgBtnAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp();
            }
        });

        return super.onCreateOptionsMenu(menu);


    }

    /**
     * Public entry point that fetches the server's notification list under request code 2031; the
     * reply replaces the content frame with HomeFragment.
     */
    public void startFetchNotificationService() {
        if (Utility.isNetworkConnected(this)) {
            SharedPreference sharedPreference = new SharedPreference(MainActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Clientcode", sharedPreference.getClientCode());
                jsonObject.put("ParticipantCode", sharedPreference.getUserReferenceCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/APT_GETNOTIFICATIONS", this, 2031);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Builds a floating list of the stored notifications; tapping one marks it viewed, refreshes
     * the badge and opens the matching video or event.
     */
    private void showPopUp() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box_alert);
        Window window = dialog.getWindow();
        // The 100 given as width here is replaced by WRAP_CONTENT before setAttributes, while the
        // height of 1000 pixels stays.
        window.setLayout(100, 1000); //Controlling width and height.
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the pop-up to the top-left corner of the screen.
        wlp.gravity = Gravity.TOP | Gravity.LEFT;

        wlp.horizontalMargin = 10.0f;
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the pop-up at full brightness.
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        lstNotification = (ListView) dialog.findViewById(R.id.lst_alert);
        // Uses lstPustNoti as last loaded by onCreate, the receiver or an earlier tap.
        notificationListAdapter = new NotificationListAdapter(MainActivity.this, lstPustNoti);
        lstNotification.setAdapter(notificationListAdapter);
        notificationListAdapter.notifyDataSetChanged();
        final SharedPreference sharedPreference = new SharedPreference(MainActivity.this);

        lstNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first; the adapter reset below refreshes the list of
                // this closing dialog, and the next showPopUp builds a fresh one from the reloaded
                // lstPustNoti.
                dialog.dismiss();

                // Fields are read from the tapped row before the list is reloaded.
                String eventCode = lstPustNoti.get(position).getEventCode();
                String body = lstPustNoti.get(position).getBody();
                String title = lstPustNoti.get(position).getTitle();
                String type = lstPustNoti.get(position).getNotificationType();

                // Writes view status "1" for the tapped row, which removes it from the viewstatus
                // '0' query; with three unviewed rows, one tap leaves the badge at 2.
                myDB.updateNotification(eventCode, sharedPreference.getUserCode(), sharedPreference.getUserName(), type, body, title, "", "1");

                query = "select * from notification  where date >= date() -3 AND userCode ='" + sharedPreference.getUserCode() + "' ORDER by eventcode DESC";
                lstPustNoti = new ArrayList<Notification>();
                lstPustNoti = myDB.getAllNotification(query);
                notificationListAdapter = new NotificationListAdapter(MainActivity.this, lstPustNoti);
                lstNotification.setAdapter(notificationListAdapter);
                notificationListAdapter.notifyDataSetChanged();


                String queryUNVIEW = "select * from notification  where date >= date() -3 AND userCode ='" + sharedPreference.getUserCode() + "' AND viewstatus ='0' ORDER by eventcode DESC";
                lstPustNotiUnViewed = new ArrayList<>();
                lstPustNotiUnViewed = myDB.getUnViewedNotification(queryUNVIEW);
                // These locals hold the new count; only the badge text receives it.
                int UnViewedSize = lstPustNotiUnViewed.size();
                String countVal = String.valueOf(UnViewedSize);
                tvNotificationCount.setText(countVal);


                // A row of type video opens SharedFileVideoActivity with the event code as
                // VideoFile; any other type with a non-empty event code fetches that event's
                // details.
                if (type.equalsIgnoreCase("video")) {
                    String strKey = lstPustNoti.get(position).getEventCode();
                    Intent intent = new Intent(MainActivity.this, SharedFileVideoActivity.class);
                    intent.putExtra("VideoFile", strKey);
                    startActivity(intent);

                } else if (!eventCode.equalsIgnoreCase("")) {
                    // strSelectedNotificationCode is the code
                    // startDeleteNotificationAfterSeeService sends as NotificationCode.
                    NotificationEventCode = lstPustNoti.get(position).getEventCode();
                    strSelectedNotificationCode = lstPustNoti.get(position).getEventCode();
                    startEventFromNotification();
                }
            }
        });

        dialog.show();
    }

    /**
     * Fetches one event's details for the code chosen in the pop-up under request code 9003, with
     * IntervalDuration 0 and IsDrop false sent as fixed values.
     */
    private void startEventFromNotification() {
        if (Utility.isNetworkConnected(this)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("EventCode", NotificationEventCode);
                jsonObject.put("IntervalDuration", 0);
                jsonObject.put("IsDrop", false);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("Request on Edit", "" + jsonObject.toString());

            Log.e("FETCH_EVENT_DETAILS", "https://api.service.example/AGAPTMobileService.svc/FetchEventDetailsBasedOnEventCode");
            // This request is not stored in the guard field, so it starts even while a guarded
            // request is pending, and its 9003 branch does not reset the guard.
            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/FetchEventDetailsBasedOnEventCode", this, 9003).execute();
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Reports the selected notification code for this client and participant under request code
     * 9002; like the event fetch, it bypasses the guard field.
     */
    private void startDeleteNotificationAfterSeeService() {
        if (Utility.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference =new SharedPreference(MainActivity.this);
            try {
                jsonObject.put("Clientcode", sharedPreference.getClientCode());
                jsonObject.put("ParticipantCode", sharedPreference.getUserReferenceCode());
                jsonObject.put("NotificationCode", strSelectedNotificationCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("Request on Edit", "" + jsonObject.toString());

            new BackgroundHTTPPostAsync(jsonObject.toString(), "https://api.service.example/AGAPTMobileService.svc/APT_UPDATENOTIFICATIONS", this, 9002).execute();
        } else {
            Utility.showToast(this, "No internet connection");
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        if (item.getItemId() == R.id.nav_home) {
            flagHome = true;
            HomeFragment fragobj = new HomeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragobj);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (item.getItemId() == R.id.nav_cric) {
            flagCricketCenter = true;
            MatchCentreMenuFragment fragobj = new MatchCentreMenuFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragobj);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (item.getItemId() == R.id.nav_planner) {
            PlannerFragment fragobj = new PlannerFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragobj);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (item.getItemId() == R.id.nav_changepassword) {
            flagChangePassword = true;
            ChangePassowrdFragment fragobj = new ChangePassowrdFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_container, fragobj);
            transaction.addToBackStack(null);
            transaction.commit();
        } else if (item.getItemId() == R.id.nav_logout) {
            showSignOutDialog();
        }

        // Runs for every item, including logout; returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackgroundFinish(String result, int requestCode) {
        // Final step of logout: a true Status clears the stored session, opens LoginActivity and
        // finishes this activity so back does not return to it.
        if (requestCode == 1048) {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("Status")) {
                        SharedPreference sharedPreference = new SharedPreference(this);
                        sharedPreference.clearSession();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    } else {
                        Utility.showToast(this, "Logout failed");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(this, "Logout failed");
                }
            }
            // Reset for any outcome, including a null result, so a later logout attempt can start
            // a new request.
            backgroundHTTPPostAsync = null;
        } else if (requestCode == 9003) {
            if (result != null) {
                // The list is rebuilt only for a non-null reply.
                lstPlannerFromNotification = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONObject(result).getJSONArray("ListEventTemplateDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Planner dO = new Planner();
                        dO.setClientCode(jsonObject.getString("ClientCode"));
                        dO.setEventCode(jsonObject.getString("EventCode"));
                        dO.setEventName(jsonObject.getString("EventName"));
                        // Start and end date-times are built by joining the date and time values
                        // with one space; the times are also stored on their own.
                        dO.setStartDateTime(jsonObject.getString("StartDate") + " " + jsonObject.getString("StartTime"));
                        dO.setEndDateTime(jsonObject.getString("EndDate") + " " + jsonObject.getString("EndTime"));
                        dO.setEventStartTime(jsonObject.getString("StartTime"));
                        dO.setEventEndTime(jsonObject.getString("EndTime"));
                        dO.setEventTypeCode(jsonObject.getString("EventTypeCode"));
                        dO.setEventTypeDesc(jsonObject.getString("EventTypename"));
                        lstPlannerFromNotification.add(dO);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Utility.showToast(this, "Server error");
            }
            // Only the first parsed event is opened in PlannerAddEditActivityNew; the back stack
            // is then popped once so that leaving the editor shows the previous screen.
            if (lstPlannerFromNotification != null && lstPlannerFromNotification.size() > 0) {
                ArrayList<Planner> listOfPLanorObjects = new ArrayList<>();
                listOfPLanorObjects.addAll(lstPlannerFromNotification);
                Intent intent = new Intent(this, PlannerAddEditActivityNew.class);
                intent.putExtra("KEY_EVENT", listOfPLanorObjects.get(0));
                startActivity(intent);
                getSupportFragmentManager().popBackStack();
            }


        } else if (requestCode == 9002) {
            // A null reply only shows a toast; the method still goes on to choose the next screen.
            if (result == null) {
                Utility.showToast(this, "Server error");
            }
            backgroundHTTPPostAsync = null;
            // An Event type opens the first planner from the 9003 reply; any other type plays
            // strNotificationFIlePath in PlayerActivity with total set to "no", or shows "No Data
            // Found" when the path is empty.
            if (strNotificationType.equalsIgnoreCase("Event")) {
                ArrayList<Planner> listOfPLanorObjects = new ArrayList<>();
                listOfPLanorObjects.addAll(lstPlannerFromNotification);

                if (lstPlannerFromNotification != null && lstPlannerFromNotification.size() > 0) {
                    Intent intent = new Intent(this, PlannerAddEditActivityNew.class);
                    intent.putExtra("KEY_EVENT", listOfPLanorObjects.get(0));
                    startActivity(intent);
                    getSupportFragmentManager().popBackStack();
                }
            } else {
                if (!strNotificationFIlePath.equals("")) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra(VIDEO_URL_KEY, strNotificationFIlePath);
                    intent.putExtra("total", "no");
                    Log.e("FiePath", "=>" + strNotificationFIlePath);
                    startActivity(intent);
                } else {
                    Utility.showToast(this, "No Data Found");
                }
            }
        } else if (requestCode == 2031) {
            if (result != null) {
                // notificationLst is replaced only when a reply arrives.
                notificationLst = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("NotificationsList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectdata = jsonArray.getJSONObject(i);
                        Notification notification = new Notification();
                        notification.setNotificationCode(jsonObjectdata.getString("NotificationCode"));
                        notification.setDate(jsonObjectdata.getString("Date"));
                        notification.setDescription(jsonObjectdata.getString("Description"));
                        notification.setType(jsonObjectdata.getString("Type"));
                        notification.setTypeDesc(jsonObjectdata.getString("TypeDesc"));
                        notification.setFilePath(jsonObjectdata.getString("FilePath"));
                        notification.setUserPhoto(jsonObjectdata.getString("UserPhoto"));
                        notificationLst.add(notification);
                    }

                    // The badge takes the server's count from the reply, replacing the count
                    // derived from the local database.
                    countVal = jsonObject.getString("count");
                    Log.e("countVal", "==" + countVal);

                    // A badge failure is caught here, so it cannot stop the HomeFragment load
                    // below.
                    try {

                        if (countVal.equals("") || countVal == null) {
                            tvNotificationCount.setText("0");
                        } else {
                            tvNotificationCount.setText(countVal);


                        }
                    } catch (NumberFormatException e) {

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a full parse and a JSON error; this replace adds no back-stack
                // entry, so back does not return to the previous content.
                HomeFragment fragobj = new HomeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragobj);
                transaction.commit();
            } else {
                Utility.showToast(this, "Server error");
            }

            backgroundHTTPPostAsync = null;
        } else if (requestCode == 2037) {
            // Reply to the login check started from onCreate.
            Log.e("Result", "=>" + result);
            if (result != null) {

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // A JSON error leaves status and deviceStatus at their previous values; on a
                    // first check they stay empty, so the flow falls through to HomeFragment.
                    status = jsonObject.getString("Message");
                    deviceStatus = jsonObject.getString("DeviceStatus");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(this, "Server error");
            }
            // The guard must be cleared before the dialog can appear, because its Yes button
            // starts another guarded request.
            backgroundHTTPPostAsync = null;

            // For example, a reply with DeviceStatus "0" opens the logged-out dialog, while "1" or
            // an unreadable reply loads HomeFragment.
            if (deviceStatus.equals("0")) {
                showSignOutDialogBczOfAlreadyLogin();
            } else {
                HomeFragment fragobj = new HomeFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragobj);
                transaction.commit();
            }

        } else if (requestCode == 2032) {
            // Reply to the logout record; it is parsed, but the chain goes on to clear the push id
            // whatever the reply holds.
            Log.e("Result", "=>" + result);
            if (result != null) {
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getString("Message");
                    deviceStatus = jsonObject.getString("DeviceStatus");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(this, "Server error");
            }
            // Cleared before calling startClearFcm, which only posts when the guard field is null;
            // without this reset the logout chain would stop here.
            backgroundHTTPPostAsync = null;
            startClearFcm();
        }

    }


}
