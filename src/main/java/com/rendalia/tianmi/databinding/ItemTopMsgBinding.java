/*
 * Holds the two text views of the item_top_msg layout, tv_top_msg_receiver and tv_top_msg_sender,
 * beside the ConstraintLayout root. Callers get an instance from inflate or bind. bind requires
 * both ids to be present and reports the first one missing, so a partly filled binding is never
 * constructed. getRoot hands back the same root on each call.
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

public final class ItemTopMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTopMsgReceiver;

  @NonNull
  public final TextView tvTopMsgSender;

  private ItemTopMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTopMsgReceiver, @NonNull TextView tvTopMsgSender) {
    this.rootView = rootView;
    this.tvTopMsgReceiver = tvTopMsgReceiver;
    this.tvTopMsgSender = tvTopMsgSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is deferred so that the returned view is
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_top_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The receiver id is tried first. If both views are missing, only tv_top_msg_receiver is
      // named and the sender lookup never runs.
      id = R.id.tv_top_msg_receiver;
      TextView tvTopMsgReceiver = rootView.findViewById(id);
      if (tvTopMsgReceiver == null) {
        break missingId;
      }

      id = R.id.tv_top_msg_sender;
      TextView tvTopMsgSender = rootView.findViewById(id);
      if (tvTopMsgSender == null) {
        break missingId;
      }

      return new ItemTopMsgBinding((ConstraintLayout) rootView, tvTopMsgReceiver, tvTopMsgSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
