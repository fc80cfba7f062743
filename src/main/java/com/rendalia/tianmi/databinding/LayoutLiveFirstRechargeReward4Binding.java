/*
 * Binds the layout_live_first_recharge_reward_4 layout to four RewardCellView fields, reward41 to
 * reward44. Either inflate method inflates the layout and calls bind on its root; bind looks the
 * four cells up by ID in order and hands them to the private constructor, or throws a
 * NullPointerException naming the first ID it could not find. All fields are final, so a binding
 * always refers to the views found when it was built.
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

public final class LayoutLiveFirstRechargeReward4Binding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; the layout's top-level ConstraintLayout, not the cells.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardCellView reward41;

  @NonNull
  public final RewardCellView reward42;

  @NonNull
  public final RewardCellView reward43;

  @NonNull
  public final RewardCellView reward44;

  private LayoutLiveFirstRechargeReward4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RewardCellView reward41, @NonNull RewardCellView reward42,
      @NonNull RewardCellView reward43, @NonNull RewardCellView reward44) {
    this.rootView = rootView;
    this.reward41 = reward41;
    this.reward42 = reward42;
    this.reward43 = reward43;
    this.reward44 = reward44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned and bound; addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_first_recharge_reward_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward4Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing ID in it; with reward41 to
    // reward43 present and reward44 missing, the message names R.id.reward44.
    missingId: {
      id = R.id.reward41;
      RewardCellView reward41 = rootView.findViewById(id);
      if (reward41 == null) {
        break missingId;
      }

      id = R.id.reward42;
      RewardCellView reward42 = rootView.findViewById(id);
      if (reward42 == null) {
        break missingId;
      }

      id = R.id.reward43;
      RewardCellView reward43 = rootView.findViewById(id);
      if (reward43 == null) {
        break missingId;
      }

      id = R.id.reward44;
      RewardCellView reward44 = rootView.findViewById(id);
      if (reward44 == null) {
        break missingId;
      }

      // Reached only when all four cells were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutLiveFirstRechargeReward4Binding((ConstraintLayout) rootView, reward41,
          reward42, reward43, reward44);
    }
    // The numeric ID is turned into its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
