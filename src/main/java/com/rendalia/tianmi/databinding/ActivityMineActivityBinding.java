/*
 * Binds the activity_mine_activity layout: inflate builds it and bind resolves its two child
 * views, a RecyclerView and an AppToolbar, throwing NullPointerException with the resource name of
 * the first one missing.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

public final class ActivityMineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  /**
   * Declared as AppToolbar, so the element with ID tab_layout in this layout must be one; the mall
   * binding reads the same ID as a TabLayout, and each binding checks only its own tree.
   */
  @NonNull
  public final AppToolbar tabLayout;

  private ActivityMineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvActivity, @NonNull AppToolbar tabLayout) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_mine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_activity is absent, the block exits before tab_layout is searched, so each call
    // reports at most one missing ID.
    missingId: {
      id = R.id.rv_activity;
      RecyclerView rvActivity = rootView.findViewById(R.id.rv_activity);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      AppToolbar tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityMineActivityBinding((ConstraintLayout) rootView, rvActivity, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
