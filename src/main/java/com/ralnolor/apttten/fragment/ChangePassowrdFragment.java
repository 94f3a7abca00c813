/*
 * Lets a signed-in user change their password, then signs them out. formValidation checks the form
 * against the password held in SharedPreference, and startChangePasswordService posts the change.
 * Its reply reaches onBackgroundFinish, which saves the new password locally only on success,
 * clears the form, and on every reply chains two more posts: a device session report, then
 * clearing the FCM id. When that last reply reports success, the session is cleared and
 * LoginActivity opens. The single backgroundHTTPPostAsync field allows one request at a time, so
 * each reply branch sets it back to null before the next request can start.
 */
package com.ralnolor.apttten.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnolor.apttten.R;
import com.ralnolor.apttten.activity.LoginActivity;
import com.ralnolor.apttten.activity.MainActivity;
import com.ralnolor.apttten.backgroundservice.BackgroundHTTPPostAsync;
import com.ralnolor.apttten.listener.OnBackgroundAsyncFinishListener;
import com.ralnolor.apttten.utilities.SharedPreference;
import com.ralnolor.apttten.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassowrdFragment extends Fragment implements OnBackgroundAsyncFinishListener{
    EditText etxtOldPass, etxtNewPass, etxtConPass;
    RelativeLayout waitRLayout;
    Button btnSubmit;
    BackgroundHTTPPostAsync backgroundHTTPPostAsync = null;
    String oldPassowrdStr= "";
    String androidDeviceId="";
    int versionCode=0;
    String versionName="";
    String status="";
    String deviceStatus="";
    TextInputLayout txtInputConPass, txtInputOldPass, txtInputNewPass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("CHANGE PASSWORD");

        versionCode= 5;
        // versionName is sent as "Version" in the device session request.
        versionName= "1.2";
        // The device's ANDROID_ID becomes the DeviceID field of the device session request.
        androidDeviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        findViewById(rootView);
        // The stored password is read once when the view is built; formValidation compares against
        // it, and the 1049 branch refreshes it after a successful change.
        oldPassowrdStr = new SharedPreference(getActivity()).getPassword();
        return rootView;
    }

    private void findViewById(View rootView){
        etxtOldPass = (EditText) rootView.findViewById(R.id.etxt_input_oldPass);
        etxtNewPass = (EditText) rootView.findViewById(R.id.etxt_input_newPass);
        etxtConPass = (EditText) rootView.findViewById(R.id.etxt_input_conPass);
        waitRLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_prgs);
        btnSubmit = (Button) rootView.findViewById(R.id.btn_save);
        txtInputConPass = (TextInputLayout) rootView.findViewById(R.id.input_conPass);
        txtInputOldPass = (TextInputLayout) rootView.findViewById(R.id.input_oldPass);
        txtInputNewPass = (TextInputLayout) rootView.findViewById(R.id.input_newPass);

        // The request starts only if every form check passes; a failed check shows its own toast.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formValidation()) {
                    startChangePasswordService();
                }
            }
        });
    }
    /**
     * The checks run in order, and the first failure shows one toast and returns false.
     * Comparisons are exact, with no trimming. For example, old "abc" against stored "abc" passes,
     * but new "x1" with confirm "x2" then fails at the last check.
     */
    boolean formValidation() {
        if (etxtOldPass.getText().toString().equals(""))
        {
            Utility.showToast(getActivity(),"Old Password must not be empty");
            return false;
        } else if(!etxtOldPass.getText().toString().equals(oldPassowrdStr)) {
            Utility.showToast(getActivity(),"Old Password does not match");
            return false;
        }else if (etxtNewPass.getText().toString().equals(""))
        {
            Utility.showToast(getActivity(),"New Password must not be empty");
            return false;
        }else if( etxtConPass.getText().toString().equals(""))
        {
            Utility.showToast(getActivity(),"Confirm Password must not be empty");
            return false;
        } else if(!etxtNewPass.getText().toString().equals(etxtConPass.getText().toString())){
            Utility.showToast(getActivity(),"Please Check your old password And new password");
            return false;

        }
        return true;
    }
    private void startChangePasswordService() {

        // When there is no network, the progress panel is hidden and nothing is sent.
        if (Utility.isNetworkConnected(getActivity())) {
            waitRLayout.setVisibility(View.VISIBLE);
            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("Clientcode", sharedPreference.getClientCode());
                jsonObject.put("Createdby", sharedPreference.getUserCode());
                jsonObject.put("LoginID", sharedPreference.getUserId());
                jsonObject.put("OldPassword", etxtOldPass.getText().toString());
                jsonObject.put("NewPassword", etxtNewPass.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If an earlier request is still pending, the field is non-null and this click only
            // shows the progress panel.
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://mobile.example/AGAPTMobileService.svc/INSERTRESETPWDDETAILS", this, 1049);
                backgroundHTTPPostAsync.execute();
            }
        }else{
            waitRLayout.setVisibility(View.GONE);
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    /**
     * Reports a LOGOUT for this device with its id, version, token and user codes. Unlike the
     * password post, it does not show the progress panel.
     */
    public  void startDeviceRestrictionService(){
        if (Utility.isNetworkConnected(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            SharedPreference sharedPreference = new SharedPreference(getActivity());

            try {
                jsonObject.put("ClientCode", sharedPreference.getClientCode());
                jsonObject.put("DeviceID", androidDeviceId);
                jsonObject.put("Platform", "android");
                jsonObject.put("Version", versionName);
                jsonObject.put("PageName", "LOGOUT");
                jsonObject.put("UserCode", sharedPreference.getUserCode());
                jsonObject.put("FireBaseTokenID", sharedPreference.getTOKEN());
                jsonObject.put("UserReferenceCode",sharedPreference.getUserReferenceCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://mobile.example/AGAPTMobileService.svc/DeviceSessionDetails", this, 2032);
                backgroundHTTPPostAsync.execute();
            }
        }else{
            Utility.showToast(getActivity(), "No internet connection");
        }
    }

    private void startClearFcm() {
        if (Utility.isNetworkConnected(getActivity())) {

            SharedPreference sharedPreference = new SharedPreference(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                // An empty fcmId is sent for the user, and the 1048 reply decides whether the
                // session is cleared.
                jsonObject.put("fcmId", "");
                jsonObject.put("userCode",sharedPreference.getUserCode());
                jsonObject.put("createdBy", sharedPreference.getUserCode());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (backgroundHTTPPostAsync == null) {
                backgroundHTTPPostAsync = new BackgroundHTTPPostAsync(jsonObject.toString(), "https://mobile.example/AGAPTMobileService.svc/UPDATE_FCMID", this, 1048);
                backgroundHTTPPostAsync.execute();
            }
        } else {
            Utility.showToast(getActivity(), "No internet connection");
        }
    }
    @Override
    public void onBackgroundFinish(String result, int command) {
        // Each branch matches the command number its request was posted with: 1049 for the
        // password change, 2032 for the device session and 1048 for the FCM update.
        if (command == 1049) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String Status = jsonObject.getString("Status");
                    // Status is compared here as the string "true", while the 1048 branch reads it
                    // with getBoolean.
                    if (Status.equals("true")) {
                        SharedPreference sharedPreference = new SharedPreference(getActivity());
                        // These lines run before setPassword, so they still use the old stored
                        // password, both as the preferences file name and as the key removed.
                        SharedPreferences sharedPref = getActivity().getSharedPreferences(sharedPreference.getPassword(), Context.MODE_PRIVATE); // 0 - for private mode
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.remove(sharedPreference.getPassword()).commit();
                        sharedPreference.setPassword(etxtNewPass.getText().toString());
                        oldPassowrdStr = "";
                        // Reloading the field means a second change in the same view is checked
                        // against the new password.
                        oldPassowrdStr = sharedPreference.getPassword();
                        Utility.showToast(getActivity(), "Password Changed Sucessfully");
                    } else {
                        Utility.showToast(getActivity(), "Unable to change Password");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(getActivity(), "Unable to change Password");
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // The field must be null before startDeviceRestrictionService, because that method
            // does nothing while a request object is held.
            backgroundHTTPPostAsync = null;
            waitRLayout.setVisibility(View.GONE);
            etxtConPass.setText("");
            etxtOldPass.setText("");
            etxtNewPass.setText("");
            // The logout chain starts on every 1049 reply, whether the change succeeded, failed or
            // returned no result.
            startDeviceRestrictionService();
        }else if (command == 2032) {
            Log.e("Result","=>"+result);
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Message and DeviceStatus go into fields. If parsing fails, they keep their
                    // earlier values and the chain still goes on.
                    status = jsonObject.getString("Message");
                    deviceStatus = jsonObject.getString("DeviceStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            backgroundHTTPPostAsync = null;
            // The FCM request is sent whatever this reply contained, once the field is cleared for
            // it.
            startClearFcm();
        }else if (command == 1048) {

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("Status");
                    if (status) {

                        SharedPreference sharedPreference = new SharedPreference(getActivity());
                        sharedPreference.clearSession();
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivity(i);
                        // finish removes this activity, so the back button does not return to the
                        // signed-in screens.
                        getActivity().finish();
                    } else {
                        Utility.showToast(getActivity(), "Logout failed");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.showToast(getActivity(), "Logout failed");
                }
            } else {
                Utility.showToast(getActivity(), "Server error");
            }
            // On a failed or missing reply, the session stays and the user remains on this screen.
            backgroundHTTPPostAsync = null;
        }
    }
}
