/*
 * Binds the views of the dialog_contact_guide layout to typed public fields. Callers either
 * inflate through an inflate overload, which ends in bind, or hand an already inflated root to
 * bind. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent, so a returned instance holds only non-null views.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogContactGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View friendDot;

  @NonNull
  public final View friendLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFriends;

  /**
   * The tvOk view is a Button, so button APIs apply to it.
   */
  @NonNull
  public final Button tvOk;

  private DialogContactGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View friendDot,
      @NonNull View friendLine, @NonNull TextView tvDescription, @NonNull TextView tvFriends,
      @NonNull Button tvOk) {
    this.rootView = rootView;
    this.friendDot = friendDot;
    this.friendLine = friendLine;
    this.tvDescription = tvDescription;
    this.tvFriends = tvFriends;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_contact_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactGuideBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.friend_dot;
      View friendDot = rootView.findViewById(id);
      if (friendDot == null) {
        break missingId;
      }

      id = R.id.friend_line;
      View friendLine = rootView.findViewById(id);
      if (friendLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvOk;
      Button tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogContactGuideBinding((ConstraintLayout) rootView, friendDot, friendLine,
          tvDescription, tvFriends, tvOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout without
    // tvOk yields a message ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
