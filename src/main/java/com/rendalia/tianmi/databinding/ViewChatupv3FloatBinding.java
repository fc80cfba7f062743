/*
 * Binds view_chatupv3_float into a required parent, exposing avatar, close and confirm, with the
 * parent serving as root. inflate checks the parent, places the layout's views in it and binds the
 * parent. bind stops at the first of the three ids it cannot find and throws with that id's
 * resource name.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_chatupv3_float. */
public final class ViewChatupv3FloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as View, so any widget type may carry this id.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View confirm;

  private ViewChatupv3FloatBinding(@NonNull View rootView, @NonNull ImageView avatar, @NonNull View close, @NonNull View confirm) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatupv3FloatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before the inflater is reached.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate call attaches the views to it immediately.
    inflater.inflate(R.layout.view_chatupv3_float, parent);
    // Binds the parent, not the inflate result; getRoot therefore returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewChatupv3FloatBinding bind(@NonNull View rootView) {
    int id;
    // When avatar is absent, the break comes before id moves on, so the error names avatar even if
    // close and confirm are absent too.
    missingId: {
      id = R.id.avatar;
      // The ImageView local casts the lookup result; any other view type under this id throws
      // ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // All three lookups succeeded; any View root is accepted.
      return new ViewChatupv3FloatBinding(rootView, avatar, close, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
