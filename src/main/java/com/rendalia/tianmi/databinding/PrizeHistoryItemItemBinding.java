/*
 * Binds prize_history_item_item, whose root ConstraintLayout carries numberNo, userHeadIv and
 * userNameTv. bind finds the three in that order beneath the root and stops at the first absent
 * one, throwing with its resource name. Otherwise it builds the binding, so callers can use every
 * field without null checks. The two inflate overloads differ only in whether a parent is supplied
 * and whether the new root is added to it.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for prize_history_item_item. */
public final class PrizeHistoryItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberNo;

  /**
   * Typed ImageView, so the lookup for this id must yield an ImageView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private PrizeHistoryItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numberNo, @NonNull ImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.numberNo = numberNo;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeHistoryItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prize_history_item_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryItemItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup. If numberNo and userNameTv were both absent, the break
    // after numberNo leaves its id in place and that is the one reported.
    missingId: {
      id = R.id.numberNo;
      TextView numberNo = ViewBindings.findChildViewById(rootView, id);
      if (numberNo == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast demands a ConstraintLayout root.
      return new PrizeHistoryItemItemBinding((ConstraintLayout) rootView, numberNo, userHeadIv, userNameTv);
    }
    // getResourceName gives the package:type/name text for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
