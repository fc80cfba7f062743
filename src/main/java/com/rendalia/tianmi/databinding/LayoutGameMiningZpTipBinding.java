/*
 * Inflates layout_game_mining_zp_tip directly into a caller-supplied parent and keeps typed
 * references to its intercept view and RecyclerView. inflate adds the layout's views to that
 * parent and hands the parent itself to bind, so bind searches beneath it and getRoot later
 * returns the same container.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for layout_game_mining_zp_tip. */
public final class LayoutGameMiningZpTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutGameMiningZpTipBinding(@NonNull View rootView, @NonNull View intercept, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.intercept = intercept;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningZpTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent". Inflation needs an existing container
    // because the views go straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_game_mining_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningZpTipBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the first id that was not
    // found.
    missingId: {
      id = R.id.intercept;
      View intercept = ViewBindings.findChildViewById(rootView, id);
      if (intercept == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutGameMiningZpTipBinding(rootView, intercept, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
