/*
 * Holds typed references to the views of activity_details. inflate builds the layout and passes
 * its root to bind. bind looks up each required child by id and either returns a binding holding
 * all of them or throws, naming the first one not found. AdActivity's reflective lookup calls the
 * one-argument inflate for screens whose type argument is this class.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ypfndh.rgfuny.ewbhsekmvqx.R;

/**
 * Typed view references for activity_details, whose root is a FrameLayout.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityDetailsBinding(@NonNull FrameLayout root, @NonNull ImageView backButton,
      @NonNull FrameLayout bannerContainer, @NonNull ViewPager viewPager) {
    this.root = root;
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // The parent was passed to inflate only to supply layout params; the root is added to it here
    // and only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // The first absent view ends the search and is named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Checks run in this order, so if both banner_container and view_pager are absent, the
      // message names banner_container.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs rootView to be the FrameLayout root of activity_details; any other view
      // type throws ClassCastException here.
      return new ActivityDetailsBinding((FrameLayout) rootView, backButton, bannerContainer,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
