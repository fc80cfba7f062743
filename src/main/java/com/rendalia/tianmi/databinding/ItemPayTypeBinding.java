/*
 * Binds the item_pay_type layout to typed view references. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id and packs them, with the root,
 * into an immutable holder. The root itself serves as clLevel, so no lookup is done for it. An
 * absent child ends the lookup sequence and raises an exception naming the resource id that was
 * being searched.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ImageView imageViewPayRight;

  @NonNull
  public final LinearLayout layoutExtraPercent;

  @NonNull
  public final TextView tvExtraPercent;

  @NonNull
  public final TextView tvPayType;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel, @NonNull ImageView imageViewPayRight,
      @NonNull LinearLayout layoutExtraPercent, @NonNull TextView tvExtraPercent,
      @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.clLevel = clLevel;
    this.imageViewPayRight = imageViewPayRight;
    this.layoutExtraPercent = layoutExtraPercent;
    this.tvExtraPercent = tvExtraPercent;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The single add then happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // before any child lookup.
      ConstraintLayout clLevel = (ConstraintLayout) rootView;

      id = R.id.imageView_pay_right;
      ImageView imageViewPayRight = rootView.findViewById(id);
      if (imageViewPayRight == null) {
        break missingId;
      }

      id = R.id.layout_extra_percent;
      LinearLayout layoutExtraPercent = rootView.findViewById(id);
      if (layoutExtraPercent == null) {
        break missingId;
      }

      id = R.id.tv_extraPercent;
      TextView tvExtraPercent = rootView.findViewById(id);
      if (tvExtraPercent == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      return new ItemPayTypeBinding((ConstraintLayout) rootView, clLevel, imageViewPayRight,
          layoutExtraPercent, tvExtraPercent, tvPayType);
    }
    // id still holds the failed lookup. For example, if only tv_extraPercent is absent, the first
    // two lookups succeed, the third breaks, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
