/*
 * The launch screen. When opened with notification extras it saves the notification to the local
 * database and passes its text straight to LoginActivity. Otherwise it fades in the layout and
 * opens LoginActivity after a delay. Both paths finish this activity, so Back does not return to
 * it.
 */
package com.ralnolor.apttten.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ralnolor.apttten.R;
import com.ralnolor.apttten.database.DBConnection;
import com.ralnolor.apttten.utilities.SharedPreference;

import java.util.Objects;

public class LandingActivity extends Activity {
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 2000;
    private DBConnection myCon;
    String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        SharedPreference sharedPreference = new SharedPreference(this);
        Bundle extras = getIntent().getExtras();


        try {
            if (extras != null) {
                // Prefers the body extra and falls back to data when body is absent.
                message = extras.getString("body");
                String title = extras.getString("title");
                String eventcode = extras.getString("eventcode");
                String type = extras.getString("type");

                if (message == null) {
                    message = extras.getString("data");
                }

                // Saves only when text, title and eventcode are all present; type may be null.
                if (message != null && title != null && eventcode != null) {
                    myCon = new DBConnection(getApplicationContext());
                    myCon.insertNotification(eventcode, sharedPreference.getUserCode(), sharedPreference.getUserName(),
                            type, message,
                            title, "", "0");

                }
            }


            // Null and "" both take the splash path; any other text skips the splash.
            if (!Objects.equals(message, "") && message != null) {
                Intent login = new Intent(LandingActivity.this, LoginActivity.class);
                // The text goes to LoginActivity under the key data.
                login.putExtra("data", message);
                startActivity(login);
                finish();
            } else {
                // landing layout
                RelativeLayout relLanding = (RelativeLayout) findViewById(R.id.rel_landing);
                // Fades from fully transparent to opaque over 1200 ms.
                AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);

                // Keeps full opacity after the animation ends instead of snapping back.
                animation1.setFillAfter(true);
                animation1.setDuration(1200);
                relLanding.startAnimation(animation1);

                // Runs on the main thread after SPLASH_TIME_OUT, 2000 ms, so the 1200 ms fade ends
                // before LoginActivity opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent login = new Intent(LandingActivity.this, LoginActivity.class);
                        startActivity(login);
                        // close this activity
                        // finishing splash activity
                        finish();
                    }
                }, SPLASH_TIME_OUT);
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }
}
