/*
 * Shows one page of a remote-testing pager. It turns the stored frequency and space-separated
 * cycle counts into a list of durations, shows a test button that depends on the device type, and
 * then asks whether the remote worked. A "Working" answer records the remote in the local SQLite
 * tables fragment_menu_name and remote. On the path for a new title it also empties the power
 * table and downloads the button codes for device/model/title from Firebase, converting each child
 * the same way before inserting it. A "Not working" answer calls setCurrentItem(1, true) on the
 * host and, on the last page, opens SendDeviceModelName. Every database helper here opens, uses
 * and closes the shared db and cursor fields in turn, and the Firebase callback reopens them
 * later.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Must be created through newInstance, because onCreate reads every field from the arguments
 * bundle.
 */
public class FragmentPowerRemote extends Fragment {
    /**
     * Position of this page in the pager; onCreateView compares it with mTotalSize - 1 to detect
     * the last page.
     */
    private int page;
    private String title, frequancy, pattern;
    String model, device;
    private String[] patternTokens;
    /**
     * mFreq and mPattern are read when a test button is clicked, not when it is wired. After the
     * Firebase callback runs, mPattern holds the last converted child's pattern instead of the one
     * built in onCreateView.
     */
    private int mFreq;
    private int mPattern[];
    public DbHelper mDbHelper;
    /**
     * These are shared by every database helper below, and each helper reassigns and closes them.
     * No method may rely on them staying open after another helper runs.
     */
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Kept as a field so that onDataChange can remove its own listener from the same reference.
     */
    DatabaseReference myRef;

    /**
     * Number of pages in the pager; it reads as 0 when the argument is absent.
     */
    int mTotalSize;

    /**
     * Last comma-separated duration string built in onDataChange, written to the main_frame
     * column.
     */
    String mTrim;
    /**
     * The "Setting Up Your Remote..." dialog shown after "Working"; onStart dismisses it when the
     * screen is shown again.
     */
    ProgressDialog settingUpDialog;




    // newInstance constructor for creating fragment with arguments
    public static FragmentPowerRemote newInstance(int page, String title, String freq, String pattern, String model, String device, int mtotalSize) {
        FragmentPowerRemote fragmentPowerRemote = new FragmentPowerRemote();
        // The keys written here must match those read in onCreate. freq and pattern may be empty
        // or null, and onCreateView replaces them with defaults.
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("someFreq", freq);
        args.putString("somePat", pattern);
        args.putString("someModel", model);
        args.putString("someDevice", device);
        args.putInt("someTotalSize", mtotalSize);
        fragmentPowerRemote.setArguments(args);
        return fragmentPowerRemote;
    }

