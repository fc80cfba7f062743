/*
 * Maps the dialog_update_app_version layout to typed fields: a ProgressBar, two TextViews, two
 * plain Views and the ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind, which searches for the five children in declaration order and calls the private
 * constructor only when none is missing; otherwise it throws with the name of the first missing
 * id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_update_app_version. */
public final class DialogUpdateAppVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ProgressBar, so progress can be set directly; the view found under R.id.progressBar must
   * be a ProgressBar or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike txtVersionUpdateConfirm and txtVersionUpdateDesc, this field is typed as plain View, so
   * TextView methods on it need a cast.
   */
  @NonNull
  public final View txtVersionUpdateCancel;

  @NonNull
  public final TextView txtVersionUpdateConfirm;

  @NonNull
  public final TextView txtVersionUpdateDesc;

  @NonNull
  public final View vVersionUpdateLineTwo;

  private DialogUpdateAppVersionBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull View txtVersionUpdateCancel, @NonNull TextView txtVersionUpdateConfirm, @NonNull TextView txtVersionUpdateDesc, @NonNull View vVersionUpdateLineTwo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtVersionUpdateCancel = txtVersionUpdateCancel;
    this.txtVersionUpdateConfirm = txtVersionUpdateConfirm;
    this.txtVersionUpdateDesc = txtVersionUpdateDesc;
    this.vVersionUpdateLineTwo = vVersionUpdateLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach; the caller owns the returned root and must place
   * it.
   */
  @NonNull
  public static DialogUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppVersionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progressBar, txtVersionUpdateCancel, txtVersionUpdateConfirm,
    // txtVersionUpdateDesc, vVersionUpdateLineTwo; for a layout lacking only txtVersionUpdateDesc,
    // the first three succeed, id holds R.id.txtVersionUpdateDesc, and the thrown
    // NullPointerException names it.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateCancel;
      View txtVersionUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateCancel == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateConfirm;
      TextView txtVersionUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.txtVersionUpdateDesc;
      TextView txtVersionUpdateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionUpdateDesc == null) {
        break missingId;
      }

      id = R.id.vVersionUpdateLineTwo;
      View vVersionUpdateLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vVersionUpdateLineTwo == null) {
        break missingId;
      }

      return new DialogUpdateAppVersionBinding((ConstraintLayout) rootView, progressBar, txtVersionUpdateCancel, txtVersionUpdateConfirm, txtVersionUpdateDesc, vVersionUpdateLineTwo);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
