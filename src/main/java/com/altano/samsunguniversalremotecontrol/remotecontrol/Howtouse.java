package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows how to use the app, the same text as DvdRemote's how-to dialog.
 */
public class Howtouse extends AppCompatActivity {

    static String text(Context context) {
        return "How to Use:\n----------------------" +
                "\n\nPoint your phone towards " + context.getString(R.string.brand) + " TV." +
                "\n\nPress Power button and wait for TV to turn ON or OFF. " +
                "\n\nIf your Device is turned ON by " + context.getString(R.string.brand) + " Remote, Select “Working” and enjoy." +
                "\n\nIf your Device is Not Turned ON by " + context.getString(R.string.brand) + " Remote, Select “Not Working” and Try next TV Remote." +
                "\n\nTry same process until your TV gets ON." +
                "\n\nFor any enquiry feel free to Contact Us.";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        ((TextView) findViewById(R.id.textmsg)).setText(text(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Howtouse.this, MainActivity.class));
    }
}
