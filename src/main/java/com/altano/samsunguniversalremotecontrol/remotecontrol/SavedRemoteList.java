package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.FirebaseDatabase;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

/**
 * Displays the list of saved remotes.
 */
public class SavedRemoteList extends AppCompatActivity {
    ArrayList<Word> remote;

    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    Fragment mFragment;
    Intent intent;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    String userId;
    int restoredText;
    /**
     * Not read or written anywhere in this class.
     */
    Boolean error = false;
    Boolean clickItem = false;
    ArrayList<String> fragment = new ArrayList<String>();
    ArrayList<String> device = new ArrayList<String>();
    Boolean checkError = false;
    int adNumber;
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_save);

        //Banner Ads
        new ApplovinMax(SavedRemoteList.this, this).ApplovinMaxBannerAds();

        //Interstitions Ads
        AdsIntersitial();

        //RemoteList
        remote = new ArrayList<Word>();
        // Fills remote before showList builds the adapter from it.
        GetFragmentByDatabase();

        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when the list is empty, because the button is hidden as soon as
                // any row exists.
                intent = new Intent(SavedRemoteList.this, MainActivity.class);
                startActivity(intent);
            }
        });

        showList();
    }

    private void showList() {

        remoteListAdapter = new WordAdapter(SavedRemoteList.this, remote, R.layout.remote_list_item);

        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        // There should be a {@link ListView} with the view ID called list_product, which is declared in the
        // remote_list_save xml layout file.
        ListView listView = findViewById(R.id.list_product);

        /*
         * Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
         * {@link ListView} will display list items for each word in the list of words.
         */
        listView.setAdapter(remoteListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // There is no filter on this list, so position indexes remote directly.
                clickItem = true;
                //This method is called when the item in the list is clicked
                intent = new Intent(SavedRemoteList.this, remote.get(position).retrieveClassName());
                // The position is sent as a string. 0 means the newest saved entry, because rows
                // are listed newest first.
                intent.putExtra("STRING_I_NEED", "" + position);
                if (haveIR) {
                    // Each row's class is FragmentLoadTempleteActivity, with the "TV" tag.
                    // checkError is never set to true in this class.
                    googleAdMob.showGoogleAdMob(remote.get(position).retrieveClassName(), checkError, "" + position, "TV");
                } else {
                    applovinMax.ApplovinMaxShowInterstitial(remote.get(position).retrieveClassName(), checkError, "" + position, "TV");

                }
            }
        });
    }

    private void GetFragmentByDatabase() {
        mDbHelper = new DbHelper(this);
        // The database is closed at the end of this method, so nothing else may keep using db
        // after it returns.
        db = mDbHelper.getWritableDatabase();
        String[] projection = {"_id", "remote_fragment", "device"};
        String selection = "_ID";
        Cursor cursor = db.query("fragment_menu_name", projection, selection, null, null, null, null);
        // With no rows, the empty-state text and add button stay visible and the list stays empty.
        if (cursor.getCount() > 0) {
            findViewById(R.id.text).setVisibility(View.GONE);
            findViewById(R.id.add).setVisibility(View.GONE);
            // Newest entries first
            cursor.moveToLast();

            // The first add is outside the loop because moveToLast already placed the cursor on a
            // row.
            remote.add(new Word(cursor.getString(cursor.getColumnIndex("remote_fragment")), FragmentLoadTempleteActivity.class));
            while (cursor.moveToPrevious()) {
                remote.add(new Word(cursor.getString(cursor.getColumnIndex("remote_fragment")), FragmentLoadTempleteActivity.class));
            }
        }
        // The cursor is closed before the database, after all rows have been copied into remote.
        cursor.close();
        db.close();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(SavedRemoteList.this, MainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on this list: the "Setting Up Your Remote..." dialog of the last tap is done.
        if (googleAdMob != null) {
            googleAdMob.dismissProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void AdsIntersitial() {

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        Log.v(">>>>", ">>>>" + haveIR);
        if (haveIR) {
            //Google Admob Interstitions
            googleAdMob = new GoogleAdMob(SavedRemoteList.this);
            googleAdMob.createAdmobInterstitionalAds();
        } else {
            //Applovin Max Interstitions
            applovinMax = new ApplovinMax(SavedRemoteList.this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }
    }
}