    /**
     * Copies the arguments into fields once. getArguments() is null for an instance not built by
     * newInstance, so the fragment must come from there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
        frequancy = getArguments().getString("someFreq");
        pattern = getArguments().getString("somePat");
        model = getArguments().getString("someModel");
        device = getArguments().getString("someDevice");

        mTotalSize = getArguments().getInt("someTotalSize");

    }

    /**
     * Builds mPattern first, then wires one test button chosen by device type and the two answer
     * buttons.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_power, container, false);
        final Activity activity = this.getActivity();

        // An empty string, a non-numeric value or a null string (whose length() throws) all fall
        // back to 38000.
        try {
            if (frequancy.length() > 0) {
                mFreq = Integer.parseInt(frequancy);
            } else {
                mFreq = 38000;
            }

        } catch (Exception ex) {
            mFreq = 38000;
        }

        // A null pattern makes split throw, so the fixed default token list is used instead.
        try {

            patternTokens = pattern.split(" ");
        } catch (Exception ex) {


            pattern ="340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
            patternTokens = pattern.split(" ");



        }
        // Must run after both mFreq and patternTokens are set, because it reads both.
        freqPattern();

        // Set-top-box, HDMISwitch and SoundBar hide the power button and reuse the Volume_up view.
        // Camera shows the shutter image instead, and any other device keeps the power button.
        // Every branch hands the same mFreq and mPattern fields to ClickListener.
        switch (device) {
            case "Set-top-box":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView channelUpButton = view.findViewById(R.id.Volume_up);
                channelUpButton.setVisibility(View.VISIBLE);
                channelUpButton.setText("Channel Up");
                channelUpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickListener(mFreq, mPattern, view, getActivity()).action();
                    }
                });
                break;
            case "HDMISwitch":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                TextView hdmiButton = view.findViewById(R.id.Volume_up);
                hdmiButton.setVisibility(View.VISIBLE);
                hdmiButton.setText("HDMI");
                hdmiButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickListener(mFreq, mPattern, view, getActivity()).action();
                    }
                });
                break;
            case "SoundBar":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.Volume_up).setVisibility(View.VISIBLE);
                view.findViewById(R.id.Volume_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickListener(mFreq, mPattern, view, getActivity()).action();
                    }
                });
                break;

            case "Camera":
                view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
                ImageView shutter = view.findViewById(R.id.shutter);
                TextView text = view.findViewById(R.id.chechpower);
                text.setText("Tap the Shutter Button to test your Camera");
                shutter.setVisibility(View.VISIBLE);
                shutter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickListener(mFreq, mPattern, view, getActivity()).action();
                    }
                });
                break;


            default:
                view.findViewById(R.id.power).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ClickListener(mFreq, mPattern, view, getActivity()).action();
                    }
                });
        }


        // CheckDuplicateData tests whether the title is already in fragment_menu_name, and
        // LocalDuplicateData tests whether it is already in remote.
        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean checkDuplicate = CheckDuplicateData();
                SharedPreferences activityPrefs = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = activityPrefs.edit();

                // New title and online: store the menu row, start the Firebase download, empty the
                // power table, then open Check. Offline: show the network dialog and store
                // nothing. Online but the title already exists in either table: only the menu row
                // is replaced, and Check gets the extra STRING_I_NEED = "0".
                if (!checkDuplicate && isNetworkAvailable() && !LocalDuplicateData()) {

                    InsertDataDb();
                    DeletePowerDb();
                    // The preference under the empty key is applied before Check starts, on both
                    // storing paths.
                    editor.putString("", "0");
                    editor.apply();
                    Intent intent = new Intent(getActivity(), Check.class);


                    db.close();
                    cursor.close();

                    startActivity(intent);
                    // Shown after startActivity so that onStart can dismiss it when this fragment
                    // becomes visible again.
                    settingUpDialog = ProgressDialog.show(getActivity(), "",
                            "Setting Up Your Remote...", true);
                } else if (!isNetworkAvailable()) {
                    noConnectionDialog();
                } else {
                    editor.putString("", "0");
                    editor.apply();
                    InsertDuplicateData();
                    Intent intent = new Intent(getActivity(), Check.class);
                    intent.putExtra("STRING_I_NEED", "0");

                    db.close();
                    cursor.close();

                    startActivity(intent);
                    settingUpDialog = ProgressDialog.show(getActivity(), "",
                            "Setting Up Your Remote...", true);
                }
            }
        });
        // The host must be a FragmentMyActivity, otherwise the cast throws ClassCastException.
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((FragmentMyActivity) activity).setCurrentItem(1, true);
                // Only on the last page does this also open SendDeviceModelName with the model and
                // device. For example, that is page 4 when mTotalSize is 5.
                if (page == mTotalSize - 1) {
                    Intent intent = new Intent(getActivity(), SendDeviceModelName.class);
                    intent.putExtra("STRING_I_NEED", model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Writes the menu row synchronously, then starts an asynchronous Firebase read whose callback
     * fills the remote table. The method dismisses its dialog and closes db before that callback
     * usually runs.
     */
    private void InsertDataDb() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Setting Up Your Remote...");
        progressDialog.show();


        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();



