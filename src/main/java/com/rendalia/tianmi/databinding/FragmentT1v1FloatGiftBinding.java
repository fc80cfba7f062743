/*
 * Binds the single custom list child of the fragment_t1v1_float_gift layout, typed as
 * FloatGiftRecyclerView, so callers get it without a lookup. The inflate overloads inflate the
 * layout and hand the root to bind. bind throws if the child is absent and otherwise wraps the
 * root as a ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.t1v1.gift.FloatGiftRecyclerView;

public final class FragmentT1v1FloatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatGiftRecyclerView recyclerView;

  private FragmentT1v1FloatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatGiftRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentT1v1FloatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentT1v1FloatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root stays the layout's own top
    // view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_t1v1_float_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentT1v1FloatGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The result is assigned to FloatGiftRecyclerView, so a view of another class under this id
      // fails here with ClassCastException rather than the missing-view exception.
      FloatGiftRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentT1v1FloatGiftBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
