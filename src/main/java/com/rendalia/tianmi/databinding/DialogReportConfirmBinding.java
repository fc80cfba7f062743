/*
 * Binds the dialog_report_confirm layout to nine public fields: five TextViews, an ImageView, two
 * plain Views and a nested ConstraintLayout, beside the ConstraintLayout root. The inflate
 * overloads build the tree and pass its root to bind, which checks each id in turn and constructs
 * the binding only when every view was found. The first missing view stops the lookups and is
 * reported by a NullPointerException carrying its resource name. Otherwise the instance holds
 * references and sets nothing on them.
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

import com.rendalia.tianmi.R;

public final class DialogReportConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View cancelLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView image;

  /**
   * imageError is read as a TextView while image is the ImageView; the layout must keep these
   * classes under the two ids or bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageError;

  @NonNull
  public final View line;

  /**
   * A ConstraintLayout nested under the root, distinct from the private rootView.
   */
  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogReportConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull View cancelLine, @NonNull TextView confirm, @NonNull ImageView image,
      @NonNull TextView imageError, @NonNull View line, @NonNull ConstraintLayout menus,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelLine = cancelLine;
    this.confirm = confirm;
    this.image = image;
    this.imageError = imageError;
    this.line = line;
    this.menus = menus;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_report_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: if cancel is missing, this very first lookup fails, id equals R.id.cancel, and
      // none of the other eight views is searched.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelLine;
      View cancelLine = rootView.findViewById(id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageError;
      TextView imageError = rootView.findViewById(id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menus;
      ConstraintLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The five TextView arguments and the two View arguments could be swapped without a compile
      // error, so their order must follow the constructor's parameters.
      return new DialogReportConfirmBinding((ConstraintLayout) rootView, cancel, cancelLine,
          confirm, image, imageError, line, menus, message, title);
    }
    // Only this one id reaches the message; any later missing views stay unreported until this one
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
