/*
 * Binds the item_photo_indicator_view layout, holding three TextViews from a ConstraintLayout
 * root. bind resolves them in a fixed order from the given root and stops at the first absent one.
 * The two inflate overloads first build the tree from the layout resource and then delegate to
 * bind.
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

public final class ItemPhotoIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSeperator;

  @NonNull
  public final TextView tvTotal;

  private ItemPhotoIndicatorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrent, @NonNull TextView tvSeperator, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvSeperator = tvSeperator;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done manually afterwards so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_photo_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoIndicatorViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break out of this block reaches the throw with id naming the
    // missing child.
    missingId: {
      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView tvSeperator = rootView.findViewById(id);
      if (tvSeperator == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. A wrong root
      // type therefore surfaces as ClassCastException here, not as the missing-view error.
      return new ItemPhotoIndicatorViewBinding((ConstraintLayout) rootView, tvCurrent, tvSeperator,
          tvTotal);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
