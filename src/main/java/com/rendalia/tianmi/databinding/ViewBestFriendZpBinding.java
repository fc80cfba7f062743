/*
 * Binds view_best_friend_zp by inflating its views straight into a required parent and then
 * treating that parent as the root. bind finds state, text1 and text2 beneath the root in that
 * order and throws a NullPointerException naming the first missing one. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_best_friend_zp. */
public final class ViewBestFriendZpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed ImageView; bind's typed local throws ClassCastException if the view under this id is
   * another kind.
   */
  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ViewBestFriendZpBinding(@NonNull View rootView, @NonNull ImageView state, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.state = state;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestFriendZpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout has no standalone root to fall back on.
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views to parent directly; calling inflate twice on the same parent adds a
    // second set of views.
    inflater.inflate(R.layout.view_best_friend_zp, parent);
    // Binds the parent, so getRoot hands back the caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewBestFriendZpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and left in place on a break, which is how the error path
    // knows which view was absent.
    missingId: {
      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is stored uncast.
      return new ViewBestFriendZpBinding(rootView, state, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
