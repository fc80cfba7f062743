/*
 * Binds the grandprize_rule_layout layout to a backIv View and a contentImage ImageView under a
 * ConstraintLayout root. inflate delegates to bind, which finds both children by ID and throws
 * naming whichever is missing first.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for grandprize_rule_layout. */
public final class GrandprizeRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget under this ID binds, and only View methods are available
   * without a cast.
   */
  @NonNull
  public final View backIv;

  @NonNull
  public final ImageView contentImage;

  private GrandprizeRuleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backIv, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrandprizeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrandprizeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterward, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grandprize_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrandprizeRuleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIv;
      View backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Checked only after backIv is found, so if both are missing the error names backIv.
      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or bind throws ClassCastException.
      return new GrandprizeRuleLayoutBinding((ConstraintLayout) rootView, backIv, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
