/*
 * Holds the same Firebase remote record as FireBaseDataBaseInformation, but keeps frequency as an
 * int instead of text; unknown keys are ignored and @Keep prevents shrinking.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep

public class FireBaseDataBaseInformationInt {

    public String main_frame;
    public int frequency;
    public String fragment;

    public String getFragment() { return fragment; }

    public int getFrequency() {
        return frequency;
    }

    public String getMain_frame() { return main_frame; }
}
