/*
 * Gives typed, non-null access to the views of the fragment_auth_real_name_edit layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each required
 * child by id in field order and stops at the first one absent, throwing a NullPointerException
 * that names it. A successful bind returns a holder whose fields never change and whose getRoot
 * yields the layout's top ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.rendalia.tianmi.R;

/** Binding for fragment_auth_real_name_edit. */
public final class FragmentAuthRealNameEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a layout with any
   * other top element fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Both input fields are typed EditText. If the layout puts another widget type under either id,
   * the lookup's result fails the cast on assignment inside bind.
   */
  @NonNull
  public final EditText editIDCard;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentAuthRealNameEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm, @NonNull EditText editIDCard, @NonNull EditText editNickname, @NonNull View fitsSys, @NonNull TextView leftCount, @NonNull TextView message, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editIDCard = editIDCard;
    this.editNickname = editNickname;
    this.fitsSys = fitsSys;
    this.leftCount = leftCount;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRealNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRealNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from the
    // parent. Attaching by hand below keeps root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_auth_real_name_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRealNameEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, with editNickname absent, confirm and editIDCard are found, id holds
    // R.id.editNickname, and that name ends up in the message.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editIDCard;
      EditText editIDCard = ViewBindings.findChildViewById(rootView, id);
      if (editIDCard == null) {
        break missingId;
      }

      id = R.id.editNickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.leftCount;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuthRealNameEditBinding((ConstraintLayout) rootView, confirm, editIDCard, editNickname, fitsSys, leftCount, message, toolbar);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
