/*
 * Gives typed access to the cancelButton and rechargeButton Views and the content TextView of the
 * dialog_fate_invite_no_money layout. inflate creates the tree and passes its root to bind; bind
 * verifies each child, and casts the root to ConstraintLayout, before the private constructor
 * stores them.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_fate_invite_no_money. */
public final class DialogFateInviteNoMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button fields are plain View, so TextView or ImageView members on them cannot be reached
   * through this binding without a cast.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final View rechargeButton;

  private DialogFateInviteNoMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton, @NonNull TextView content, @NonNull View rechargeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.content = content;
    this.rechargeButton = rechargeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the result is detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static DialogFateInviteNoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFateInviteNoMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fate_invite_no_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateInviteNoMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancelButton, content, rechargeButton; the first missing one stops the
    // search, so with content absent the exception names content and rechargeButton stays
    // unchecked.
    missingId: {
      id = R.id.cancelButton;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      View rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      return new DialogFateInviteNoMoneyBinding((ConstraintLayout) rootView, cancelButton, content, rechargeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
