/*
 * Binds item_best_friend_zp, whose ConstraintLayout root must contain one required
 * BestFriendZPLayout under R.id.zpLayout. The inflate overloads build the view tree and pass it to
 * bind. bind looks the child up and either builds the binding or throws an exception that names
 * the missing id.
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
import com.rendalia.tianmi.main.closefriend.rank.BestFriendZPLayout;

/** Binding for item_best_friend_zp. */
public final class ItemBestFriendZpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BestFriendZPLayout zpLayout;

  private ItemBestFriendZpBinding(@NonNull ConstraintLayout rootView, @NonNull BestFriendZPLayout zpLayout) {
    this.rootView = rootView;
    this.zpLayout = zpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendZpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendZpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_best_friend_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendZpBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and falls to the error path below. At
    // that point id still holds the id that was not found.
    missingId: {
      id = R.id.zpLayout;
      BestFriendZPLayout zpLayout = ViewBindings.findChildViewById(rootView, id);
      if (zpLayout == null) {
        break missingId;
      }

      return new ItemBestFriendZpBinding((ConstraintLayout) rootView, zpLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message ends with the
    // package followed by id/zpLayout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
