/*
 * Binds prize_history_level_item, giving callers the prizeLevel text and a nested recyclerView
 * under a ConstraintLayout root. bind looks up prizeLevel first and then recyclerView. It throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never holds a
 * null field.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for prize_history_level_item. */
public final class PrizeHistoryLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView; a view of another type under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView prizeLevel;

  @NonNull
  public final RecyclerView recyclerView;

  private PrizeHistoryLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prizeLevel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prizeLevel = prizeLevel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeHistoryLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prize_history_level_item, parent, false);
    if (attachToParent) {
      // Skipped when the flag is false, leaving placement to the caller; when true, parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // The block's only normal exit is the return. Every failed lookup breaks to the error code
    // below, with id still pointing at the view that was absent.
    missingId: {
      id = R.id.prizeLevel;
      TextView prizeLevel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLevel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views exist.
      return new PrizeHistoryLevelItemBinding((ConstraintLayout) rootView, prizeLevel, recyclerView);
    }
    // The message carries the resource name, not the raw integer, to make the missing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
