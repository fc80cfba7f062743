/*
 * Binds the six child views of the dialog_first_charge layout to typed public fields. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks each id in order and throws
 * at the first missing view, so a returned instance holds only non-null views. The message and
 * title ids are read from com.lihang.R, the rest from the app's R.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogFirstChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView confirmShadow;

  @NonNull
  public final View line;

  /**
   * menus is typed LinearLayout, so the layout must declare that id on a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout menus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogFirstChargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView confirmShadow, @NonNull View line, @NonNull LinearLayout menus,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmShadow = confirmShadow;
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
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmShadow;
      ImageView confirmShadow = rootView.findViewById(id);
      if (confirmShadow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menus;
      LinearLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      // Resolved through com.lihang.R rather than the app's R, so the layout's message view must
      // carry that same id.
      id = com.lihang.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = com.lihang.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogFirstChargeBinding((ConstraintLayout) rootView, confirm, confirmShadow, line,
          menus, message, title);
    }
    // If, say, only title is absent, the break leaves id at com.lihang.R.id.title and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
