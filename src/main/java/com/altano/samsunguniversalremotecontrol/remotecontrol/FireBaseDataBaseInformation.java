/*
 * Maps one Firebase Realtime Database remote record onto public fields: frame, frequency as text,
 * and fragment, each with a getter. Unknown keys are ignored, and @Keep protects the class from
 * shrinking.
 */
package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep

public class FireBaseDataBaseInformation {

    public String main_frame;
    public String frequency;
    public String fragment;

    public String getFragment() { return fragment; }

    public String getFrequency() {
        return frequency;
    }

    public String getMain_frame() { return main_frame; }
}
