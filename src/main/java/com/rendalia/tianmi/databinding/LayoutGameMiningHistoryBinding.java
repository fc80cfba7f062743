/*
 * Binds layout_game_mining_history, which needs one FrameLayout with ID history. inflate attaches
 * the layout to a non-null parent and binds that parent, so getRoot returns the caller's parent.
 * bind throws a NullPointerException naming history if it is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for layout_game_mining_history. */
public final class LayoutGameMiningHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout history;

  private LayoutGameMiningHistoryBinding(@NonNull View rootView, @NonNull FrameLayout history) {
    this.rootView = rootView;
    this.history = history;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with message parent before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_game_mining_history, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history;
      // A view with this ID that is not a FrameLayout throws ClassCastException here instead of
      // the missing-ID exception.
      FrameLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      return new LayoutGameMiningHistoryBinding(rootView, history);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
