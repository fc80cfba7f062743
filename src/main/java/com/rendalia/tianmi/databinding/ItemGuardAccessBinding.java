/*
 * Binds the item_guard_access layout to its ImageView and TextView. Both inflate methods reach
 * bind, which returns a holder only when both views exist under the root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemGuardAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGuardIcon;

  @NonNull
  public final TextView itemGuardTitle;

  private ItemGuardAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGuardIcon, @NonNull TextView itemGuardTitle) {
    this.rootView = rootView;
    this.itemGuardIcon = itemGuardIcon;
    this.itemGuardTitle = itemGuardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout's own root, which bind needs.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_guard_access, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardAccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is searched first. If it is missing, the exception names itemGuardIcon and the
    // title is never looked up, so the reported id follows this order.
    missingId: {
      id = R.id.itemGuardIcon;
      ImageView itemGuardIcon = rootView.findViewById(id);
      if (itemGuardIcon == null) {
        break missingId;
      }

      id = R.id.itemGuardTitle;
      TextView itemGuardTitle = rootView.findViewById(id);
      if (itemGuardTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after both lookups succeed.
      return new ItemGuardAccessBinding((ConstraintLayout) rootView, itemGuardIcon,
          itemGuardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
