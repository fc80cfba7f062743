/*
 * Binds the activity_task_income_data layout's list header, list, refresh wrapper, three title
 * texts and toolbar to typed fields. The inflate overloads inflate that layout and call bind,
 * which checks the seven ids in declaration order. bind returns an instance only when every id
 * resolves; the first unresolved id ends binding with a NullPointerException carrying its resource
 * name. Instances only hold references and add no behavior beyond getRoot.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class ActivityTaskIncomeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so an element of any class under listTitle satisfies the binding.
   */
  @NonNull
  public final View listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout and recyclerView are found independently by id; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView titleCoin;

  @NonNull
  public final TextView titleDiamond;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityTaskIncomeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listTitle, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView titleCoin,
      @NonNull TextView titleDiamond, @NonNull TextView titleTime, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleCoin = titleCoin;
    this.titleDiamond = titleDiamond;
    this.titleTime = titleTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskIncomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, XML layout params on the root are discarded and placement is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskIncomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_income_data, parent, false);
    // Requires a non-null parent when true; the inflate above kept attach false so the parent only
    // contributed layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskIncomeDataBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Example: if listTitle exists but refreshLayout does not, the lookups for listTitle and
      // recyclerView succeed, then the break leaves id at refreshLayout and that name is reported.
      id = R.id.listTitle;
      View listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleCoin;
      TextView titleCoin = rootView.findViewById(id);
      if (titleCoin == null) {
        break missingId;
      }

      id = R.id.titleDiamond;
      TextView titleDiamond = rootView.findViewById(id);
      if (titleDiamond == null) {
        break missingId;
      }

      id = R.id.titleTime;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new ActivityTaskIncomeDataBinding((ConstraintLayout) rootView, listTitle, recyclerView,
          refreshLayout, titleCoin, titleDiamond, titleTime, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
