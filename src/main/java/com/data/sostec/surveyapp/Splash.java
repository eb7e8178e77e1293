package com.data.sostec.surveyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the splash layout for 3 s, then starts MainActivity and finishes so Back does not return
 * here.
 */
public class Splash extends AppCompatActivity {
    Activity sActivity;
    Intent newUserIntent;
    Handler handler = new Handler();
    Runnable startMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sActivity = this;
        int SPLASH_TIME_OUT = 3000;
        // ANDROID_ID is stored before the delay so MainActivity can send it as deviceID.
        String deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Constants.setDeviceID(deviceID, this);

        handler.postDelayed(startMain = new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start the main activity

                newUserIntent = new Intent(sActivity, MainActivity.class);
                startActivity(newUserIntent);
                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    @Override
    protected void onDestroy() {
        // Leaving with Back during the delay cancels the start of MainActivity.
        handler.removeCallbacks(startMain);
        super.onDestroy();
    }
}
