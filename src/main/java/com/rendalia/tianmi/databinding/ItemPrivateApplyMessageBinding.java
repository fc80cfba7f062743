/*
 * Binds the item_private_apply_message layout: two TextViews found by id inside a ConstraintLayout
 * root, with the root also exposed as rcLayoutItemMessage. bind resolves btn_apply and then
 * private_content, and reports whichever is missing first. inflate builds the tree from the layout
 * resource and hands it to bind.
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

public final class ItemPrivateApplyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView privateContent;

  @NonNull
  public final ConstraintLayout rcLayoutItemMessage;

  private ItemPrivateApplyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView privateContent,
      @NonNull ConstraintLayout rcLayoutItemMessage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.privateContent = privateContent;
    this.rcLayoutItemMessage = rcLayoutItemMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateApplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateApplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching when requested,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_private_apply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateApplyMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so leaving the block by break leaves id naming the
    // absent view.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.private_content;
      TextView privateContent = rootView.findViewById(id);
      if (privateContent == null) {
        break missingId;
      }

      // Taken from the root after both lookups succeed, so it never triggers the missing-view
      // error; a root of another type gives ClassCastException.
      ConstraintLayout rcLayoutItemMessage = (ConstraintLayout) rootView;

      return new ItemPrivateApplyMessageBinding((ConstraintLayout) rootView, btnApply,
          privateContent, rcLayoutItemMessage);
    }
    // For example, with btn_apply present and private_content absent, id was last set to
    // R.id.private_content and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
