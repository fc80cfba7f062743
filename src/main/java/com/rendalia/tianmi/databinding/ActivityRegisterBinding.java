/*
 * Binds the activity_register layout, exposing seventeen required views as typed final fields. The
 * views are three EditTexts, five ImageViews, four TextViews, three plain Views, a FrameLayout and
 * a nested ConstraintLayout. inflate builds the tree and passes its root to bind. bind resolves
 * every id in a fixed order and throws on the first view it cannot find. Only when all are present
 * does it call the private constructor, so no field of an instance is null.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The same root view that bind receives is stored here, cast to ConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * cardView is a second ConstraintLayout nested inside the root; bind checks only its id and
   * class.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView etPasswordIc;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout fit;

  @NonNull
  public final ImageView ivEye;

  /**
   * line1, line2 and line3 are held as plain View, so any view class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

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
   * Argument order must match bind exactly, because many parameters share a type (three EditText,
   * five ImageView, four TextView). A swapped pair would compile and silently bind the wrong view.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout cardView, @NonNull TextView countdown, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull ImageView etPasswordIc, @NonNull EditText etPhone,
      @NonNull FrameLayout fit, @NonNull ImageView ivEye, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvGetCode, @NonNull TextView tvNext,
      @NonNull TextView typeView, @NonNull ImageView view7, @NonNull ImageView view9) {
    this.rootView = rootView;
    this.back = back;
    this.cardView = cardView;
    this.countdown = countdown;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordIc = etPasswordIc;
    this.etPhone = etPhone;
    this.fit = fit;
    this.ivEye = ivEye;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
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

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot build layout params for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so that after a break the exception can name the exact
      // view that was missing.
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

      id = R.id.etCode;
      // etCode must be an EditText or a subclass; another class under this id throws
      // ClassCastException at this assignment instead of reaching the null check.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword_ic;
      ImageView etPasswordIc = rootView.findViewById(id);
      if (etPasswordIc == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fit;
      FrameLayout fit = rootView.findViewById(id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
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

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.type_view;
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

      // All seventeen locals have passed their null checks by this point, so the constructor
      // receives a complete set.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, back, cardView, countdown,
          etCode, etPassword, etPasswordIc, etPhone, fit, ivEye, line1, line2, line3, tvGetCode,
          tvNext, typeView, view7, view9);
    }
    // Reached only through a break, when id holds the failed lookup; getResourceName renders it as
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
