/*
 * Wraps the item_live_pk_matching_random layout with seven required children: four TextViews,
 * including countdown, two ImageViews and a RoundedImageView. inflate produces the tree and always
 * returns through bind, which checks each child by id in field order. bind either throws, naming
 * the first missing child, or builds the binding around the ConstraintLayout root. The fields are
 * final, so one instance stays tied to one inflated tree.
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

public final class ItemLivePkMatchingRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView countdown;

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
   * Private; bind is its only caller and calls it after all seven lookups succeed.
   */
  private ItemLivePkMatchingRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView countdown, @NonNull ImageView imBrand,
      @NonNull TextView info, @NonNull RoundedImageView ivIcon, @NonNull ImageView ivSearchFrame,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.countdown = countdown;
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
  public static ItemLivePkMatchingRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkMatchingRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so bind always gets the layout root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_live_pk_matching_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkMatchingRandomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If countdown and state are both missing, countdown is reported, since it is checked second
    // and the block is left there.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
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
      // Assignment to RoundedImageView casts the found view, so the wrong widget type throws
      // ClassCastException here.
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

      // The root is cast to ConstraintLayout only after all children are found.
      return new ItemLivePkMatchingRandomBinding((ConstraintLayout) rootView, cancel, countdown,
          imBrand, info, ivIcon, ivSearchFrame, state);
    }
    // Resolves the id to a name like com.rendalia.tianmi:id/countdown for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
