/*
 * Binds the fragment_live_recharge_daily_item_reward layout to ten typed child views plus its
 * ConstraintLayout root. The inflate overloads create the view tree, optionally attach it to a
 * parent, and hand the root to bind. bind resolves each id in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException carrying the resource name of the first
 * id it could not find. Callers read the public final fields directly after construction; nothing
 * is ever reassigned.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveRechargeDailyItemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final View flag;

  @NonNull
  public final ConstraintLayout layReward;

  /**
   * Typed as a plain View, unlike layReward3 to layReward6, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View layReward0;

  /**
   * bind assigns the lookup result to a FrameLayout variable, so the layout's view with this id
   * must be a FrameLayout or bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout layReward3;

  @NonNull
  public final FrameLayout layReward4;

  @NonNull
  public final FrameLayout layReward5;

  @NonNull
  public final FrameLayout layReward6;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout menus;

  private FragmentLiveRechargeDailyItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buy, @NonNull View flag, @NonNull ConstraintLayout layReward,
      @NonNull View layReward0, @NonNull FrameLayout layReward3, @NonNull FrameLayout layReward4,
      @NonNull FrameLayout layReward5, @NonNull FrameLayout layReward6,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout menus) {
    this.rootView = rootView;
    this.buy = buy;
    this.flag = flag;
    this.layReward = layReward;
    this.layReward0 = layReward0;
    this.layReward3 = layReward3;
    this.layReward4 = layReward4;
    this.layReward5 = layReward5;
    this.layReward6 = layReward6;
    this.loading = loading;
    this.menus = menus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRechargeDailyItemRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned standalone and its
    // layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRechargeDailyItemRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root instead of the
    // parent; a non-null parent is still used to build layout params. With attachToParent true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_recharge_daily_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRechargeDailyItemRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that just returned null, skipping the
    // return below.
    missingId: {
      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.layReward;
      ConstraintLayout layReward = rootView.findViewById(id);
      if (layReward == null) {
        break missingId;
      }

      id = R.id.layReward0;
      View layReward0 = rootView.findViewById(id);
      if (layReward0 == null) {
        break missingId;
      }

      id = R.id.layReward3;
      FrameLayout layReward3 = rootView.findViewById(id);
      if (layReward3 == null) {
        break missingId;
      }

      id = R.id.layReward4;
      FrameLayout layReward4 = rootView.findViewById(id);
      if (layReward4 == null) {
        break missingId;
      }

      id = R.id.layReward5;
      FrameLayout layReward5 = rootView.findViewById(id);
      if (layReward5 == null) {
        break missingId;
      }

      id = R.id.layReward6;
      FrameLayout layReward6 = rootView.findViewById(id);
      if (layReward6 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menus;
      ConstraintLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLiveRechargeDailyItemRewardBinding((ConstraintLayout) rootView, buy, flag,
          layReward, layReward0, layReward3, layReward4, layReward5, layReward6, loading, menus);
    }
    // Lookups run in the order above, so when several views are absent, for example loading and
    // menus, only loading is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
