/*
 * Binds the fragment_live_task layout, which has no child views bound here, to a binding holding
 * only its ConstraintLayout root; inflate creates the view tree, optionally adds it to a parent,
 * and hands the root to bind.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLiveTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root rather than the parent; attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTaskBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with a
    // NullPointerException carrying the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentLiveTaskBinding((ConstraintLayout) rootView);
  }
}
