/*
 * Static helpers shared by the Robolectric screen tests. Screens are opened through the full
 * lifecycle, the main looper is drained after input, and list rows are tapped and read back. The
 * helpers capture the intent each tap starts and check its class and its "STRING_I_NEED" and
 * "STRING_I_NEED_FOR_DEVICES" extras. A mail handler is registered in the shadow package manager
 * so that chooser and mailto intents can resolve.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

final class Screens {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the lifecycle through resume, so views and adapters exist when the activity
        // is returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Runs every task already posted to the main looper. UI work triggered by input or by
        // posted callbacks needs this before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setIrPhone(boolean ir) {
        // commit() writes synchronously, so a screen opened right after this reads the new
        // "nmmber" flag.
        app().getSharedPreferences("IrC", 0).edit().putBoolean("nmmber", ir).commit();
    }

    static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Reads only the child views the ListView has laid out, not every item in its adapter. A list
     * with no children gives an empty result.
     */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a TextView with id txt_pdt_name, or the cast or getText call
            // fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_pdt_name)).getText().toString());
        }
        return texts;
    }

    static void type(Activity a, String text) {
        ((TextView) a.findViewById(R.id.etSearch)).setText(text);
        idle();
    }

    static Intent tap(Activity a, int listId, int position) {
        shadowOf(list(a, listId)).performItemClick(position);
        // Returns the next intent the activity started and consumes it. The result is null when
        // the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpened(Intent started, Class<?> screen, String brand, String device) {
        // A null intent here fails with a NullPointerException rather than an assertion message.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(brand, started.getStringExtra("STRING_I_NEED"));
        assertEquals(device, started.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    static void installMailApp() {
        // Without a registered handler for SENDTO with a mailto scheme and the DEFAULT category,
        // code that resolves a mail intent would find no activity.
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        pm.addIntentFilterForActivity(mail, filter);
    }

    /** The intent a chooser offers, asserting that the chooser was the started activity. */
    static Intent chosen(Intent started) {
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void assertMailToSupport(Intent mail) {
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI, the scheme-specific part is the bare address.
        assertEquals("support@apps.example", mail.getData().getSchemeSpecificPart());
    }
}
