/*
 * Wraps an inflated item_dynamic_pic layout: a root ConstraintLayout, a plain View for
 * imgvDynamicDel and an ImageView for imgvPhoto. Both inflate overloads end in bind. bind looks up
 * each child and throws if any is absent, so the fields are set once and are never null.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for item_dynamic_pic. */
public final class ItemDynamicPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgvDynamicDel;

  @NonNull
  public final ImageView imgvPhoto;

  private ItemDynamicPicBinding(@NonNull ConstraintLayout rootView, @NonNull View imgvDynamicDel, @NonNull ImageView imgvPhoto) {
    this.rootView = rootView;
    this.imgvDynamicDel = imgvDynamicDel;
    this.imgvPhoto = imgvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dynamic_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPicBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it still names the view that was not
    // found. For example, with imgvDynamicDel present and imgvPhoto absent, the error names
    // imgvPhoto.
    int id;
    missingId: {
      id = R.id.imgvDynamicDel;
      View imgvDynamicDel = ViewBindings.findChildViewById(rootView, id);
      if (imgvDynamicDel == null) {
        break missingId;
      }

      id = R.id.imgvPhoto;
      ImageView imgvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgvPhoto == null) {
        break missingId;
      }

      return new ItemDynamicPicBinding((ConstraintLayout) rootView, imgvDynamicDel, imgvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
