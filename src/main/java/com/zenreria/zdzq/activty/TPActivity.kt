/*
 * Casts pictures, a single video or a single audio file to a renderer through the app-wide
 * iUPnPFunction, and offers play/pause and mute buttons for video and audio. setupViews reads TYPE
 * (1 image, 2 video, 3 audio) and the media from the intent, then one cast method fills a
 * MediaInfo, passes it to setMedia and calls play. The play callback hides the loading view, sets
 * ready and reports the cast. For images with an auto-play interval, it moves index forward with
 * wrap-around and posts nextImage again, a slideshow loop that onDestroy ends. Button clicks do
 * nothing until ready, and back while ready asks before stopping the renderer.
 */
package com.zenreria.zdzq.activty

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import callback.ControlCallback
import com.bumptech.glide.Glide
import com.doris.media.picker.model.MediaModel
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityTpBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.screen.cast.app.R
import media.MediaInfo
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.support.model.PositionInfo
import report.CastReporter
import util.ToastUtil

class TPActivity : AdActivity<ActivityTpBinding>() {

    /**
     * Images for a type-1 cast in slideshow order; stays empty for video and audio.
     */
    private var mediaList: ArrayList<MediaModel> = ArrayList()

    /**
     * 投屏类型 0-未知 1-图片 2-视频 3-音频
     */
    private var castType: Int = 0
    /**
     * Position in mediaList of the image being cast; only the image play callback changes it,
     * wrapping to 0 past the last item so it stays inside the list.
     */
    private var index: Int = 0
    /**
     * The single item for a video or audio cast; stays null for image casts.
     */
    private var media: MediaModel? = null
    /**
     * Set to true after the first play call succeeds; until then the play toggles do nothing and
     * back leaves without the exit dialog.
     */
    private var ready: Boolean = false
    /**
     * Tracks whether the renderer is believed to be playing, and so which icon ivPlay shows; it
     * changes locally without waiting for the renderer's reply.
     */
    private var playing: Boolean = false
    /**
     * Interval choice from the AUTO_PLAY extra; computeDelay maps 1 to 5 to a delay, and any other
     * value turns the slideshow off.
     */
    private var autoPlayType: Int = 0
    /**
     * For video it starts from IS_MUTE; for audio it starts false. Each mute toggle flips it
     * before sending the new state.
     */
    private var muted: Boolean = false
    /**
     * Milliseconds between slideshow steps; 0 means one image is cast and nothing more is
     * scheduled.
     */
    private var delayMillis: Long = 0
    /**
     * Held in a field so postDelayed and removeCallbacks in onDestroy use the same Runnable
     * instance.
     */
    private val nextImage = Runnable { this@TPActivity.castImage() }


    /**
     * Picks one branch by TYPE. Any other value, a missing MODEL or an empty MODEL_LIST returns
     * before loading is shown, so nothing is cast and ready stays false.
     */
    override fun setupViews() {
        // Keeps the phone screen on while it serves as the remote control.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick)
        castType = intent.getIntExtra("TYPE", 0)
        if (castType == 1) {
            binding.topBar.setTitle("投图片")
            mediaList = intent.getParcelableArrayListExtra("MODEL_LIST") ?: ArrayList()
            if (mediaList.size == 0) return
            autoPlayType = intent.getIntExtra("AUTO_PLAY", 0)
            this.showLoading("正在准备投屏")
            // Must run before castImage, because the first play callback reads delayMillis to
            // decide whether to schedule the next image.
            this.computeDelay()
            this.castImage()
        } else if (castType == 2) {
            binding.topBar.setTitle("投视频")
            media = intent.getParcelableExtra("MODEL") ?: return
            this.muted = intent.getBooleanExtra("IS_MUTE", false)
            this.showLoading("正在准备投屏")
            this.castVideo()
        } else if (castType == 3) {
            binding.topBar.setTitle("投音频")
            media = intent.getParcelableExtra("MODEL") ?: return
            this.showLoading("正在准备投屏")
            this.castAudio()
        }
    }

