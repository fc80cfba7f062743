/*
 * Binds R.layout.fragment_diamond_draw_record_list, exposing a back ImageView, a RecyclerView and
 * the app's RefreshLayout. It carries the same three IDs as the detail binding but has no
 * record-type label. inflate builds the tree and hands the root to bind. bind looks up imgv_back,
 * recyclerView and refreshLayout in turn and throws on the first one absent. getRoot returns the
 * top ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentDiamondDrawRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Private; the only path to an instance is bind after all three lookups succeed.
   */
  private FragmentDiamondDrawRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvBack, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgvBack = imgvBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondDrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondDrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_diamond_draw_record_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondDrawRecordListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id tracks the current lookup. For example, if recyclerView is missing, imgv_back passes, the
    // break fires, and the error names recyclerView.
    missingId: {
      id = R.id.imgv_back;
      ImageView imgvBack = rootView.findViewById(id);
      if (imgvBack == null) {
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

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new FragmentDiamondDrawRecordListBinding((ConstraintLayout) rootView, imgvBack,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, a layout lacking any of the three IDs fails immediately
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
