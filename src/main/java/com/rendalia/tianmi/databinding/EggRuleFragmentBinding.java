/*
 * Binds egg_rule_fragment, whose ConstraintLayout root must contain one ImageView with ID
 * contentImage. bind returns a binding that holds it, or throws if it is absent.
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

/** Binding for egg_rule_fragment. */
public final class EggRuleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  private EggRuleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggRuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the call returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.egg_rule_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggRuleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the block has one exit: if contentImage is not found, id is still
    // R.id.contentImage and that name is reported.
    missingId: {
      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new EggRuleFragmentBinding((ConstraintLayout) rootView, contentImage);
    }
    // Converts the int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
