/*
 * Wraps the item_tab_custom_chat_backpack layout: a ConstraintLayout root with a TextView and an
 * indicator View. inflate creates the tree and passes it to bind, which finds both children by id.
 * The binding is constructed only if both are present; otherwise bind throws a
 * NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class ItemTabCustomChatBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View vIndicator;

  private ItemTabCustomChatBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.text = text;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCustomChatBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCustomChatBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root manually when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tab_custom_chat_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCustomChatBackpackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // A missing text or indicator breaks out of this block to the throw; finding both reaches the
    // return.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      // Typed as View, so only absence of the id can fail this lookup.
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTabCustomChatBackpackBinding((ConstraintLayout) rootView, text, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
