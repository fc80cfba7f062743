/*
 * Binds the diamond exchange layout: a toolbar area, a top section, a RecyclerView and several
 * labels and images, all under a ConstraintLayout root. Inflate creates the tree and bind resolves
 * nine required children in a fixed order, stopping at the first one absent. Callers then reach
 * the views through the public final fields. getRoot returns the root to attach as the screen
 * content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityExchangeDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, so the view with this id must be that class; findViewById's
   * generic result otherwise fails the assignment with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout coinsTopBg;

  @NonNull
  public final ImageView imgvHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAllDiamond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all nine
   * lookups succeed.
   */
  private ActivityExchangeDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coinsTopBg, @NonNull ImageView imgvHistory,
      @NonNull ImageView ivBack, @NonNull ImageView ivStyle, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2, @NonNull ConstraintLayout toolbar, @NonNull TextView tvAllDiamond,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coinsTopBg = coinsTopBg;
    this.imgvHistory = imgvHistory;
    this.ivBack = ivBack;
    this.ivStyle = ivStyle;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAllDiamond = tvAllDiamond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the result has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set to true would return the parent, not
    // the root that bind casts. When a parent is given, it still sizes the root's layout params,
    // and attachToParent then adds the root by hand.
    View root = inflater.inflate(R.layout.activity_exchange_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDiamondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. So a layout missing both
      // coins_top_bg and tv_title reports only coins_top_bg.
      id = R.id.coins_top_bg;
      ConstraintLayout coinsTopBg = rootView.findViewById(R.id.coins_top_bg);
      if (coinsTopBg == null) {
        break missingId;
      }

      id = R.id.imgv_history;
      ImageView imgvHistory = rootView.findViewById(R.id.imgv_history);
      if (imgvHistory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = rootView.findViewById(R.id.iv_style);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same type rule as coinsTopBg: the toolbar id must resolve to a ConstraintLayout.
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_diamond;
      TextView tvAllDiamond = rootView.findViewById(R.id.tv_all_diamond);
      if (tvAllDiamond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes the root itself is a
      // ConstraintLayout.
      return new ActivityExchangeDiamondBinding((ConstraintLayout) rootView, coinsTopBg, imgvHistory,
          ivBack, ivStyle, recyclerView, textView2, toolbar, tvAllDiamond, tvTitle);
    }
    // Id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
