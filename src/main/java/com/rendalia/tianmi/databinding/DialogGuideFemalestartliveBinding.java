/*
 * Wraps the dialog_guide_femalestartlive layout in an object holding fourteen of its child views:
 * four ConstraintLayouts, two ImageViews and eight TextViews. inflate builds the tree and passes
 * its root to bind. bind looks up each child, stops at the first id it cannot find, and calls the
 * private constructor only when all fourteen are present. Every instance therefore carries
 * non-null views from one inflated tree, whose root stays reachable through getRoot.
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

public final class DialogGuideFemalestartliveBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGiftLeft;

  @NonNull
  public final ConstraintLayout conGiftRight;

  @NonNull
  public final ConstraintLayout conGiftStartLive;

  @NonNull
  public final ConstraintLayout conGiftTwo;

  @NonNull
  public final ImageView imgGiftLeft;

  @NonNull
  public final ImageView imgGiftRight;

  /**
   * The field name is the camel-cased form of the layout id tv_login_one, which bind looks up
   * below.
   */
  @NonNull
  public final TextView tvLoginOne;

  @NonNull
  public final TextView txtDescFour;

  @NonNull
  public final TextView txtDescOne;

  @NonNull
  public final TextView txtDescThree;

  @NonNull
  public final TextView txtDescTwo;

  @NonNull
  public final TextView txtGiftLeft;

  @NonNull
  public final TextView txtGiftRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Argument order matches the field order and the order in which bind finds the views; only bind
   * calls this constructor.
   */
  private DialogGuideFemalestartliveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGiftLeft, @NonNull ConstraintLayout conGiftRight,
      @NonNull ConstraintLayout conGiftStartLive, @NonNull ConstraintLayout conGiftTwo,
      @NonNull ImageView imgGiftLeft, @NonNull ImageView imgGiftRight, @NonNull TextView tvLoginOne,
      @NonNull TextView txtDescFour, @NonNull TextView txtDescOne, @NonNull TextView txtDescThree,
      @NonNull TextView txtDescTwo, @NonNull TextView txtGiftLeft, @NonNull TextView txtGiftRight,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.conGiftLeft = conGiftLeft;
    this.conGiftRight = conGiftRight;
    this.conGiftStartLive = conGiftStartLive;
    this.conGiftTwo = conGiftTwo;
    this.imgGiftLeft = imgGiftLeft;
    this.imgGiftRight = imgGiftRight;
    this.tvLoginOne = tvLoginOne;
    this.txtDescFour = txtDescFour;
    this.txtDescOne = txtDescOne;
    this.txtDescThree = txtDescThree;
    this.txtDescTwo = txtDescTwo;
    this.txtGiftLeft = txtGiftLeft;
    this.txtGiftRight = txtGiftRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideFemalestartliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideFemalestartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because the inflater would
    // otherwise return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_guide_femalestartlive, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideFemalestartliveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Views are searched by id in the order below. With txtDescOne and txtTitle both missing, the
    // break happens at txtDescOne, and only its name appears in the exception.
    missingId: {
      id = R.id.conGiftLeft;
      // findViewById searches rootView and its descendants, so each view may sit at any depth
      // below the root.
      ConstraintLayout conGiftLeft = rootView.findViewById(id);
      if (conGiftLeft == null) {
        break missingId;
      }

      id = R.id.conGiftRight;
      ConstraintLayout conGiftRight = rootView.findViewById(id);
      if (conGiftRight == null) {
        break missingId;
      }

      id = R.id.conGiftStartLive;
      ConstraintLayout conGiftStartLive = rootView.findViewById(id);
      if (conGiftStartLive == null) {
        break missingId;
      }

      id = R.id.conGiftTwo;
      ConstraintLayout conGiftTwo = rootView.findViewById(id);
      if (conGiftTwo == null) {
        break missingId;
      }

      id = R.id.imgGiftLeft;
      ImageView imgGiftLeft = rootView.findViewById(id);
      if (imgGiftLeft == null) {
        break missingId;
      }

      id = R.id.imgGiftRight;
      ImageView imgGiftRight = rootView.findViewById(id);
      if (imgGiftRight == null) {
        break missingId;
      }

      id = R.id.tv_login_one;
      TextView tvLoginOne = rootView.findViewById(id);
      if (tvLoginOne == null) {
        break missingId;
      }

      // The four txtDesc views are searched in the order Four, One, Three, Two, and that order
      // decides which one is reported when several are missing.
      id = R.id.txtDescFour;
      TextView txtDescFour = rootView.findViewById(id);
      if (txtDescFour == null) {
        break missingId;
      }

      id = R.id.txtDescOne;
      TextView txtDescOne = rootView.findViewById(id);
      if (txtDescOne == null) {
        break missingId;
      }

      id = R.id.txtDescThree;
      TextView txtDescThree = rootView.findViewById(id);
      if (txtDescThree == null) {
        break missingId;
      }

      id = R.id.txtDescTwo;
      TextView txtDescTwo = rootView.findViewById(id);
      if (txtDescTwo == null) {
        break missingId;
      }

      id = R.id.txtGiftLeft;
      TextView txtGiftLeft = rootView.findViewById(id);
      if (txtGiftLeft == null) {
        break missingId;
      }

      id = R.id.txtGiftRight;
      TextView txtGiftRight = rootView.findViewById(id);
      if (txtGiftRight == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type, even after all fourteen lookups succeed.
      return new DialogGuideFemalestartliveBinding((ConstraintLayout) rootView, conGiftLeft,
          conGiftRight, conGiftStartLive, conGiftTwo, imgGiftLeft, imgGiftRight, tvLoginOne,
          txtDescFour, txtDescOne, txtDescThree, txtDescTwo, txtGiftLeft, txtGiftRight, txtTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
