/*
 * Shows the remotes saved in the local SQLite table fragment_menu_name as tabs of a ViewPager, or
 * opens MainActivity when the table has no rows. onCreate first counts the rows with
 * countSavedRemotes. GetFragmentByDatabase then fills four parallel lists (fragment, frequancy,
 * mainFrame, device) and hands them to MyFragmentPagerLoaderAdapter. The tab to open comes from
 * the "STRING_I_NEED" extra or the saved state, and moveToNextPosition parses it. The shared
 * editor field writes each selected tab position to the "Activity" preferences, and ActivityNull
 * removes that entry before the activity moves to MainActivity.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class FragmentLoadTempleteActivity extends AppCompatActivity {
    public DbHelper mDbHelper;
    SQLiteDatabase db;
    /**
     * The four lists are parallel: index i in each one describes the same saved remote, so they
     * are always appended together.
     */
    ArrayList<String> fragment = new ArrayList<>();
    ArrayList<String> frequancy = new ArrayList<>();
    ArrayList<String> mainFrame = new ArrayList<>();
    ArrayList<String> device = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager vpPager;
    Intent intent;
    int pagerPostion;
    MyFragmentPagerLoaderAdapter adapterViewPager;
    AppRater appRater;
    /**
     * Kept as text; moveToNextPosition turns a null or non-numeric value into 0.
     */
    String tabIndex = "0";
    /**
     * Assigned in onCreate only when remotes exist; the tab listener reuses it so every selection
     * lands in the "Activity" preferences.
     */
    SharedPreferences.Editor editor;
    int saved = 0;
    /**
     * Stays true for 20000 ms after the first back press.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_activity_fragment2);
        appRater = new AppRater(this);
        new ApplovinMax(this,this).ApplovinMaxBannerAds();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                tabIndex= "0";
            } else {
                // getString gives null when the key is absent, which moveToNextPosition later maps
                // to tab 0.
                tabIndex = extras.getString("STRING_I_NEED");
            }
        } else {
            tabIndex= (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }


        // With no saved rows the pager is never built and editor stays unassigned; the user is
        // sent to MainActivity instead.
        if(countSavedRemotes() > 0) {
            GetFragmentByDatabase();
            SharedPreferences sharedPref = getSharedPreferences("Activity",Context.MODE_PRIVATE);
            editor = sharedPref.edit();
            // Resets the stored tab position to "0" before any tab is picked.
            editor.putString("", "0");
            editor.apply();
            // onFinish runs about 10000 ms after start; onTick is left empty.
            new CountDownTimer(10000, 20000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Skips the rating call when the user has already left this screen within
                    // those 10 seconds.
                    if (!isFinishing()){
                        appRater.app_launched(FragmentLoadTempleteActivity.this);
                    }

                }
            }.start();
        } else {
            final Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is recreated.
        outState.putSerializable("STRING_I_NEED", tabIndex);
    }

    //load the saved remotes from the database, newest first//
    private void GetFragmentByDatabase() {
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getWritableDatabase();
        String[] allColumns = {"_id","remote_fragment","device"};
        Cursor Remote_Fragment = db.query("fragment_menu_name", allColumns, "_ID", null, null, null, null);

        if (Remote_Fragment.getCount() > 0) {
            // Reading starts at the last row and moves back to the first, so cursor rows A, B, C
            // end up as C, B, A. The last row is added before the loop because moveToPrevious
            // moves first and reads after.
            Remote_Fragment.moveToLast();
            fragment.add(Remote_Fragment.getString(Remote_Fragment.getColumnIndex("remote_fragment")));
            // Every saved remote gets the same fixed frequency and frame text; only the fragment
            // name and the device come from the row.
            frequancy.add("34000");
            mainFrame.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
            device.add(Remote_Fragment.getString(Remote_Fragment.getColumnIndex("device")));
            while (Remote_Fragment.moveToPrevious()) {
                fragment.add(Remote_Fragment.getString(Remote_Fragment.getColumnIndex("remote_fragment")));
                frequancy.add("34000");
                mainFrame.add("127 63 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 16 16 16 16 48 16 16 16 16 16 16 16 16 16 16 16 48 16 2714");
                device.add(Remote_Fragment.getString(Remote_Fragment.getColumnIndex("device")));
            }
            Remote_Fragment.close();
        }
        vpPager = findViewById(R.id.vpPager);
        // Keeps up to 10 pages on each side of the current one alive instead of recreating them.
        vpPager.setOffscreenPageLimit(10);
        tabLayout = findViewById(R.id.pager_header);
        pagerPostion = vpPager.getCurrentItem();
        adapterViewPager = new MyFragmentPagerLoaderAdapter(getSupportFragmentManager(), fragment, frequancy, mainFrame,"test",device);
        vpPager.setCurrentItem(moveToNextPosition());
        vpPager.setAdapter(adapterViewPager);
        tabLayout.setupWithViewPager(vpPager);

        // This call is the one that takes effect, because a ViewPager has no pages to move to
        // before setAdapter.
        vpPager.setCurrentItem(moveToNextPosition());
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored as text, e.g. tab 2 becomes "2".
                editor.putString("", "" + tab.getPosition());
                editor.apply();
                Log.v("tessssst", ">>>>>>" + tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {

            }

            public void onTabReselected(TabLayout.Tab tab) {
                editor.putString("", "" + tab.getPosition());
                editor.apply();
            }


        });
    }

    //manage doublebackpressed//
    @Override
    public void onBackPressed() {
        // a second back press within the delay returns to the main screen
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // super.onBackPressed has already finished this activity; the stored tab entry is
            // cleared before MainActivity opens.
            intent = new Intent(this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Called on the first press only; the second press leaves through the branch above.
        appRater.app_launched(this);
        // Clears the flag after 20000 ms, so a later press shows the toast again instead of
        // leaving.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 20000);


    }

    /**
     * Putting null for a key in SharedPreferences removes that entry.
     */
    public void ActivityNull() {
        SharedPreferences sharedPref = getSharedPreferences("Activity",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("", null);
        editor.apply();
    }

    /**
     * Parses the tab index and also keeps it in saved, e.g. "3" gives 3, while null or "abc" gives
     * 0.
     */
    public int moveToNextPosition() {
        try {
            saved =   Integer.parseInt(tabIndex) ;
        } catch (Exception e) {
            saved = 0 ;
        }
        return saved;
    }



    /**
     * Returns how many saved remotes exist.
     */
    public int  countSavedRemotes(){
        // Opens its own readable connection and closes both the cursor and the database before
        // returning the row count.
        mDbHelper = new DbHelper(this);
        db = mDbHelper.getReadableDatabase();

        String[] allColumns = {"_id","remote_fragment","device"};
        Cursor Remote_Fragment = db.query("fragment_menu_name", allColumns, "_ID", null, null, null, null);

        int size = Remote_Fragment.getCount() ;
        Remote_Fragment.close();
        db.close();
        return size ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chekable_menu,menu);

        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // There is no return here, so after starting MainActivity the call still reaches
        // super.onOptionsItemSelected.
        if (id == R.id.Add_new_remote){
            Intent intent = new Intent(this, MainActivity.class);
            ActivityNull();
            startActivity(intent);
        }
        if (id ==  R.id.Vibration)
        {
            // The check state is toggled by hand and then stored as "checkbox" in the "Vibration"
            // preferences.
            item.setChecked(!item.isChecked());
            SharedPreferences sharedPref = getSharedPreferences("Vibration",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("checkbox", item.isChecked());
            editor.apply();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Up starts MainActivity and clears the stored tab entry without finishing this activity.
     */
    public boolean onSupportNavigateUp(){
        intent = new Intent(this, MainActivity.class);
        ActivityNull();
        startActivity(intent);
        return true;
    }
}
