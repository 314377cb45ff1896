/*
 * Wraps the activity_projection_screen layout, rooted in a QMUIWindowInsetLayout2, with typed
 * fields for three QMUIAlphaImageButton controls, two images and a FrameLayout. inflate creates
 * the tree from the app's R class and passes it to bind. bind resolves each id in turn and either
 * constructs the holder or throws an exception naming the first missing view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  @NonNull
  public final QMUIAlphaImageButton audioButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final QMUIAlphaImageButton imageButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final QMUIAlphaImageButton videoButton;

  /**
   * Private, so instances exist only after bind has found all six views. Arguments must follow
   * this parameter order, which bind matches.
   */
  private ActivityProjectionScreenBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull QMUIAlphaImageButton audioButton, @NonNull ImageView backImage,
      @NonNull FrameLayout frameLayout, @NonNull QMUIAlphaImageButton imageButton,
      @NonNull ImageView linkImage, @NonNull QMUIAlphaImageButton videoButton) {
    this.root = root;
    this.audioButton = audioButton;
    this.backImage = backImage;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.linkImage = linkImage;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static ActivityProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, because attaching is left to the addView
    // below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectionScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Assigning id before each search means a break leaves id naming the first absent view. Views
    // later in the order are not looked up at all.
    missingId: {
      id = R.id.audio;
      QMUIAlphaImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      // This is the only id read from the picker library's R class. It is fully qualified because
      // the import brings in the app's R, which supplies the other five ids.
      id = com.doris.media.picker.R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img;
      // The view with id img is assigned as a QMUIAlphaImageButton. If it is any other class, the
      // assignment throws ClassCastException rather than reporting a missing view.
      QMUIAlphaImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.lianjie;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.video;
      QMUIAlphaImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // rootView must itself be a QMUIWindowInsetLayout2. Passing a child or a differently rooted
      // layout fails at this cast.
      return new ActivityProjectionScreenBinding((QMUIWindowInsetLayout2) rootView, audioButton,
          backImage, frameLayout, imageButton, linkImage, videoButton);
    }
    // getResourceName gives the package:type/entry form of the failed id, and the thrown exception
    // carries it as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
