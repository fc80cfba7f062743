/*
 * Gives typed access to the seven child views of the dialog_live_member_kick_out layout plus its
 * ConstraintLayout root. An instance comes from either inflate overload, which inflates the layout
 * and hands the root to bind, or from bind on a root the caller already has. bind checks each id
 * in turn and throws a NullPointerException that names the first absent one. Because of this, no
 * instance with a null field is ever built.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogLiveMemberKickOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View cancelLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout menus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView txtTitle;

  private DialogLiveMemberKickOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull View cancelLine, @NonNull TextView confirm,
      @NonNull View line, @NonNull LinearLayout menus, @NonNull TextView message,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelLine = cancelLine;
    this.confirm = confirm;
    this.line = line;
    this.menus = menus;
    this.message = message;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMemberKickOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMemberKickOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root and not parent; the parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_live_member_kick_out, parent, false);
    if (attachToParent) {
      // Adding the view here means parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMemberKickOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw below,
    // carrying its id.
    missingId: {
      TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      // cancelLine and line are fetched as plain View, so any view class under those ids is
      // accepted.
      View cancelLine = rootView.findViewById(R.id.cancelLine);
      if (cancelLine == null) {
        id = R.id.cancelLine;
        break missingId;
      }

      TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        id = R.id.confirm;
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      LinearLayout menus = (LinearLayout) rootView.findViewById(R.id.menus);
      if (menus == null) {
        id = R.id.menus;
        break missingId;
      }

      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      TextView txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root of another class throws
      // ClassCastException at this point.
      return new DialogLiveMemberKickOutBinding((ConstraintLayout) rootView, cancel, cancelLine,
          confirm, line, menus, message, txtTitle);
    }
    // getResourceName gives the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
