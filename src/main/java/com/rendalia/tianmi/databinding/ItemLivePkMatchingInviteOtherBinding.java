/*
 * Wraps the item_live_pk_matching_invite_other layout, which has the same six-child shape as the
 * be-invite item except that its first TextView is cancel. bind finds each child by id and stops
 * at the first absent one. Otherwise it passes all of them, with the ConstraintLayout root, to the
 * private constructor. Both inflate overloads end in bind.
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

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLivePkMatchingInviteOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imBrand;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivSearchFrame;

  @NonNull
  public final TextView state;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ItemLivePkMatchingInviteOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView imBrand, @NonNull TextView info,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivSearchFrame, @NonNull TextView state) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imBrand = imBrand;
    this.info = info;
    this.ivIcon = ivIcon;
    this.ivSearchFrame = ivSearchFrame;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkMatchingInviteOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkMatchingInviteOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true the root is added with
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_live_pk_matching_invite_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkMatchingInviteOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checked in the order cancel, imBrand, info, ivIcon, ivSearchFrame, state. If only state is
    // absent, the five earlier views are found first and id ends as R.id.state.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imBrand;
      ImageView imBrand = rootView.findViewById(id);
      if (imBrand == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // A view under this id that is not a RoundedImageView throws ClassCastException on
      // assignment, not the missing-view error.
      RoundedImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchFrame;
      ImageView ivSearchFrame = rootView.findViewById(id);
      if (ivSearchFrame == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemLivePkMatchingInviteOtherBinding((ConstraintLayout) rootView, cancel, imBrand,
          info, ivIcon, ivSearchFrame, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the id's resource name, such as
    // com.rendalia.tianmi:id/cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
