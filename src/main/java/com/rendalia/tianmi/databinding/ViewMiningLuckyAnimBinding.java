/*
 * Exposes the image and imageBg children of R.layout.view_mining_lucky_anim, both as plain View.
 * inflate adds the layout to a required parent and binds the parent. bind returns a binding only
 * if both ids are found, otherwise throwing with the missing id's name.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_mining_lucky_anim. */
public final class ViewMiningLuckyAnimBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View image;

  @NonNull
  public final View imageBg;

  private ViewMiningLuckyAnimBinding(@NonNull View rootView, @NonNull View image, @NonNull View imageBg) {
    this.rootView = rootView;
    this.image = image;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningLuckyAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views under parent, since the root passed is non-null; parent is then
    // bound.
    inflater.inflate(R.layout.view_mining_lucky_anim, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningLuckyAnimBinding bind(@NonNull View rootView) {
    int id;
    // If image is missing the block exits at once, so imageBg is never looked up and only image is
    // reported.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBg;
      View imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      return new ViewMiningLuckyAnimBinding(rootView, image, imageBg);
    }
    // Example: image found, imageBg absent gives id equal to R.id.imageBg and that name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
