/*
 * Binds the item_follow_recommend_header layout, a ConstraintLayout root holding one TextView.
 * inflate builds the layout and passes its root to bind, which either finds tip and constructs the
 * binding or throws NullPointerException naming the id.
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

public final class ItemFollowRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tip;

  private ItemFollowRecommendHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_recommend_header, parent, false);
    // attachToParent true with a null parent throws NullPointerException here. The inflater call
    // above never attaches, so root is always the header.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowRecommendHeaderBinding bind(@NonNull View rootView) {
      // There is only one lookup, so the error is thrown inline without the labelled-block pattern
      // used where several views are checked.
      int id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ItemFollowRecommendHeaderBinding((ConstraintLayout) rootView, tip);
  }
}
