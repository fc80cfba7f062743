/*
 * Binds the nine required views of the fragment_live_member_list_dialog3 layout, among them a
 * ViewPager and the layTab0 and layTab2 containers, to typed fields. The inflate methods inflate
 * the layout and pass its root to bind, which checks each ID in turn and builds the binding only
 * when all of them are present.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;

/**
 * All fields are final and set once by the private constructor; the root is reachable only through
 * getRoot.
 */
public final class FragmentLiveMemberListDialog3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator2;

  @NonNull
  public final ConstraintLayout layTab0;

  @NonNull
  public final ConstraintLayout layTab2;

  @NonNull
  public final TextView tab0;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab2Count;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLiveMemberListDialog3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View indicator0, @NonNull View indicator2,
      @NonNull ConstraintLayout layTab0, @NonNull ConstraintLayout layTab2, @NonNull TextView tab0,
      @NonNull TextView tab2, @NonNull TextView tab2Count, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.indicator0 = indicator0;
    this.indicator2 = indicator2;
    this.layTab0 = layTab0;
    this.layTab2 = layTab2;
    this.tab0 = tab0;
    this.tab2 = tab2;
    this.tab2Count = tab2Count;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMemberListDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the no-parent overload, inflation itself never attaches; parent must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLiveMemberListDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_member_list_dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose subtree holds all nine IDs; a root of another type
   * throws ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentLiveMemberListDialog3Binding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view in this
    // order.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicator0;
      View indicator0 = rootView.findViewById(R.id.indicator0);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = rootView.findViewById(R.id.indicator2);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.lay_tab0;
      ConstraintLayout layTab0 = rootView.findViewById(R.id.lay_tab0);
      if (layTab0 == null) {
        break missingId;
      }

      id = R.id.lay_tab2;
      ConstraintLayout layTab2 = rootView.findViewById(R.id.lay_tab2);
      if (layTab2 == null) {
        break missingId;
      }

      id = R.id.tab0;
      TextView tab0 = rootView.findViewById(R.id.tab0);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = rootView.findViewById(R.id.tab2);
      if (tab2 == null) {
        break missingId;
      }

      // The resource ID is tab2_count while the field is tab2Count.
      id = R.id.tab2_count;
      TextView tab2Count = rootView.findViewById(R.id.tab2_count);
      if (tab2Count == null) {
        break missingId;
      }

      // Example: with every other view present but no viewPager, id ends as R.id.viewPager and the
      // thrown message ends in id/viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLiveMemberListDialog3Binding((ConstraintLayout) rootView, divider,
          indicator0, indicator2, layTab0, layTab2, tab0, tab2, tab2Count, viewPager);
    }
    // Reached only after a break; the missing ID becomes a resource name for the
    // NullPointerException, so a binding with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
