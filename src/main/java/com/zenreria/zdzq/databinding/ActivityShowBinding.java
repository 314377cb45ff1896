/*
 * Binds the activity_show layout, a QMUIWindowInsetLayout holding two FrameLayout banner
 * containers, a RecyclerView and a QMUITopBarLayout. inflate creates the tree and hands it to
 * bind. bind looks up the four ids in order and either returns the holder or throws an exception
 * naming the first missing view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout root;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout secondBannerView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so instances come only from bind after every view is confirmed non-null. bannerView
   * and secondBannerView share a type, so swapping them in this argument list would still compile.
   */
  private ActivityShowBinding(@NonNull QMUIWindowInsetLayout root,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout secondBannerView,
      @NonNull RecyclerView list, @NonNull QMUITopBarLayout topBar) {
    this.root = root;
    this.bannerView = bannerView;
    this.secondBannerView = secondBannerView;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attachment only happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the first view not found. For
    // example, if bannerView is present but bannerView2 is absent, the message names bannerView2.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The bannerView2 id is stored in secondBannerView, and like the other views it is required,
      // not optional.
      id = R.id.bannerView2;
      FrameLayout secondBannerView = ViewBindings.findChildViewById(rootView, id);
      if (secondBannerView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be the QMUIWindowInsetLayout root itself, or this cast throws
      // ClassCastException.
      return new ActivityShowBinding((QMUIWindowInsetLayout) rootView, bannerView, secondBannerView,
          list, topBar);
    }
    // getResourceName yields the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
