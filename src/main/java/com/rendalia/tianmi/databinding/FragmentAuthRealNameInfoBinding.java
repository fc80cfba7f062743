/*
 * Gives typed, non-null access to the four views that bind requires in the
 * fragment_auth_real_name_info layout, with getRoot returning its top ConstraintLayout. inflate
 * builds the layout and delegates to bind. bind checks the ids in field order and throws a
 * NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for fragment_auth_real_name_info. */
public final class FragmentAuthRealNameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed only as View, so the binding guarantees the id is present but callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View confirm;

  /**
   * The edit screen's binding types these ids as EditText, but here they are bound as TextView. An
   * EditText under these ids would also satisfy this type.
   */
  @NonNull
  public final TextView editIDCard;

  @NonNull
  public final TextView editNickname;

  @NonNull
  public final View fitsSys;

  private FragmentAuthRealNameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View confirm, @NonNull TextView editIDCard, @NonNull TextView editNickname, @NonNull View fitsSys) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editIDCard = editIDCard;
    this.editNickname = editNickname;
    this.fitsSys = fitsSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRealNameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attachment is done separately. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_real_name_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRealNameInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editIDCard;
      TextView editIDCard = ViewBindings.findChildViewById(rootView, id);
      if (editIDCard == null) {
        break missingId;
      }

      id = R.id.editNickname;
      TextView editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      return new FragmentAuthRealNameInfoBinding((ConstraintLayout) rootView, confirm, editIDCard, editNickname, fitsSys);
    }
    // Reached only by a break, when id still holds the failed lookup's id. getResourceName renders
    // it as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
