/*
 * Binds prize_history_item, a row holding the historyGiftName text and a nested recyclerView,
 * under a ConstraintLayout root. inflate creates the row, optionally attaches it to a parent, and
 * hands the root to bind. bind checks historyGiftName first and then recyclerView, throwing for
 * the first absent one, so a returned binding always has both.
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

/** Binding for prize_history_item. */
public final class PrizeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyGiftName;

  /**
   * This nested list sits inside a row; the same recyclerView id is also bound by the dialog and
   * level-item bindings in their own layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PrizeHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyGiftName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.historyGiftName = historyGiftName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout params come only from whatever RecyclerView or container
    // later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prize_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // When historyGiftName is absent, the break happens before id is reassigned, so the error
    // names historyGiftName rather than recyclerView.
    missingId: {
      id = R.id.historyGiftName;
      // The typed local casts the lookup result; a non-TextView under this id throws
      // ClassCastException.
      TextView historyGiftName = ViewBindings.findChildViewById(rootView, id);
      if (historyGiftName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the row layout's top view to be a ConstraintLayout.
      return new PrizeHistoryItemBinding((ConstraintLayout) rootView, historyGiftName, recyclerView);
    }
    // Built only on the failure path, after the labeled block was left through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
