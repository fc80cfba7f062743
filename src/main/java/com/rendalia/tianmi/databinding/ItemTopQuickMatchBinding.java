/*
 * Binds R.layout.item_top_quick_match, exposing its ConstraintLayout root and the one
 * FateMatchView inside it. Both inflate methods go through bind, which looks up fateMatchView by
 * id and throws with the resource name if it is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.makefriends.widgets.FateMatchView;

public final class ItemTopQuickMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FateMatchView fateMatchView;

  private ItemTopQuickMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FateMatchView fateMatchView) {
    this.rootView = rootView;
    this.fateMatchView = fateMatchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the layout detached and without layout parameters from any container.
   */
  @NonNull
  public static ItemTopQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout parameters; the layout joins parent only when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_quick_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopQuickMatchBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.fateMatchView;
      FateMatchView fateMatchView = ViewBindings.findChildViewById(rootView, id);
      if (fateMatchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ItemTopQuickMatchBinding((ConstraintLayout) rootView, fateMatchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
