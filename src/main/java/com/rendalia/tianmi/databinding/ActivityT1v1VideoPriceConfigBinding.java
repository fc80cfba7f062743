/*
 * Binds the children of the layout activity_t1v1_video_price_config to typed final fields, so
 * callers reach each view without looking it up again. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both routes end in
 * bind, which looks up all twenty-one child views by id in a fixed order and hands them to the
 * private constructor. An instance exists only when every listed view was found and the root is a
 * ConstraintLayout, so none of its fields is ever null.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

public final class ActivityT1v1VideoPriceConfigBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View cardFlag;

  @NonNull
  public final ImageView dec;

  @NonNull
  public final ImageView inc;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final ImageView lastTimeImage;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View progressBarBg;

  @NonNull
  public final FrameLayout progressCard;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ConstraintLayout viewLoading;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so the NonNull
   * annotations on the fields hold for every instance.
   */
  private ActivityT1v1VideoPriceConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull View cardFlag, @NonNull ImageView dec, @NonNull ImageView inc,
      @NonNull TextView lastTime, @NonNull ImageView lastTimeImage, @NonNull View line1,
      @NonNull View line2, @NonNull ProgressBar loading, @NonNull TextView price,
      @NonNull ProgressBar progress, @NonNull View progressBarBg,
      @NonNull FrameLayout progressCard, @NonNull TextView rule, @NonNull TextView ruleTitle,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3,
      @NonNull TextView time4, @NonNull AppToolbar toolbar, @NonNull ConstraintLayout viewLoading) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardFlag = cardFlag;
    this.dec = dec;
    this.inc = inc;
    this.lastTime = lastTime;
    this.lastTimeImage = lastTimeImage;
    this.line1 = line1;
    this.line2 = line2;
    this.loading = loading;
    this.price = price;
    this.progress = progress;
    this.progressBarBg = progressBarBg;
    this.progressCard = progressCard;
    this.rule = rule;
    this.ruleTitle = ruleTitle;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build the root's layout params from.
   * Attach the returned root with addView or setContentView.
   */
  @NonNull
  public static ActivityT1v1VideoPriceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1v1VideoPriceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. The parent, when given, still supplies layout params. Attaching is
    // then done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t1v1_video_price_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookup and checks as a root that a caller binds
    // directly.
    return bind(root);
  }

  /**
   * Works on any view tree whose root carries the listed ids beneath it, for example one inflated
   * elsewhere or restored by a fragment.
   */
  @NonNull
  public static ActivityT1v1VideoPriceConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful step falls through to the next lookup, and the last one returns from inside
    // the block. The code after the block therefore runs only when some lookup returned null, with
    // id still set to that view's resource id.
    missingId: {
      id = R.id.bg;
      // Each lookup searches the views below rootView. For example, if bg and cardFlag are found
      // but dec is not, id holds R.id.dec at the break, and the later steps are skipped.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardFlag;
      View cardFlag = ViewBindings.findChildViewById(rootView, id);
      if (cardFlag == null) {
        break missingId;
      }

      id = R.id.dec;
      ImageView dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.inc;
      ImageView inc = ViewBindings.findChildViewById(rootView, id);
      if (inc == null) {
        break missingId;
      }

      id = R.id.lastTime;
      TextView lastTime = ViewBindings.findChildViewById(rootView, id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.lastTimeImage;
      ImageView lastTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBarBg;
      View progressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBg == null) {
        break missingId;
      }

      id = R.id.progressCard;
      FrameLayout progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ConstraintLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityT1v1VideoPriceConfigBinding((ConstraintLayout) rootView, bg, cardFlag,
          dec, inc, lastTime, lastTimeImage, line1, line2, loading, price, progress, progressBarBg,
          progressCard, rule, ruleTitle, time1, time2, time3, time4, toolbar, viewLoading);
    }
    // Turns the numeric id into its full resource name, which makes the message readable. It runs
    // only on the failure path, so a successful bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception. A layout variant that lacks any of the twenty-one ids
    // fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
