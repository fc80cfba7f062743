/*
 * Inflates number_dialog as a ConstraintLayout and binds the single NumberView inside it. inflate
 * creates the root unattached and optionally adds it to a parent. bind looks up the NumberView
 * before wrapping the root.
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
import com.rendalia.tianmi.main.game.number.NumberView;

/** Binding for number_dialog. */
public final class NumberDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberView numberView;

  private NumberDialogBinding(@NonNull ConstraintLayout rootView, @NonNull NumberView numberView) {
    this.rootView = rootView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view returned is the layout's root, and attachment, if wanted,
    // happens below.
    View root = inflater.inflate(R.layout.number_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numberView;
      // A view under this id of another class causes ClassCastException at this assignment instead
      // of the missing-view error.
      NumberView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      return new NumberDialogBinding((ConstraintLayout) rootView, numberView);
    }
    // Only reached when numberView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
