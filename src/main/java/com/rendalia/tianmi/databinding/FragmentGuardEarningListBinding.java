/*
 * Binds the views of the fragment_guard_earning_list layout into typed fields: the root
 * ConstraintLayout, the conGuardEarnTop container, the imgGuardEarnBack image, a RecyclerView and
 * the app's RefreshLayout. Inflating goes through inflate and then bind. bind resolves the four
 * children by ID in declaration order and throws NullPointerException for the first that is
 * absent.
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

public final class FragmentGuardEarningListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardEarnTop;

  @NonNull
  public final ImageView imgGuardEarnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentGuardEarningListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardEarnTop, @NonNull ImageView imgGuardEarnBack,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conGuardEarnTop = conGuardEarnTop;
    this.imgGuardEarnBack = imgGuardEarnBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardEarningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardEarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guard_earning_list, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; with attachToParent true the caller must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardEarningListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conGuardEarnTop;
      ConstraintLayout conGuardEarnTop = rootView.findViewById(id);
      if (conGuardEarnTop == null) {
        break missingId;
      }

      id = R.id.imgGuardEarnBack;
      ImageView imgGuardEarnBack = rootView.findViewById(id);
      if (imgGuardEarnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The assignment casts the found view to RefreshLayout, so a view of another class under
      // this ID raises ClassCastException rather than the missing-ID exception.
      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentGuardEarningListBinding((ConstraintLayout) rootView, conGuardEarnTop,
          imgGuardEarnBack, recyclerView, refreshLayout);
    }
    // Only reached through a break, so id names the first missing view, for example
    // R.id.recyclerView when the two views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
