/*
 * Signs a user in through a chain of HTTP requests, stores what the server returns in
 * SharedPreference, and only then opens MainActivity. A submit click validates the two fields and
 * posts the credentials (request 1000). A successful, up-to-date reply stores the user details and
 * posts a device-session check (2032). A DeviceStatus of "1" fetches team and competition rows
 * (1021), stores them as three lists and sets the logged-in flag; any other status offers to clear
 * the messaging id (1048), which on success clears the session and reopens this screen. Replies
 * arrive in onBackgroundFinish, and onPause and onResume cancel and resend an in-flight login or
 * device check.
 */
package com.ralnolor.apttten.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.backgroundservice.BackgroundAsyncTask;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.bean.LoginTeam;
import com.ralnolor.apttten.bean.TeamCompetitionMC;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements OnBackgroundAsyncFinishListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "LoginActivity";
    public static String TeamForService = "";
    /**
     * Single slot shared by the 1000, 2032 and 1048 POST requests; null means none is in flight,
     * and each start method launches only when it is null, so every result path must reset it
     * before the next step can run.
     */
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    /**
     * Holds the 1021 team fetch; it is kept apart from the POST slot, so onPause does not cancel
     * it.
     */
    BackgroundAsyncTask backgroundAsyncTask = null;
    /**
     * Request code of a login (1000) or device check (2032) that has been launched but has no
     * reply yet; any reply resets it to 0, and onResume uses it to resend a request that onPause
     * cancelled.
     */
    int pendingRequestCode = 0;
    int versionCode = 0;
    String versionName = "";
    /**
     * Sent as DeviceID in the device-session request, so the server can tell this device from
     * others using the same account.
     */
    String androidDeviceId = "";
    ImageView imgAnim;
    List<LoginTeam> lstTeam;
    LoginTeam selectedTeam;
    /**
     * Every fetched team/competition row in server order; the two filtered lists below keep only
     * the first row seen for each competition code and each ground code.
     */
    List<TeamCompetitionMC> competitionDetails;
    List<TeamCompetitionMC> filteredCompetitionlst;
    List<TeamCompetitionMC> filteredGroundlst;
    String Status = "";
    String deviceStatus = "";


    //    EditText
    EditText txtUsername, txtPassword;
    //    Button
    Button btnSubmit;
    //    ImageView
    ImageView imgShow, imgHide;
    RelativeLayout waitRLayout;
    //Spinner
    Spinner spnTeam;
    /**
     * token is filled asynchronously by the instance-id callback in onCreate; message carries the
     * launch intent's "data" extra through to MainActivity.
     */
    String token = "", message = "";
    String userCodeApp = "", userNameApp = "";
    String photopathApp = "";
    AnimatorSet animFlip;
    TextView txtVersion;
    TextView forgotPasswordTxt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreference sharedPreference = new SharedPreference(this);
        // The "data" extra is captured before the logged-in check so it can be passed on to
        // MainActivity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            message = extras.getString("data");
        }
        // finish() only schedules the close, so the rest of onCreate still runs after MainActivity
        // is started.
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("data", message);
            startActivity(intent);
            finish();
        }
        // Read once here and reused by every device-session request this activity sends.
        androidDeviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        setContentView(R.layout.activity_login);
        // versionName must be set before findViewById(), which writes it into the version label;
        // it is also sent with the login and device-session requests.
        versionCode = 5;
        versionName = "1.2";
        // Calls the no-argument helper below, not Activity.findViewById(int); it binds the views
        // and registers this activity as their click listener.
        findViewById();

        // Final copy so the anonymous callback below can store the token after onCreate has
        // returned.
        final SharedPreference sharedPreference1 = new SharedPreference(this);
        // Subscription result is only logged; a failure does not stop the login flow.
        FirebaseMessaging.getInstance().subscribeToTopic("Player")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = " Player Subscribed Successfully";
                        if (!task.isSuccessful()) {
                            msg = " Player Subscribed Failed";
                        }
                        Log.d(TAG, msg);
                    }
                });
        // Completes asynchronously; if the user signs in before it finishes, the device-session
        // request sends token as an empty string.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        token = task.getResult().getToken();
                        String msg = "Your Token is" + token;
                        Log.d(TAG, msg);
                        // Stored in preferences as well as the field, so the token outlives this
                        // activity.
                        sharedPreference1.setTOKEN(token);
                    }
                });
    }

    /*
     *CHECK : FindViewById
     */
    private void findViewById() {
        imgAnim = (ImageView) findViewById(R.id.img_ag_logo);
        txtVersion = (TextView) findViewById(R.id.txt_version);
        imgAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AnimatorSet is inflated on each tap, so repeated taps each start a fresh
                // flip on the logo.
                animFlip = (AnimatorSet) AnimatorInflater.loadAnimator(LoginActivity.this, R.anim.flip);
                animFlip.setTarget(imgAnim);
                animFlip.start();
            }
        });

        txtUsername = (EditText) findViewById(R.id.txt_username);
        txtPassword = (EditText) findViewById(R.id.txt_password);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        imgShow = (ImageView) findViewById(R.id.img_show);
        imgHide = (ImageView) findViewById(R.id.img_hide);
        waitRLayout = (RelativeLayout) findViewById(R.id.rlayout_prgs);
        // All three views share this activity's onClick, which tells them apart by reference.
        btnSubmit.setOnClickListener(this);
        imgShow.setOnClickListener(this);
        imgHide.setOnClickListener(this);
        txtVersion.setText("Version " + versionName);
    }

    /*
     **OnBackGroundFinish : ONFETCHING OF DATA COMPLETE***
     */
    @Override
    public void onBackgroundFinish(String result, int Requestcode) {
        // Reset before dispatching on the code, so onResume never resends a request whose reply
        // has already arrived, even a failed one.
        pendingRequestCode = 0;
        // Login reply. getString throws JSONException when a key is missing, which is caught below
        // and only ends the wait.
        if (Requestcode == 1000) {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String userCode = "";
                    String userName = "";
                    String aptTeamName = "";
                    String capTeamName = "";
                    String photoPath = "";
                    // This local shadows the message field, so the server message never replaces
                    // the intent extra that is later handed to MainActivity.
                    String message = "";
                    String clientCode = "";
                    String clientLogo = "";
                    String associationCode = "";
                    String status = jsonObject.getString("Status");
                    // Only "PSUCCESS" counts as success; any other status shows the server's
                    // Message as a toast.
                    if (status.equals("PSUCCESS")) {
                        String isLatestVersion = jsonObject.getString("isLatestVersion");
                        // "0" means the app version sent in the request is outdated; the dialog
                        // ends the wait itself and nothing is stored.
                        if (isLatestVersion.equals("0")) {
                            showExitDialogVersion();
                        } else {
                            userCode = jsonObject.getString("UserCode");
                            userName = jsonObject.getString("Username");
                            aptTeamName = jsonObject.getString("APTTeamName");
                            capTeamName = jsonObject.getString("CAPTeamName");
                            status = jsonObject.getString("Status");
                            message = jsonObject.getString("Message");
                            clientCode = jsonObject.getString("ClientCode");
                            clientLogo = jsonObject.getString("ClientLogo");
                            associationCode = jsonObject.getString("AssociationCode");

                            //roles array
                            JSONArray rolesList = jsonObject.getJSONArray("Roles");
                            SharedPreference sharedPreference = new SharedPreference(LoginActivity.this);
                            String roleCode = "";
                            // Only the first role is used; with an empty array roleCode stays ""
                            // and is written as "" further down.
                            if (rolesList != null && rolesList.length() > 0) {
                                JSONObject rolesObject = rolesList.getJSONObject(0);
                                roleCode = rolesObject.getString("Rolecode");
                                sharedPreference.setRoleCode(rolesObject.getString("Rolecode"));
                                sharedPreference.setRoleName(rolesObject.getString("RoleName"));
                            }

                            // Password and user id are read from the fields when the reply
                            // arrives, not from the values that were posted.
                            String password = txtPassword.getText().toString();
                            String userReferenceCode = jsonObject.getString("Userreferencecode");
                            String loginCount = jsonObject.getString("LoginCount");
                            String aPTTeamcode = jsonObject.getString("APTTeamcode");
                            photoPath = jsonObject.getString("PhotoPath");
                            userCodeApp = jsonObject.getString("UserCode");
                            userNameApp = jsonObject.getString("Username");
                            photopathApp = jsonObject.getString("PhotoPath");
                            String userId = txtUsername.getText().toString();
                            // The whole raw reply is stored alongside the individual fields picked
                            // out of it.
                            sharedPreference.setLoginJson(result);
                            sharedPreference.setUserCode(userCode);
                            sharedPreference.setUserName(userName);
                            // Writes roleCode again, which overwrites the code stored above with
                            // the same value or with "" when there were no roles.
                            sharedPreference.setRoleCode(roleCode);
                            sharedPreference.setPassword(password);
                            sharedPreference.setCAPTeamCode("TEA0000337");
                            sharedPreference.setAPTTeamCode(aPTTeamcode);
                            sharedPreference.setClientCode(clientCode);
                            sharedPreference.setPhotoPath(photoPath);
                            sharedPreference.setTeamName(aptTeamName);
                            sharedPreference.setUserId(userId);
                            sharedPreference.setUserReferenceCode(userReferenceCode);
                            // Must be cleared before startDeviceRestrictionService, which only
                            // launches when the slot is null.
                            backgroundHTTPPostAsync = null;
                            waitRLayout.setVisibility(View.GONE);
                            startDeviceRestrictionService();
                            // Returns early so the shared cleanup below cannot hide the spinner
                            // that the device check has just shown again.
                            return;
                        }
                    } else {
                        // Failure branch: the server's Message is shown as a toast.
                        message = jsonObject.getString("Message");
                        Utility.showToast(LoginActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(LoginActivity.this, "Server error");
            }
            // Reached on every login outcome except success: the slot is freed and the spinner
            // hidden, leaving the form usable.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
        } else if (Requestcode == 2032) {
            Log.e("Result", "=>" + result);
            // Cleared first so a failed parse or a null reply leaves it empty; in that case
            // neither branch below runs and the user simply stays on the form.
            deviceStatus = "";
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Status = jsonObject.getString("Message");
                    deviceStatus = jsonObject.getString("DeviceStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(LoginActivity.this, "Server error");
                }
            } else {
                Utility.showToast(LoginActivity.this, "Server error");
            }
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);

            // "1" (ignoring case) lets the device continue to the team fetch; any other non-empty
            // value, for example "0", opens the already-logged-in dialog.
            if (deviceStatus.equalsIgnoreCase("1")) {
                startFetchTeamAndCopetition();
            } else if (!deviceStatus.isEmpty()) {
                showExitDialog();
            }
        } else if (Requestcode == 1048) {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean accepts a JSON boolean or the strings "true"/"false"; any other
                    // value throws and ends in the "Logout failed" toast.
                    boolean status = jsonObject.getBoolean("Status");
                    if (status) {
                        backgroundHTTPPostAsync = null;
                        Utility.stopBGService(this);
                        SharedPreference sharedPreference = new SharedPreference(this);
                        // Stops the background service and wipes the stored session, then replaces
                        // this screen with a fresh LoginActivity.
                        sharedPreference.clearSession();
                        Intent loggingIn = new Intent(this, LoginActivity.class);
                        startActivity(loggingIn);
                        finish();
                    } else {
                        Utility.showToast(this, "Logout failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(this, "Logout failed");
                }
            }
            // The slot is freed on every 1048 outcome, including a null reply, which shows no
            // message.
            backgroundHTTPPostAsync = null;
        } else if (Requestcode == 1021) {
            // Stays false unless parsing and saving finish, so a failed fetch never sets the
            // logged-in state or navigates.
            boolean listsSaved = false;

            Log.e("Result", "=>" + result);
            if (result != null) {
                try {
                    competitionDetails = new ArrayList<>();
                    filteredCompetitionlst = new ArrayList<>();
                    filteredGroundlst = new ArrayList<>();
                    // The reply is a top-level array of rows, each with team, opposing team,
                    // competition and ground codes and names.
                    JSONArray jsonArray = new JSONArray(result);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        TeamCompetitionMC competitionMC = new TeamCompetitionMC();
                        JSONObject eJsonObject = jsonArray.getJSONObject(index);
                        competitionMC.setTeamCode(eJsonObject.getString("TeamCode"));
                        competitionMC.setTeamName(eJsonObject.getString("TeamName"));
                        competitionMC.setTeamBCode(eJsonObject.getString("TeamBCode"));
                        competitionMC.setTeamBName(eJsonObject.getString("TeamBName"));
                        competitionMC.setCompetitionCode(eJsonObject.getString("CompetitionCode"));
                        competitionMC.setCompetitionName(eJsonObject.getString("CompetitionName"));
                        competitionMC.setGroundCode(eJsonObject.getString("GroundCode"));
                        competitionMC.setGroundName(eJsonObject.getString("GroundName"));

                        competitionDetails.add(competitionMC);

                        // Linear search keeps only the first row for each ground code; grounds G1,
                        // G2, G1 in three rows give a ground list holding rows 0 and 1.
                        boolean groundPresent = false;
                        for (int i = 0; i < filteredGroundlst.size(); i++) {
                            TeamCompetitionMC teamCompetitionMC = filteredGroundlst.get(i);
                            if (teamCompetitionMC.getGroundCode().equals(competitionMC.getGroundCode())) {
                                groundPresent = true;
                                break;
                            }
                        }
                        if (!groundPresent) {
                            filteredGroundlst.add(competitionMC);
                        }

                        // Same first-seen rule by competition code, so the filtered competition
                        // list keeps server order without duplicates.
                        boolean competitionPresent = false;
                        for (int i = 0; i < filteredCompetitionlst.size(); i++) {
                            TeamCompetitionMC teamCompetitionMC = filteredCompetitionlst.get(i);
                            if (teamCompetitionMC.getCompetitionCode().equals(competitionMC.getCompetitionCode())) {
                                competitionPresent = true;
                                break;
                            }
                        }
                        if (!competitionPresent) {
                            filteredCompetitionlst.add(competitionMC);
                        }

                    }
                    // The three lists are saved under fixed keys; readers elsewhere must use the
                    // same keys.
                    SharedPreference sharedPreference = new SharedPreference(LoginActivity.this);
                    sharedPreference.setCompetitionList("key", competitionDetails);
                    sharedPreference.setFilteredCompetitionList("key1", filteredCompetitionlst);
                    sharedPreference.setGroundList("key2", filteredGroundlst);
                    // The only place the logged-in flag is set, so onCreate skips this screen only
                    // after all three requests have succeeded.
                    sharedPreference.setLoggedIn(true);
                    listsSaved = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(getApplicationContext(), "Server error");
                }
            } else {
                Utility.showToast(getApplicationContext(), "Server error");
            }
            // Frees the fetch slot so startFetchTeamAndCopetition can run again after a failure.
            backgroundAsyncTask = null;
            waitRLayout.setVisibility(View.GONE);
            Log.e("ground", "=>" + filteredGroundlst);
            // On failure the user stays here with a toast already shown.
            if (!listsSaved) {
                return;
            }
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    /**
     * Starts the 1021 fetch, which needs no request body; called only after the device check
     * returns "1".
     */
    private void startFetchTeamAndCopetition() {
        if (Utility.isNetworkConnected(LoginActivity.this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            // Prevents a second fetch while one is running; the 1021 reply resets this slot.
            if (backgroundAsyncTask == null) {
                backgroundAsyncTask = new BackgroundAsyncTask("https://service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS", 1021, LoginActivity.this, LoginActivity.this);
                backgroundAsyncTask.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * The dialog can be dismissed; only Ok starts the messaging-id clear.
     */
    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage("This Id is already logged in with some Other device. Please Logout all other device to Continue")
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The clear request runs even if the dialog closes at once, and its 1048
                        // reply resets the session.
                        startClearFcm();
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Frees the slot and hides the spinner here, so the form stays usable behind the dialog.
     */
    private void showExitDialogVersion() {
        backgroundHTTPPostAsync = null;
        waitRLayout.setVisibility(View.GONE);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled; Ok opens the app's store page, and returning leaves the
        // user on an unchanged login form.
        alertDialogBuilder
                .setMessage("Update is Available in PlayStore.Please Update your App to continue?")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ralnolor.apttten");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Username is checked before password, so at most one snackbar appears; whitespace-only input
     * counts as empty.
     */
    private boolean formValidation() {
        if (txtUsername.getText().toString().trim().equals("")) {
            Utility.showSnackbar(txtUsername, "Please Enter UserName");
            return false;
        } else if (txtPassword.getText().toString().trim().equals("")) {
            Utility.showSnackbar(txtPassword, "Please Enter Password");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the 1000 login request; only called after formValidation has passed.
     */
    private void startLoginService() {
        if (Utility.isNetworkConnected(LoginActivity.this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(LoginActivity.this);
            sharedPreference.setLOGINTEAM("ABU");
            JSONObject postDetail = new JSONObject();
            try {
                postDetail.put("username", txtUsername.getText());
                postDetail.put("password", txtPassword.getText());
                postDetail.put("platform", "android");
                postDetail.put("version", versionName);
                postDetail.put("teamcode", "TEA0000337");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a request is already in flight, nothing new is sent; the spinner stays up until
            // that request replies.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(postDetail.toString(), "https://service.example/AGAPTMobileService.svc/UserLoginAuthentication", LoginActivity.this, 1000);
                backgroundHTTPPostAsync.execute();
                // Recorded after execute so that onPause and onResume can resend the login if the
                // activity is paused first.
                pendingRequestCode = 1000;
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Sends the 2032 device-session check using the client, user and reference codes that the
     * login reply stored just before.
     */
    public void startDeviceRestrictionService() {
        if (Utility.isNetworkConnected(LoginActivity.this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            JSONObject postDetail = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(this);
            try {
                postDetail.put("ClientCode", sharedPreference.getClientCode());
                postDetail.put("DeviceID", androidDeviceId);
                postDetail.put("Platform", "android");
                postDetail.put("Version", versionName);
                postDetail.put("PageName", "Login");
                postDetail.put("UserCode", sharedPreference.getUserCode());
                // Whatever the token field holds now, empty if the instance-id callback has not
                // yet completed.
                postDetail.put("FireBaseTokenID", token);
                postDetail.put("UserReferenceCode", sharedPreference.getUserReferenceCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The login handler frees this slot before calling here, so the request normally goes
            // out straight away.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(postDetail.toString(), "https://service.example/AGAPTMobileService.svc/DeviceSessionDetails", this, 2032);
                backgroundHTTPPostAsync.execute();
                pendingRequestCode = 2032;
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }


    /**
     * Sends the 1048 request that clears the stored messaging id for this user; pendingRequestCode
     * is not set, so onResume does not resend it.
     */
    private void startClearFcm() {
        if (Utility.isNetworkConnected(this)) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(this);
            JSONObject postDetail = new JSONObject();
            try {
                // An empty fcmId is what the clear request posts for this user.
                postDetail.put("fcmId", "");
                postDetail.put("userCode", sharedPreference.getUserCode());
                postDetail.put("createdBy", sharedPreference.getUserCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Dropped if another POST is still in flight.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(postDetail.toString(), "https://service.example/AGAPTMobileService.svc/UPDATE_FCMID", this, 1048);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(this, "No internet connection");
        }
    }

    /**
     * Cancels an in-flight POST and frees the slot, while pendingRequestCode still records which
     * request it was.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only the POST slot is cancelled; a running 1021 fetch continues and still delivers its
        // result.
        if (backgroundHTTPPostAsync != null) {
            backgroundHTTPPostAsync.cancel(true);
            backgroundHTTPPostAsync = null;
        }
    }

    /**
     * Resends the cancelled request once; the code is cleared first, and the start methods set it
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions are needed: the slot must be free and a request must still be waiting
        // for its reply.
        if (backgroundHTTPPostAsync == null && pendingRequestCode != 0) {
            int requestCode = pendingRequestCode;
            pendingRequestCode = 0;
            if (requestCode == 1000) {
                startLoginService();
            } else {
                startDeviceRestrictionService();
            }
        }
    }

    /**
     * Dispatches by view reference: submit validates and logs in, and the two eye icons swap with
     * each other.
     */
    @Override
    public void onClick(View view) {
        if (view == btnSubmit) {
            if (formValidation()) {
                startLoginService();
            }
        } else if (view == imgHide) {
            // Tapping the hide icon reveals the password and shows the show icon in its place.
            imgShow.setVisibility(View.VISIBLE);
            imgHide.setVisibility(View.GONE);
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (view == imgShow) {
            // Tapping the show icon masks the password again and brings back the hide icon.
            imgHide.setVisibility(View.VISIBLE);
            imgShow.setVisibility(View.GONE);
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b false masks the password; b true shows the characters in plain text.
        if (!b) {
            txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
