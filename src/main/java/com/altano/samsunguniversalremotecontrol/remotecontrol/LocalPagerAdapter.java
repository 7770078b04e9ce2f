/*
 * Serves one page per entry in three parallel string lists, and the first list also gives each
 * page's tab title. Page i is built from element i of each list plus the shared model, device and
 * total page count, so the lists must be at least as long as the first.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LocalPagerAdapter extends FragmentPagerAdapter {

    ArrayList<String> mfragment;
    ArrayList<String> mfrequancy;
    ArrayList<String> mMainFrame;
    String mModel;
    String mDevice;


    LocalPagerAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy, ArrayList<String> mainFrame, String model, String device) {
        super(fm);
        mfragment = fragment;
        mfrequancy = frequancy;
        mMainFrame = mainFrame;
        mModel = model;
        mDevice = device;
    }

    @Override
    public int getCount() {
        // The first list alone sets the page count; a shorter frequency or main-frame list would
        // fail in getItem.
        return mfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a new fragment only when the manager has none for that
        // position; later visits reuse the stored one.
        return LocalPowerFragment.newInstance(position, mfragment.get(position), mfrequancy.get(position), mMainFrame.get(position), mModel, mDevice, mfragment.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mfragment.get(position);
    }
}