    /**
     * Sends mediaList[index] to the renderer and, in parallel, loads the same path into ivImage
     * with Glide as a local preview.
     */
    private fun castImage() {
        try {
            var path = mediaList[index].path
            Glide.with(mContext)
                    .load(path)
                    .into(binding.ivImage)
            val mediaInfo = MediaInfo()
            // With an empty path, only name and type are set on the MediaInfo, with no id or URL.
            if (!TextUtils.isEmpty(path)) {
                // The id is the UTF-8 path in Base64 with NO_WRAP, so the same path always gives
                // the same single-line id.
                val id = Base64.encodeToString(path.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                mediaInfo.setId(id)
                mediaInfo.setUrl(path)
            }
            mediaInfo.setName(mediaList[index].name)
            mediaInfo.setMediaType(castType)
            // setMedia has to come before play, because play is called without arguments and works
            // on the media set here.
            App.getContext().iUPnPFunction.setMedia(mediaInfo)
            App.getContext().iUPnPFunction.play(object : ControlCallback {
                override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
                    this@TPActivity.hideLoading()
                    ready = true
                    // Reports before index moves, so reportCast reads the image that was just cast
                    // and not the next one.
                    this@TPActivity.reportCast("image")
                    if (castType == 1 && delayMillis > 0) {
                        // Example: with 3 images, index 2 goes back to 0 and index 1 goes to 2, so
                        // the slideshow loops without end.
                        if (index == mediaList.size - 1) {
                            index = 0
                        } else {
                            ++index
                        }
                        // Each success schedules only one more step, so the chain goes on only
                        // while each cast succeeds.
                        binding.topBar.postDelayed(nextImage, delayMillis)
                    }
                }

                override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
                    ToastUtil.show("投屏错误，请重试")
                    this@TPActivity.finish()
                    this@TPActivity.hideLoading()
                }

                // Intermediate results are only logged.
                override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
                    Log.i("8899", "onReceived: $extra")
                }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * Example: autoPlayType 2 gives 5000 ms and 5 gives 15000 ms; 0 or an unknown value gives 0,
     * which turns the slideshow off.
     */
    private fun computeDelay() {
        delayMillis = when (autoPlayType) {
            1 -> 3000
            2 -> 5000
            3 -> 8000
            4 -> 10000
            5 -> 15000
            else -> 0
        }
    }

    /**
     * Shows the play and mute controls, previews the video with Glide, then casts it the same way
     * as castImage.
     */
    private fun castVideo() {
        try {
            binding.clVideoController.visibility = View.VISIBLE
            var path = media!!.path
            Glide.with(mContext)
                    .load(path)
                    .into(binding.ivImage)
            val mediaInfo = MediaInfo()
            if (!TextUtils.isEmpty(path)) {
                val id = Base64.encodeToString(path.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                mediaInfo.setId(id)
                mediaInfo.setUrl(path)
            }
            mediaInfo.setName(media!!.name)
            mediaInfo.setMediaType(castType)
            App.getContext().iUPnPFunction.setMedia(mediaInfo)
            App.getContext().iUPnPFunction.play(object : ControlCallback {
                override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
                    this@TPActivity.hideLoading()
                    ready = true
                    playing = true
                    this@TPActivity.reportCast("video")
                    // The IS_MUTE choice is sent only after play succeeds, with a separate setMute
                    // call.
                    if (muted) {
                        ToastUtil.show("已静音播放")
                        App.getContext().iUPnPFunction.setMute(muted, VideoMuteListener())
                    }
                    // Asks the renderer once for its position, 3 seconds after play succeeds; the
                    // answer arrives in PositionListener.
                    binding.ivPlay.postDelayed(Runnable {
                        App.getContext().iUPnPFunction.getPositionInfo(PositionListener())
                    }, 3000)
                }

                override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
                    ToastUtil.show("投屏错误，请重试")
                    this@TPActivity.finish()
                    this@TPActivity.hideLoading()
                }

                override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
                    Log.i("8899", "onReceived: $extra")
                }
            })
            // Click handlers are set right after the play request, whatever its outcome; the play
            // toggle still waits for ready.
            binding.ivPlay.setOnClickListener(this::onVideoPlayToggle)
            binding.ivMute.setOnClickListener(this::onVideoMuteToggle)
        } catch (_: Exception) {
        }
    }

    /**
     * Flips playing and the icon at once, then sends pause or resume; the pause and resume
     * listeners ignore the reply.
     */
    private fun onVideoPlayToggle(v: View) {
        if (!ready) return
        if (playing) {
            playing = false
            binding.ivPlay.setImageResource(R.mipmap.ic_play)
            App.getContext().iUPnPFunction.pause(StopListener())
        } else {
            playing = true
            binding.ivPlay.setImageResource(R.mipmap.ic_pause)
            App.getContext().iUPnPFunction.resume(ResumeListener())
        }
    }

    /**
     * Works even before ready; it flips muted and sends the new state to the renderer.
     */
    private fun onVideoMuteToggle(v: View) {
        if (muted) {
            muted = false
            ToastUtil.show("取消静音")
        } else {
            muted = true
            ToastUtil.show("已静音")
        }
        App.getContext().iUPnPFunction.setMute(muted, MuteToggleListener())
    }

