/*
 * Binds the fragment_live_recharge_daily_reward layout, whose root is a ConstraintLayout, to ten
 * typed fields. The inflate overloads create the view tree, optionally add it to a parent, and
 * pass the root to bind. bind finds nine child views by id and takes the tenth, outside, from the
 * root itself, then either builds the binding or throws a NullPointerException naming the first
 * missing id. Fields are final and set once by the private constructor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveRechargeDailyRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View layBottom;

  @NonNull
  public final ConstraintLayout layReward;

  @NonNull
  public final ProgressBar loadingContent;

  /**
   * Holds the same object as getRoot(), not a child view; bind fills it from the root with no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout outside;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View tabBg;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLiveRechargeDailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull View layBottom,
      @NonNull ConstraintLayout layReward, @NonNull ProgressBar loadingContent,
      @NonNull ConstraintLayout outside, @NonNull TabLayout tab, @NonNull View tabBg,
      @NonNull ImageView titleBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.layBottom = layBottom;
    this.layReward = layReward;
    this.loadingContent = loadingContent;
    this.outside = outside;
    this.tab = tab;
    this.tabBg = tabBg;
    this.titleBg = titleBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRechargeDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRechargeDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, while a
    // non-null parent still supplies layout params. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_recharge_daily_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRechargeDailyRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the error path with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layBottom;
      View layBottom = rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layReward;
      ConstraintLayout layReward = rootView.findViewById(id);
      if (layReward == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      ProgressBar loadingContent = rootView.findViewById(id);
      if (loadingContent == null) {
        break missingId;
      }

      // Needs no lookup and can never be missing because it is the root; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout outside = (ConstraintLayout) rootView;

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tabBg;
      View tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.titleBg;
      ImageView titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; outside and the first argument are the same
      // object.
      return new FragmentLiveRechargeDailyRewardBinding((ConstraintLayout) rootView, close, content,
          layBottom, layReward, loadingContent, outside, tab, tabBg, titleBg, viewPager);
    }
    // Lookups stop at the first null, so with both tab and viewPager absent the message names only
    // tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
