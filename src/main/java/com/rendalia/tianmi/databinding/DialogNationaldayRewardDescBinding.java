/*
 * Collects the closeView View and contentImage ImageView of the dialog_nationalday_reward_desc
 * layout into one object with a ConstraintLayout root. Callers inflate or bind and then read the
 * fields; bind is where the views are found and checked.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_nationalday_reward_desc. */
public final class DialogNationaldayRewardDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeView is a plain View, so the binding exposes only View members on it.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView contentImage;

  private DialogNationaldayRewardDescBinding(@NonNull ConstraintLayout rootView, @NonNull View closeView, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNationaldayRewardDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated unattached, then added to parent only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static DialogNationaldayRewardDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nationalday_reward_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNationaldayRewardDescBinding bind(@NonNull View rootView) {
    int id;
    // closeView is searched first; if it is missing the block ends at once, contentImage is never
    // searched, and the message names closeView.
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException when bind is given a
      // root of another type.
      return new DialogNationaldayRewardDescBinding((ConstraintLayout) rootView, closeView, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
