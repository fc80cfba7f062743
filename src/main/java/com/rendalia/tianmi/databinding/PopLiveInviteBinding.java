/*
 * Inflates pop_live_invite into a required parent and binds that parent as the root, exposing a
 * content text view and a top image view. bind searches parent and its descendants, so the views
 * it finds come from whatever parent holds, including the children just added.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class PopLiveInviteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView top;

  private PopLiveInviteBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView top) {
    this.rootView = rootView;
    this.content = content;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException carrying the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.pop_live_invite, parent);
    return bind(parent);
  }

  @NonNull
  public static PopLiveInviteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // content is checked before top, and the first one missing leaves its id here for the error
    // message below.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new PopLiveInviteBinding(rootView, content, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
