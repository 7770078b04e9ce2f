package com.altano.samsunguniversalremotecontrol.remotecontrol;

import androidx.annotation.DrawableRes;

/**
 * A list entry: display text, an optional image, and the activity class used when the entry is
 * chosen.
 */
public class Word {

    /** Text of the word */
    private String mText;

    /**
     * Image resource ID for the word, or No_Image_Provided if no image was given.
     */
    private int mImageResourceId = No_Image_Provided;

    /**
     * Null when the one-argument constructor is used.
     */
    private Class mClassName;

    /** Constant value that represents no image was provided for this word */
    private static final int No_Image_Provided = -1;

    /*
    * Constructor used when text, image Id and class are specified
    */
    public Word(String text,
                @DrawableRes int imageResourceId,
                Class className) {
        //For text
        mText = text;

        //For image
        mImageResourceId = imageResourceId;

        //For Launch Different Activity
        mClassName = className;
    }

    /*
     * Constructor used when text and class are specified
     * */
    public Word(String text, Class className) {
        //For Text
        mText = text;

        //For Launch Different Activity
        mClassName = className;
    }


    //Constructor Used when only string is entered
    public Word(String mText) {
        this.mText = mText;
    }

    /*
     * Returns string (text)
     * */
    public String getmText() {
        return mText;
    }

    /*
     * Returns image resource Id
     * */
    int getImageResourceId() {
        return mImageResourceId;
    }

    /*
     * Returns Class Name
     * */
    public Class retrieveClassName() {
        return mClassName;
    }

    /*
     * Returns whether an Image is available or not
     * */
    boolean hasImage() {
        // True only when an image ID was given through the three-argument constructor. The other
        // constructors keep -1.
        return mImageResourceId != No_Image_Provided;
    }
}
