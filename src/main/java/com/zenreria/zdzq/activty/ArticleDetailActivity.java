/*
 * Opens an article screen from three strings passed as intent extras. show (or start, which only
 * forwards to it) packs title, content and image link into the Intent, and onCreate reads the same
 * keys back to fill the title and text views. When a link is present, onCreate also loads the
 * image with Glide.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * Shows one article: its title, its text and, when img is not empty, its image.
 */
public class ArticleDetailActivity extends AppCompatActivity {
    /**
     * These keys are shared by show and onCreate; renaming one side alone leaves that view empty.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_IMG = "img";

    public static void show(Context context, String title, String content, String img) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_IMG, img);
        context.startActivity(intent);
    }

    /**
     * Same as show (the name the Kotlin screens use).
     */
    public static void start(Context context, String title, String content, String img) {
        show(context, title, content, img);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Back simply finishes, returning to whichever screen called show or start.
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra(EXTRA_CONTENT));
        String img = getIntent().getStringExtra(EXTRA_IMG);
        // isEmpty is also true for null, so a missing img extra and an empty string both leave
        // iv_img as the layout defines it, and Glide is never called.
        if (!TextUtils.isEmpty(img)) {
            ImageView imageView = findViewById(R.id.iv_img);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(img).into(imageView);
        }
    }
}
