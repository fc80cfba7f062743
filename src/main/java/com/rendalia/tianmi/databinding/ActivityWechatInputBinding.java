/*
 * Holds typed references to the six views of the activity_wechat_input layout, which sit under a
 * ConstraintLayout root. A caller gets an instance from inflate, which builds the view tree and
 * passes it to bind, or calls bind directly on a tree inflated elsewhere. bind either finds every
 * required child and fills all final fields at once, or it throws, so a constructed binding never
 * holds a missing view.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

/**
 * The constructor is private, so bind is the only way to create an instance, and its fields cannot
 * change after that.
 */
@SuppressWarnings("ALL")
public final class ActivityWechatInputBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipMoney;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityWechatInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull EditText input, @NonNull ProgressBar loading, @NonNull TextView tip,
      @NonNull TextView tipMoney, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.input = input;
    this.loading = loading;
    this.tip = tip;
    this.tipMoney = tipMoney;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params from it, but attachToParent is
    // forced to false here; the manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_wechat_input, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the id that
    // failed, so the error names the first missing view in lookup order. For example, if both tip
    // and tipMoney are absent, the loop stops at tip, and only tip is reported.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipMoney;
      TextView tipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tipMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWechatInputBinding((ConstraintLayout) rootView, confirm, input, loading,
          tip, tipMoney, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
