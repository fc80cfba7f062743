/*
 * Holds the views of item_game_mining_history: a ConstraintLayout root with a plain View, an
 * ImageView and a TextView. Both inflate overloads funnel into bind, so every instance has passed
 * the same id checks. The one-argument form inflates detached, with no parent.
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

/** Binding for item_game_mining_history. */
public final class ItemGameMiningHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstFlag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ItemGameMiningHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View firstFlag, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstFlag = firstFlag;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMiningHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a null parent the root gets no layout params from a container. addView runs only when
    // attachToParent is set, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.item_game_mining_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMiningHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: firstFlag, image, text. The first null breaks out, so later ids
    // are never searched, and id is left naming the missing view for the exception.
    missingId: {
      id = R.id.firstFlag;
      View firstFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstFlag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding any other root
      // throws ClassCastException.
      return new ItemGameMiningHistoryBinding((ConstraintLayout) rootView, firstFlag, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
