/*
 * Gives typed access to the dialog_live_pking_manage layout: an avatar image, a hide image, an
 * interrupt text, a divider, a nickname and a title under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and finish in bind, and bind also accepts a root that is already
 * inflated. bind looks up the six ids in order and throws, naming the first one that is missing,
 * before the constructor runs.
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

public final class DialogLivePkingManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final TextView interrupt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  private DialogLivePkingManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView hide, @NonNull TextView interrupt, @NonNull View line,
      @NonNull TextView nickname, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.hide = hide;
    this.interrupt = interrupt;
    this.line = line;
    this.nickname = nickname;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkingManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent still
    // decides the layout params type.
    View root = inflater.inflate(R.layout.dialog_live_pking_manage, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkingManageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out, so the code after the block runs only on a
    // missing view.
    missingId: {
      ImageView avatar = (ImageView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ImageView hide = (ImageView) rootView.findViewById(R.id.hide);
      if (hide == null) {
        id = R.id.hide;
        break missingId;
      }

      TextView interrupt = (TextView) rootView.findViewById(R.id.interrupt);
      if (interrupt == null) {
        id = R.id.interrupt;
        break missingId;
      }

      // line is taken as plain View, so any view class under that id passes.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      TextView nickname = (TextView) rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed; another root class
      // throws ClassCastException.
      return new DialogLivePkingManageBinding((ConstraintLayout) rootView, avatar, hide, interrupt,
          line, nickname, title);
    }
    // The resource name, for example ending in id/avatar, makes the exception message name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
