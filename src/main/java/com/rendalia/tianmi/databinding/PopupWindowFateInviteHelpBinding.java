/*
 * Wraps the root ConstraintLayout of popup_window_fate_invite_help. The layout contributes no
 * child references, so the root is the only view held. Both inflate overloads end in bind, which
 * is the single place an instance is created.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.rendalia.tianmi.R;

/** Binding for popup_window_fate_invite_help. */
public final class PopupWindowFateInviteHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupWindowFateInviteHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFateInviteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false creates the view detached, so no parent supplies layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFateInviteHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attachToRoot false still lets the parent shape the layout
    // params. Attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.popup_window_fate_invite_help, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFateInviteHelpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new PopupWindowFateInviteHelpBinding((ConstraintLayout) rootView);
  }
}
