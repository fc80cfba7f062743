/*
 * Binds the item_guard_earning layout to two nested ConstraintLayouts and three TextViews under a
 * ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * searches the five ids in order and builds the holder only when all are found, otherwise it
 * throws, naming the first missing id.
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

public final class ItemGuardEarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardEarnLeft;

  @NonNull
  public final ConstraintLayout conGuardEarnRight;

  @NonNull
  public final TextView txtGuardEarnLeftContent;

  @NonNull
  public final TextView txtGuardEarnLeftTime;

  @NonNull
  public final TextView txtGuardEarnRightDiamond;

  /**
   * Private, so every instance comes from bind. The three TextView parameters share a type, so
   * their order must match the call in bind.
   */
  private ItemGuardEarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardEarnLeft, @NonNull ConstraintLayout conGuardEarnRight,
      @NonNull TextView txtGuardEarnLeftContent, @NonNull TextView txtGuardEarnLeftTime,
      @NonNull TextView txtGuardEarnRightDiamond) {
    this.rootView = rootView;
    this.conGuardEarnLeft = conGuardEarnLeft;
    this.conGuardEarnRight = conGuardEarnRight;
    this.txtGuardEarnLeftContent = txtGuardEarnLeftContent;
    this.txtGuardEarnLeftTime = txtGuardEarnLeftTime;
    this.txtGuardEarnRightDiamond = txtGuardEarnRightDiamond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated layout root is returned and passed to bind. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_guard_earning, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardEarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves the failing id in id. For example, if
    // both containers resolve but txtGuardEarnLeftContent does not, the message names that id and
    // the last two are not searched.
    missingId: {
      id = R.id.conGuardEarnLeft;
      ConstraintLayout conGuardEarnLeft = rootView.findViewById(id);
      if (conGuardEarnLeft == null) {
        break missingId;
      }

      id = R.id.conGuardEarnRight;
      ConstraintLayout conGuardEarnRight = rootView.findViewById(id);
      if (conGuardEarnRight == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnLeftContent;
      TextView txtGuardEarnLeftContent = rootView.findViewById(id);
      if (txtGuardEarnLeftContent == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnLeftTime;
      TextView txtGuardEarnLeftTime = rootView.findViewById(id);
      if (txtGuardEarnLeftTime == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnRightDiamond;
      TextView txtGuardEarnRightDiamond = rootView.findViewById(id);
      if (txtGuardEarnRightDiamond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after all five lookups
      // have passed.
      return new ItemGuardEarningBinding((ConstraintLayout) rootView, conGuardEarnLeft,
          conGuardEarnRight, txtGuardEarnLeftContent, txtGuardEarnLeftTime,
          txtGuardEarnRightDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
