/*
 * Binds the layout_live_first_recharge_reward_3 layout to three RewardCellView fields. inflate
 * inflates the layout and passes its root to bind, which finds reward31 to reward33 by ID and
 * either builds the binding or throws, naming the first missing ID. The two inflate variants
 * differ only in whether a parent supplies layout parameters and whether the root is added to it.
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

public final class LayoutLiveFirstRechargeReward3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardCellView reward31;

  @NonNull
  public final RewardCellView reward32;

  @NonNull
  public final RewardCellView reward33;

  private LayoutLiveFirstRechargeReward3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RewardCellView reward31, @NonNull RewardCellView reward32,
      @NonNull RewardCellView reward33) {
    this.rootView = rootView;
    this.reward31 = reward31;
    this.reward32 = reward32;
    this.reward33 = reward33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout parameters and is left detached until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent, when given, only sets layout parameters; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_first_recharge_reward_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order reward31, reward32, reward33, and a null result breaks out with id
    // still set to that view's ID. For example, if reward32 is absent, the exception names
    // R.id.reward32 even if reward33 is absent too.
    missingId: {
      id = R.id.reward31;
      RewardCellView reward31 = rootView.findViewById(id);
      if (reward31 == null) {
        break missingId;
      }

      id = R.id.reward32;
      RewardCellView reward32 = rootView.findViewById(id);
      if (reward32 == null) {
        break missingId;
      }

      id = R.id.reward33;
      RewardCellView reward33 = rootView.findViewById(id);
      if (reward33 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new LayoutLiveFirstRechargeReward3Binding((ConstraintLayout) rootView, reward31,
          reward32, reward33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
