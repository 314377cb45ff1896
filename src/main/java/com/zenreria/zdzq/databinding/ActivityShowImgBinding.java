/*
 * Keeps ready-made references to the fourteen child views of the activity_show_img layout, so
 * callers do not have to look them up again. A caller either inflates the layout with one of the
 * two inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * finds every required child by ID and builds the instance through the private constructor. The
 * fields are final and never change after that. getRoot returns the QMUIWindowInsetLayout at the
 * top of the tree.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.doris.media.picker.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityShowImgBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it with its concrete
   * QMUI type rather than as a plain View.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvYl;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityShowImgBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fl, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView iconDownload,
      @NonNull QMUIRadiusImageView2 img, @NonNull TextView title, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvHint, @NonNull TextView tvYl) {
    this.rootView = rootView;
    this.back = back;
    this.fl = fl;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconDownload = iconDownload;
    this.img = img;
    this.title = title;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvHint = tvHint;
    this.tvYl = tvYl;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params suited
    // to that parent without adding the view yet.
    View root = inflater.inflate(com.mediaapp.video.res.R.layout.activity_show_img, parent, false);
    // Attaching happens as a separate step, so bind always gets the layout's own root rather than
    // the parent. attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree: each required child is looked up in a fixed order, and the first
   * one that is absent ends the search.
   */
  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up right now, so after a break it still names the view
    // that was not found.
    int id;
    // Leaving this labeled block early is the only way to reach the exception below; a complete
    // pass returns from inside it.
    missingId: {
      id = R.id.back;
      // Each lookup searches the views below rootView; a null result jumps straight to the error
      // path with id still set to this view's ID.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.fl;
      // For example, if back is found but fl is not, id holds the fl ID when the break runs, and
      // the message carries that ID's resource name.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.ic_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.ic_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.ic_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.ic_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = com.mediaapp.video.res.R.id.tv_yl;
      TextView tvYl = ViewBindings.findChildViewById(rootView, id);
      if (tvYl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a QMUIWindowInsetLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityShowImgBinding((QMUIWindowInsetLayout) rootView, back, fl, icon1, icon2,
          icon3, iconDownload, img, title, topbar, tv1, tv2, tv3, tvHint, tvYl);
    }
    // Turns the numeric ID into its resource name for a readable message. This call itself throws
    // if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the view tree does not match the layout this class
    // expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