            String[] projection_fragment_menu_name = {
                    "_id",
                    "remote_fragment",
                    "device"
            };

            // This cursor is never read and is held only so it can be closed. The selection "_ID"
            // keeps rows whose _id is non-zero.
            cursor = db.query("fragment_menu_name", projection_fragment_menu_name, "_ID", null, null, null, null);

            ContentValues menuValues = new ContentValues();


                    menuValues.put("remote_fragment", title);
                    menuValues.put("device", device);
                    // A row is inserted even if the title exists; the Working handler reaches here
                    // only when CheckDuplicateData returned false.
                    db.insert("fragment_menu_name", null, menuValues);


                String firebase =  getString(R.string.firebase);

            // With device "TV", model "M1" and title "Power", the path is the firebase string
            // resource followed by /TV/M1/Power. getReferenceFromUrl needs that resource to be a
            // full database URL.
            String activeKey = firebase + "/" + device + "/" + model + "/" + title;

            myRef = FirebaseDatabase.getInstance().getReferenceFromUrl(activeKey);

            // The listener removes itself after the first result, so the rows are inserted once.
            myRef.addValueEventListener(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // The database is reopened here because this callback arrives asynchronously.
                    // By then the end of InsertDataDb has usually already dismissed the dialog and
                    // closed db.
                    db = mDbHelper.getWritableDatabase();


                    String[] projection_remote = {
                            "_id",
                            "button_fragment",
                            "device",
                            "brand",
                            "fragment",
                            "main_frame",
                            "frequency"

                    };

                    // Again held only so it can be closed after the loop.
                    cursor = db.query("remote", projection_remote, "_id", null, null, null, null);

                    // One ContentValues is reused for every child. Each child puts all six
                    // columns, so no value from the previous child survives into the next insert.
                    ContentValues values = new ContentValues();




                    children:
                    for (DataSnapshot eSnapshot : dataSnapshot.getChildren()) {
                // A failed mapping in this block goes to the catch, which re-reads the same child
                // with FireBaseDataBaseInformationInt. A child whose main_frame has a non-numeric
                // token is skipped on both paths.
                try {

                        FireBaseDataBaseInformation fireBaseDataBaseInformation = eSnapshot.getValue(FireBaseDataBaseInformation.class);

                        if (fireBaseDataBaseInformation != null) {

                            // The default period of 26 equals 1000000 / 38000 in integer division.
                            // A frequency of "40000" gives 25, while a missing, non-numeric or "0"
                            // frequency throws and keeps 26.
                            int period = 26;
                            int cycleCount;


                            List<String> datastring;
                            // keep the default period when the frequency is missing or invalid
                            try {
                                period = 1000000 / Integer.parseInt(fireBaseDataBaseInformation
                                        .getFrequency());
                            } catch (Exception ex) {
                            }


                            // A null main_frame makes split throw, so the same default token list
                            // as onCreateView is used.
                            try {
                                datastring = new ArrayList<>(Arrays.asList(fireBaseDataBaseInformation
                                        .getMain_frame().split(" ")));
                            } catch (Exception ex) {

                                String defaultMainFrame = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
                                datastring = new ArrayList<>(Arrays.asList(defaultMainFrame.split(" ")));

                            }

                            // This overwrites the field that the test buttons read, so later
                            // clicks send this child's durations.
                            mPattern = new int[datastring.size()];

                            for (int i = 0; i < datastring.size(); i++) {
                                try {
                                    cycleCount = Integer.parseInt(datastring.get(i));
                                } catch (NumberFormatException ex) {
                                    continue children;
                                }
                                // Each token is a cycle count, so with a period of 26 a token of
                                // 21 becomes 546.
                                mPattern[i] = cycleCount * period;
                            }



                            // Arrays.toString gives "[546, 1638]" and removing the brackets leaves
                            // "546, 1638". main_frame is therefore stored comma-and-space
                            // separated, unlike the space-separated input.
                            String pattern = Arrays.toString(mPattern);

                            pattern = pattern.replace("[", "");
                            pattern = pattern.replace("]", "");
                            pattern = pattern.replaceAll("[|?*<\">+\\[\\]/']", "");

                            mTrim = pattern;


                            Log.v(">>>>>>>>>>>",">>>>>>>>"+title);
                            // Every row is labelled with this fragment's title, device and model;
                            // only button_fragment and frequency come from the child.
                            values.put("fragment", title);
                            values.put("button_fragment", fireBaseDataBaseInformation.getFragment());
                            values.put("device", device);
                            values.put("brand", model);
                            values.put("main_frame", mTrim);
                            values.put("frequency", fireBaseDataBaseInformation.getFrequency());

                            db.insert("remote",
                                    null,
                                    values);

                        }

                } catch (Exception ex)
                {
                    // fall back to the model with an integer frequency

                    FireBaseDataBaseInformationInt fireBaseDataBaseInformationInt = eSnapshot.getValue(FireBaseDataBaseInformationInt.class);

                    // Same conversion as above for a child whose frequency maps to an int.
                    // Dividing by 0 throws ArithmeticException, which keeps the period at 26, and
                    // the frequency is stored back as its decimal string.
                    if (fireBaseDataBaseInformationInt != null) {

                        int period = 26;
                        int cycleCount;


                        List<String> datastring;
                        try {
                            period = 1000000 / fireBaseDataBaseInformationInt
                                    .getFrequency();
                        } catch (Exception exc) {
                        }


                        try {
                            datastring = new ArrayList<>(Arrays.asList(fireBaseDataBaseInformationInt
                                    .getMain_frame().split(" ")));
                        } catch (Exception exc) {

                            String defaultMainFrame = "340 170 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 21 21 63 21 63 21 63 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 21 63 21 63 21 63 21 63 21 63 21 63 21 1560 340 85 22 3812";
                            datastring = new ArrayList<>(Arrays.asList(defaultMainFrame.split(" ")));

                        }

                        mPattern = new int[datastring.size()];

                        for (int i = 0; i < datastring.size(); i++) {
                            try {
                                cycleCount = Integer.parseInt(datastring.get(i));
                            } catch (NumberFormatException exc) {
                                continue children;
                            }
                            mPattern[i] = cycleCount * period;
                        }



                        String pattern = Arrays.toString(mPattern);

                        pattern = pattern.replace("[", "");
                        pattern = pattern.replace("]", "");
                        pattern = pattern.replaceAll("[|?*<\">+\\[\\]/']", "");

                        mTrim = pattern;

                        String sendFrequency = String.valueOf(fireBaseDataBaseInformationInt.getFrequency());


                        values.put("fragment", title);
                        values.put("button_fragment", fireBaseDataBaseInformationInt.getFragment());
                        values.put("device", device);
                        values.put("brand", model);
                        values.put("main_frame", mTrim);
                        values.put("frequency", sendFrequency);

                        db.insert("remote",
                                null,
                                values);

                    }

                }


                    }
                    // The rows are stored: the cursor and database reopened above are closed, and
                    // the listener is removed so a later change at this path stores nothing again.
                    cursor.close();
                    db.close();
                    myRef.removeEventListener(this);
                }

