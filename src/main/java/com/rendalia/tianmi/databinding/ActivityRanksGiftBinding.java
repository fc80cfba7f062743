/*
 * Binds the activity_ranks_gift layout, giving typed access to ten views under a ConstraintLayout
 * root. These are three ImageViews, three TextViews, three plain Views and a
 * ScrollableCustomViewPager. Both inflate overloads create the tree and pass its root to bind.
 * bind checks each id in declaration order and builds the binding only when all ten resolve. The
 * first absent id ends the lookup with an exception naming it.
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
import com.rendalia.tianmi.main.home.tools.ScrollableCustomViewPager;

public final class ActivityRanksGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView tab1;

  /**
   * tab1Bg, tab2Bg and tabBg are typed as plain View, so for these three only presence is checked,
   * not class.
   */
  @NonNull
  public final View tab1Bg;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final View tab2Bg;

  @NonNull
  public final View tabBg;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final ScrollableCustomViewPager viewPager;

  /**
   * Parameters of equal type sit side by side, such as tab1Bg, tab2, tab2Bg and tabBg, so the
   * argument order in bind must match this list exactly.
   */
  private ActivityRanksGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView flag, @NonNull TextView tab1, @NonNull View tab1Bg,
      @NonNull TextView tab2, @NonNull View tab2Bg, @NonNull View tabBg, @NonNull ImageView tip,
      @NonNull TextView vTitle, @NonNull ScrollableCustomViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.flag = flag;
    this.tab1 = tab1;
    this.tab1Bg = tab1Bg;
    this.tab2 = tab2;
    this.tab2Bg = tab2Bg;
    this.tabBg = tabBg;
    this.tip = tip;
    this.vTitle = vTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRanksGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRanksGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. If attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ranks_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRanksGiftBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup; with ten checks in sequence, a missing tip is
      // reported only when back through tabBg were all found.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_bg;
      View tab1Bg = rootView.findViewById(id);
      if (tab1Bg == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_bg;
      View tab2Bg = rootView.findViewById(id);
      if (tab2Bg == null) {
        break missingId;
      }

      id = R.id.tabBg;
      View tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view under this id that is not a ScrollableCustomViewPager fails with ClassCastException
      // here, before the null check runs.
      ScrollableCustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRanksGiftBinding((ConstraintLayout) rootView, back, flag, tab1, tab1Bg,
          tab2, tab2Bg, tabBg, tip, vTitle, viewPager);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
