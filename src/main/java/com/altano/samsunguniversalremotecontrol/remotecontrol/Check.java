package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened after "Working": goes on to the saved remotes, handing on the tab to open.
 */
public class Check extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, FragmentLoadTempleteActivity.class);
        intent.putExtra("STRING_I_NEED", getIntent().getStringExtra("STRING_I_NEED"));
        startActivity(intent);
        finish();
    }
}
