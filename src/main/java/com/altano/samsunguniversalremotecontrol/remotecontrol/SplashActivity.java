package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    ConsumerIrManager mIrManager;
    /**
     * 1000 ms.
     */
    public static final int DELAY_MILLIS = 1 * 1000;
    SharedPreferences prefs1;
    static Boolean googleAdClick = false;
    static Boolean facebookAdClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        Boolean haveIR = prefs.getBoolean("nmmber", false);
        try {

            // Opening and closing the database here makes any failure land in the catch block
            // below, before the UI continues.
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(SplashActivity.this);
            databaseAccess.open();
            databaseAccess.close();

            //Choose Ads Admob or Applovin
            prefs1 = getSharedPreferences("Ads", MODE_PRIVATE);
            int adNumber = prefs1.getInt("nmmber", 0);

            mIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

            // IR detection runs only while the flag is false. Once it is stored as true, it is
            // never checked again. A phone without the IR service has no emitter.
            if (!haveIR) {
                if (mIrManager != null && mIrManager.hasIrEmitter()) {
                    SharedPreferences.Editor editor1 = getSharedPreferences("IrC", MODE_PRIVATE).edit();
                    editor1.putBoolean("nmmber", true);
                    editor1.apply();
                    // The ad choice is written only once, while it is still 0: 1 when there is an
                    // emitter, 2 when there is not.
                    if (adNumber == 0) {
                        SharedPreferences.Editor editor = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 1);
                        editor.apply();
                    }
                } else {
                    SharedPreferences.Editor editor1 = getSharedPreferences("IrC", MODE_PRIVATE).edit();
                    editor1.putBoolean("nmmber", false);
                    editor1.apply();
                    if (adNumber == 0) {
                        SharedPreferences.Editor editor = getSharedPreferences("Ads", MODE_PRIVATE).edit();
                        editor.putInt("nmmber", 2);
                        editor.apply();
                    }
                }
            }
            // Play Splash Scene Animation
            ((AnimationDrawable) getWindow().getDecorView().getBackground()).start();

            // Move to MainActivity after one second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes the splash screen from the back stack.
                    finish();
                }
            }, DELAY_MILLIS);
        } catch (Exception e) {
            // On any failure, the device is treated as having no emitter. MainActivity opens at
            // once, without the delay, and the splash is finished.
            SharedPreferences.Editor editor1 = getSharedPreferences("IrC", MODE_PRIVATE).edit();
            editor1.putBoolean("nmmber", false);
            editor1.apply();
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }
}
