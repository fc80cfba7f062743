/*
 * Gives typed access to the ten child views of the item_video_call layout and to its
 * ConstraintLayout root, so callers read fields instead of calling findViewById. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required id in turn, then
 * either builds the binding or throws with the name of the first id it could not find. Each field
 * is set once by the private constructor, which only bind calls, so a binding exists only after
 * every lookup has succeeded.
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

import com.rendalia.tianmi.R;

public final class ItemVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final ImageView country1;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView imgvAvatar;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceImage;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView textCharm;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller and it passes ten views it has already checked for null.
   */
  private ItemVideoCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callStatus,
      @NonNull ImageView country1, @NonNull TextView countryName, @NonNull ImageView imgvAvatar,
      @NonNull ImageView invite, @NonNull TextView price, @NonNull ImageView priceImage,
      @NonNull TextView priceUnit, @NonNull TextView textCharm, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.callStatus = callStatus;
    this.country1 = country1;
    this.countryName = countryName;
    this.imgvAvatar = imgvAvatar;
    this.invite = invite;
    this.price = price;
    this.priceImage = priceImage;
    this.priceUnit = priceUnit;
    this.textCharm = textCharm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the layout's own root comes back rather than the
    // parent; the parent, if given, still supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place; for
    // example, if country_1 is absent, id holds R.id.country_1 and the seven views after it are
    // never searched.
    missingId: {
      id = R.id.callStatus;
      TextView callStatus = rootView.findViewById(id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.country_1;
      ImageView country1 = rootView.findViewById(id);
      if (country1 == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.imgvAvatar;
      ImageView imgvAvatar = rootView.findViewById(id);
      if (imgvAvatar == null) {
        break missingId;
      }

      id = R.id.invite;
      ImageView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceImage;
      ImageView priceImage = rootView.findViewById(id);
      if (priceImage == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.text_charm;
      TextView textCharm = rootView.findViewById(id);
      if (textCharm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemVideoCallBinding((ConstraintLayout) rootView, callStatus, country1,
          countryName, imgvAvatar, invite, price, priceImage, priceUnit, textCharm, tvName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
