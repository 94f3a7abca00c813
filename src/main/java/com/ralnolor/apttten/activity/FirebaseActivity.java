/*
 * A screen of three buttons for testing Firebase Cloud Messaging: subscribe to a topic,
 * unsubscribe from it, and fetch the instance ID token. The topic name comes from one string
 * resource. Each click starts an asynchronous Task and reports the outcome in its onComplete
 * callback, by log and by toast. Nothing is kept between clicks, so the buttons can be pressed in
 * any order and repeated.
 */
package com.ralnolor.apttten.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralnolor.apttten.R;

public class FirebaseActivity extends AppCompatActivity {
    Button btn_subscribe, btn_token, btn_unsubscribe;
    /**
     * One log tag shared by every message in this screen.
     */
    private static final String TAG = "MainActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase);
        // Turns on automatic token creation before any button is used.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        btn_subscribe=(Button)findViewById(R.id.btn_subscribe);
        btn_unsubscribe=(Button)findViewById(R.id.btn_unsubscribe);
        btn_token=(Button)findViewById(R.id.btn_token);

        btn_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same string resource names the topic and prefixes the message, so changing
                // it changes both.
                FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.Player_Dhoni)).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Starts as the success text and is replaced only when the task failed.
                        String msg = getString(R.string.Player_Dhoni) + " Subscribed Successfully";

                        if (!task.isSuccessful())
                        {
                            msg = getString(R.string.Player_Dhoni) + " Subscribed Failed";

                        }
                        Log.d(TAG,msg);
                        Toast.makeText(FirebaseActivity.this,msg,Toast.LENGTH_SHORT).show();

                    }


                });


            }
        });


        btn_unsubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors subscribe: same topic resource, same success-or-failure report.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(getString(R.string.Player_Dhoni)).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        String msg = getString(R.string.Player_Dhoni) + " UnSubscribed Successfully";


                        if (!task.isSuccessful())
                        {
                            msg = getString(R.string.Player_Dhoni) + " UnSubscribed Failed";
                        }
                        Log.d(TAG,msg);
                        Toast.makeText(FirebaseActivity.this,msg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        btn_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Task's result holds the instance ID, and the token is read from it.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                // On failure only a warning with the exception is logged, and no
                                // toast appears.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "getInstanceId failed", task.getException());
                                    return;
                                }

                                // Get new Instance ID token
                                String token = task.getResult().getToken();

                                // Toast the token; the log leaves it out
                                String msg = "Your Token is" + token;
                                Log.d(TAG, "Token retrieved");
                                Toast.makeText(FirebaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }
}
