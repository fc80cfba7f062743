/*
 * Binds the fragment_live_anim layout: its ConstraintLayout root, also exposed as animationDecor,
 * and five FrameLayout children named barrageDecor, floatGiftDecor, fullscreenDecor, overlayDecor
 * and topDecor. inflate yields the root and passes it to bind, which resolves the five children by
 * ID in that order. Each lookup throws as soon as it misses, so a returned binding has every
 * container set and an exception names the first absent one.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root without searching for a child.
   */
  @NonNull
  public final ConstraintLayout animationDecor;

  @NonNull
  public final FrameLayout barrageDecor;

  @NonNull
  public final FrameLayout floatGiftDecor;

  @NonNull
  public final FrameLayout fullscreenDecor;

  @NonNull
  public final FrameLayout overlayDecor;

  @NonNull
  public final FrameLayout topDecor;

  private FragmentLiveAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationDecor, @NonNull FrameLayout barrageDecor,
      @NonNull FrameLayout floatGiftDecor, @NonNull FrameLayout fullscreenDecor,
      @NonNull FrameLayout overlayDecor, @NonNull FrameLayout topDecor) {
    this.rootView = rootView;
    this.animationDecor = animationDecor;
    this.barrageDecor = barrageDecor;
    this.floatGiftDecor = floatGiftDecor;
    this.fullscreenDecor = fullscreenDecor;
    this.overlayDecor = overlayDecor;
    this.topDecor = topDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned for bind; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimBinding bind(@NonNull View rootView) {
    ConstraintLayout animationDecor = (ConstraintLayout) rootView;

    // The plain names hold resource IDs and the names ending in 1 hold the found views, which is
    // why the constructor receives the suffixed locals.
    int barrageDecor = R.id.barrageDecor;
    FrameLayout barrageDecor1 = rootView.findViewById(barrageDecor);
    // Throws right away instead of breaking out of a shared block, so the ID in the message is the
    // one just searched.
    if (barrageDecor1 == null) {
      String missingId = rootView.getResources().getResourceName(barrageDecor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int floatGiftDecor = R.id.floatGiftDecor;
    FrameLayout floatGiftDecor1 = rootView.findViewById(floatGiftDecor);
    if (floatGiftDecor1 == null) {
      String missingId = rootView.getResources().getResourceName(floatGiftDecor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int fullscreenDecor = R.id.fullscreenDecor;
    FrameLayout fullscreenDecor1 = rootView.findViewById(fullscreenDecor);
    if (fullscreenDecor1 == null) {
      String missingId = rootView.getResources().getResourceName(fullscreenDecor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int overlayDecor = R.id.overlayDecor;
    FrameLayout overlayDecor1 = rootView.findViewById(overlayDecor);
    if (overlayDecor1 == null) {
      String missingId = rootView.getResources().getResourceName(overlayDecor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Last lookup; reaching it means the four containers before it were found.
    int topDecor = R.id.topDecor;
    FrameLayout topDecor1 = rootView.findViewById(topDecor);
    if (topDecor1 == null) {
      String missingId = rootView.getResources().getResourceName(topDecor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root appears twice, as the private root and as animationDecor, and it must be a
    // ConstraintLayout for the cast.
    return new FragmentLiveAnimBinding((ConstraintLayout) rootView, animationDecor, barrageDecor1,
        floatGiftDecor1, fullscreenDecor1, overlayDecor1, topDecor1);
  }
}
