/*
 * Binds the activity_change_phone layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up thirteen required child views by id
 * and passes them, with the root, to the private constructor. Either entry point returns a fully
 * populated instance or throws, so no public field is ever null after construction.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout fit;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final ImageView view7;

  @NonNull
  public final ImageView view9;

  /**
   * Private, so only bind can build an instance, and each argument has passed a null check by
   * then.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout cardView, @NonNull TextView countdown, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull FrameLayout fit, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvGetCode, @NonNull TextView tvNext,
      @NonNull TextView typeView, @NonNull ImageView view7, @NonNull ImageView view9) {
    this.rootView = rootView;
    this.back = back;
    this.cardView = cardView;
    this.countdown = countdown;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.fit = fit;
    this.line1 = line1;
    this.line2 = line2;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.typeView = typeView;
    this.view7 = view7;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so no container supplies layout params and
   * nothing is attached.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, so bind receives the same view either way.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception. Lookups run in field order, so if several views are missing only the first
    // is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fit;
      FrameLayout fit = rootView.findViewById(id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.view7;
      ImageView view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view9;
      ImageView view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, back, cardView, countdown,
          etCode, etPhone, fit, line1, line2, tvGetCode, tvNext, typeView, view7, view9);
    }
    // getResourceName turns the numeric id into its full name. An absent et_code, for example,
    // gives a message ending in id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
