/*
 * Holds the four child views of the activity_radar layout under a QMUIWindowInsetLayout2 root; one
 * of them is the RadarView class from com.zenreria.zdzq.view. inflate builds the tree and defers
 * to bind. bind checks each id in order and returns a finished holder only when all four views
 * exist, and otherwise throws an exception naming the first missing one.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.view.RadarView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private ActivityRadarBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull FrameLayout frameLayout, @NonNull RadarView radarView, @NonNull Button scanButton,
      @NonNull QMUITopBarLayout topBar) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.radarView = radarView;
    this.scanButton = scanButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here but is not attached to. When attachToParent is true, the
    // addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run fl, radarView, scanButton, topbar. A null result breaks out with id set to
    // that view, and the remaining views are skipped.
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radarView;
      // The result is assigned as a RadarView, so the view with this id must be that class or a
      // subclass. Otherwise the assignment throws ClassCastException.
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be the QMUIWindowInsetLayout2 itself. Any other view type makes this cast
      // throw.
      return new ActivityRadarBinding((QMUIWindowInsetLayout2) rootView, frameLayout, radarView,
          scanButton, topBar);
    }
    // Only reached by a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
