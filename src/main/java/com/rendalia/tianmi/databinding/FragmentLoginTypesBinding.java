/*
 * Binds the views of the fragment_login_types layout to typed, non-null fields so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and hands its root to bind, or pass an already inflated root straight to bind. bind looks up
 * each of the seventeen required children in a fixed order. It builds an instance only when every
 * one is found and otherwise throws, so a constructed binding never holds a missing view. The root
 * must be a ConstraintLayout, and getRoot returns it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class FragmentLoginTypesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree1;

  @NonNull
  public final TextView agree2;

  @NonNull
  public final TextView agree3;

  @NonNull
  public final TextView agree4;

  /**
   * Declared as a plain View, so the layout may use any View subclass under this id, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final ImageView checkboxImage;

  /**
   * Typed as ConstraintLayout; if the view under this id is another class, the assignment in bind
   * fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layBottom;

  @NonNull
  public final ImageView loginPhoneImage;

  @NonNull
  public final TextView loginPhoneText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar phoneLoading;

  @NonNull
  public final View typePhone;

  @NonNull
  public final ImageView typeQQ;

  @NonNull
  public final TextView typeThirdText;

  @NonNull
  public final ImageView typeWechat;

  @NonNull
  public final ConstraintLayout uploadLoading;

  @NonNull
  public final ImageView uploadLoadingImage;

  /**
   * Private, so instances come only from bind, whose null checks always run before this
   * constructor is called.
   */
  private FragmentLoginTypesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree1,
      @NonNull TextView agree2, @NonNull TextView agree3, @NonNull TextView agree4,
      @NonNull View checkbox, @NonNull ImageView checkboxImage,
      @NonNull ConstraintLayout layBottom, @NonNull ImageView loginPhoneImage,
      @NonNull TextView loginPhoneText, @NonNull ImageView logo, @NonNull ProgressBar phoneLoading,
      @NonNull View typePhone, @NonNull ImageView typeQQ, @NonNull TextView typeThirdText,
      @NonNull ImageView typeWechat, @NonNull ConstraintLayout uploadLoading,
      @NonNull ImageView uploadLoadingImage) {
    this.rootView = rootView;
    this.agree1 = agree1;
    this.agree2 = agree2;
    this.agree3 = agree3;
    this.agree4 = agree4;
    this.checkbox = checkbox;
    this.checkboxImage = checkboxImage;
    this.layBottom = layBottom;
    this.loginPhoneImage = loginPhoneImage;
    this.loginPhoneText = loginPhoneText;
    this.logo = logo;
    this.phoneLoading = phoneLoading;
    this.typePhone = typePhone;
    this.typeQQ = typeQQ;
    this.typeThirdText = typeThirdText;
    this.typeWechat = typeWechat;
    this.uploadLoading = uploadLoading;
    this.uploadLoadingImage = uploadLoadingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached, and the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static FragmentLoginTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentLoginTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, which is what bind expects; parent is still passed so the
    // inflater can build layout params for it.
    View root = inflater.inflate(R.layout.fragment_login_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; it only looks views up and
   * never inflates.
   */
  @NonNull
  public static FragmentLoginTypesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run in field order, so if agree3 and logo are both absent, id holds R.id.agree3 at
    // the break, agree4 onward are never searched, and agree3 is reported.
    missingId: {
      id = R.id.agree1;
      TextView agree1 = ViewBindings.findChildViewById(rootView, id);
      if (agree1 == null) {
        break missingId;
      }

      id = R.id.agree2;
      TextView agree2 = ViewBindings.findChildViewById(rootView, id);
      if (agree2 == null) {
        break missingId;
      }

      id = R.id.agree3;
      TextView agree3 = ViewBindings.findChildViewById(rootView, id);
      if (agree3 == null) {
        break missingId;
      }

      id = R.id.agree4;
      TextView agree4 = ViewBindings.findChildViewById(rootView, id);
      if (agree4 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxImage;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.loginPhoneImage;
      ImageView loginPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneImage == null) {
        break missingId;
      }

      id = R.id.loginPhoneText;
      TextView loginPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phoneLoading;
      ProgressBar phoneLoading = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoading == null) {
        break missingId;
      }

      id = R.id.typePhone;
      View typePhone = ViewBindings.findChildViewById(rootView, id);
      if (typePhone == null) {
        break missingId;
      }

      id = R.id.typeQQ;
      ImageView typeQQ = ViewBindings.findChildViewById(rootView, id);
      if (typeQQ == null) {
        break missingId;
      }

      id = R.id.typeThirdText;
      TextView typeThirdText = ViewBindings.findChildViewById(rootView, id);
      if (typeThirdText == null) {
        break missingId;
      }

      id = R.id.typeWechat;
      ImageView typeWechat = ViewBindings.findChildViewById(rootView, id);
      if (typeWechat == null) {
        break missingId;
      }

      id = R.id.uploadLoading;
      ConstraintLayout uploadLoading = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoading == null) {
        break missingId;
      }

      id = R.id.uploadLoadingImage;
      ImageView uploadLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoadingImage == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; a root of another type throws
      // ClassCastException here, after the lookups rather than before them.
      return new FragmentLoginTypesBinding((ConstraintLayout) rootView, agree1, agree2, agree3,
          agree4, checkbox, checkboxImage, layBottom, loginPhoneImage, loginPhoneText, logo,
          phoneLoading, typePhone, typeQQ, typeThirdText, typeWechat, uploadLoading,
          uploadLoadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the resource, for example
    // "com.rendalia.tianmi:id/agree3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
