/*
 * Shows a fixed list of sound bar brands that the user can narrow by typing, and a tap leads on to
 * LocalPowerActivity behind an interstitial ad. The stored "nmmber" flag in the "IrC" preferences
 * picks one ad network. It decides which of googleAdMob or applovinMax is built, and the click
 * handler and onResume branch on that same flag or on null. onCreate must run AdsIntersitial and
 * fill remote before showList, because the adapter wraps that list.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

/**
 * Displays a searchable list of sound bar brands.
 */
public class RemoteSoundBarList extends AppCompatActivity {
    public static int i;
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    String userId;
    int restoredText;
    Fragment mFragment;
    /**
     * Set to true on every tap just before it is handed to the ad call; nothing here sets it back
     * to false.
     */
    Boolean checkError = false;
    Intent intent;
    int adNumber;
    /**
     * Holds the "nmmber" boolean from the "IrC" preferences, false when it is unset; true selects
     * Google AdMob interstitials and false selects AppLovin MAX.
     */
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // Read here and again in AdsIntersitial; both reads give the same value unless the
        // preference changes between them.
        haveIR = prefs.getBoolean("nmmber", false);


        //Banner Ads
        new ApplovinMax(RemoteSoundBarList.this, this).ApplovinMaxBannerAds();

        //Interstitions Ads
        AdsIntersitial();

        // Each entry is built from text only, so its class stays unset and the destination
        // activity is passed explicitly on click instead; the list holds 45 brands.
        remote = new ArrayList<Word>();

        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Ar+Sound"));
        remote.add(new Word("Audionic"));
        remote.add(new Word("AudioSource"));
        remote.add(new Word("Aura"));
        remote.add(new Word("Bauhn"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Canton"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Definitive"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JBL"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnat"));
        remote.add(new Word("Maxell"));
        remote.add(new Word("Monster"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Orbitsound"));
        remote.add(new Word("Polk"));
        remote.add(new Word("Pure Digital"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Sceptre"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("ZVOX"));


        // Runs after the list is filled, since the adapter is built over this same list.
        showList();
    }

    private void showList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        // There should be a {@link ListView} with the view ID called list_product, which is declared in the
        // remote_list_view.xml layout file.
        ListView listView = findViewById(R.id.list_product);
        // Search box; every change to its text refilters the list.
        EditText editText = findViewById(R.id.etSearch);

        // Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
        // {@link ListView} will display list items for each word in the list of words.
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The whole current text is sent to the adapter's filter on each change, so
                // deleting characters widens the result again.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //This method is called when the item in the list is clicked
                checkError = true;
                // The brand is taken from the tapped row's label rather than from remote by
                // position, so it is the name shown even after filtering has changed which entries
                // sit at which positions.
                TextView tvName = view.findViewById(R.id.txt_pdt_name);
                String brandName = tvName.getText().toString();
                // Uses the same flag that chose the ad object in AdsIntersitial, so the helper
                // called here is the one that was built; the other stays null.
                if (haveIR) {
                    // The ad helper receives the target activity, the tapped brand and the
                    // "SoundBar" category together.
                    googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brandName, "SoundBar");
                } else {
                    applovinMax.ApplovinMaxShowInterstitial(LocalPowerActivity.class, checkError, brandName, "SoundBar");

                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this screen, MainActivity is started
        // explicitly.
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on this list: the "Setting Up Your Remote..." dialog of the last tap is done.
        if (googleAdMob != null) {
            // Only the AdMob path is handled here; on the AppLovin path googleAdMob is null and
            // nothing happens.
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
        // True builds and loads an AdMob interstitial, false an AppLovin MAX one, and exactly one
        // of the two fields is assigned.
        if (haveIR) {
            //Google Admob Interstitions
            googleAdMob = new GoogleAdMob(RemoteSoundBarList.this);
            googleAdMob.createAdmobInterstitionalAds();
        } else {
            //Applovin Max Interstitions
            applovinMax = new ApplovinMax(RemoteSoundBarList.this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }
    }
}
