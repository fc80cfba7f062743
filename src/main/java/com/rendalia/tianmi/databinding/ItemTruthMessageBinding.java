/*
 * Wraps the item_truth_message layout, whose root is itself a TextView, so the binding holds only
 * that root and bind performs no child lookups.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemTruthMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTruthMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_truth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruthMessageBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would otherwise dereference rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts directly; a root that is not a TextView throws ClassCastException.
    return new ItemTruthMessageBinding((TextView) rootView);
  }
}
