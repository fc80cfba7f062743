/*
 * Inflates the gift rank layout and keeps references to its root, a RadioGroup, three RadioButtons
 * and a ViewPager. Both inflate overloads end in bind, which finds each child by id in order and
 * throws on the first one absent. Any instance returned holds all five views.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;

public final class FragmentGiftRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGiftRankBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbWeek, @NonNull RadioGroup rg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.rg = rg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here; attaching is done separately by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = rootView.findViewById(id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      // The same viewPager id is used by other layouts. The lookup still finds this layout's
      // pager, because findViewById searches only within rootView and its descendants.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed. Arguments follow the
      // constructor's order.
      return new FragmentGiftRankBinding((ConstraintLayout) rootView, rbAll, rbDay, rbWeek, rg,
          viewPager);
    }
    // A missing rb_week gives "Missing required view with ID: <package>:id/rb_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
