/*
 * Binds the item_live_im_chat_text layout, exposing its root ConstraintLayout and a single
 * TextView. Both inflate overloads inflate the layout and finish in bind, which fails with a
 * NullPointerException naming the id if the TextView is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemLiveImChatTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private ItemLiveImChatTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveImChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveImChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_im_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveImChatTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from the com.lihang package's R class rather than the app's, so the
      // TextView in the layout must use that id.
      id = com.lihang.R.id.text;
      TextView text = rootView.findViewById(com.lihang.R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemLiveImChatTextBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
