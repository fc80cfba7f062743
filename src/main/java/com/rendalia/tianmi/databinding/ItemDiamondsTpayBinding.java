/*
 * Holds typed references to the views of the item_diamonds_tpay layout: three image views and two
 * text views in a ConstraintLayout root, with the root also exposed as itemContent. inflate builds
 * the tree detached, attaches it only when asked, then calls bind. bind looks the children up by
 * id in declaration order and throws on the first one that is missing.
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

public final class ItemDiamondsTpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvDiamond;

  @NonNull
  public final ImageView imgvFirtCharge;

  @NonNull
  public final ImageView imgvReward;

  /**
   * Filled from the root, not by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  private ItemDiamondsTpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvDiamond, @NonNull ImageView imgvFirtCharge,
      @NonNull ImageView imgvReward, @NonNull ConstraintLayout itemContent,
      @NonNull TextView tvCount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgvDiamond = imgvDiamond;
    this.imgvFirtCharge = imgvFirtCharge;
    this.imgvReward = imgvReward;
    this.itemContent = itemContent;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondsTpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondsTpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent to create layout params, but attaching waits for addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diamonds_tpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondsTpayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgv_diamond;
      ImageView imgvDiamond = rootView.findViewById(id);
      if (imgvDiamond == null) {
        break missingId;
      }

      id = R.id.imgv_firt_charge;
      ImageView imgvFirtCharge = rootView.findViewById(id);
      if (imgvFirtCharge == null) {
        break missingId;
      }

      id = R.id.imgv_reward;
      ImageView imgvReward = rootView.findViewById(id);
      if (imgvReward == null) {
        break missingId;
      }

      // No lookup here because the root is reused, so id keeps imgv_reward until tv_count is
      // assigned.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // All five lookups and the cast have succeeded, so the binding never holds a null field.
      return new ItemDiamondsTpayBinding((ConstraintLayout) rootView, imgvDiamond, imgvFirtCharge,
          imgvReward, itemContent, tvCount, tvPrice);
    }
    // If only tv_price is absent, id is tv_price when the break happens, and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
