/*
 * Holds the button View and the content and countDown TextViews of the dialog_fate_invite_freeze
 * layout under a ConstraintLayout root. Both inflate overloads finish in bind, so each instance
 * carries three non-null child references plus the root.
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

/** Binding for dialog_fate_invite_freeze. */
public final class DialogFateInviteFreezeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView countDown;

  /**
   * Only bind calls this, after all three lookups succeeded, which keeps every field non-null.
   */
  private DialogFateInviteFreezeBinding(@NonNull ConstraintLayout rootView, @NonNull View button, @NonNull TextView content, @NonNull TextView countDown) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFateInviteFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached even when attachToParent is true; attaching happens afterwards
   * through parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static DialogFateInviteFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fate_invite_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateInviteFreezeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the view that failed; with
    // button found and content missing, the message ends with content's resource name.
    missingId: {
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      return new DialogFateInviteFreezeBinding((ConstraintLayout) rootView, button, content, countDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
