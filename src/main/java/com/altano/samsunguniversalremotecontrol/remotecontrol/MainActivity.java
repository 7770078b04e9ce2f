/*
 * Builds a fixed list of six entries, each pairing a label with the activity it opens, and shows
 * them through WordAdapter in the gridview list. A tap starts the tapped entry's activity with the
 * brand and device string resources as extras.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Main screen: lists the ways into the app and opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    ArrayList<Word> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvd_remote);

        // The order of these adds is the on-screen order; the first label joins the brand and
        // device resources with the word "Remote".
        listItem.add(new Word(getString(R.string.brand) + " " + getString(R.string.device) + " Remote", LocalPowerActivity.class));
        listItem.add(new Word("Sound Bar", RemoteSoundBarList.class));
        listItem.add(new Word("Streaming Media Players", RemoteStreamingMediaPlayersList.class));
        listItem.add(new Word("Saved Remotes", SavedRemoteList.class));
        listItem.add(new Word("More", DvdRemote.class));
        listItem.add(new Word("Don't have IR", DontHaveIr.class));

        ListView listView = findViewById(R.id.gridview);
        listView.setAdapter(new WordAdapter(this, listItem, R.layout.remote_list_item));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The brand and device are read only by the TV remote entry.
                Intent intent = new Intent(MainActivity.this, listItem.get(position).retrieveClassName());
                // The list has no filter, so the tapped position indexes listItem directly.
                intent.putExtra("STRING_I_NEED", getString(R.string.brand));
                intent.putExtra("STRING_I_NEED_FOR_DEVICES", getString(R.string.device));
                startActivity(intent);
            }
        });
    }
}
