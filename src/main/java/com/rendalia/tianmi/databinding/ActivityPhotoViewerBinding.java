/*
 * Binds the activity_photo_viewer layout to typed fields: a ConstraintLayout root, the
 * photoViewIndicator FrameLayout and the ViewPager beneath it. Both inflate overloads end in bind.
 * bind looks each child up by ID and either returns a fully populated instance or throws, so a
 * constructed binding never holds a null field.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.rendalia.tianmi.R;

/** Binding for activity_photo_viewer. */
public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout photoViewIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPhotoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout photoViewIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.photoViewIndicator = photoViewIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. Attaching is done separately in the next step, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the last
    // ID tried, so if photoViewIndicator is found but viewPager is not, the message names
    // viewPager.
    missingId: {
      id = R.id.photoViewIndicator;
      FrameLayout photoViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photoViewIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((ConstraintLayout) rootView, photoViewIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
