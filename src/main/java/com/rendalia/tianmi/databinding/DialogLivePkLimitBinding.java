/*
 * Gives typed access to the nine child views of the dialog_live_pk_limit layout, which include a
 * confirm text, an icon, a divider, a message, three separate text views, a tip image and a title.
 * Either inflate overload inflates the layout and passes its root to bind, and bind may also be
 * handed an existing root. bind walks the ids in field order and throws at the first one it cannot
 * find. Every field of a returned binding therefore refers to a real view.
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

public final class DialogLivePkLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView title;

  private DialogLivePkLimitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView icon, @NonNull View line, @NonNull TextView message,
      @NonNull TextView text, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull ImageView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.icon = icon;
    this.line = line;
    this.message = message;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root itself; the parent, if
    // any, only determines the layout params type.
    View root = inflater.inflate(R.layout.dialog_live_pk_limit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkLimitBinding bind(@NonNull View rootView) {
    int id;
    // Any null result records its id and breaks out of this block, so the constructor below runs
    // only when all nine lookups succeed.
    missingId: {
      TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        id = R.id.confirm;
        break missingId;
      }

      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      // text, text1 and text2 are three distinct ids, each checked on its own, so dropping any one
      // from the layout stops the bind.
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      TextView text1 = (TextView) rootView.findViewById(R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }

      TextView text2 = (TextView) rootView.findViewById(R.id.text2);
      if (text2 == null) {
        id = R.id.text2;
        break missingId;
      }

      ImageView tip = (ImageView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }

      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; a root of another class gives
      // ClassCastException rather than the missing-view message.
      return new DialogLivePkLimitBinding((ConstraintLayout) rootView, confirm, icon, line, message,
          text, text1, text2, tip, title);
    }
    // Converts the stored id to its package:id/name form, for example ending in id/text2, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
