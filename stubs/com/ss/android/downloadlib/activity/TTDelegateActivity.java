// Stand-in for the ad download SDK's com.ss.android.downloadlib.activity.TTDelegateActivity (not a library of this build).
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A window-less activity that acts on the intent it was started with.
 */
public abstract class TTDelegateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    /** Reads getIntent() and does what it asks. */
    protected abstract void handleIntent();
}
