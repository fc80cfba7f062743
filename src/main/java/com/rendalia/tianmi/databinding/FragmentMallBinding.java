/*
 * Binds the fragment_mall layout, a ConstraintLayout root with a RecyclerView and a RefreshLayout.
 * Both inflate overloads inflate the layout and hand the root to bind, which checks both IDs and
 * builds the binding through the private constructor.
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
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMall;

  /**
   * R.id.refreshLayout is the same ID constant that FragmentLotteryRecordLowBinding looks up. R
   * IDs are app-wide, so each binding finds its own view only because findViewById searches below
   * the root it is given.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMall, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerMall = recyclerMall;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerMall;
      RecyclerView recyclerMall = rootView.findViewById(id);
      if (recyclerMall == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both views are found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new FragmentMallBinding((ConstraintLayout) rootView, recyclerMall, refreshLayout);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
