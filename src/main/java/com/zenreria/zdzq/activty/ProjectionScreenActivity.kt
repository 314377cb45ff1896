/*
 * Casting entry screen: each cast button records an action code in pendingAction, swaps it to 1
 * when App reports no connected device, and then shows an ad. Only when the ad closes does
 * runPendingAction dispatch the recorded code. Codes 2 to 4 first request the matching media read
 * permission and then open the media picker. Picker results return through pickerLauncher, and
 * onPickerResult forwards them to TPActivity with a TYPE matching the picker's request code.
 * pendingAction and pendingDataModel are shared between the click handlers and the ad callback,
 * and both are reset after each dispatch.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import com.doris.media.picker.result.contract.MediaPickerContract
import com.lxj.xpopup.XPopup
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityProjectionScreenBinding
import com.zenreria.zdzq.entity.DataModel
import com.zenreria.zdzq.view.DeviceListDialog

import common.ActivityUtils
import util.PermissionUtils

class ProjectionScreenActivity : AdActivity<ActivityProjectionScreenBinding>() {

    /**
     * Assigned in initView; the launch* methods call it with ?. so they do nothing while it is
     * still null.
     */
    private var pickerLauncher: ActivityResultLauncher<MediaPickerParameter>? = null

    /**
     * -1 means nothing is pending; any other value is dispatched by the when in runPendingAction.
     */
    private var pendingAction = -1
    /**
     * When non-null after an ad closes, it opens ArticleDetailActivity with its title and content
     * and is then cleared.
     */
    private var pendingDataModel: DataModel? = null

    override fun initView() {
        binding.backImage.setOnClickListener(this::onBackClick)
        setAdContainer(binding.frameLayout)

        binding.imageButton.setOnClickListener(this::onImageCastClick)
        binding.linkImage.setOnClickListener(this::onPlayClick)
        binding.videoButton.setOnClickListener(this::onVideoCastClick)
        binding.audioButton.setOnClickListener(this::onAudioCastClick)
        pickerLauncher = registerForActivityResult(MediaPickerContract()) { result ->
            onPickerResult(result)
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // 布局完成后再执行待处理的操作
        binding.frameLayout.post(Runnable { this.runPendingAction() })
    }

    /**
     * Handles the action code first and the data model second, so one ad close can run both; codes
     * outside 1 to 6 are ignored but still reset.
     */
    private fun runPendingAction() {
        if (pendingAction != -1) {
            when (pendingAction) {
                1 -> startPlayback()
                2 -> PermissionUtils.request(
                    mActivity,
                    "选择图片，用于投屏",
                    { this.launchImagePicker() },
                    Manifest.permission.READ_MEDIA_IMAGES
                )

                3 -> PermissionUtils.request(
                    mActivity,
                    "选择视频，用于投屏",
                    { this.launchVideoPicker() },
                    Manifest.permission.READ_MEDIA_VIDEO
                )

                4 -> PermissionUtils.request(
                    mActivity,
                    "选择音频，用于投屏",
                    { this.launchAudioPicker() },
                    Manifest.permission.READ_MEDIA_AUDIO
                )

                5 -> PermissionUtils.request(
                    mActivity,
                    "请求读取本地图片:用于浏览",
                    { this.openAlbum() },
                    Manifest.permission.READ_MEDIA_IMAGES
                )

                6 -> ShowActivity.startWithType(mContext, 10)
                else -> {}
            }
            // Reset so that a later ad close does not replay the same action.
            pendingAction = -1
        }
        if (pendingDataModel != null) {
            ArticleDetailActivity.start(
                mActivity,
                pendingDataModel!!.title,
                pendingDataModel!!.content,
                ""
            )
            pendingDataModel = null
        }
    }

    private fun openAlbum() {
        FileListActivity.launch(mActivity, "我的相册")
    }

    private fun launchImagePicker() {
        // Allows up to 20 images with request code 1, which onPickerResult forwards as a whole
        // list; video and audio allow one item, so their branches read only index 0.
        pickerLauncher?.launch(MediaPickerParameter().image().max(20).requestCode(1))
    }

    private fun launchVideoPicker() {
        pickerLauncher?.launch(MediaPickerParameter().video().max(1).requestCode(2))
    }

    private fun launchAudioPicker() {
        pickerLauncher?.launch(MediaPickerParameter().audio().max(1).requestCode(3))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Example: tapping with no connection sets 2, then overwrites it with 1, so after the ad the
     * device list opens instead of the picker and the user must tap again.
     */
    private fun onImageCastClick(view: View) {
        pendingAction = 2
        if (!App.getContext().isConnected) {
            Toast.makeText(this, "请先连接设备", Toast.LENGTH_SHORT).show()
            pendingAction = 1
        }
        showAd()
    }

    /**
     * Opens the device list directly, with no ad and no pending action.
     */
    private fun onPlayClick(view: View?) {
        startPlayback()
    }

    /** Lets the user pick the cast device; the pick makes it the selected one. */
    private fun startPlayback() {
        XPopup.Builder(this).asCustom(DeviceListDialog(this)).show()
    }

    private fun onVideoCastClick(view: View?) {
        pendingAction = 3
        if (!App.getContext().isConnected) {
            Toast.makeText(this, "请先连接设备", Toast.LENGTH_SHORT).show()
            pendingAction = 1
        }
        showAd()
    }

    private fun onAudioCastClick(view: View?) {
        pendingAction = 4
        if (!App.getContext().isConnected) {
            Toast.makeText(this, "请先连接设备", Toast.LENGTH_SHORT).show()
            pendingAction = 1
        }
        showAd()
    }

    /**
     * Cancelled picks (isPicker false) and unknown request codes do nothing; branches 2 and 3
     * assume at least one item was returned.
     */
    private fun onPickerResult(result: MediaPickerResult) {
        if (result.isPicker) {
            when (result.getRequestCode()) {
                1 -> ActivityUtils.start(
                    this,
                    TPActivity::class.java,
                    arrayOf(
                        Pair("MODEL_LIST", result.getData()),
                        Pair("TYPE", 1),
                        Pair("AUTO_PLAY", 0)
                    )
                )

                2 -> ActivityUtils.start(
                    this,
                    TPActivity::class.java,
                    arrayOf(
                        Pair("MODEL", result.getData()[0]),
                        Pair("TYPE", 2),
                        Pair("IS_MUTE", false)
                    )
                )

                3 -> ActivityUtils.start(
                    this,
                    TPActivity::class.java,
                    arrayOf(
                        Pair("MODEL", result.getData()[0]),
                        Pair("TYPE", 3)
                    )
                )
            }
        }
    }
}
