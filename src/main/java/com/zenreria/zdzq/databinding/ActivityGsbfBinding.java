/*
 * Holds typed references to activity_gsbf: a top bar, a banner frame and a RecyclerView. inflate
 * creates the layout and passes its root to bind. bind looks each child up by id and gives back a
 * binding only when all three exist; otherwise it throws, naming the missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * Typed view references for activity_gsbf, whose root is a LinearLayout.
 */
public final class ActivityGsbfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so each instance has come through bind's null checks.
   */
  private ActivityGsbfBinding(@NonNull LinearLayout root, @NonNull FrameLayout bannerView,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBar) {
    this.root = root;
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGsbfBinding inflate(@NonNull LayoutInflater inflater) {
    // AdActivity's reflection calls this overload; with no parent, the root is attached later by
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsbfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_gsbf, parent, false);
    // The parent was given to inflate only for layout params; adding the root is done here when
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsbfBinding bind(@NonNull View rootView) {
    // The first absent view ends the search and is named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout lacking every view reports bannerView.
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of activity_gsbf; another view type
      // throws ClassCastException.
      return new ActivityGsbfBinding((LinearLayout) rootView, bannerView, recyclerView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
