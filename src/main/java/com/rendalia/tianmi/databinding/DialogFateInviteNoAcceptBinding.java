/*
 * Binds the single okButton View of the dialog_fate_invite_no_accept layout, whose root is a
 * ConstraintLayout. An instance comes from either inflate overload or from bind on an existing
 * tree.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_fate_invite_no_accept. */
public final class DialogFateInviteNoAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: only View methods are reachable on okButton without casting.
   */
  @NonNull
  public final View okButton;

  private DialogFateInviteNoAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull View okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFateInviteNoAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but attachToParent true with a null parent ends in a NullPointerException
   * at addView.
   */
  @NonNull
  public static DialogFateInviteNoAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fate_invite_no_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateInviteNoAcceptBinding bind(@NonNull View rootView) {
    int id;
    // A missing okButton breaks out with id set to R.id.okButton, and getResourceName turns that
    // id into the name shown in the exception message.
    missingId: {
      id = R.id.okButton;
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogFateInviteNoAcceptBinding((ConstraintLayout) rootView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