                // Only logs; the listener stays registered, and nothing is written to remote.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Failed to read value
                    Log.v("TAG>>>>>>>>>>", "Failed to read value.", error.toException());
                }
            });


        progressDialog.dismiss();
        cursor.close();

        db.close();
    }

    /**
     * Scans fragment_menu_name and stops at the first remote_fragment equal to title, using
     * case-sensitive String.equals; an empty table returns false. It opens and closes the shared
     * db and cursor, so it must not run while another helper holds them.
     */
    public boolean CheckDuplicateData() {

        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getReadableDatabase();



        String[] fragment_menu_name = {
                "_id",
                "remote_fragment",
                "device"
        };

        cursor = db.query("fragment_menu_name", fragment_menu_name, "_ID", null, null, null, null);

        boolean isDuplicate = false;

        // The !isDuplicate test ends the loop right after a match, without reading further rows.
        while (cursor.moveToNext() && !isDuplicate) {

            String columnValue = cursor.getString(
                    cursor.getColumnIndex(
                            "remote_fragment"
                    )
            );

            if (columnValue.equals(title)) {
                isDuplicate = true;
            }

        }

        db.close();
        cursor.close();
        return isDuplicate;
    }

    /**
     * Same scan over the remote table's fragment column, which onDataChange fills with title. True
     * means button rows for this title were already downloaded.
     */
    public boolean LocalDuplicateData() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getReadableDatabase();

        String[] projection_remote_location = {
                "fragment",

                "_id",
        };

        cursor = db.query("remote", projection_remote_location, "_ID", null, null, null, null);
        boolean isRemoteDuplicate = false;

        while (cursor.moveToNext() && !isRemoteDuplicate) {
            String columnValue = cursor.getString(
                    cursor.getColumnIndex(
                            "fragment"
                    )
            );
            if (columnValue.equals(title)) {
                isRemoteDuplicate = true;

            }
        }
        db.close();
        cursor.close();

        return isRemoteDuplicate;
    }



    /**
     * Empties the whole power table, not only rows for this remote, and writes the same empty-key
     * preference as the Working handler. It closes the cursor field left by the previous helper,
     * not one it opened.
     */
    private void DeletePowerDb() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        SharedPreferences activityPrefs = Objects.requireNonNull(getActivity()).getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityPrefs.edit();
        editor.putString("", "0");
        editor.apply();
        db.execSQL("delete from power");
        cursor.close();
        db.close();
    }

    /**
     * With no active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The positive button opens Wi-Fi settings and the negative one starts MainActivity; neither
     * stores anything.
     */
    public void noConnectionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Network error");
        builder.setMessage("There seems to be a connection problem. Please check your network connection and try" +
                " again");
        builder.setPositiveButton("Wifi Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        builder.show();
    }


    /**
     * Replaces the menu row for this title. SQLite LIKE ignores ASCII case and treats % and _ in
     * the title as wildcards, so "power" also removes a stored "Power". The remote table is left
     * as it is, so earlier downloaded buttons are kept.
     */
    private void InsertDuplicateData() {
        mDbHelper = new DbHelper(getActivity());
        db = mDbHelper.getWritableDatabase();
        db.delete("fragment_menu_name", "remote_fragment Like ?", new String[]{title});

        String[] projection_fragment_menu_name = {
                "_id",
                "remote_fragment",
                "device"
        };

        cursor = db.query("fragment_menu_name", projection_fragment_menu_name, "_ID", null, null, null, null);

        ContentValues menuValues = new ContentValues();


        menuValues.put("remote_fragment", title);
        menuValues.put("device", device);
        db.insert("fragment_menu_name", null, menuValues);
        db.close();
        cursor.close();

    }

    /**
     * Multiplies each cycle count by 1000000 / mFreq. With mFreq at 38000 the period is 26 and a
     * token "21" becomes 546. mFreq must be non-zero and every token an integer, because nothing
     * here catches ArithmeticException or NumberFormatException.
     */
    public void freqPattern() {
        int period;
        int cycleCount;

        period = 1000000 / mFreq;
        List<String> datastring = new ArrayList<>(Arrays.asList(this.patternTokens));
        mPattern = new int[datastring.size()];

        for (int i = 0; i < datastring.size(); i++) {
            cycleCount = Integer.parseInt(datastring.get(i));
            mPattern[i] = cycleCount * period;
        }
    }


    /**
     * Dismisses the Setting Up dialog when this fragment starts again, such as after returning
     * from Check. On the first start settingUpDialog is still null.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (settingUpDialog != null) {
            settingUpDialog.dismiss();
        }
    }
}
