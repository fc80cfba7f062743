/*
 * Binds the layout_live_first_recharge_reward_6 layout to six RewardCellView fields, reward61 to
 * reward66. Both inflate methods inflate the layout and hand its root to bind, which resolves the
 * six cells by ID in order and either builds the binding or throws a NullPointerException naming
 * the first ID that found nothing. Fields are final and public, so callers read the cells directly
 * after construction; getRoot gives the top-level ConstraintLayout to place into a hierarchy. bind
 * may also be used on a tree inflated elsewhere that contains these IDs under a ConstraintLayout
 * root.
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

public final class LayoutLiveFirstRechargeReward6Binding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; private so that it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RewardCellView reward61;

  @NonNull
  public final RewardCellView reward62;

  @NonNull
  public final RewardCellView reward63;

  @NonNull
  public final RewardCellView reward64;

  @NonNull
  public final RewardCellView reward65;

  @NonNull
  public final RewardCellView reward66;

  /**
   * Private so that a binding can only come from bind, which guarantees all six cells are
   * non-null.
   */
  private LayoutLiveFirstRechargeReward6Binding(@NonNull ConstraintLayout rootView,
      @NonNull RewardCellView reward61, @NonNull RewardCellView reward62,
      @NonNull RewardCellView reward63, @NonNull RewardCellView reward64,
      @NonNull RewardCellView reward65, @NonNull RewardCellView reward66) {
    this.rootView = rootView;
    this.reward61 = reward61;
    this.reward62 = reward62;
    this.reward63 = reward63;
    this.reward64 = reward64;
    this.reward65 = reward65;
    this.reward66 = reward66;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the return value is always the layout
    // root; parent, when non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_live_first_recharge_reward_6, parent, false);
    // Attaching needs a non-null parent; a true flag with null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFirstRechargeReward6Binding bind(@NonNull View rootView) {
    int id;
    // Each of the six steps stores the ID before searching and breaks out on null, so id always
    // names the view that stopped the search. With reward61 to reward65 found and reward66
    // missing, id ends as R.id.reward66; if reward62 is missing as well, the search stops there
    // and reports R.id.reward62 instead.
    missingId: {
      id = R.id.reward61;
      RewardCellView reward61 = rootView.findViewById(id);
      if (reward61 == null) {
        break missingId;
      }

      id = R.id.reward62;
      RewardCellView reward62 = rootView.findViewById(id);
      if (reward62 == null) {
        break missingId;
      }

      id = R.id.reward63;
      RewardCellView reward63 = rootView.findViewById(id);
      if (reward63 == null) {
        break missingId;
      }

      id = R.id.reward64;
      RewardCellView reward64 = rootView.findViewById(id);
      if (reward64 == null) {
        break missingId;
      }

      id = R.id.reward65;
      RewardCellView reward65 = rootView.findViewById(id);
      if (reward65 == null) {
        break missingId;
      }

      id = R.id.reward66;
      RewardCellView reward66 = rootView.findViewById(id);
      if (reward66 == null) {
        break missingId;
      }

      // Runs only when every cell resolved; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new LayoutLiveFirstRechargeReward6Binding((ConstraintLayout) rootView, reward61,
          reward62, reward63, reward64, reward65, reward66);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
