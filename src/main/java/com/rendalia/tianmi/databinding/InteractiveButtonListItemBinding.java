/*
 * Binds an image view, two text views and a nested ConstraintLayout from the
 * interactive_button_list_item layout to non-null fields. Inflating goes through inflate, which
 * hands the root to bind. bind finds the four children in order and throws, naming the first one
 * absent. Otherwise it wraps the root, which must be a ConstraintLayout.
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

public final class InteractiveButtonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  /**
   * A ConstraintLayout separate from the one returned by getRoot; bind finds it by its own id
   * below the root.
   */
  @NonNull
  public final ConstraintLayout talentGiftLayout;

  @NonNull
  public final TextView talentName;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null.
   */
  private InteractiveButtonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIcon, @NonNull TextView giftName,
      @NonNull ConstraintLayout talentGiftLayout, @NonNull TextView talentName) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.talentGiftLayout = talentGiftLayout;
    this.talentName = talentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that bind receives the layout root; attaching is
    // done afterwards with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.interactive_button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveButtonListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // If giftIcon and giftName are found but talentGiftLayout is not, id holds
    // R.id.talentGiftLayout at the break, and talentName is never looked up.
    missingId: {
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

      id = R.id.talentGiftLayout;
      ConstraintLayout talentGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentGiftLayout == null) {
        break missingId;
      }

      id = R.id.talentName;
      TextView talentName = ViewBindings.findChildViewById(rootView, id);
      if (talentName == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a ConstraintLayout throws ClassCastException
      // even when all four children exist.
      return new InteractiveButtonListItemBinding((ConstraintLayout) rootView, giftIcon, giftName,
          talentGiftLayout, talentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
