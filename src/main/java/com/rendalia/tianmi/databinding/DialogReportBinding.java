/*
 * Binds the dialog_report layout, whose root is a LinearLayout rather than a ConstraintLayout, to
 * a container LinearLayout, two TextViews and a divider View. The inflate overloads build the tree
 * and pass its root to bind, which looks up the four views. bind constructs the binding only when
 * all are present, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout llReportContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReportContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.llReportContainer = llReportContainer;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * getRoot narrows the return type to LinearLayout to match the root's actual class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching needs attachToParent true
    // and a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Example: if llReportContainer is missing, id keeps its value, the three later lookups are
      // skipped, and the message names llReportContainer.
      id = R.id.llReportContainer;
      LinearLayout llReportContainer = rootView.findViewById(id);
      if (llReportContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class passes all
      // lookups and then throws ClassCastException.
      return new DialogReportBinding((LinearLayout) rootView, llReportContainer, tvCancel, tvTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
