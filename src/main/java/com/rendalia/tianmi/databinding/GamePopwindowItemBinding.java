/*
 * Binds the game_popwindow_item layout, a text label with a separate line view. inflate creates
 * the row and passes its root to bind. bind finds both children by ID and builds the binding only
 * when both exist; otherwise it throws, naming the first missing ID.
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

/** Binding for game_popwindow_item. */
public final class GamePopwindowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it offers only View operations without a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  /**
   * Private, so every instance comes from bind, with both references non-null.
   */
  private GamePopwindowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePopwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached, and its layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePopwindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes LayoutParams here; the attach is the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_popwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePopwindowItemBinding bind(@NonNull View rootView) {
    int id;
    // itemLine is looked up first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.itemLine;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws.
      return new GamePopwindowItemBinding((ConstraintLayout) rootView, itemLine, itemName);
    }
    // A missing itemName gives a message ending in id/itemName, from the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
