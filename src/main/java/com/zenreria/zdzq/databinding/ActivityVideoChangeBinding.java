/*
 * Binds the activity_video_change layout: a frame container, a LinearLayout, three
 * QMUIAlphaImageButtons and a top bar under a QMUIWindowInsetLayout2 root. inflate builds the view
 * tree detached, attaches it if asked, and passes it to bind. bind finds each child by ID and
 * either returns a fully filled binding or throws. Callers reach the views through the public
 * final fields and the root through getRoot.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.mediaapp.video.res.R;

public final class ActivityVideoChangeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final QMUIAlphaImageButton qib1;

  @NonNull
  public final QMUIAlphaImageButton qib2;

  @NonNull
  public final QMUIAlphaImageButton qib3;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivityVideoChangeBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout fl, @NonNull LinearLayout linearLayout,
      @NonNull QMUIAlphaImageButton qib1, @NonNull QMUIAlphaImageButton qib2,
      @NonNull QMUIAlphaImageButton qib3, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.fl = fl;
    this.linearLayout = linearLayout;
    this.qib1 = qib1;
    this.qib2 = qib2;
    this.qib3 = qib3;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ActivityVideoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_change, parent, false);
    // attachToParent true requires a non-null parent. The root is added only after inflation, so
    // bind still sees the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChangeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the missing view. If qib2
    // is absent, for instance, the message names qib2, and qib3 and topbar are never searched.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.qib1;
      QMUIAlphaImageButton qib1 = ViewBindings.findChildViewById(rootView, id);
      if (qib1 == null) {
        break missingId;
      }

      id = R.id.qib2;
      QMUIAlphaImageButton qib2 = ViewBindings.findChildViewById(rootView, id);
      if (qib2 == null) {
        break missingId;
      }

      id = R.id.qib3;
      QMUIAlphaImageButton qib3 = ViewBindings.findChildViewById(rootView, id);
      if (qib3 == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast to QMUIWindowInsetLayout2 fails with a ClassCastException for any other root
      // type.
      return new ActivityVideoChangeBinding((QMUIWindowInsetLayout2) rootView, fl, linearLayout,
          qib1, qib2, qib3, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
