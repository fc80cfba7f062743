/*
 * Binds the game_main_item layout, an icon paired with a text label. inflate produces the item
 * view and passes its root to bind. bind resolves both children by ID and constructs the binding
 * only when both are present, throwing otherwise. Keeping the references in the binding avoids
 * repeated lookups each time the item is updated.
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

/** Binding for game_main_item. */
public final class GameMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameText;

  /**
   * Private, so only bind creates instances, and only after both children are found.
   */
  private GameMainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gameIcon, @NonNull TextView gameText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameText = gameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from the root's layout_ attributes until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in this call; parent only supplies LayoutParams, and addView does the
    // attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMainItemBinding bind(@NonNull View rootView) {
    int id;
    // gameIcon is checked before gameText, so if both are missing the error names gameIcon.
    missingId: {
      id = R.id.gameIcon;
      // A child with this ID that is not an ImageView throws ClassCastException instead of being
      // reported as missing.
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameText;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new GameMainItemBinding((ConstraintLayout) rootView, gameIcon, gameText);
    }
    // A missing label gives a message ending in id/gameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
