/*
 * Shows a screen where the user types a model number and emails it along with the phone's
 * manufacturer and model, and loads a banner ad at start. The click handler reads the field,
 * getDeviceName and capitalize build the device label, and sendEmail hands the text to a mail app
 * through a chooser. Back uses a timed double press: the first press warns and runs AppRater, and
 * only a second press within twenty seconds leaves and opens MainActivity. The ad listener
 * callbacks take no action.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class DontHaveIr extends AppCompatActivity implements MaxAdViewAdListener {
    private MaxAdView adViewMax;

    boolean doubleBackToExitPressedOnce = false;
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_device_model_name);
        adViewMax = findViewById(R.id.banner_ad_view);
        // Setting the listener before loadAd routes the callbacks of this load to the methods
        // below.
        adViewMax.setListener(this);
        adViewMax.loadAd();

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EditText et = findViewById(R.id.modelNo);
                String txt = et.getText().toString();
                // With MANUFACTURER samsung, MODEL SM-A515F and typed text A1, the body is "Device
                // Name : Samsung SM-A515F", a blank line, then the device string resource followed
                // by " Model : A1".
                String body = "Device Name : " + getDeviceName() + "\n\n" + getString(R.string.device) + " Model : " + txt;
                sendEmail(body, DontHaveIr.this);

            }
        });

    }

    public void sendEmail(String body, Context context) {
        // The mailto URI carries the address from resources, and ACTION_SENDTO with a mailto URI
        // limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_title));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // resolveActivity returns null when no installed activity handles mailto; the chooser is
        // started only when one does, and the toast is shown otherwise.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        } else {
            Toast.makeText(context, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
        }


    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When MODEL already starts with the maker's name it is used alone, so the name is not
        // repeated. The check is case-sensitive, so samsung with SM-A515F gives "Samsung
        // SM-A515F".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of each whitespace-separated word.
    private static String capitalize(String s) {
        // Null and empty strings come back unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            // Only a letter clears the flag, so leading digits or symbols pass through and the
            // next letter is capitalized. For example, "1abc def" becomes "1Abc Def".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }



    @Override
    public void onBackPressed() {

        // Reaching here means Back was pressed again before the 20-second reset ran. The
        // superclass handles the normal Back action, and MainActivity is then started.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        AppRater();


        // The Handler clears the flag after 20000 ms, which closes the window for the second
        // press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 20000);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public void AppRater() {
        new AppRater(this).app_launched(this);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, int i) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, int i) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}
