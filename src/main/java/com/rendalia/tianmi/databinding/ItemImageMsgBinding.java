/*
 * Binds item_image_msg, a FrameLayout root holding one ImageView, imgMessage. The inflate methods
 * create the layout and delegate to bind, which throws a NullPointerException naming the id if
 * imgMessage cannot be found under the root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for item_image_msg. */
public final class ItemImageMsgBinding implements ViewBinding {
  /**
   * The field is typed FrameLayout rather than View, so getRoot can return FrameLayout as a
   * covariant override of ViewBinding.getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMessage;

  private ItemImageMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMessage) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; the cast throws ClassCastException for any other root
      // type.
      return new ItemImageMsgBinding((FrameLayout) rootView, imgMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
