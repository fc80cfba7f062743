/*
 * Binds the dialog_home_match_1v1_tips layout to three TextView fields. inflate builds the tree,
 * and bind looks up each view by id, throwing on the first missing one before any instance exists.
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

public final class DialogHomeMatch1v1TipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMatch1v1TipContent;

  @NonNull
  public final TextView txtMatch1v1TipSure;

  @NonNull
  public final TextView txtMatch1v1TipTitle;

  /**
   * Reached only from bind after all three lookups succeed, so none of the fields can be null.
   */
  private DialogHomeMatch1v1TipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMatch1v1TipContent, @NonNull TextView txtMatch1v1TipSure,
      @NonNull TextView txtMatch1v1TipTitle) {
    this.rootView = rootView;
    this.txtMatch1v1TipContent = txtMatch1v1TipContent;
    this.txtMatch1v1TipSure = txtMatch1v1TipSure;
    this.txtMatch1v1TipTitle = txtMatch1v1TipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeMatch1v1TipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeMatch1v1TipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root even when
    // attachToParent is true. Attaching happens next through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_home_match_1v1_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeMatch1v1TipsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If txtMatch1v1TipSure is missing, id holds R.id.txtMatch1v1TipSure at the break and
    // txtMatch1v1TipTitle is never searched.
    missingId: {
      id = R.id.txtMatch1v1TipContent;
      TextView txtMatch1v1TipContent = rootView.findViewById(id);
      if (txtMatch1v1TipContent == null) {
        break missingId;
      }

      id = R.id.txtMatch1v1TipSure;
      TextView txtMatch1v1TipSure = rootView.findViewById(id);
      if (txtMatch1v1TipSure == null) {
        break missingId;
      }

      id = R.id.txtMatch1v1TipTitle;
      TextView txtMatch1v1TipTitle = rootView.findViewById(id);
      if (txtMatch1v1TipTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new DialogHomeMatch1v1TipsBinding((ConstraintLayout) rootView, txtMatch1v1TipContent,
          txtMatch1v1TipSure, txtMatch1v1TipTitle);
    }
    // Turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
