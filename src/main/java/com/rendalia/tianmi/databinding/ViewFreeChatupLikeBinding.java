/*
 * Binds view_free_chatup_like into a required parent that becomes the root, exposing a
 * FreeChatupLikeAnimView and a plain likeIconView. inflate rejects a null parent, places the
 * layout's views in it and binds the parent. bind finds the two ids in order and throws for the
 * first missing one, so both fields are always non-null.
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
import com.rendalia.tianmi.main.chatup.free.FreeChatupLikeAnimView;
import java.util.Objects;

/** Binding for view_free_chatup_like. */
public final class ViewFreeChatupLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The custom view type is enforced by the typed local in bind; another view class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final FreeChatupLikeAnimView likeAnimView;

  @NonNull
  public final View likeIconView;

  private ViewFreeChatupLikeBinding(@NonNull View rootView, @NonNull FreeChatupLikeAnimView likeAnimView, @NonNull View likeIconView) {
    this.rootView = rootView;
    this.likeAnimView = likeAnimView;
    this.likeIconView = likeIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeChatupLikeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with the message parent if no container is supplied.
    Objects.requireNonNull(parent, "parent");
    // The non-null parent makes this inflate call attach the views to it.
    inflater.inflate(R.layout.view_free_chatup_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeChatupLikeBinding bind(@NonNull View rootView) {
    int id;
    // When likeAnimView is absent, the break leaves its id set, so it is reported even if
    // likeIconView is missing as well.
    missingId: {
      id = R.id.likeAnimView;
      FreeChatupLikeAnimView likeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimView == null) {
        break missingId;
      }

      id = R.id.likeIconView;
      View likeIconView = ViewBindings.findChildViewById(rootView, id);
      if (likeIconView == null) {
        break missingId;
      }

      // Both lookups succeeded; the parent is kept as the root.
      return new ViewFreeChatupLikeBinding(rootView, likeAnimView, likeIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
