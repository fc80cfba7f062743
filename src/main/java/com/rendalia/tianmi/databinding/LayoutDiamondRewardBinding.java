/*
 * Binds the layout_diamond_reward layout, whose ConstraintLayout root is exposed both through
 * getRoot and as contentLayout. Four more views are looked up by id in bind. One of those ids
 * comes from another package's R class, not the app's. Both inflate overloads funnel into bind,
 * which builds the binding or throws naming the first missing id.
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

public final class LayoutDiamondRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgvRewardDiamond;

  @NonNull
  public final ImageView imgvRewardPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private LayoutDiamondRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgvRewardDiamond,
      @NonNull ImageView imgvRewardPoint, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgvRewardDiamond = imgvRewardDiamond;
    this.imgvRewardPoint = imgvRewardPoint;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiamondRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiamondRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added to parent here,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_diamond_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiamondRewardBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // The root was already cast to ConstraintLayout above, so a root of the wrong type throws
    // ClassCastException before any lookup runs.
    missingId: {
      id = R.id.imgvRewardDiamond;
      ImageView imgvRewardDiamond = rootView.findViewById(id);
      if (imgvRewardDiamond == null) {
        break missingId;
      }

      id = R.id.imgvRewardPoint;
      ImageView imgvRewardPoint = rootView.findViewById(id);
      if (imgvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from an imported library's R class, so the layout
      // must use that library's tv_title id for the lookup to succeed.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed twice, as rootView and as
      // contentLayout.
      return new LayoutDiamondRewardBinding((ConstraintLayout) rootView, contentLayout,
          imgvRewardDiamond, imgvRewardPoint, tvCount, tvTitle);
    }
    // Names the first missing id, which may be the library's tv_title as well as an app id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
