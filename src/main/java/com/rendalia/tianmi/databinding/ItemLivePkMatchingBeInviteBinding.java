/*
 * Wraps the item_live_pk_matching_be_invite layout, which has six required children, one of them a
 * RoundedImageView from the makeramen roundedimageview library. bind finds the children by id, and
 * the private constructor stores them with the ConstraintLayout root. inflate creates the tree and
 * always goes through bind, so a binding never exists with a child missing.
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

public final class ItemLivePkMatchingBeInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView imBrand;

  @NonNull
  public final TextView info;

  /**
   * Typed as RoundedImageView, so the view under ivIcon must be that class or a subclass; a plain
   * ImageView there fails the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ImageView ivSearchFrame;

  @NonNull
  public final TextView state;

  private ItemLivePkMatchingBeInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageView imBrand, @NonNull TextView info,
      @NonNull RoundedImageView ivIcon, @NonNull ImageView ivSearchFrame, @NonNull TextView state) {
    this.rootView = rootView;
    this.accept = accept;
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
  public static ItemLivePkMatchingBeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkMatchingBeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so root is always the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_pk_matching_be_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkMatchingBeInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There are six lookups in field order; with accept present and imBrand missing, id is
    // R.id.imBrand when the block is left.
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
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
      // The generic findViewById casts here, so a wrong widget type throws ClassCastException
      // instead of being reported as missing.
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

      return new ItemLivePkMatchingBeInviteBinding((ConstraintLayout) rootView, accept, imBrand,
          info, ivIcon, ivSearchFrame, state);
    }
    // Builds the message from the resource name, for example com.rendalia.tianmi:id/state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
