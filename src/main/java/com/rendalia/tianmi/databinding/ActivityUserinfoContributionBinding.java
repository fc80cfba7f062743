/*
 * Binds the contribution layout's root and six child views: an arrow image, a toolbar, a tab
 * strip, a nested constraint container, an underline view and a ViewPager. The inflate overloads
 * inflate the layout and delegate to bind, which resolves each view by id and builds the object.
 * Both paths therefore give the same result, and both fail the same way when the layout lacks an
 * expected id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserinfoContributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView personalInfoGiftArrow;

  @NonNull
  public final AppToolbar personalInfoToolbar;

  @NonNull
  public final TabLayout tab;

  /**
   * tipsCl is a ConstraintLayout nested under the root and is a separate object from rootView, so
   * changes to one do not affect the other.
   */
  @NonNull
  public final ConstraintLayout tipsCl;

  @NonNull
  public final View underline;

  /**
   * tab and viewPager are exposed separately; nothing here links them, so any syncing between the
   * tab strip and the pager has to be set up by the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after every lookup succeeded.
   */
  private ActivityUserinfoContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView personalInfoGiftArrow, @NonNull AppToolbar personalInfoToolbar,
      @NonNull TabLayout tab, @NonNull ConstraintLayout tipsCl, @NonNull View underline,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.personalInfoGiftArrow = personalInfoGiftArrow;
    this.personalInfoToolbar = personalInfoToolbar;
    this.tab = tab;
    this.tipsCl = tipsCl;
    this.underline = underline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout params can be resolved; attachToRoot stays false so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_userinfo_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoContributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several resource ids are snake_case (personal_info_gift_arrow, personal_info_toolbar,
      // tips_cl) while the fields are camelCase, so each lookup depends on the exact id name in
      // the layout.
      id = R.id.personal_info_gift_arrow;
      ImageView personalInfoGiftArrow = rootView.findViewById(id);
      if (personalInfoGiftArrow == null) {
        break missingId;
      }

      id = R.id.personal_info_toolbar;
      AppToolbar personalInfoToolbar = rootView.findViewById(id);
      if (personalInfoToolbar == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tips_cl;
      ConstraintLayout tipsCl = rootView.findViewById(id);
      if (tipsCl == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUserinfoContributionBinding((ConstraintLayout) rootView,
          personalInfoGiftArrow, personalInfoToolbar, tab, tipsCl, underline, viewPager);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
