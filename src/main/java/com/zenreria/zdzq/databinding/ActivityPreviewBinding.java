/*
 * Binds the seven views of the activity_preview layout, rooted in a QMUIWindowInsetLayout, into
 * final fields. The unqualified R import belongs to the com.doris.media.picker package and
 * supplies only the back id. The layout and every other id come from the
 * com.ypfndh.rgfuny.ewbhsekmvqx R class, written out in full. inflate builds the tree and calls
 * bind, which looks each view up in order and fails on the first one that is absent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.doris.media.picker.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final QMUIRadiusImageView2 image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textYy;

  /**
   * Private, so bind is the only way to create an instance, and it reaches this constructor only
   * after all seven lookups return non-null.
   */
  private ActivityPreviewBinding(@NonNull QMUIWindowInsetLayout root, @NonNull ImageView backImage,
      @NonNull ImageView icon1, @NonNull QMUIRadiusImageView2 image, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView textYy) {
    this.root = root;
    this.backImage = backImage;
    this.icon1 = icon1;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textYy = textYy;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed here because the imported R belongs to the picker package.
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(com.ypfndh.rgfuny.ewbhsekmvqx.R.layout.activity_preview, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This unqualified R.id.back resolves to the imported picker R class. The lookup succeeds
      // only if a descendant of rootView carries that id value.
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.ic1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.img;
      // The result is assigned as a QMUIRadiusImageView2. If the view with id img is some other
      // class, this assignment throws ClassCastException instead of taking the missing-view path.
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.tv1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.tv2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.tv3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // tv_yy is the last lookup, so when every earlier view is present and this one is absent,
      // the message names tv_yy.
      id = com.ypfndh.rgfuny.ewbhsekmvqx.R.id.tv_yy;
      TextView textYy = ViewBindings.findChildViewById(rootView, id);
      if (textYy == null) {
        break missingId;
      }

      // rootView must itself be the QMUIWindowInsetLayout, or this cast throws ClassCastException.
      return new ActivityPreviewBinding((QMUIWindowInsetLayout) rootView, backImage, icon1, image,
          text1, text2, text3, textYy);
    }
    // id keeps whichever of the two R classes it came from, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
