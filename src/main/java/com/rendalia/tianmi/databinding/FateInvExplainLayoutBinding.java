/*
 * Binds the fate_inv_explain_layout tree: both inflate methods build it and pass the root to bind,
 * which finds twelve required children by ID and stores them with the root in final fields. The
 * children include the toolbar, ivLeft and tvTitle views, two matching button, introduction and
 * title groups named autoFate and closeTipsFate, and the fateExplain and fit views. The first
 * missing ID aborts binding with an exception, so every field of a returned binding is non-null.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class FateInvExplainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capital letter of its ID as written, since bind fills it from
   * R.id.FateTitle.
   */
  @NonNull
  public final TextView FateTitle;

  @NonNull
  public final ImageView autoFateButton;

  @NonNull
  public final TextView autoFateIntroduce;

  @NonNull
  public final TextView autoFateTitle;

  @NonNull
  public final ImageView closeTipsFateButton;

  @NonNull
  public final TextView closeTipsFateIntroduce;

  @NonNull
  public final TextView closeTipsFateTitle;

  @NonNull
  public final TextView fateExplain;

  @NonNull
  public final ImageView fit;

  /**
   * Bound from the iv_left ID; the field name is the camel-case form of that underscored ID.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private FateInvExplainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FateTitle, @NonNull ImageView autoFateButton,
      @NonNull TextView autoFateIntroduce, @NonNull TextView autoFateTitle,
      @NonNull ImageView closeTipsFateButton, @NonNull TextView closeTipsFateIntroduce,
      @NonNull TextView closeTipsFateTitle, @NonNull TextView fateExplain, @NonNull ImageView fit,
      @NonNull ImageView ivLeft, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.FateTitle = FateTitle;
    this.autoFateButton = autoFateButton;
    this.autoFateIntroduce = autoFateIntroduce;
    this.autoFateTitle = autoFateTitle;
    this.closeTipsFateButton = closeTipsFateButton;
    this.closeTipsFateIntroduce = closeTipsFateIntroduce;
    this.closeTipsFateTitle = closeTipsFateTitle;
    this.fateExplain = fateExplain;
    this.fit = fit;
    this.ivLeft = ivLeft;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateInvExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller receives a free-standing root without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FateInvExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return the parent
    // instead of the layout root and hand bind the wrong view; attaching happens only through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fate_inv_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateInvExplainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, with id updated before each search; if fit and toolbar are both
    // absent, the break happens at fit after eight successful lookups, and R.id.fit is what gets
    // reported.
    missingId: {
      id = R.id.FateTitle;
      TextView FateTitle = ViewBindings.findChildViewById(rootView, id);
      if (FateTitle == null) {
        break missingId;
      }

      id = R.id.autoFateButton;
      ImageView autoFateButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFateButton == null) {
        break missingId;
      }

      id = R.id.autoFateIntroduce;
      TextView autoFateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (autoFateIntroduce == null) {
        break missingId;
      }

      id = R.id.autoFateTitle;
      TextView autoFateTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoFateTitle == null) {
        break missingId;
      }

      id = R.id.closeTipsFateButton;
      ImageView closeTipsFateButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTipsFateButton == null) {
        break missingId;
      }

      id = R.id.closeTipsFateIntroduce;
      TextView closeTipsFateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (closeTipsFateIntroduce == null) {
        break missingId;
      }

      id = R.id.closeTipsFateTitle;
      TextView closeTipsFateTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeTipsFateTitle == null) {
        break missingId;
      }

      id = R.id.fateExplain;
      TextView fateExplain = ViewBindings.findChildViewById(rootView, id);
      if (fateExplain == null) {
        break missingId;
      }

      id = R.id.fit;
      ImageView fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one; otherwise a
      // ClassCastException is thrown even when all twelve children were found.
      return new FateInvExplainLayoutBinding((ConstraintLayout) rootView, FateTitle, autoFateButton,
          autoFateIntroduce, autoFateTitle, closeTipsFateButton, closeTipsFateIntroduce,
          closeTipsFateTitle, fateExplain, fit, ivLeft, toolbar, tvTitle);
    }
    // Reached only through a break; getResourceName gives the full name of the ID held in id for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
