/*
 * Binds the dialog_live_fast_gift_remind layout to eight child views of three types. Both inflate
 * overloads build the tree and pass it to bind, which finds each view by id and returns an
 * instance only when all eight are found, so no field is null. The root is exposed through getRoot
 * and must be a ConstraintLayout.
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

import com.rendalia.tianmi.R;

public final class DialogLiveFastGiftRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView imgSelelectFastSend;

  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final ConstraintLayout message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtSelelectFastSend;

  private DialogLiveFastGiftRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull ImageView gift,
      @NonNull ImageView imgSelelectFastSend, @NonNull ConstraintLayout menus,
      @NonNull ConstraintLayout message, @NonNull TextView title,
      @NonNull TextView txtSelelectFastSend) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.gift = gift;
    this.imgSelelectFastSend = imgSelelectFastSend;
    this.menus = menus;
    this.message = message;
    this.title = title;
    this.txtSelelectFastSend = txtSelelectFastSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveFastGiftRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveFastGiftRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent.
    // Attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_fast_gift_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveFastGiftRemindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go cancel, confirm, gift, imgSelelectFastSend, menus, message, title,
    // txtSelelectFastSend. If gift and title were both missing, the break at gift leaves id as
    // R.id.gift, and title is not searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.gift;
      // The typed assignment casts the found view, so a view with this id that is not an ImageView
      // throws ClassCastException here instead of breaking out.
      ImageView gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.imgSelelectFastSend;
      ImageView imgSelelectFastSend = rootView.findViewById(id);
      if (imgSelelectFastSend == null) {
        break missingId;
      }

      id = R.id.menus;
      ConstraintLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.message;
      ConstraintLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtSelelectFastSend;
      TextView txtSelelectFastSend = rootView.findViewById(id);
      if (txtSelelectFastSend == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout, even with all
      // eight views present.
      return new DialogLiveFastGiftRemindBinding((ConstraintLayout) rootView, cancel, confirm, gift,
          imgSelelectFastSend, menus, message, title, txtSelelectFastSend);
    }
    // id is the first missing view's id; getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
