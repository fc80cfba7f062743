/*
 * Binds the level-up dialog layout: two image views, a plain center view and the root view itself.
 * bind finds the first three by id under the root and reuses the root for the fourth, then builds
 * the binding. A missing child stops the process with a NullPointerException that names its id.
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

@SuppressWarnings("ALL")
public final class DialogRelationshipLvUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final ImageView animText;

  @NonNull
  public final View center;

  /**
   * This is the same object as rootView, made public. bind fills it by casting the root rather
   * than by searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogRelationshipLvUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animImage, @NonNull ImageView animText, @NonNull View center,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.animText = animText;
    this.center = center;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipLvUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationshipLvUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_relationship_lv_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationshipLvUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animImage;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.animText;
      ImageView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.center;
      // Typed only as View, so a view of any class with this id in the layout satisfies the
      // lookup.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // No search is needed here, since findChildViewById looks only below the root. Taking the
      // root directly means this field can never be the one reported missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogRelationshipLvUpBinding((ConstraintLayout) rootView, animImage, animText,
          center, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
