/*
 * Holds typed references to the eight required views of the activity_lj layout, whose root is a
 * QMUIWindowInsetLayout. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and creates the holder only when all eight are found.
 * bind can also be called directly on a tree that is already inflated. After construction the
 * field references never change, so callers read the fields directly and use getRoot as the
 * content view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;

public final class ActivityLjBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to the
   * concrete root class.
   */
  @NonNull
  private final QMUIWindowInsetLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final QMUIAlphaImageButton entryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private, so instances come only from bind after every view has been checked for null. The
   * parameter order differs from the field order, and bind must pass its arguments in this
   * parameter order.
   */
  private ActivityLjBinding(@NonNull QMUIWindowInsetLayout root, @NonNull ImageView background,
      @NonNull FrameLayout frameLayout, @NonNull ImageView headImage,
      @NonNull QMUIAlphaImageButton backButton, @NonNull QMUIAlphaImageButton entryButton,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit,
      @NonNull ImageView titleImage) {
    this.root = root;
    this.background = background;
    this.frameLayout = frameLayout;
    this.headImage = headImage;
    this.backButton = backButton;
    this.entryButton = entryButton;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLjBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent, so the root gets no layout params from a container until
    // some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to create the root's layout params
    // without attaching the root; attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLjBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so breaking out of this labelled block leaves id
    // naming the first view that was not found, and the views after it are never searched. For
    // example, if bg is present but fl is absent, id is R.id.fl when the block ends.
    missingId: {
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.qibback;
      QMUIAlphaImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.qibent;
      QMUIAlphaImageButton entryButton = ViewBindings.findChildViewById(rootView, id);
      if (entryButton == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_ed;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.title2;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QMUIWindowInsetLayout, for example
      // if a child view is passed instead of the layout root.
      return new ActivityLjBinding((QMUIWindowInsetLayout) rootView, background, frameLayout,
          headImage, backButton, entryButton, recyclerView, searchEdit, titleImage);
    }
    // Reached only through a break above. getResourceName returns the id in package:type/entry
    // form, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
