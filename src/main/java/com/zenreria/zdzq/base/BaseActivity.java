package com.zenreria.zdzq.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Called after the user picks another cast device.
     */
    public void onDeviceChanged() {
    }
}
