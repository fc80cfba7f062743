/*
 * Wraps the activity_wallet layout and holds its eight required child views. Three of them are
 * read as TextView and the rest as plain View. inflate creates the layout and hands its root to
 * bind, which finds each child by id in declaration order. bind then builds the immutable binding,
 * or throws if any id is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_wallet. */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Same object as the view bind received, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView charm;

  @NonNull
  public final View charmButton;

  @NonNull
  public final TextView coins;

  @NonNull
  public final View coinsButton;

  @NonNull
  public final View rechargeButton;

  @NonNull
  public final TextView sweetBeans;

  @NonNull
  public final View sweetBeansButton;

  /**
   * Looked up as a TextView, so the view under R.id.withdrawButton must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView withdrawButton;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView charm, @NonNull View charmButton, @NonNull TextView coins, @NonNull View coinsButton, @NonNull View rechargeButton, @NonNull TextView sweetBeans, @NonNull View sweetBeansButton, @NonNull TextView withdrawButton) {
    this.rootView = rootView;
    this.charm = charm;
    this.charmButton = charmButton;
    this.coins = coins;
    this.coinsButton = coinsButton;
    this.rechargeButton = rechargeButton;
    this.sweetBeans = sweetBeans;
    this.sweetBeansButton = sweetBeansButton;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the attachToParent
    // branch, so the returned view is always the wallet root.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Tracks the last id attempted, so the error message after a break names the missing child.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If charm and charmButton
      // exist but coins does not, the thrown message names coins and the later ids are never
      // checked.
      id = R.id.charm;
      TextView charm = ViewBindings.findChildViewById(rootView, id);
      if (charm == null) {
        break missingId;
      }

      id = R.id.charmButton;
      View charmButton = ViewBindings.findChildViewById(rootView, id);
      if (charmButton == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsButton;
      View coinsButton = ViewBindings.findChildViewById(rootView, id);
      if (coinsButton == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      View rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.sweetBeans;
      TextView sweetBeans = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeans == null) {
        break missingId;
      }

      id = R.id.sweetBeansButton;
      View sweetBeansButton = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeansButton == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new ActivityWalletBinding((ConstraintLayout) rootView, charm, charmButton, coins, coinsButton, rechargeButton, sweetBeans, sweetBeansButton, withdrawButton);
    }
    // getResourceName maps the int id back to its resource name, giving a message that shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
