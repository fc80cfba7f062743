/*
 * Binds view_fate_invite_top_new into a required parent that becomes the root, exposing avatar,
 * close, confirm and info. inflate rejects a null parent, adds the layout's views to it, then runs
 * bind on it. bind resolves the four ids in order and throws for the first absent one, so a
 * returned binding has every field set.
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

/** Binding for view_fate_invite_top_new. */
public final class ViewFateInviteTopNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ImageView type is enforced when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View close;

  @NonNull
  public final View confirm;

  /**
   * Typed TextView; a different view under this id throws ClassCastException in bind.
   */
  @NonNull
  public final TextView info;

  private ViewFateInviteTopNewBinding(@NonNull View rootView, @NonNull ImageView avatar, @NonNull View close, @NonNull View confirm, @NonNull TextView info) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.confirm = confirm;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFateInviteTopNewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent when no container is given, since this layout can only be
    // inflated into one.
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent because a non-null root is passed to inflate.
    inflater.inflate(R.layout.view_fate_invite_top_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFateInviteTopNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, close, confirm, info. If confirm and info were both absent, id would
    // still hold confirm's id at the break, so confirm is reported.
    missingId: {
      id = R.id.avatar;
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

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root is used as given, with no cast.
      return new ViewFateInviteTopNewBinding(rootView, avatar, close, confirm, info);
    }
    // Only the first missing id reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
