package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

/**
 * Home screen listing the saved remotes, camera, privacy and how-to entries; tapping one opens its
 * activity and finishes this one.
 */
public class DvdRemote extends AppCompatActivity {

    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    ArrayList<FireBaseDataBaseInformation> remote;
    ArrayList<Word> listItem = new ArrayList<>();
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    int restoredText;
    int adNumber;
    Intent intent;

    GoogleAdMob googleAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvd_remote);
        // Mobile Ads is set up before any ad view on later screens loads.
        MobileAds.initialize(this, getString(R.string.appId));


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);

        // Opening and closing straight away only forces the asset database to be created or opened
        // once at start.
        databaseAccess.open();
        databaseAccess.close();

        checkAndSendLastFragmentString();

        final WordAdapter adapter = new WordAdapter(this, listItem, R.layout.grade_dvd);
        ListView gridView = findViewById(R.id.gridview);

        // The list order here gives the tap positions used by the click listener below.
        listItem.add(new Word("Saved Remotes", R.drawable.save, FragmentLoadTempleteActivity.class));
        listItem.add(new Word("Camera", R.drawable.ic_photo_camera_black_24dp, RemoteCameraList.class));
        listItem.add(new Word("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        listItem.add(new Word("How to Use    ", R.drawable.ic_directions_black_24dp, Howtouse.class));

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // retrieveClassName gives the activity class for the tapped position; finish()
                    // takes this screen off the back stack.
                    intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                    startActivity(intent);
                    finish();

            }
        });

        // This replaces the listener set just above, since a ListView holds only one item click
        // listener.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                    startActivity(intent);
                    finish();

            }
        });
    }

    private boolean isFirstBackPressed = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.share_us) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String url = getString(R.string.play_store_url);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.play_store_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }


        if (id == R.id.cotect_us) {

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email), null));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "Send email..."));

            // As on the other email screen, the chooser has already been started, so a second
            // launch follows when a mail app exists.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(DvdRemote.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }


        }

        // The Rate_us menu item opens a how-to-use dialog, not a rating prompt.
        if (id == R.id.Rate_us) {
            Dialog dialog = new Dialog(DvdRemote.this);
            LinearLayout linearLayout = new LinearLayout(DvdRemote.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView HowToUse = new TextView(this);
            HowToUse.setText("How to Use:\n----------------------" +
                    "\n\nPoint your phone towards " + getString(R.string.brand) + " TV." +
                    "\n\nPress Power button and wait for TV to turn ON or OFF. " +
                    "\n\nIf your Device is turned ON by " + getString(R.string.brand) + " Remote, Select “Working” and enjoy." +
                    "\n\nIf your Device is Not Turned ON by " + getString(R.string.brand) + " Remote, Select “Not Working” and Try next TV Remote." +
                    "\n\nTry same process until your TV gets ON." +
                    "\n\nFor any enquiry feel free to Contact Us."
            );
            // The padding is in raw pixels, so its on-screen size depends on screen density.
            HowToUse.setPadding(114, 114, 114, 114);
            linearLayout.addView(HowToUse);

            dialog.setContentView(linearLayout);
            dialog.show();
        }

        if (id == R.id.Privacy) {
            View customView = LayoutInflater.from(this).inflate(R.layout.privacy_policy, null);
            TextView msg = (TextView) customView.findViewById(R.id.textmsg);
            // The inflated text view is emptied; the dialog's own message holds the policy text.
            msg.setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy\n\n");
            builder.setMessage("We Nova Apps (“Nova Apps”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n" +
                    "\n" +
                    "We have described everything briefly in the content below so we request you to go through the whole content in order to understand everything. After reading the whole content which is connected to this account which will include the android applications, you acknowledge that you accept all the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                    "\n" +
                    "Therefore, you consent that we will collect and use your information as follows:\n" +
                    "\n" +
                    "CONSENT AND MODIFICATION:\n" +
                    "\n" +
                    "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\n" +
                    "WHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\n" +
                    "We collect the following information from users:\n" +
                    "\n" +
                    "1)\tMobile Model No: \n" +
                    "\n" +
                    "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n" +
                    "2)\tTV Model No: \n" +
                    "\n" +
                    "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n" +
                    "3)\tContact Information: \n" +
                    "\n" +
                    "If you choose to participate in certain features such as contacting us for help through the Service, you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n" +
                    "4)\tDevice Information: \n" +
                    "\n" +
                    "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\n" +
                    "We may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n" +
                    "5)\tContent Interests: \n" +
                    "\n" +
                    "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\n" +
                    "THIRD PART LIBRARIES\n" +
                    "\n" +
                    "Our applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                    "\n" +
                    "USERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                    "\n" +
                    "We are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                    "\n" +
                    "SECURITY\n" +
                    "\n" +
                    "We are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n" +
                    "\n" +
                    "SENSITIVE INFORMATION\n" +
                    "\n" +
                    "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\n" +
                    "CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "We do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\n" +
                    "California Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\n" +
                    "CONTACTING US / REPORTING VIOLATIONS\n" +
                    "\n" +
                    "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at support@apps.example" +
                    "\n\n");
            msg.setPadding(114, 114, 114, 114);
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            dialog.show();


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the last stored table name only to log it, then runs a query on "remote" and closes it
     * at once without reading any rows.
     */
    public void checkAndSendLastFragmentString() {
        SharedPreferences getPrefs = this.getSharedPreferences(
                "Activity", 0);

        // The key is the empty string; the result is null when nothing was ever stored under it.
        String tableName = getPrefs.getString("", null);
        Log.v("DvdRemote", "This is the Activity " + tableName);

        mDbHelper = new DbHelper(this);
        db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "frequency",
                "main_frame"
        };

        Cursor cursor = db.query(
                "remote",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "_ID",              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        // Both the database and the cursor are closed here, so no result of this query is used
        // anywhere.
        db.close();
        cursor.close();

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onBackPressed() {


        // The task goes to the background on every Back press, so the first press already hides
        // the app and the second only finishes it.
        moveTaskToBack(true);

        if (isFirstBackPressed) {
            finish();
        } else {

            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            isFirstBackPressed = true;
        }
    }
}
