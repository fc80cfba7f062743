/*
 * Binds the item_live_exposure_card layout, which has one required child, the TextView with id
 * item_newjoinfans_time. The inflate overloads inflate the layout and hand its root to bind. bind
 * returns a binding if that view is found and otherwise throws a NullPointerException naming the
 * id.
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

public final class ItemLiveExposureCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camel-case form of the layout id item_newjoinfans_time, which is the id
   * bind searches for.
   */
  @NonNull
  public final TextView itemNewjoinfansTime;

  private ItemLiveExposureCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNewjoinfansTime) {
    this.rootView = rootView;
    this.itemNewjoinfansTime = itemNewjoinfansTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveExposureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveExposureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_exposure_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveExposureCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has just one exit to the throw, and id is always
    // R.id.item_newjoinfans_time when it is reached.
    missingId: {
      id = R.id.item_newjoinfans_time;
      TextView itemNewjoinfansTime = rootView.findViewById(R.id.item_newjoinfans_time);
      if (itemNewjoinfansTime == null) {
        break missingId;
      }

      return new ItemLiveExposureCardBinding((ConstraintLayout) rootView, itemNewjoinfansTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
