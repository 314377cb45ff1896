/*
 * Holds typed references to activity_game2048: the top bar, a score label, restart and undo
 * buttons, an ad frame and the frame meant for the game board. inflate builds the layout and
 * passes its root to bind, which resolves all six views by id. bind either returns a complete
 * binding or throws, naming the first id it could not find. Screens built on AdActivity with this
 * type argument get it through the one-argument inflate.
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
 * Typed view references for activity_game2048, whose root is a LinearLayout.
 */
public final class ActivityGame2048Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvScore;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityGame2048Binding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer,
      @NonNull Button btnRestart, @NonNull Button btnUndo, @NonNull FrameLayout gameContainer,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvScore) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnRestart = btnRestart;
    this.btnUndo = btnUndo;
    this.gameContainer = gameContainer;
    this.topBar = topBar;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, used by AdActivity's reflective inflate; the root is attached later by
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2048Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_game2048, parent, false);
    // The parent was only used for layout params during inflation, so adding the root to it
    // happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2048Binding bind(@NonNull View rootView) {
    // The first absent view ends the search and is named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom, so if btn_undo and tv_score are both absent, the exception
      // reports btn_undo.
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

      id = R.id.game_container;
      FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The field tvScore comes from the id tv_score; the other fields follow the same mapping.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // This cast requires rootView to be a LinearLayout, as activity_game2048's root is; a
      // different root type throws here.
      return new ActivityGame2048Binding((LinearLayout) rootView, adContainer, btnRestart, btnUndo,
          gameContainer, topBar, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
