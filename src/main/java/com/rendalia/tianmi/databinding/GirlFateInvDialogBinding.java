/*
 * Binds the two image views and two text views of the girl_fate_inv_dialog layout to non-null
 * fields on a ConstraintLayout root. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves the four children in declaration order and throws, naming the first
 * absent id, before any instance exists, so every field of a constructed binding is set.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class GirlFateInvDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView invDescribe;

  @NonNull
  public final TextView invSub;

  @NonNull
  public final ImageView userHead;

  /**
   * Private, so bind is the only way to obtain an instance, and its null checks always run first.
   */
  private GirlFateInvDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView invDescribe, @NonNull TextView invSub, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.close = close;
    this.invDescribe = invDescribe;
    this.invSub = invSub;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlFateInvDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlFateInvDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to parent only on request, which keeps root as
    // the layout's top view for bind; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.girl_fate_inv_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlFateInvDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // With close present but invDescribe absent, id is R.id.invDescribe at the break, and the
    // lookups for invSub and userHead are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.invDescribe;
      TextView invDescribe = ViewBindings.findChildViewById(rootView, id);
      if (invDescribe == null) {
        break missingId;
      }

      id = R.id.invSub;
      TextView invSub = ViewBindings.findChildViewById(rootView, id);
      if (invSub == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new GirlFateInvDialogBinding((ConstraintLayout) rootView, close, invDescribe, invSub,
          userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
