/*
 * Binds the item_quick_message layout: a ConstraintLayout root holding a single TextView. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds that view by id or
 * throws a NullPointerException naming the id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemQuickMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quickText;

  private ItemQuickMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quickText) {
    this.rootView = rootView;
    this.quickText = quickText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params while keeping the item root as
    // the return value; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labelled block lets the single failed lookup fall through to the shared error code
    // below.
    missingId: {
      id = R.id.quick_text;
      TextView quickText = rootView.findViewById(id);
      if (quickText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type shows as ClassCastException.
      return new ItemQuickMessageBinding((ConstraintLayout) rootView, quickText);
    }
    // Reached only when quick_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
