/*
 * Gives typed access to the two text views of the dialog_live_warn layout under its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * throws on the first absent id, so both fields of a built binding are set.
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

public final class DialogLiveWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtWarnSure;

  @NonNull
  public final TextView txtWarnTip;

  private DialogLiveWarnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtWarnSure,
      @NonNull TextView txtWarnTip) {
    this.rootView = rootView;
    this.txtWarnSure = txtWarnSure;
    this.txtWarnTip = txtWarnTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, while the parent still sets the layout params
    // type.
    View root = inflater.inflate(R.layout.dialog_live_warn, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWarnBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks out, skipping the constructor.
    missingId: {
      TextView txtWarnSure = (TextView) rootView.findViewById(R.id.txtWarnSure);
      if (txtWarnSure == null) {
        id = R.id.txtWarnSure;
        break missingId;
      }

      TextView txtWarnTip = (TextView) rootView.findViewById(R.id.txtWarnTip);
      if (txtWarnTip == null) {
        id = R.id.txtWarnTip;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new DialogLiveWarnBinding((ConstraintLayout) rootView, txtWarnSure, txtWarnTip);
    }
    // Gives the resource name, such as one ending in id/txtWarnTip, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
