/*
 * Inflates or binds the top animation layout and keeps typed references to its ConstraintLayout
 * root and one LuckyLayout child. Both inflate overloads finish in bind, the sole caller of the
 * private constructor. bind throws ClassCastException for a root or child of another class, and
 * NullPointerException naming layLucky's id when that child is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.anims.LuckyLayout;

public final class FragmentLiveAnimTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; it comes from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout animationTopDecor;

  @NonNull
  public final LuckyLayout layLucky;

  private FragmentLiveAnimTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationTopDecor, @NonNull LuckyLayout layLucky) {
    this.rootView = rootView;
    this.animationTopDecor = animationTopDecor;
    this.layLucky = layLucky;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAnimTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_live_anim_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimTopBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      ConstraintLayout animationTopDecor = (ConstraintLayout) rootView;

      id = R.id.layLucky;
      LuckyLayout layLucky = (LuckyLayout) rootView.findViewById(id);
      if (layLucky == null) {
        break missingId;
      }

      return new FragmentLiveAnimTopBinding((ConstraintLayout) rootView, animationTopDecor,
          layLucky);
    }
    // Reached only through the break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
