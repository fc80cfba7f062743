/*
 * Wraps the item_turntable_fee layout, which has one required child, the tv_fee TextView, under a
 * ConstraintLayout root. Both inflate overloads produce the view tree and pass it to bind. bind
 * looks up tv_fee and, if it is absent, throws with that id's resource name.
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

public final class ItemTurntableFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFee;

  private ItemTurntableFeeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFee) {
    this.rootView = rootView;
    this.tvFee = tvFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurntableFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // attributes have no parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurntableFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_turntable_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurntableFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      // Reached only when tv_fee was found. The cast additionally requires the root to be a
      // ConstraintLayout.
      return new ItemTurntableFeeBinding((ConstraintLayout) rootView, tvFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
