/*
 * Gives typed access to the four required child views of the activity_minesweeper layout, whose
 * root is a LinearLayout. inflate creates the tree and hands it to bind. bind finds each view by
 * id and either returns a complete holder or throws an exception naming the first missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityMinesweeperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * once it is set.
   */
  private ActivityMinesweeperBinding(@NonNull LinearLayout root, @NonNull FrameLayout frameLayout,
      @NonNull GridLayout grid, @NonNull QMUITopBarLayout topBar, @NonNull TextView statusText) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.grid = grid;
    this.topBar = topBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMinesweeperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinesweeperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, is used only to supply layout params here. It receives the root
    // through addView below only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_minesweeper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinesweeperBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order fl, grid, topbar, tvStatus. The first null exits this block with id
    // still set to that view, so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView itself must be the LinearLayout. Passing any other view type fails at this cast
      // rather than at one of the lookups.
      return new ActivityMinesweeperBinding((LinearLayout) rootView, frameLayout, grid, topBar,
          statusText);
    }
    // Only a break above reaches this line, and id still holds the value that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
