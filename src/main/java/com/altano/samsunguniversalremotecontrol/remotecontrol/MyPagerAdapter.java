/*
 * Keeps LocalPagerAdapter's constructor and stored lists, and changes only which page type getItem
 * builds.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * As LocalPagerAdapter, with one FragmentPowerRemote page per code loaded from the cloud database.
 */
public class MyPagerAdapter extends LocalPagerAdapter {

    MyPagerAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy, ArrayList<String> mainFrame, String model, String device) {
        super(fm, fragment, frequancy, mainFrame, model, device);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed as the page index and mfragment.size() as the total, so a page at
        // position 4 of 5 knows it is the last.
        return FragmentPowerRemote.newInstance(position, mfragment.get(position), mfrequancy.get(position), mMainFrame.get(position), mModel, mDevice, mfragment.size());
    }
}
