/*
 * Binds seven children of the girl_fate_inv_tall_layout layout to non-null fields, among them a
 * RecyclerView, a nested ConstraintLayout and several text and image views. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each id in a fixed order and throws,
 * naming the first one missing. Otherwise it casts the root to ConstraintLayout and builds the
 * binding.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class GirlFateInvTallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final ImageView fit;

  /**
   * Typed as ImageView; a view of another class under its id makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleRight;

  /**
   * A ConstraintLayout found below the root; getRoot returns the outer root, not this view.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private GirlFateInvTallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyLayout, @NonNull ImageView fit, @NonNull ImageView ivLeft,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleRight,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fit = fit;
    this.ivLeft = ivLeft;
    this.recyclerView = recyclerView;
    this.titleRight = titleRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlFateInvTallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlFateInvTallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to parent only when attachToParent is true, so bind
    // always gets the layout's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.girl_fate_inv_tall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlFateInvTallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // If emptyLayout is present but fit is absent, id is R.id.fit at the break, and the remaining
    // five lookups never run.
    missingId: {
      id = R.id.emptyLayout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fit;
      ImageView fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      // The only lookup here whose id differs from its field name: the field ivLeft is filled from
      // the id iv_left, so renaming that id in the layout means changing this line.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GirlFateInvTallLayoutBinding((ConstraintLayout) rootView, emptyLayout, fit, ivLeft,
          recyclerView, titleRight, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
