/*
 * Shows a fixed list of camera brands that the search field filters as the user types. A tap reads
 * the brand from the tapped row and moves to LocalPowerActivity with that brand and the device
 * "Camera". The move goes through an interstitial from GoogleAdMob when the stored IR flag is
 * true, or from ApplovinMax otherwise. The banner always comes from ApplovinMax. The ad helper is
 * created in onCreate and used by the tap, so both follow the same haveIR value.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Displays a searchable list of camera brands.
 */
public class RemoteCameraList extends AppCompatActivity {
    ArrayList<Word> remote = new ArrayList<Word>();
    WordAdapter remoteListAdapter;
    /**
     * Read once in onCreate; only the helper matching it is created, so the other of the two
     * fields stays null.
     */
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    ApplovinMax applovinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        //Banner Ads
        new ApplovinMax(RemoteCameraList.this, this).ApplovinMaxBannerAds();

        //Interstitions Ads, chosen by the IR-emitter flag that SplashActivity stores
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // A missing key reads as false, which selects ApplovinMax.
        haveIR = prefs.getBoolean("nmmber", false);
        if (haveIR) {
            googleAdMob = new GoogleAdMob(RemoteCameraList.this);
            googleAdMob.createAdmobInterstitionalAds();
        } else {
            applovinMax = new ApplovinMax(RemoteCameraList.this);
            applovinMax.ApplovinMaxCreateInterstitial(this);
        }

        for (String brand : new String[]{"Canon", "Nikon", "Sony", "Pentax", "Olympus", "Fujifilm", "Panasonic"}) {
            remote.add(new Word(brand));
        }

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletions, and filters on the full current text
                // rather than only the changed characters.
                remoteListAdapter.getFilter().filter(s.toString());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The brand is read from the tapped row, so it is right while the list is filtered.
                String brandName = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                if (haveIR) {
                    googleAdMob.showGoogleAdMob(LocalPowerActivity.class, true, brandName, "Camera");
                } else {
                    // With error true, ApplovinMax also opens the screen if the interstitial load
                    // fails after this tap.
                    applovinMax.ApplovinMaxShowInterstitial(LocalPowerActivity.class, true, brandName, "Camera");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this list and starts MainActivity, as Privacy does.
        super.onBackPressed();
        startActivity(new Intent(RemoteCameraList.this, MainActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on this list: the "Setting Up Your Remote..." dialog of the last tap is done.
        if (googleAdMob != null) {
            // googleAdMob is null on the ApplovinMax path, hence the check.
            googleAdMob.dismissProgressDialog();
        }
    }
}
