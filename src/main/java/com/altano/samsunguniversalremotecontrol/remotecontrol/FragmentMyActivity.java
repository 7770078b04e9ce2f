/*
 * Loads the power codes for a chosen device and model from a Firebase Realtime Database path and
 * shows each entry as a tab through MyPagerAdapter. The model and device come from intent extras
 * or the saved state. checkFirebaseDatabase then either shows a no-connection dialog or attaches a
 * value listener at "<base>/<device>/<model>/Power". Each data change refills three parallel lists
 * (fragment, frequancy, mainFrame) and builds a new adapter, and an empty result also opens
 * SendDeviceModelName. onDestroy removes the listener, and onStop empties the local power table
 * every time the screen stops being visible.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ValueEventListener;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

@IgnoreExtraProperties
@Keep
public class FragmentMyActivity extends AppCompatActivity implements MaxAdViewAdListener {
    public DbHelper mDbHelper;
    SQLiteDatabase db;
    DatabaseReference myRef;
    ValueEventListener powerListener;
    /**
     * Parallel lists: index i in each one is the same power code entry.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();

    ArrayList<String> mainFrame = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager vpPager;
    MyPagerAdapter adapterViewPager;
    int pagerPostion;
    /**
     * device stays null when the intent carries no extras.
     */
    String model,device;
    private MaxAdView adViewMax;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        adViewMax =findViewById(R.id.banner_ad_view);
        // The activity registers itself as the ad listener before loadAd, so the ad callbacks land
        // in the empty methods at the end of the class.
        adViewMax.setListener(this);
        adViewMax.loadAd();


        // Runs before checkFirebaseDatabase calls FirebaseDatabase.getInstance.
        FirebaseApp.initializeApp(this);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                model= null;
            } else {
                model = extras.getString("STRING_I_NEED");
                // Only read when extras exist; otherwise device keeps its previous value.
                device= extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model= (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device= (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }

        checkFirebaseDatabase();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is recreated.
        outState.putSerializable("STRING_I_NEED", model);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", device);
    }

    /**
     * Moves relative to the current page, e.g. from page 2 with item 1 it goes to page 3. vpPager
     * is set only in the first onDataChange, so this needs loaded data.
     */
    public void setCurrentItem (int item, boolean smoothScroll) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + item, smoothScroll);
    }

    public void ActivityNull() {
        SharedPreferences sharedPref = getSharedPreferences("Activity",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("", null);
        editor.apply();
    }

    private void checkFirebaseDatabase() {
        if(!isNetworkAvailable())   {
            noConnectionDialog();
        } else {
            String id = getString(R.string.firebase);
            // Plain string joining, e.g. device "TV" and model "X1" give base + "/TV/X1/Power"; a
            // null value becomes the text "null" in the path.
            String ids = id +"/"+device+"/"+model+"/Power";
            // Read the power codes of the selected device and model
            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl (ids);
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Data...");
            // Shown until the first data arrives or the read is cancelled.
            progressDialog.show();
            // This listener stays attached until the screen is destroyed and runs again on every
            // change; each run rebuilds the lists from the new value.
            powerListener = myRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // This method is called once with the initial value and again
                    // whenever data at this location is updated.
                    fragment.clear();
                    frequancy.clear();
                    mainFrame.clear();
                    // Each child is one code entry. It is first read with the string-frequency
                    // class, and the catch handles the numeric variant.
                    for (DataSnapshot children : dataSnapshot.getChildren()) {
                        try {
                            // getValue throws when a field can't be converted, and the catch then
                            // reads the same child again with the numeric class.
                            FireBaseDataBaseInformation information = children.getValue(FireBaseDataBaseInformation.class);
                            fragment.add(information.getFragment());
                            frequancy.add(information.getFrequency());
                            mainFrame.add(information.getMain_frame());

                        } catch (Exception e) {
                            // frequency stored as a number instead of a string
                            FireBaseDataBaseInformationInt informationInt = children.getValue(FireBaseDataBaseInformationInt.class);
                            fragment.add(informationInt.getFragment());
                            // Turns the number into text so frequancy holds only strings, e.g.
                            // 38000 becomes "38000".
                            frequancy.add(String.valueOf(informationInt.getFrequency()));
                            mainFrame.add(informationInt.getMain_frame());
                        }
                    }


                    // The three lists always grow together, so all three sizes are equal.
                    // Execution continues after starting SendDeviceModelName and still builds an
                    // empty pager.
                    if (fragment.size() ==0 && frequancy.size() ==0 && mainFrame.size()==0){
                        Intent intent = new Intent(FragmentMyActivity.this, SendDeviceModelName.class);
                        startActivity(intent);
                        Log.v("not found>>>>>>>>>", "Data not found");
                    }
                    // Runs on every data change; after the first one the dialog is already gone.
                    progressDialog.hide();
                    progressDialog.dismiss();
                    vpPager = findViewById(R.id.vpPager);
                    tabLayout = findViewById(R.id.pager_header);
                    pagerPostion = vpPager.getCurrentItem();
                    // A new adapter on each change replaces the previous one, so the tabs always
                    // match the latest data.
                    adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), fragment, frequancy,mainFrame,model,device);
                    vpPager.setAdapter(adapterViewPager);
                    tabLayout.setupWithViewPager(vpPager);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Failed to read value
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
                    // Closes the spinner so a failed read doesn't leave the screen blocked.
                    progressDialog.dismiss();
                    Toast.makeText(FragmentMyActivity.this, "Failed to read value.", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The power codes listener goes with the screen, so it never runs on a destroyed activity.
        if (myRef != null) {
            // myRef is null when there was no network. Otherwise this removes the exact listener
            // instance that addValueEventListener returned.
            myRef.removeEventListener(powerListener);
        }
    }

    //clear the power table when leaving the screen//
    @Override
    protected void onStop() {
        super.onStop();

        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();

        // Deletes every row from power each time the screen stops, including when another screen
        // covers it or the app goes to the background.
        db.execSQL("delete from power");
        db.close();
    }

    //back returns to the main screen//
    @Override
    public void onBackPressed() {
        // super finishes this activity; MainActivity is then started with the stored tab entry
        // cleared.
        super.onBackPressed();
        Intent intent = new Intent(this,MainActivity.class);
        ActivityNull();
        startActivity(intent);
    }


    //is network available//
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void noConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Network error");
        // Not cancellable, so the user must pick a button. The load isn't retried afterwards
        // because checkFirebaseDatabase runs only from onCreate.
        builder.setCancelable(false);

        builder.setMessage("There seems to be a connection problem. Please check your network connection and " + "try again");
        builder.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel opens MainActivity but leaves this activity in the back stack.
                Intent intent = new Intent(FragmentMyActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });

        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The ad listener callbacks are required by MaxAdViewAdListener and do nothing here, including
     * on load or display failure.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, int errorCode) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int errorCode) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
