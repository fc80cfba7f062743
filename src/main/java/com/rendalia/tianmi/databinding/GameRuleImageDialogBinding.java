/*
 * Gives typed access to the two required child views of the game_rule_image_dialog layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by ID,
 * throws on the first one that is absent, and casts the root to ConstraintLayout.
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

/** Binding for game_rule_image_dialog. */
public final class GameRuleImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final View gameClose;

  private GameRuleImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImage, @NonNull View gameClose) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.gameClose = gameClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRuleImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRuleImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. Attachment then
    // happens by hand, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.game_rule_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRuleImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out leaves id naming the first missing
    // view for the message built below.
    missingId: {
      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.gameClose;
      View gameClose = ViewBindings.findChildViewById(rootView, id);
      if (gameClose == null) {
        break missingId;
      }

      return new GameRuleImageDialogBinding((ConstraintLayout) rootView, contentImage, gameClose);
    }
    // getResourceName yields the full package:type/entry name, so a missing gameClose gives a
    // message ending in id/gameClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
