/*
 * Holds the views of the dialog_interactive_prompt layout: the inflate methods create the tree
 * from that layout and pass the root to bind, which resolves seven required children, from the
 * avatar and bg images to the okButton text, and stores them in final fields. Lookup stops at the
 * first absent ID and throws, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class DialogInteractivePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView please;

  private DialogInteractivePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView bg, @NonNull TextView info,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nickname, @NonNull TextView okButton,
      @NonNull TextView please) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.info = info;
    this.infoLayout = infoLayout;
    this.nickname = nickname;
    this.okButton = okButton;
    this.please = please;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractivePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the root is returned
    // unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteractivePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when attachToParent is true, so bind always receives the
    // layout's own root rather than the parent; the later addView then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_interactive_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractivePromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order avatar, bg, info, infoLayout, nickname, okButton, please; if
    // both nickname and please are absent, the block breaks at nickname and only that ID is
    // reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.please;
      TextView please = ViewBindings.findChildViewById(rootView, id);
      if (please == null) {
        break missingId;
      }

      return new DialogInteractivePromptBinding((ConstraintLayout) rootView, avatar, bg, info,
          infoLayout, nickname, okButton, please);
    }
    // Turns the numeric ID left by the break into its full resource name, in package:id/name form,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
