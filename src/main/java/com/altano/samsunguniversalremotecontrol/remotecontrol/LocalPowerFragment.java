/*
 * A page of LocalPowerActivity that tests one code set already stored in the remote table. It
 * shows the key button for the device type and sends the stored frequency and pattern when that
 * key is tapped. "Working" records the set as the newest saved remote. "Not Working" calls the
 * activity's setCurrentItem(true) and, on the last page, opens FragmentMyActivity. Arguments are
 * built by FragmentPowerRemote.newInstance, so both fragments read the same keys.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.altano.samsunguniversalremotecontrol.data.DbHelper;

/**
 * Like FragmentPowerRemote, for a code set already stored in the remote table: its pattern is in
 * the stored form and its buttons need no download.
 */
public class LocalPowerFragment extends Fragment {

    public static LocalPowerFragment newInstance(int page, String title, String freq, String pattern, String model, String device, int mtotalSize) {
        // The same arguments as a FragmentPowerRemote page.
        LocalPowerFragment localPowerFragment = new LocalPowerFragment();
        localPowerFragment.setArguments(FragmentPowerRemote.newInstance(page, title, freq, pattern, model, device, mtotalSize).getArguments());
        return localPowerFragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_power, container, false);
        final Activity activity = getActivity();
        Bundle args = getArguments();
        final String title = args.getString("someTitle");
        final String model = args.getString("someModel");
        final String device = args.getString("someDevice");
        // Page numbers start at 0, so with someTotalSize 5 only someInt 4 is the last page.
        final boolean lastPage = args.getInt("someInt") == args.getInt("someTotalSize") - 1;
        // Both values are parsed once here, not on each tap; a frequency that is empty or not a
        // number becomes 38000.
        final int freq = ClickListener.storedFrequency(args.getString("someFreq"));
        final int[] storedPattern = ClickListener.storedPattern(args.getString("somePat"));

        // The key button of each device type, as in FragmentPowerRemote.
        View key = view.findViewById(R.id.power);
        // Any other device keeps the power button as its key.
        switch (device) {
            case "Set-top-box":
            case "HDMISwitch":
            case "SoundBar":
                key = view.findViewById(R.id.Volume_up);
                // A sound bar keeps the button's own label; the other two are relabelled.
                if (!device.equals("SoundBar")) {
                    ((TextView) key).setText(device.equals("HDMISwitch") ? "HDMI" : "Channel Up");
                }
                break;
            case "Camera":
                key = view.findViewById(R.id.shutter);
                ((TextView) view.findViewById(R.id.chechpower)).setText("Tap the Shutter Button to test your Camera");
                break;
        }
        if (key.getId() != R.id.power) {
            // INVISIBLE rather than GONE keeps the hidden power button's space in the layout.
            view.findViewById(R.id.power).setVisibility(View.INVISIBLE);
            key.setVisibility(View.VISIBLE);
        }
        // Each tap builds a new ClickListener, which checks for an IR emitter itself and shows a
        // toast when there is none.
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClickListener(freq, storedPattern, view, activity).action();
            }
        });

        view.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its buttons are stored already: only the menu entry is written, as the newest.
                SQLiteDatabase db = new DbHelper(activity).getWritableDatabase();
                // LIKE removes any earlier entry with this name, matching ASCII letters without
                // regard to case, before the insert gives it the highest _id.
                db.delete("fragment_menu_name", "remote_fragment Like ?", new String[]{title});
                ContentValues values = new ContentValues();
                values.put("remote_fragment", title);
                values.put("device", device);
                db.insert("fragment_menu_name", null, values);
                db.close();
                Intent intent = new Intent(activity, Check.class);
                // Check hands this "0" on to FragmentLoadTempleteActivity as STRING_I_NEED.
                intent.putExtra("STRING_I_NEED", "0");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LocalPowerActivity) activity).setCurrentItem(true);
                // Past the last stored code, the cloud codes are tried next.
                if (lastPage) {
                    // The model and device are passed under the same extra keys the list screens
                    // use.
                    Intent intent = new Intent(activity, FragmentMyActivity.class);
                    intent.putExtra("STRING_I_NEED", model);
                    intent.putExtra("STRING_I_NEED_FOR_DEVICES", device);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
