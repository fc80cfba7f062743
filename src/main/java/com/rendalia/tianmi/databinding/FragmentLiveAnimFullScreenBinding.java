/*
 * Inflates or binds the full-screen effect layout and keeps typed references to its
 * ConstraintLayout root and one SVGAImageView child. inflate builds the view tree and hands it to
 * bind, which checks that the child is present before calling the private constructor. A missing
 * fullScreenEffect id raises NullPointerException with the resource name, and a root or child of
 * the wrong class raises ClassCastException at its cast.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentLiveAnimFullScreenBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot as ConstraintLayout, a narrower type than
   * ViewBinding's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationFullScreenDecor;

  @NonNull
  public final SVGAImageView fullScreenEffect;

  private FragmentLiveAnimFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationFullScreenDecor, @NonNull SVGAImageView fullScreenEffect) {
    this.rootView = rootView;
    this.animationFullScreenDecor = animationFullScreenDecor;
    this.fullScreenEffect = fullScreenEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAnimFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than parent; attaching
    // afterwards gives the same tree.
    View root = inflater.inflate(R.layout.fragment_live_anim_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimFullScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      ConstraintLayout animationFullScreenDecor = (ConstraintLayout) rootView;

      id = R.id.fullScreenEffect;
      // findViewById searches the root and its descendants; a view found with this id but of
      // another class fails the cast.
      SVGAImageView fullScreenEffect = (SVGAImageView) rootView.findViewById(id);
      if (fullScreenEffect == null) {
        break missingId;
      }

      return new FragmentLiveAnimFullScreenBinding((ConstraintLayout) rootView,
          animationFullScreenDecor, fullScreenEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
