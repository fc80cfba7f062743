/*
 * Binds dialog_wechat_girl_received, which has an avatar image and four text views under a
 * ConstraintLayout root. Inflation and binding are split so that bind can also wrap a tree built
 * elsewhere. bind checks the five ids one at a time. Only when all of them are found does it
 * create the immutable binding; on the first miss it throws instead.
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

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
@SuppressWarnings("ALL")
public final class DialogWechatGirlReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView willGetMoney;

  private DialogWechatGirlReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageView avatar, @NonNull TextView info,
      @NonNull TextView refuse, @NonNull TextView willGetMoney) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.info = info;
    this.refuse = refuse;
    this.willGetMoney = willGetMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatGirlReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with a null parent and false, so the new
    // tree stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatGirlReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's root, not parent, because attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_wechat_girl_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatGirlReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout has no view with this id, the label break goes straight to the exception,
      // and the other lookups never run.
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.willGetMoney;
      TextView willGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (willGetMoney == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point, which makes the constructor's
      // NonNull annotations hold.
      return new DialogWechatGirlReceivedBinding((ConstraintLayout) rootView, accept, avatar, info,
          refuse, willGetMoney);
    }
    // Builds a readable id name for the message, such as one ending in id/accept when the first
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
