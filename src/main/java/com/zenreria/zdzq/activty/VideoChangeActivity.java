/*
 * Offers three buttons, each of which stores a mode number and calls showAd. When the base class
 * calls onPostCreate, the stored mode (1 if no button was tapped) picks the next screen. Modes 1
 * and 3 first request READ_MEDIA_VIDEO through PermissionHelper and open GsbfActivity or
 * DetailsShowActivity only from the granted callback. Mode 2 opens LjActitivy without any
 * permission request.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityVideoChangeBinding;

import permission.PermissionHelper;

public class VideoChangeActivity extends AdActivity<ActivityVideoChangeBinding> {
    /**
     * Starts at 1, so onPostCreate opens the mode 1 screen if it runs before any button was
     * tapped.
     */
    int selectedMode = 1;

    @Override
    protected void init() {
        // binding.fl serves as the ad container here and is also the view that onPostCreate posts
        // its navigation to.
        loadAd(binding.fl);
        binding.topbar.setTitle("视频播放选择");
        binding.topbar.addLeftBackImageButton().setOnClickListener((view) -> onBackClicked(view));
        binding.qib1.setOnClickListener((view) -> onMode1Clicked(view));
        binding.qib2.setOnClickListener((view) -> onMode2Clicked(view));
        binding.qib3.setOnClickListener((view) -> onMode3Clicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The mode handlers only record a number; the navigation itself happens later, in
     * onPostCreate.
     */
    private void onMode1Clicked(View view) {
        this.selectedMode = 1;
        showAd();
    }

    private void onMode2Clicked(View view) {
        this.selectedMode = 2;
        showAd();
    }

    private void onMode3Clicked(View view) {
        this.selectedMode = 3;
        showAd();
    }

    @Override
    protected void onPostCreate() {
        super.onPostCreate();
        // Posting to binding.fl moves the switch to a later pass of the main thread's message
        // queue instead of running it inside onPostCreate.
        binding.fl.post(new Runnable() {
            @Override
            public void run() {
                switch (selectedMode) {
                    case 1:
                        // Only onGranted is supplied, so no screen is opened from here when the
                        // permission is refused.
                        PermissionHelper.request(VideoChangeActivity.this, "存储权限：用于展示本地视频", new PermissionHelper.Callback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(activity, GsbfActivity.class);
                                startActivity(intent);
                            }
                        }, "android.permission.READ_MEDIA_VIDEO");
                        break;
                    case 2:
                        Intent intent = new Intent(activity, LjActitivy.class);
                        startActivity(intent);
                        break;
                    case 3:
                        PermissionHelper.request(VideoChangeActivity.this, "存储权限：用于展示本地视频", new PermissionHelper.Callback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(activity, DetailsShowActivity.class);
                                startActivity(intent);
                            }
                        }, "android.permission.READ_MEDIA_VIDEO");
                        break;
                }
            }
        });
    }
}
