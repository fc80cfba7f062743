/*
 * Gives typed access to the views of the item_diamonds_buy layout: three image views, a progress
 * bar and two text views inside a ConstraintLayout root. inflate builds the tree detached, adds it
 * to parent on request and passes it to bind. bind resolves children by id in a fixed order, but
 * itemContent is taken from the root rather than found by id, so itemContent and getRoot are one
 * object. Any missing child throws before a binding is built.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemDiamondsBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvDiamond;

  @NonNull
  public final ImageView imgvFirtCharge;

  @NonNull
  public final ImageView imgvReward;

  /**
   * Same view as rootView; it has no id lookup, so it can never be the reason bind fails.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvMoney;

  private ItemDiamondsBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvDiamond, @NonNull ImageView imgvFirtCharge,
      @NonNull ImageView imgvReward, @NonNull ConstraintLayout itemContent,
      @NonNull ProgressBar loading, @NonNull TextView tvDiamond, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imgvDiamond = imgvDiamond;
    this.imgvFirtCharge = imgvFirtCharge;
    this.imgvReward = imgvReward;
    this.itemContent = itemContent;
    this.loading = loading;
    this.tvDiamond = tvDiamond;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // the explicit add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diamonds_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondsBuyBinding bind(@NonNull View rootView) {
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

      // The root cast happens before the loading lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even if later views are missing.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = rootView.findViewById(id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemDiamondsBuyBinding((ConstraintLayout) rootView, imgvDiamond, imgvFirtCharge,
          imgvReward, itemContent, loading, tvDiamond, tvMoney);
    }
    // For a layout lacking only tv_money, all earlier lookups pass and the message names tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
