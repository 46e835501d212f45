package com.telredex.app.asset_studio.bone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builder that opens the underdrawing picker.
 *
 */
public class Bone {

    public static final String EXTRA_TYPE = "bone.type";
    public static final int TYPE_ANISTICKER = 0;
    public static final int TYPE_STICKER = 1;

    public static final String EXTRA_IMG = "bone.img";
    public static final String EXTRA_IMG_ARR = "bone.imgs";

    public static final int REQUEST_BONE = 70;

    /**
     * Instantiates a new Builder.
     *
     * @return the builder
     */
    public static Bone from() {
        return new Bone();
    }

    /**
     * The intent and bundle live for the whole builder, so options set by withType accumulate and
     * are copied into the intent only when start is called.
     */
    private Intent mIntent;
    private Bundle mOptionsBundle;


    private Bone() {
        mIntent = new Intent();
        mOptionsBundle = new Bundle();
    }


    /**
     * Sticker type.
     *
     * @param type 0:애니스티커 1:일반스티커
     * @return the builder
     */
    public Bone withType(int type) {
        mOptionsBundle.putInt(EXTRA_TYPE, type);
        return this;
    }

    /**
     * Start builder.
     *
     * @param activity the activity
     */
    public void start(Activity activity) {
        // The result comes back to the caller's onActivityResult under REQUEST_BONE (70).
        start(activity, REQUEST_BONE);
    }

    /**
     * Start builder.
     *
     * @param activity    the activity
     * @param requestCode the request code
     */
    private void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    private Intent getIntent(Context context) {
        // Setting the target class here rather than in the constructor is what needs a Context, so
        // the intent is only complete at start time.
        mIntent.setClass(context, BoneActivity.class);
        mIntent.putExtras(mOptionsBundle);
        return mIntent;
    }

}
