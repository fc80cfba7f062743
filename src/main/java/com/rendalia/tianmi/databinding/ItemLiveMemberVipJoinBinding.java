/*
 * Binds the item_live_member_vip_join layout to its ConstraintLayout root and three children:
 * arrow, join and tip. inflate creates the view tree, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each child by id and throws for the first one missing, so a
 * returned instance holds three non-null views.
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

public final class ItemLiveMemberVipJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView tip;

  private ItemLiveMemberVipJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView join, @NonNull TextView tip) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.join = join;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMemberVipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMemberVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params, while false keeps the return value as the
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_live_member_vip_join, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMemberVipJoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // With arrow found and join missing, id is R.id.join at the break, so the message names join
    // and tip is not looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = rootView.findViewById(id);
      if (join == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemLiveMemberVipJoinBinding((ConstraintLayout) rootView, arrow, join, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
