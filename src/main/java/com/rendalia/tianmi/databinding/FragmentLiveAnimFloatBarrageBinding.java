/*
 * Inflates or binds the float-barrage layout and holds typed references to its ConstraintLayout
 * root and one FloatGiftRecyclerView child. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so a returned instance has every field set. A root of another
 * type throws ClassCastException, and a layout without the child throws NullPointerException
 * naming its id.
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

public final class FragmentLiveAnimFloatBarrageBinding implements ViewBinding {
  /**
   * Same object as animationFloatBarrageDecor, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationFloatBarrageDecor;

  @NonNull
  public final FloatGiftRecyclerView floatBarrages;

  private FragmentLiveAnimFloatBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationFloatBarrageDecor,
      @NonNull FloatGiftRecyclerView floatBarrages) {
    this.rootView = rootView;
    this.animationFloatBarrageDecor = animationFloatBarrageDecor;
    this.floatBarrages = floatBarrages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimFloatBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root gets layout params from it, then adds the root by hand only when
   * asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLiveAnimFloatBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_anim_float_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimFloatBarrageBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // This is a cast of the root, not a lookup, so it can't trigger the missing-view error.
      ConstraintLayout animationFloatBarrageDecor = (ConstraintLayout) rootView;

      id = R.id.floatBarrages;
      FloatGiftRecyclerView floatBarrages = (FloatGiftRecyclerView) rootView.findViewById(id);
      if (floatBarrages == null) {
        break missingId;
      }

      return new FragmentLiveAnimFloatBarrageBinding((ConstraintLayout) rootView,
          animationFloatBarrageDecor, floatBarrages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
