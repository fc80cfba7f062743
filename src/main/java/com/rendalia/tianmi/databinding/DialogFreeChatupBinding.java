/*
 * Wraps the dialog_free_chatup layout, exposing its one child, a FreeChatupLayout named
 * layFreeChatup, under a ConstraintLayout root. bind confirms that child exists before any
 * instance is built, and both inflate overloads end in bind.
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
import com.rendalia.tianmi.main.chatup.free.FreeChatupLayout;

/** Binding for dialog_free_chatup. */
public final class DialogFreeChatupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FreeChatupLayout, so if the view with this id is of another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FreeChatupLayout layFreeChatup;

  private DialogFreeChatupBinding(@NonNull ConstraintLayout rootView, @NonNull FreeChatupLayout layFreeChatup) {
    this.rootView = rootView;
    this.layFreeChatup = layFreeChatup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether parent.addView runs; inflation itself never attaches, and
   * the root still takes parent's layout parameters when parent is non-null.
   */
  @NonNull
  public static DialogFreeChatupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_chatup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeChatupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup; its failure reports layFreeChatup by resource name.
      id = R.id.layFreeChatup;
      FreeChatupLayout layFreeChatup = ViewBindings.findChildViewById(rootView, id);
      if (layFreeChatup == null) {
        break missingId;
      }

      return new DialogFreeChatupBinding((ConstraintLayout) rootView, layFreeChatup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
