/*
 * Binds layout_best_friend_zp_tip, which needs an intercept view and a RecyclerView. inflate
 * attaches the layout to a non-null parent and binds that parent, so getRoot returns the caller's
 * parent. bind throws a NullPointerException naming the first of the two IDs it cannot find,
 * checking intercept before recyclerView.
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

/** Binding for layout_best_friend_zp_tip. */
public final class LayoutBestFriendZpTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View intercept;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBestFriendZpTipBinding(@NonNull View rootView, @NonNull View intercept, @NonNull RecyclerView recyclerView) {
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
  public static LayoutBestFriendZpTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the content is always inflated into it and searched
    // under it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_best_friend_zp_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBestFriendZpTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception below reports the ID that was actually
    // missing.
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

      return new LayoutBestFriendZpTipBinding(rootView, intercept, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
