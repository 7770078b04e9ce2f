package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.concurrent.TimeUnit;

import ir.FakeIrBlaster;

/**
 * The start command (see README), not a test: runs the launcher in Robolectric, the app's host
 * here, with the IR blaster stand-in, and prints the screen reached after the splash and its
 * entries.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, new FakeIrBlaster());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        System.out.println("Screen reached: " + main.getClass().getSimpleName());
        ListAdapter entries = ((ListView) main.findViewById(R.id.gridview)).getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            System.out.println("  " + ((Word) entries.getItem(i)).getmText());
        }
    }
}
