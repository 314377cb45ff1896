/*
 * Pages through a list of MediaModel items in a ViewPager, showing type 1 as a Glide image and
 * type 2 as a looping video overlaid by its first frame. instantiateItem takes detached pages from
 * recycledViews, reaches each page's ViewHolder through the view tag, and rebinds it; destroyItem
 * returns pages to that pool. setCurrentPosition walks the attached pages so that only the current
 * video plays. The prepared callback starts a video only if its page is current at that moment, so
 * both paths rely on currentPosition and each holder's position.
 */
package com.zenreria.zdzq.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.doris.media.picker.model.MediaModel;
import com.zenreria.zdzq.view.CustomVideoView;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class ShowAdapter extends PagerAdapter {

    /**
     * Stored by reference; getCount and binding read it directly, so a changed list must be
     * followed by notifyDataSetChanged.
     */
    private final List<MediaModel> mediaList;
    private int currentPosition;
    private final List<View> recycledViews = new ArrayList<>();
    /**
     * Captured from the first instantiateItem call and used by setCurrentPosition to walk the
     * attached pages.
     */
    private ViewGroup container;
    /**
     * Marks a position true when its video starts from the prepared callback.
     */
    private final Map<Integer, Boolean> playedState = new HashMap<>();

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all
        // pages are destroyed and instantiated again.
        return POSITION_NONE;
    }

    public ShowAdapter(@NonNull List<MediaModel> mediaList, int currentPosition) {
        this.mediaList = mediaList;
        this.currentPosition = currentPosition;
    }

    public void setCurrentPosition(int newPosition) {
        // Returns early for the same position, so repeated calls neither restart nor pause
        // anything.
        if (newPosition == currentPosition) return;
        currentPosition = newPosition;
        // Before any page is instantiated, container is null and the NullPointerException is
        // swallowed; the call then only records the position, which onVideoPrepared checks later.
        try {
            // Example: moving from page 2 to page 3 when both are videos hides page 3's play
            // button and thumbnail and starts it, then shows page 2's play button and pauses it;
            // image pages are left alone.
            for (int i = 0; i < container.getChildCount(); i++) {
                View itemView = container.getChildAt(i);
                final ViewHolder holder = (ViewHolder) itemView.getTag();
                MediaModel item = mediaList.get(holder.position);
                if (holder.position == currentPosition) {
                    if (item.getType() == 2) {
                        holder.playButton.setVisibility(View.GONE);
                        holder.imageView.setVisibility(View.GONE);
                        holder.videoView.start();
                    }
                } else {
                    if (item.getType() == 2) {
                        holder.playButton.setVisibility(View.VISIBLE);
                        holder.videoView.pause();
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view is pooled for the next instantiateItem instead of discarded; the pool
        // has no size limit.
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (this.container == null) {
            this.container = container;
        }
        Context context = this.container.getContext();
        View itemView = null;
        // The oldest pooled view is taken first and removed from the pool.
        if (recycledViews.size() > 0) {
            itemView = recycledViews.get(0);
            recycledViews.remove(0);
        }
        ViewHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_show, container, false);
            holder = new ViewHolder(context, itemView);
        } else {
            // A pooled view carries its holder in the tag set by the ViewHolder constructor, so
            // its child views are not looked up again.
            holder = (ViewHolder) itemView.getTag();
        }
        // The position must be set before binding, because onVideoPrepared and setCurrentPosition
        // compare it with currentPosition.
        holder.position = position;
        MediaModel mediaModel = mediaList.get(position);
        // Only types 2 and 1 are bound; any other type leaves the page's views as they were.
        if (mediaModel.getType() == 2) {
            holder.bindVideo(mediaModel);
        } else if (mediaModel.getType() == 1) {
            holder.bindImage(mediaModel);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity because instantiateItem returns the view itself as the key
        // object.
        return view == object;
    }

    /**
     * Caches one page's child views, the position it is bound to, and the context that Glide loads
     * with.
     */
    class ViewHolder {
        CustomVideoView videoView;
        ProgressBar progressBar;
        ImageView imageView, playButton;
        TextView tipText;
        int position;
        Context context;

        public ViewHolder(Context context, View itemView) {
            this.context = context;
            progressBar = itemView.findViewById(R.id.progress_bar);
            playButton = itemView.findViewById(R.id.video_view_play);
            videoView = itemView.findViewById(R.id.video_view);
            imageView = itemView.findViewById(R.id.image_view);
            tipText = itemView.findViewById(R.id.tv_tip);
            itemView.setTag(this);
        }

        private void onVideoPrepared(MediaPlayer mp) {
            progressBar.setVisibility(View.GONE);
            // Starts only if this page is current when preparation finishes. A neighbour prepared
            // off screen keeps showing its thumbnail until setCurrentPosition starts it.
            if (currentPosition == position) {
                imageView.setVisibility(View.GONE);
                videoView.start();
                playedState.put(position, true);
            }
        }

        private void onVideoCompletion(MediaPlayer mp) {
            //循环播放
            videoView.seekTo(0);
            videoView.start();
        }

        private void onVideoToggle(View v) {
            // A tap pauses a playing video and shows the play button, or hides the button and
            // resumes playback.
            if (videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
            } else {
                playButton.setVisibility(View.GONE);
                videoView.start();
            }
        }

        private void bindImage(MediaModel mediaModel) {
            // Every view's visibility is reset because the page may be a reused one last bound to
            // a video.
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            // onLoadFailed hides the progress bar and shows the tip text; onResourceReady only hides it.
            // Both return false.
            Glide.with(context).load(mediaModel.getPath()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("加载图片失败");
                    /* false，可以继续回调让 Target 加载异常图 */
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(imageView);
        }

        private void bindVideo(MediaModel mediaModel) {
            videoView.setVisibility(View.VISIBLE);
            // The image view stays visible over the video, holding the frame Glide decodes from
            // the path, until onVideoPrepared hides it on the current page.
            imageView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            //load first frame
            Glide.with(context).load(mediaModel.getPath()).into(imageView);
            videoView.setVideoPath(mediaModel.getPath());
            // Listeners are set again on each bind, so a reused page reacts only for its newest
            // item.
            videoView.setOnPreparedListener((mp) -> onVideoPrepared(mp));
            videoView.setOnCompletionListener((mp) -> onVideoCompletion(mp));
            videoView.setOnClickListener((v) -> onVideoToggle(v));
        }
    }
}