    /**
     * Picks name and path by castType; for images it reads mediaList[index], so it must be called
     * before index advances.
     */
    private fun reportCast(status: String) {
        try {
            val reportToServer = CastReporter.get(this)
            var name = when (castType) {
                1 -> mediaList[index].name
                2 -> media?.name
                3 -> media?.name
                else -> "未知媒体"
            }
            var path = when (castType) {
                1 -> mediaList[index].path
                2 -> media?.path
                3 -> media?.path
                else -> ""
            }
            // Device is sent as a fixed placeholder label with an empty last field; any exception
            // is only printed.
            reportToServer.report(name, path, status, "未知设备", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like castVideo, except the preview is a fixed audio icon instead of a Glide load, and
     * no mute is applied at start.
     */
    private fun castAudio() {
        try {
            binding.clVideoController.visibility = View.VISIBLE
            val path = media!!.path
            binding.ivImage.setImageResource(R.mipmap.ic_audio_icon_5)
            val mediaInfo = MediaInfo()
            if (!TextUtils.isEmpty(path)) {
                val id = Base64.encodeToString(path.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                mediaInfo.setId(id)
                mediaInfo.setUrl(path)
            }
            mediaInfo.setName(media!!.name)
            mediaInfo.setMediaType(castType)
            App.getContext().iUPnPFunction.setMedia(mediaInfo)
            App.getContext().iUPnPFunction.play(object : ControlCallback {
                override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
                    this@TPActivity.hideLoading()
                    ready = true
                    playing = true
                    this@TPActivity.reportCast("audio")
                }

                override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
                    ToastUtil.show("投屏错误，请重试")
                    this@TPActivity.finish()
                    this@TPActivity.hideLoading()
                }

                override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
                    Log.i("8899", "onReceived: $extra")
                }
            })
            // Audio uses its own toggle methods and listener classes, which otherwise match the
            // video ones.
            binding.ivPlay.setOnClickListener(this::onAudioPlayToggle)
            binding.ivMute.setOnClickListener(this::onAudioMuteToggle)
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as onVideoPlayToggle; only the listener classes differ.
     */
    private fun onAudioPlayToggle(v: View) {
        if (!ready) return
        if (playing) {
            playing = false
            binding.ivPlay.setImageResource(R.mipmap.ic_play)
            App.getContext().iUPnPFunction.pause(StopPlayListener())
        } else {
            playing = true
            binding.ivPlay.setImageResource(R.mipmap.ic_pause)
            App.getContext().iUPnPFunction.resume(PlayListener())
        }
    }

    /**
     * Same flow as onVideoMuteToggle, but replies go to MuteListener.
     */
    private fun onAudioMuteToggle(v: View) {
        if (muted) {
            muted = false
            ToastUtil.show("取消静音")
        } else {
            muted = true
            ToastUtil.show("已静音")
        }
        App.getContext().iUPnPFunction.setMute(muted, MuteListener())
    }

    /**
     * Before ready, nothing is casting, so back uses the default behaviour; after that, a dialog
     * asks before the renderer is stopped.
     */
    override fun handleBackPress() {
        if (!ready) {
            super.handleBackPress()
            return
        }
        QMUIDialog.MessageDialogBuilder(this)
                .setMessage("是否退出投屏？")
                .addAction("取消") { dialog, index ->
                    dialog.dismiss()
                }
                .addAction("确定") { dialog, index ->
                    dialog.dismiss()
                    // The activity closes once the renderer answers stop, whether or not it
                    // succeeds.
                    App.getContext().iUPnPFunction.stop(FinishListener(this))
                }
                .show()
    }

    override fun onDestroy() {
        // A slideshow step still waiting would cast again after the screen is gone.
        binding.topBar.removeCallbacks(nextImage)
        super.onDestroy()
    }

    /**
     * Sends the top-bar arrow through the activity's own back handling instead of finishing
     * directly.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * Holds the activity so it can be finished once the renderer answers stop.
     */
    private class FinishListener(private val activity: TPActivity) : ControlCallback {

        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
            activity.finish()
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
            activity.finish()
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }

    }

    /**
     * Receives the reply to a video pause and ignores it.
     */
    private class StopListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the reply to a video resume and ignores it.
     */
    private class ResumeListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the reply to a video mute toggle and ignores it.
     */
    private class MuteToggleListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the reply to the mute applied when a muted video starts, and ignores it.
     */
    private class VideoMuteListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the delayed position query from castVideo.
     */
    private class PositionListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
            // The position arrives through onReceived as the first extra, and is taken only after
            // checking that it is a PositionInfo.
            if (extra.isNotEmpty()) {
                val first = extra[0]
                if (first is PositionInfo) {
                    val positionInfo = first
                }
            }
        }

    }

    /**
     * Receives the reply to an audio resume and ignores it.
     */
    private class PlayListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the reply to an audio pause and ignores it.
     */
    private class StopPlayListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }

    /**
     * Receives the reply to an audio mute toggle and ignores it.
     */
    private class MuteListener : ControlCallback {
        override fun onSuccess(task: ActionInvocation<out Service<*, *>>?) {
        }

        override fun onFailure(task: ActionInvocation<out Service<*, *>>?, code: Int, msg: String?) {
        }

        override fun onReceived(task: ActionInvocation<out Service<*, *>>?, vararg extra: Any?) {
        }
    }
}
