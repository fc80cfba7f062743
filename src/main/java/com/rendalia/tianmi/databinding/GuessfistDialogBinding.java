/*
 * Binds the guessfist_dialog layout, whose ConstraintLayout root must contain a GuessFistView from
 * the fist game package. inflate inflates the layout unattached and calls bind, which looks the
 * view up by ID and throws if it is missing.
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
import com.rendalia.tianmi.main.game.fist.GuessFistView;

/** Binding for guessfist_dialog. */
public final class GuessfistDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as GuessFistView, so the view under this ID must be that class; the generic lookup
   * casts on assignment in bind.
   */
  @NonNull
  public final GuessFistView guessFistView;

  private GuessfistDialogBinding(@NonNull ConstraintLayout rootView, @NonNull GuessFistView guessFistView) {
    this.rootView = rootView;
    this.guessFistView = guessFistView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessfistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessfistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done afterward via addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guessfist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessfistDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guessFistView;
      GuessFistView guessFistView = ViewBindings.findChildViewById(rootView, id);
      if (guessFistView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new GuessfistDialogBinding((ConstraintLayout) rootView, guessFistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
