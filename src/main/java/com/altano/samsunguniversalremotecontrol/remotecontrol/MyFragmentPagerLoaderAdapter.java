package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per saved remote, titled with its name. Each page sends its own buttons' stored codes,
 * so the frequencies, frames, model and devices given here are not used by the pages.
 */
public class MyFragmentPagerLoaderAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mfragment;

    MyFragmentPagerLoaderAdapter(FragmentManager fm, ArrayList<String> fragment, ArrayList<String> frequancy, ArrayList<String> mainFrame, String model, ArrayList<String> device) {
        super(fm);
        mfragment = fragment;
    }

    @Override
    public int getCount() {
        return mfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SavedRemoteFragment.newInstance(mfragment.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mfragment.get(position);
    }
}
