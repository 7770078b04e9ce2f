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
 * Displays a searchable list of streaming media player brands.
 */
public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    /**
     * Not read or written anywhere in this class.
     */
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
    Boolean checkError = false;
    Intent intent;
    int adNumber;
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // The IR-emitter flag that SplashActivity stores; false if it has not been set.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);


        //Banner Ads
        new ApplovinMax(RemoteStreamingMediaPlayersList.this, this).ApplovinMaxBannerAds();

        //Interstitions Ads
        AdsIntersitial();

        remote = new ArrayList<Word>();

        // This is the only entry; its class is the one opened on click.
        remote.add(new Word("RCA", LocalPowerActivity.class));


        showList();
    }

    private void showList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        // There should be a {@link ListView} with the view ID called list_product, which is declared in the
        // remote_list_view.xml layout file.
        ListView listView = findViewById(R.id.list_product);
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
                // Filters the adapter on every text change.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                //This method is called when the item in the list is clicked
                checkError = true;
                // The name comes from the tapped row view, so it matches what was shown even when
                // the list is filtered.
                TextView tvName = view.findViewById(R.id.txt_pdt_name);
                String brandName = tvName.getText().toString();
                if (haveIR) {
                    // The "StreamingMedia" tag is passed with the brand.
                    googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brandName, "StreamingMedia");
                } else {
                    applovinMax.ApplovinMaxShowInterstitial(LocalPowerActivity.class, checkError, brandName, "StreamingMedia");

                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super finishes this activity before MainActivity is started.
        super.onBackPressed();
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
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
        // Whichever ad object is not chosen by this flag stays null.
        haveIR = prefs.getBoolean("nmmber", false);
        Log.v(">>>>", ">>>>" + haveIR);
        if (haveIR) {
            //Google Admob Interstitions
            googleAdMob = new GoogleAdMob(RemoteStreamingMediaPlayersList.this);
            googleAdMob.createAdmobInterstitionalAds();
        } else {
            //Applovin Max Interstitions
            applovinMax = new ApplovinMax(RemoteStreamingMediaPlayersList.this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }
    }
}
