/*
 * Serves as a home menu. It initializes the Google Mobile Ads SDK, opens and closes the shared
 * DatabaseAccess instance, runs a query on the local remote table, and lists four entries that
 * each name an activity class. Tapping an entry starts that class and finishes this screen. The
 * options menu offers sharing the store link, emailing the app address, a dialog with the how-to
 * text, and a privacy dialog, each picked by comparing the item id. Back needs two presses before
 * the task goes to the background.
 */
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

public class DvdRemote extends AppCompatActivity {

    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    ArrayList<FireBaseDataBaseInformation> remote;
    /**
     * Holds the menu entries shown by the list view. A tapped position is used directly as an
     * index here, so the order of the add calls below decides what each row opens.
     */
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
        MobileAds.initialize(this, getString(R.string.appId));


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);

        databaseAccess.open();
        databaseAccess.close();

        checkAndSendLastFragmentString();

        // The adapter is built on listItem before the entries are added, and notifyDataSetChanged
        // below asks the view to redraw once the four entries are in place.
        final WordAdapter adapter = new WordAdapter(this, listItem, R.layout.grade_dvd);
        ListView gridView = findViewById(R.id.gridview);

        listItem.add(new Word("Saved Remotes", R.drawable.save, FragmentLoadTempleteActivity.class));
        listItem.add(new Word("Camera", R.drawable.ic_photo_camera_black_24dp, RemoteCameraList.class));
        listItem.add(new Word("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        listItem.add(new Word("How to Use    ", R.drawable.ic_directions_black_24dp, Howtouse.class));

        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // retrieveClassName gives the activity class stored in the tapped Word.
                    // finish() then removes this menu, so Back from the new screen does not return
                    // to it.
                    intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                    startActivity(intent);
                    finish();

            }
        });

        // A ListView holds one item-click listener, so this registration is the one in effect; it
        // behaves the same as the one above.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    intent = new Intent(DvdRemote.this, listItem.get(position).retrieveClassName());
                    startActivity(intent);
                    finish();

            }
        });
    }

    /**
     * Once set, this stays true for the life of this activity instance, since no code resets it.
     */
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

        // The checks are separate if statements, but the ids differ, so at most one branch runs,
        // and every path ends in the superclass call.
        int id = item.getItemId();


        if (id == R.id.share_us) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The store URL is sent as plain text with a subject, and createChooser makes the
            // system ask for a target app each time.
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

            // The chooser is started only when a mail app can take the intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "Send email..."));
            } else {
                Toast.makeText(DvdRemote.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }


        }

        if (id == R.id.Rate_us) {
            // The Rate_us item opens a plain Dialog whose only content is the Howtouse text,
            // padded 114 pixels on each side.
            Dialog dialog = new Dialog(DvdRemote.this);
            LinearLayout linearLayout = new LinearLayout(DvdRemote.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView HowToUse = new TextView(this);
            HowToUse.setText(Howtouse.text(this));
            HowToUse.setPadding(114, 114, 114, 114);
            linearLayout.addView(HowToUse);

            dialog.setContentView(linearLayout);
            dialog.show();
        }

        if (id == R.id.Privacy) {
            // The inflated layout has no parent. Its text view is emptied and padded, and the
            // policy text from Privacy.POLICY is set as the dialog message alongside that custom
            // view.
            View customView = LayoutInflater.from(this).inflate(R.layout.privacy_policy, null);
            TextView msg = customView.findViewById(R.id.textmsg);
            msg.setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy\n\n");
            builder.setMessage(Privacy.POLICY);
            msg.setPadding(114, 114, 114, 114);
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            dialog.show();


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads a string from the Activity preferences only to log it. It then opens the local
     * database through DbHelper and runs one query on the remote table for _id, frequency and
     * main_frame. The rows are never read, because the database and cursor are closed right after
     * the query. The local cursor shadows the cursor field, which stays unassigned.
     */
    public void checkAndSendLastFragmentString() {
        SharedPreferences getPrefs = this.getSharedPreferences(
                "Activity", MODE_PRIVATE);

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
        db.close();
        cursor.close();

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onBackPressed() {


        // The first Back press only warns; the second moves the task to the background and
        // finishes.
        if (isFirstBackPressed) {
            moveTaskToBack(true);
            finish();
        } else {

            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            isFirstBackPressed = true;
        }
    }
}
