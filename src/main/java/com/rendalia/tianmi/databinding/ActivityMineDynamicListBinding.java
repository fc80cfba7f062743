/*
 * Binds the activity_mine_dynamic_list layout: a ConstraintLayout root with a required
 * FrameLayout, frameMineDynamic, and a required View, imgMineDynamicBack. The inflate overloads
 * create the tree and forward it to bind. bind looks up both ids in that order and throws a
 * NullPointerException naming the first one missing, so a returned binding always has both fields
 * set.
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
import com.rendalia.tianmi.R;

/** Binding for activity_mine_dynamic_list. */
public final class ActivityMineDynamicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameMineDynamic;

  /**
   * Kept as View, so callers have only View methods on it unless they cast it.
   */
  @NonNull
  public final View imgMineDynamicBack;

  private ActivityMineDynamicListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameMineDynamic, @NonNull View imgMineDynamicBack) {
    this.rootView = rootView;
    this.frameMineDynamic = frameMineDynamic;
    this.imgMineDynamicBack = imgMineDynamicBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the returned view is this layout's own root even when a
    // parent is given. Adding the view to parent happens on the next lines.
    View root = inflater.inflate(R.layout.activity_mine_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDynamicListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.frameMineDynamic;
      FrameLayout frameMineDynamic = ViewBindings.findChildViewById(rootView, id);
      if (frameMineDynamic == null) {
        break missingId;
      }

      id = R.id.imgMineDynamicBack;
      View imgMineDynamicBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMineDynamicBack == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ActivityMineDynamicListBinding((ConstraintLayout) rootView, frameMineDynamic, imgMineDynamicBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
