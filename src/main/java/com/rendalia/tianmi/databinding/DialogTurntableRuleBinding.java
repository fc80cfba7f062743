/*
 * Binds the dialog_turntable_rule layout: two inflate overloads build the view tree, and bind
 * resolves its seven required children by id before building the instance. Five ids come from the
 * app's R class and two from com.lihang.R, and a missing view of either kind ends in the same
 * exception naming its id.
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

public final class DialogTurntableRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View cancelLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, and bind calls it only with all seven views found.
   */
  private DialogTurntableRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull View cancelLine, @NonNull TextView confirm, @NonNull View line,
      @NonNull ConstraintLayout menus, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelLine = cancelLine;
    this.confirm = confirm;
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
  public static DialogTurntableRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_turntable_rule, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the code after this block, skipping the return and reaching the
    // exception.
    missingId: {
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

      // message and title are resolved through com.lihang.R rather than the app's R, so the layout
      // elements must carry those ids; a same-named id declared only in the app's R would not
      // match these lookups.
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

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogTurntableRuleBinding((ConstraintLayout) rootView, cancel, cancelLine,
          confirm, line, menus, message, title);
    }
    // id still holds the value from the failed lookup; if title is missing, its com.lihang id is
    // the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
