/*
 * Loads every row of the remote table whose fragment column equals the saved remote's name and
 * lists their button names. A tap sends that button's stored frequency and pattern through
 * ClickListener. The name comes from the arguments set in newInstance. The data is read once when
 * the view is built, so buttons saved later appear only when the page is recreated.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.altano.samsunguniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

/**
 * A page of FragmentLoadTempleteActivity: the buttons of one saved remote, each sending its stored
 * code when tapped.
 */
public class SavedRemoteFragment extends Fragment {

    public static SavedRemoteFragment newInstance(String title) {
        SavedRemoteFragment savedRemoteFragment = new SavedRemoteFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        savedRemoteFragment.setArguments(args);
        return savedRemoteFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dvd_remote, container, false);
        ArrayList<Word> buttons = new ArrayList<>();
        final ArrayList<String> frequancy = new ArrayList<>();
        final ArrayList<String> mainFrame = new ArrayList<>();
        SQLiteDatabase db = new DbHelper(getActivity()).getReadableDatabase();
        // Ordered by _id, so buttons appear in the order they were inserted; the three lists are
        // filled together and stay aligned by index.
        Cursor cursor = db.query("remote", new String[]{"button_fragment", "frequency", "main_frame"},
                "fragment = ?", new String[]{getArguments().getString("someTitle")}, null, null, "_id");
        while (cursor.moveToNext()) {
            buttons.add(new Word(cursor.getString(0)));
            frequancy.add(cursor.getString(1));
            mainFrame.add(cursor.getString(2));
        }
        cursor.close();
        db.close();

        ListView listView = view.findViewById(R.id.gridview);
        listView.setAdapter(new WordAdapter(getActivity(), buttons, R.layout.remote_list_item));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The list has no filter, so position is also the index into frequancy and
                // mainFrame. For example, a stored "8840, 4420, 546" is sent as {8840, 4420, 546},
                // and an empty frequency falls back to 38000.
                new ClickListener(ClickListener.storedFrequency(frequancy.get(position)),
                        ClickListener.storedPattern(mainFrame.get(position)), view, getActivity()).action();
            }
        });
        return view;
    }
}
