/*
 * Lets the user type a TV model and send it by email together with a readable phone name built
 * from the platform's manufacturer and model strings. The button handler reads the text box only
 * when it is tapped, so the latest entry is sent, and it shows a toast instead when no app can
 * handle the mailto intent.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SendDeviceModelName extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_device_model_name);

        findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText editText = findViewById(R.id.modelNo);
                // An empty box is not rejected; the mail then carries an empty model.
                String tvModelName = editText.getText().toString();

                // SENDTO with a mailto URI limits the choice to mail apps; the address and subject
                // come from string resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Device Name : " + getDeviceName() + "\n\n" + "Tv Model : " + tvModelName);
                // The chooser is shown only when a mail app can take the intent; else a toast.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    Toast.makeText(SendDeviceModelName.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * For example, manufacturer "abc" and model "abc x1" give "Abc X1", because the model already
     * names the maker, while model "X1" gives "Abc X1" with only the manufacturer capitalized. The
     * prefix check is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases the first letter at the start and after any whitespace and leaves other
     * characters unchanged; null or empty input is returned as is. A non-letter does not clear the
     * flag, so "2nd x" becomes "2Nd X".
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is skipped and MainActivity is opened
        // instead.
        startActivity(new Intent(SendDeviceModelName.this, MainActivity.class));
    }
}
