/*
 * Holds typed references to the five required children of the item_dynamic layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also wrap a view
 * inflated elsewhere. Every field is final and non-null once construction succeeds, because bind
 * throws on the first missing child instead of returning a partial holder.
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

public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the layout must use that class, or a subclass, at iv_cover;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivHotDegree;

  @NonNull
  public final ImageView ivManagerDel;

  @NonNull
  public final TextView tvHotDegree;

  @NonNull
  public final TextView tvText;

  private ItemDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivHotDegree, @NonNull ImageView ivManagerDel,
      @NonNull TextView tvHotDegree, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivHotDegree = ivHotDegree;
    this.ivManagerDel = ivManagerDel;
    this.tvHotDegree = tvHotDegree;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept as two steps. A null parent with attachToParent true would
    // fail on addView.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_hot_degree;
      ImageView ivHotDegree = (ImageView) rootView.findViewById(id);
      if (ivHotDegree == null) {
        break missingId;
      }

      id = R.id.iv_manager_del;
      ImageView ivManagerDel = (ImageView) rootView.findViewById(id);
      if (ivManagerDel == null) {
        break missingId;
      }

      id = R.id.tv_hot_degree;
      TextView tvHotDegree = (TextView) rootView.findViewById(id);
      if (tvHotDegree == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemDynamicBinding((ConstraintLayout) rootView, ivCover, ivHotDegree, ivManagerDel,
          tvHotDegree, tvText);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
