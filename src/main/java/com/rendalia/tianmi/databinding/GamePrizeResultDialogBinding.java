/*
 * Binds the game_prize_result_dialog layout: top image, aperture view, confirm control, prize and
 * no-prize texts, a prize group and a list. inflate builds the tree and passes its root to bind.
 * bind resolves all seven children by ID and constructs the binding only when every one is found,
 * so callers can switch between the prize and no-prize views without null checks. The first
 * missing ID raises an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for game_prize_result_dialog. */
public final class GamePrizeResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, like confirm and prizeGroup, so only View methods are available on
   * these without a cast.
   */
  @NonNull
  public final View apertureView;

  @NonNull
  public final View confirm;

  @NonNull
  public final TextView noPrizeContentText;

  @NonNull
  public final TextView prizeContentText;

  @NonNull
  public final View prizeGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so bind is the only path to an instance, and it reaches this call only after all
   * seven lookups have returned non-null views.
   */
  private GamePrizeResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View apertureView, @NonNull View confirm, @NonNull TextView noPrizeContentText, @NonNull TextView prizeContentText, @NonNull View prizeGroup, @NonNull RecyclerView recyclerView, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.apertureView = apertureView;
    this.confirm = confirm;
    this.noPrizeContentText = noPrizeContentText;
    this.prizeContentText = prizeContentText;
    this.prizeGroup = prizeGroup;
    this.recyclerView = recyclerView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePrizeResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed to false here; parent is used only for LayoutParams, and the later addView
    // throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.game_prize_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID is stored in id, so a break reports the first failure in the order
    // apertureView, confirm, noPrizeContentText, prizeContentText, prizeGroup, recyclerView,
    // topImage.
    missingId: {
      id = R.id.apertureView;
      View apertureView = ViewBindings.findChildViewById(rootView, id);
      if (apertureView == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.noPrizeContentText;
      // If this ID matches a view that is not a TextView, the implicit cast throws
      // ClassCastException rather than taking the missing-view path.
      TextView noPrizeContentText = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeContentText == null) {
        break missingId;
      }

      id = R.id.prizeContentText;
      TextView prizeContentText = ViewBindings.findChildViewById(rootView, id);
      if (prizeContentText == null) {
        break missingId;
      }

      id = R.id.prizeGroup;
      // prizeGroup and recyclerView also appear in other layouts; the search covers only this
      // dialog's children, so the shared IDs do not collide.
      View prizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (prizeGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all seven views are present; the cast requires the layout root to be a
      // ConstraintLayout.
      return new GamePrizeResultDialogBinding((ConstraintLayout) rootView, apertureView, confirm, noPrizeContentText, prizeContentText, prizeGroup, recyclerView, topImage);
    }
    // For example, if only topImage is absent, every earlier lookup passes and the message ends in
    // id/topImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
