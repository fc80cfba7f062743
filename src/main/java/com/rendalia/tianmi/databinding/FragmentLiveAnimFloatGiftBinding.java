/*
 * Inflates or binds the float-gift layout and keeps typed references to its ConstraintLayout root
 * and the FloatGiftRecyclerView with id floatGifts. Each inflate path ends in bind, which alone
 * calls the private constructor, so the fields are non-null once an instance exists. bind needs a
 * ConstraintLayout root and that one child; otherwise it throws ClassCastException or a
 * NullPointerException naming the absent id.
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
import com.rendalia.tianmi.main.see.anims.FloatGiftRecyclerView;

public final class FragmentLiveAnimFloatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed under a second name; it is not looked up, so it is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout animationFloatGiftDecor;

  @NonNull
  public final FloatGiftRecyclerView floatGifts;

  private FragmentLiveAnimFloatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationFloatGiftDecor,
      @NonNull FloatGiftRecyclerView floatGifts) {
    this.rootView = rootView;
    this.animationFloatGiftDecor = animationFloatGiftDecor;
    this.floatGifts = floatGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimFloatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's own layout params are not applied; callers that need
    // them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAnimFloatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_anim_float_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimFloatGiftBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      ConstraintLayout animationFloatGiftDecor = (ConstraintLayout) rootView;

      id = R.id.floatGifts;
      FloatGiftRecyclerView floatGifts = (FloatGiftRecyclerView) rootView.findViewById(id);
      if (floatGifts == null) {
        break missingId;
      }

      return new FragmentLiveAnimFloatGiftBinding((ConstraintLayout) rootView,
          animationFloatGiftDecor, floatGifts);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
