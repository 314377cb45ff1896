/*
 * Plays one Videos row received as a serialized extra. AdActivity's hook chain runs init once,
 * after the binding is inflated. init stamps and saves the row, fills the title and info line,
 * then starts playback. The play/pause icon follows the VideoView through togglePlay and the
 * completion listener.
 */
package com.zenreria.zdzq.activty;

import android.text.TextUtils;
import android.view.View;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityVideoPlayerBinding;
import com.zenreria.zdzq.entity.Videos;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plays the Videos row passed as the "video" extra, with its title and info, a play/pause toggle
 * and back.
 */
public class VideoPlayerActivity extends AdActivity<ActivityVideoPlayerBinding> {

    @Override
    protected void init() {
        // The "video" extra must hold a Videos; without it the next line throws.
        Videos video = (Videos) getIntent().getSerializableExtra("video");
        // Opening a video stamps it; ShowVideoListActivity's 观影历史 lists rows by searchDate.
        video.searchDate = new Date();
        video.save();

        binding.tvVideoTitle.setText(video.title);
        List<String> info = new ArrayList<>();
        // Null or empty parts are skipped, so type "Drama", an empty type2 and time "2h" give
        // "Drama · 2h" with no doubled separator.
        for (String part : new String[]{video.type, video.type2, video.time}) {
            if (!TextUtils.isEmpty(part)) info.add(part);
        }
        binding.tvVideoInfo.setText(TextUtils.join(" · ", info));

        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivPlayPause.setOnClickListener(this::togglePlay);
        binding.videoView.setOnCompletionListener(mp -> binding.ivPlayPause.setImageResource(R.mipmap.ic_play));
        binding.videoView.setVideoPath(video.url);
        binding.videoView.start();
        binding.ivPlayPause.setImageResource(R.mipmap.ic_pause);
    }

    /**
     * This reads isPlaying at each click instead of keeping a flag, so after completion a click
     * starts playback again.
     */
    private void togglePlay(View v) {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.ivPlayPause.setImageResource(R.mipmap.ic_play);
        } else {
            binding.videoView.start();
            binding.ivPlayPause.setImageResource(R.mipmap.ic_pause);
        }
    }
}
