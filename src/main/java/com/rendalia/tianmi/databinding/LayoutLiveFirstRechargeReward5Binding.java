/*
 * Binds the layout_live_first_recharge_reward_5 layout to five RewardCellView fields, reward51 to
 * reward55. inflate produces the view tree and passes its root to bind, which checks the five IDs
 * one after another and builds the binding through the private constructor only when every one
 * resolves. A missing view ends the search at once and is reported by name in a
 * NullPointerException. Callers that already have an inflated tree, such as one included in a
 * larger layout, can skip inflate and call bind directly.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.video.RewardCellView;

public final class LayoutLiveFirstRechargeReward5Binding implements ViewBinding {
  /**
   * Root ConstraintLayout of the inflated layout, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardCellView reward51;

  @NonNull
  public final RewardCellView reward52;

  @NonNull
  public final RewardCellView reward53;

  @NonNull
  public final RewardCellView reward54;

  @NonNull
  public final RewardCellView reward55;

  /**
   * Only called from bind with five non-null cells, so each reward field can be read without a
   * null check.
   */
  private LayoutLiveFirstRechargeReward5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RewardCellView reward51, @NonNull RewardCellView reward52,
      @NonNull RewardCellView reward53, @NonNull RewardCellView reward54,
      @NonNull RewardCellView reward55) {
    this.rootView = rootView;
    this.reward51 = reward51;
    this.reward52 = reward52;
    this.reward53 = reward53;
    this.reward54 = reward54;
    this.reward55 = reward55;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the returned view; parent, if non-null, only lends
    // layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_live_first_recharge_reward_5, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward5Binding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in numeric order and each sets id before searching. For example, if
    // reward53 and reward55 are both missing, the break at reward53 leaves id at R.id.reward53 and
    // only that ID appears in the message.
    missingId: {
      id = R.id.reward51;
      RewardCellView reward51 = rootView.findViewById(id);
      if (reward51 == null) {
        break missingId;
      }

      id = R.id.reward52;
      RewardCellView reward52 = rootView.findViewById(id);
      if (reward52 == null) {
        break missingId;
      }

      id = R.id.reward53;
      RewardCellView reward53 = rootView.findViewById(id);
      if (reward53 == null) {
        break missingId;
      }

      id = R.id.reward54;
      RewardCellView reward54 = rootView.findViewById(id);
      if (reward54 == null) {
        break missingId;
      }

      id = R.id.reward55;
      RewardCellView reward55 = rootView.findViewById(id);
      if (reward55 == null) {
        break missingId;
      }

      // Cast to ConstraintLayout throws ClassCastException if the root has another type.
      return new LayoutLiveFirstRechargeReward5Binding((ConstraintLayout) rootView, reward51,
          reward52, reward53, reward54, reward55);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
