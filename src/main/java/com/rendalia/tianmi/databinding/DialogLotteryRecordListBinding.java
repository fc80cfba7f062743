/*
 * Binds the dialog_lottery_record_list layout to three typed fields: a back image, a Material
 * TabLayout and an androidx ViewPager. The inflate overloads build the tree and pass its root to
 * bind, which finds each view by id and only then constructs the binding, so an instance never
 * holds a null field. A missing view makes bind throw a NullPointerException naming its resource,
 * and a root that is not a ConstraintLayout fails the final cast.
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
import com.google.android.material.tabs.TabLayout;

public final class DialogLotteryRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLotteryRecordBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private DialogLotteryRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLotteryRecordBack, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgLotteryRecordBack = imgLotteryRecordBack;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so when asked, and needs parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_lottery_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryRecordListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: without img_lottery_record_back, this first lookup fails, id keeps that value for
      // the message, and neither tabLayout nor viewpager is looked up.
      id = R.id.img_lottery_record_back;
      ImageView imgLotteryRecordBack = rootView.findViewById(id);
      if (imgLotteryRecordBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast is the last point where bind can fail, with
      // ClassCastException.
      return new DialogLotteryRecordListBinding((ConstraintLayout) rootView,
          imgLotteryRecordBack, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
