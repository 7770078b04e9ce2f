/*
 * Reads the brand (model) and device passed by the caller, selects the stored IR codes that match
 * them, and shows one pager page per code. Only rows whose button_fragment is the test key for the
 * device kind are kept: Channel_Up for Set-top-box, Volume_Up for SoundBar, Shutter for Camera,
 * and Power, PowerOn or PowerOff otherwise. If nothing matches or loading throws,
 * FragmentMyActivity is opened with the same extras. On stop, every row of the power table is
 * deleted.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class LocalPowerActivity extends AppCompatActivity implements MaxAdViewAdListener {
    SQLiteDatabase db;
    public DbHelper mDbHelper;
    Cursor cursor;
    DatabaseReference myRef;
    TabLayout tabLayout;
    ViewPager vpPager;
    String model = "";
    String device = "";

    /**
     * Parallel lists: index i in each comes from the same matching row, in cursor order, and
     * LocalPagerAdapter reads them by that same index.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    int pagerPostion;
    LocalPagerAdapter adapterViewPager;
    private MaxAdView adViewMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment);
        adViewMax = findViewById(R.id.banner_ad_view);
        // Every banner callback below is empty, so the banner loads and shows with no response
        // from this screen.
        adViewMax.setListener(this);
        adViewMax.loadAd();
        // On a fresh start the values come from the launching Intent; after recreation they come
        // from the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                model = "";
                device = "";

            } else {
                // getString returns null when an extra is absent, so model or device can be null
                // here even when extras exist.
                model = extras.getString("STRING_I_NEED");
                device = extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            model = (String) savedInstanceState.getSerializable("STRING_I_NEED");
            device = (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }
        // Any exception while querying or building the pager, including a null model or device,
        // leads to FragmentMyActivity. This activity is not finished here.
        try {
            loadStoredCodes();
        } catch (Exception e) {
            Intent i = new Intent(LocalPowerActivity.this, FragmentMyActivity.class);
            i.putExtra("STRING_I_NEED", model);
            i.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(i);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is recreated.
        outState.putSerializable("STRING_I_NEED", model);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", device);
    }


    /**
     * Moves the pager forward one page; the argument is the smooth-scroll flag. At the last page
     * the pager keeps its current page.
     */
    public void setCurrentItem(boolean next) {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, next);
    }

    /**
     * Putting a null value removes that entry from the "Activity" preferences.
     */
    public void ActivityNull() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("", null).apply();
    }

    private void loadStoredCodes() {

        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "fragment",
                "button_fragment",
                "device",
                "brand",
                "frequency",
                "main_frame",
        };
        // LIKE matching means % and _ in the brand or device act as wildcards, and SQLite compares
        // ASCII letters without regard to case.
        String selection = "brand Like ?  AND device Like ?";
        String[] selectionArgs = {model, device};

        cursor = db.query(
                "remote",
                projection,
                selection,
                selectionArgs,
                null, null, null);


        // With no rows, the activity starts FragmentMyActivity in its place and finishes, but
        // this method keeps going and builds an empty pager.
        if (cursor.getCount() == 0) {
            Intent i = new Intent(LocalPowerActivity.this, FragmentMyActivity.class);
            i.putExtra("STRING_I_NEED", model);
            i.putExtra("STRING_I_NEED_FOR_DEVICES", device);
            startActivity(i);
            finish();
        }
        // moveToFirst positions the cursor on row one, which is tested before the moveToNext loop
        // so that the first row is not skipped.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The switch needs a non-null device; a null one throws, and onCreate catches it.
            switch (device) {
                case "Set-top-box":
                    // Example: for a Set-top-box with rows whose button_fragment values are Power,
                    // Channel_Up and Channel_Up, only the last two become pages.
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Channel_Up")) {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Channel_Up")) {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();

                    break;
                case "SoundBar":
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Volume_Up")) {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Volume_Up")) {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();

                    break;
                case "Camera":

                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Shutter")) {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Shutter")) {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }
                    cursor.close();

                    break;
                default:
                    // For any device not named above, a row counts if it is a power code of any of
                    // the three kinds, so one brand can yield several pages.
                    if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                        fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                        frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                        mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                    }
                    while (cursor.moveToNext()) {
                        if (cursor.getString(cursor.getColumnIndex("button_fragment")).equals("Power") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOn") || cursor.getString(cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                            fragment.add(cursor.getString(cursor.getColumnIndex("fragment")));
                            frequancy.add(cursor.getString(cursor.getColumnIndex("frequency")));
                            mainFrame.add(cursor.getString(cursor.getColumnIndex("main_frame")));
                        }
                    }

                    cursor.close();


                    break;

            }
        }
        // The rows are read: the cursor (still open when there were none) and the database close.
        cursor.close();
        db.close();

        vpPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.pager_header);
        pagerPostion = vpPager.getCurrentItem();

        // Example: two matching rows give two tabs, titled by their fragment values, and each page
        // receives a total count of 2.
        adapterViewPager = new LocalPagerAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame, model, device);
        // Keeps up to ten pages on each side of the current one alive, so a typical set of codes
        // never needs rebuilding while swiping.
        vpPager.setOffscreenPageLimit(10);
        vpPager.setAdapter(adapterViewPager);
        tabLayout.setupWithViewPager(vpPager);


    }

    @Override
    protected void onStop() {
        super.onStop();

        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        // Deletes every row of the power table whenever this screen leaves view, including when it
        // stops to open another app or activity.
        db.execSQL("delete from power");
        db.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass call finishes this screen first, and then MainActivity is started after
        // the "Activity" entry is removed.
        Intent i = new Intent(LocalPowerActivity.this, MainActivity.class);
        ActivityNull();
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * The MaxAdViewAdListener callbacks from here on take no action.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, int error) {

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
    public void onAdDisplayFailed(MaxAd ad, int error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

}
