/*
 * Binds the item_live_data_child layout's four child views, three TextViews and one plain View, to
 * typed fields. inflate produces the root and calls bind. bind looks up each view in order and
 * either returns the filled binding or throws a NullPointerException naming the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemLiveDataChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDuration;

  /**
   * Typed as View, so TextView methods are not available on it without a cast. The text shown next
   * to it is reached through tvIncomeText.
   */
  @NonNull
  public final View tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so the only way to build one is through bind, after every view has been found.
   */
  private ItemLiveDataChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDuration,
      @NonNull View tvIncome, @NonNull TextView tvIncomeText, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDataChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDataChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. parent only provides layout params, and attaching
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_data_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDataChildBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when more than one is missing. With
    // both tvIncome and tvStartTime absent, tvIncome is named, because it is looked up first.
    missingId: {
      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      View tvIncome = rootView.findViewById(R.id.tvIncome);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeText;
      TextView tvIncomeText = rootView.findViewById(R.id.tvIncomeText);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(R.id.tvStartTime);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemLiveDataChildBinding((ConstraintLayout) rootView, tvDuration, tvIncome,
          tvIncomeText, tvStartTime);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
