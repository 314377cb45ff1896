/*
 * Holds typed references to activity_gobang: the top bar, a status label, restart and undo
 * buttons, an ad frame and the board frame. inflate builds the layout and hands its root to bind,
 * which resolves all six children by id. bind returns a binding only when every one is found;
 * otherwise it throws with the first missing id's resource name. AdActivity reaches it through the
 * one-argument inflate.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * Typed view references for activity_gobang, whose root is a LinearLayout.
 */
public final class ActivityGobangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: bind alone constructs it, after every lookup has succeeded.
   */
  private ActivityGobangBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer,
      @NonNull Button btnRestart, @NonNull Button btnUndo, @NonNull FrameLayout boardContainer,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvStatus) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnRestart = btnRestart;
    this.btnUndo = btnUndo;
    this.boardContainer = boardContainer;
    this.topBar = topBar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGobangBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, found by AdActivity's reflection; setContentView attaches the root
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGobangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_gobang, parent, false);
    // Inflation only borrowed the parent for layout params; the root joins it here only when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGobangBinding bind(@NonNull View rootView) {
    // The first absent view ends the search and is named in the exception.
    int id;
    missingId: {
      // The order here decides which id is reported: with board_container and tvStatus both
      // missing, the message names board_container.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.board_container;
      FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is already camel case, so the field keeps the same
      // name as the id.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView has to be the LinearLayout root of activity_gobang, or the cast throws
      // ClassCastException.
      return new ActivityGobangBinding((LinearLayout) rootView, adContainer, btnRestart, btnUndo,
          boardContainer, topBar, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
