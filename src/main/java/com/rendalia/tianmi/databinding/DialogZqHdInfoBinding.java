/*
 * Binds the confirm View and image ImageView of the dialog_zq_hd_info layout, rooted at a
 * ConstraintLayout. bind performs the lookups; inflate only creates the tree, optionally attaches
 * it, and delegates.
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

/** Binding for dialog_zq_hd_info. */
public final class DialogZqHdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirm;

  @NonNull
  public final ImageView image;

  /**
   * Private: bind has verified confirm and image before calling it, so neither field is ever null.
   */
  private DialogZqHdInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View confirm, @NonNull ImageView image) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZqHdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogZqHdInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zq_hd_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZqHdInfoBinding bind(@NonNull View rootView) {
    int id;
    // confirm is checked before image; if both are absent, only confirm appears in the exception
    // message.
    missingId: {
      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogZqHdInfoBinding((ConstraintLayout) rootView, confirm, image);
    }
    // getResourceName converts the numeric id into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
