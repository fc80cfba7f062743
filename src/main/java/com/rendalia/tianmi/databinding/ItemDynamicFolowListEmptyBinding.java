/*
 * Turns the item_dynamic_folow_list_empty layout into typed references to its image and text
 * children and the ConstraintLayout root. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each child by id and constructs the binding only if both are present, so
 * every instance holds non-null views. Otherwise bind throws before any object exists.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class ItemDynamicFolowListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDynamicFollowEmpty;

  @NonNull
  public final TextView txtDynamicFollowEmpty;

  /**
   * Private, so the only way to get an instance is bind, after both lookups succeeded.
   */
  private ItemDynamicFolowListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDynamicFollowEmpty, @NonNull TextView txtDynamicFollowEmpty) {
    this.rootView = rootView;
    this.imgDynamicFollowEmpty = imgDynamicFollowEmpty;
    this.txtDynamicFollowEmpty = txtDynamicFollowEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFolowListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFolowListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so parent only supplies layout params during
    // inflation. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic_folow_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFolowListEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.imgDynamicFollowEmpty;
      ImageView imgDynamicFollowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicFollowEmpty == null) {
        break missingId;
      }

      id = R.id.txtDynamicFollowEmpty;
      TextView txtDynamicFollowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicFollowEmpty == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemDynamicFolowListEmptyBinding((ConstraintLayout) rootView,
          imgDynamicFollowEmpty, txtDynamicFollowEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
