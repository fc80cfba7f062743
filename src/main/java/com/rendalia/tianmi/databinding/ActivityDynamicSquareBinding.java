/*
 * Binds the activity_dynamic_square layout, resolving two required children, a FrameLayout and a
 * plain View, below a ConstraintLayout root. Both inflate overloads lead into bind. bind checks
 * currentFragment first and ivBack second, and throws a NullPointerException with the resource
 * name of the first one that is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_dynamic_square. */
public final class ActivityDynamicSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout currentFragment;

  @NonNull
  public final View ivBack;

  private ActivityDynamicSquareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout currentFragment, @NonNull View ivBack) {
    this.rootView = rootView;
    this.currentFragment = currentFragment;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters. Attaching happens
    // separately, so bind receives the inflated root itself and not parent.
    View root = inflater.inflate(R.layout.activity_dynamic_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSquareBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block leaves id set to the view that failed, and the lines after the
    // block turn that id into the error message.
    missingId: {
      id = R.id.currentFragment;
      FrameLayout currentFragment = ViewBindings.findChildViewById(rootView, id);
      if (currentFragment == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new ActivityDynamicSquareBinding((ConstraintLayout) rootView, currentFragment, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
