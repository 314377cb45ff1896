package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenreria.zdzq.entity.BfjlModel;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * Full-screen player for a local file or a link, with the system media controls.
 */
public class SimplePlayer extends AppCompatActivity {
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_PATH = "path";

    /**
     * Saves the play as a BfjlModel record (LjActitivy lists them), then opens the player.
     */
    public static void playVideo(Context context, String name, String path) {
        new BfjlModel(name, path).save();
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);
        TextView nameView = findViewById(R.id.tv_name);
        nameView.setText(getIntent().getStringExtra(EXTRA_NAME));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // setVideoPath takes both a file path and a URL.
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        videoView.start();
    }
}
