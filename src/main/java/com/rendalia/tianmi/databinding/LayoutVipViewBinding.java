/*
 * Wraps an inflated layout_vip_view hierarchy and exposes its image view, its text view and its
 * LinearLayout root as typed fields. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an existing view straight to bind. bind resolves each
 * child once, and after that the binding only holds the references.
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
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutVipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView im;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tv;

  private LayoutVipViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView im,
      @NonNull LinearLayout lin, @NonNull TextView tv) {
    this.rootView = rootView;
    this.im = im;
    this.lin = lin;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view; the add happens below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_vip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view; for
    // example, a missing tv leaves id at R.id.tv, and the error then names that id.
    missingId: {
      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      // lin is the root itself, cast rather than looked up, so lin and getRoot() return the same
      // object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutVipViewBinding((LinearLayout) rootView, im, lin, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
