/*
 * Binds the activity_chat_income layout to nine required child views. Among them are a
 * RecyclerView, a custom RefreshLayout, a custom AppToolbar and a ConstraintLayout stored as
 * vFilter. inflate produces the tree from the layout resource and passes its root to bind. bind
 * checks every id in turn and constructs the binding only when all nine resolve. Callers then use
 * the public final fields directly and reach the root through getRoot.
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

public final class ActivityChatIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View listTitle;

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public final ConstraintLayout vFilter;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityChatIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTime, @NonNull View listTitle, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView titleCoin,
      @NonNull TextView titleDiamond, @NonNull TextView titleTime, @NonNull AppToolbar toolbar,
      @NonNull ConstraintLayout vFilter) {
    this.rootView = rootView;
    this.filterTime = filterTime;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleCoin = titleCoin;
    this.titleDiamond = titleDiamond;
    this.titleTime = titleTime;
    this.toolbar = toolbar;
    this.vFilter = vFilter;
  }

  /**
   * Meets the ViewBinding contract with a narrowed return type, so callers get the
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root. The optional
    // attach happens just below.
    View root = inflater.inflate(R.layout.activity_chat_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups, each breaking out on null; leaving this block early is the only path to the
    // exception.
    missingId: {
      id = R.id.filter_time;
      TextView filterTime = rootView.findViewById(id);
      if (filterTime == null) {
        break missingId;
      }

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

      id = R.id.v_filter;
      ConstraintLayout vFilter = rootView.findViewById(id);
      if (vFilter == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The cast still requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityChatIncomeBinding((ConstraintLayout) rootView, filterTime, listTitle,
          recyclerView, refreshLayout, titleCoin, titleDiamond, titleTime, toolbar, vFilter);
    }
    // For example, if titleDiamond is absent but the six views before it exist, id equals
    // R.id.titleDiamond and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
