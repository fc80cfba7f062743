/*
 * Binds six children of the interactive_list_item layout, one image view and five text views, to
 * non-null fields on a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the ids in a fixed order, throws naming the first one missing,
 * and otherwise builds the binding. Every field of an instance is therefore set.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class InteractiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although named as a button; bind accepts any TextView subclass under this
   * id, and a non-TextView fails with ClassCastException.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView talentName;

  /**
   * Private, so bind is the only path to an instance, and all six null checks run before it.
   */
  private InteractiveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteButton, @NonNull ImageView giftIcon, @NonNull TextView giftName,
      @NonNull TextView price, @NonNull TextView sendButton, @NonNull TextView talentName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.price = price;
    this.sendButton = sendButton;
    this.talentName = talentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.interactive_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // deleteButton is checked first, so if it is absent the other five lookups never run and its
    // id is the one reported.
    missingId: {
      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.talentName;
      TextView talentName = ViewBindings.findChildViewById(rootView, id);
      if (talentName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new InteractiveListItemBinding((ConstraintLayout) rootView, deleteButton, giftIcon,
          giftName, price, sendButton, talentName);
    }
    // The resource name of the first missing id, in package:type/name form, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
