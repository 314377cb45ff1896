/*
 * Gives typed access to the activity_show_firearm_list layout: a QMUIWindowInsetLayout2 root
 * holding a FrameLayout, a RecyclerView and a QMUITopBarLayout. inflate builds the tree and calls
 * bind. bind resolves each id in turn and builds the holder only when all three views are found.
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
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityShowFirearmListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Private, so instances exist only after bind has found every view, which leaves all three
   * fields non-null.
   */
  private ActivityShowFirearmListBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recycleList,
      @NonNull QMUITopBarLayout topBar) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.recycleList = recycleList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShowFirearmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFirearmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_firearm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFirearmListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is fl, recycle_list, topbar. The first lookup that returns null ends the block
    // with id still holding that view, so at most one missing view is reported.
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Passing anything other than the QMUIWindowInsetLayout2 root makes this cast throw
      // ClassCastException.
      return new ActivityShowFirearmListBinding((QMUIWindowInsetLayout2) rootView, frameLayout,
          recycleList, topBar);
    }
    // Only a break above leads here. The resolved name of id becomes the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
