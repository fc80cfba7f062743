/*
 * Binds the views of the fragment_wish_item layout to typed fields, so callers do not have to look
 * them up themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds eleven child views by ID under that root and only then calls the private constructor, so a
 * binding exists only when every one of those views was found. The root must be a
 * ConstraintLayout, because bind casts it. All fields are final, so a binding keeps the same views
 * for its whole life.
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

/**
 * Every field is set once by the private constructor and never reassigned, so the views held here
 * never change after bind returns.
 */
public final class FragmentWishItemBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot hands it to the caller to place in a container or
   * use as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCompletion;

  @NonNull
  public final ConstraintLayout contentPurpose;

  @NonNull
  public final ImageView imgvPurpose;

  @NonNull
  public final TextView labelConfirmWish;

  @NonNull
  public final TextView labelPurpose;

  @NonNull
  public final TextView labelReward;

  @NonNull
  public final TextView labelUnicorn;

  @NonNull
  public final TextView tvCompletionReward;

  @NonNull
  public final TextView tvConfirmWish;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvUnicorn;

  private FragmentWishItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCompletion, @NonNull ConstraintLayout contentPurpose,
      @NonNull ImageView imgvPurpose, @NonNull TextView labelConfirmWish,
      @NonNull TextView labelPurpose, @NonNull TextView labelReward, @NonNull TextView labelUnicorn,
      @NonNull TextView tvCompletionReward, @NonNull TextView tvConfirmWish,
      @NonNull TextView tvPurpose, @NonNull TextView tvUnicorn) {
    this.rootView = rootView;
    this.contentCompletion = contentCompletion;
    this.contentPurpose = contentPurpose;
    this.imgvPurpose = imgvPurpose;
    this.labelConfirmWish = labelConfirmWish;
    this.labelPurpose = labelPurpose;
    this.labelReward = labelReward;
    this.labelUnicorn = labelUnicorn;
    this.tvCompletionReward = tvCompletionReward;
    this.tvConfirmWish = tvConfirmWish;
    this.tvPurpose = tvPurpose;
    this.tvUnicorn = tvUnicorn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static FragmentWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
    // params that suit it, and root stays the inflated view instead of becoming the parent; the
    // attach, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wish_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each search, so leaving the labeled block early keeps in id the ID of
    // the lookup that just failed.
    missingId: {
      id = R.id.content_completion;
      ConstraintLayout contentCompletion = rootView.findViewById(R.id.content_completion);
      if (contentCompletion == null) {
        break missingId;
      }

      id = R.id.content_purpose;
      ConstraintLayout contentPurpose = rootView.findViewById(R.id.content_purpose);
      if (contentPurpose == null) {
        break missingId;
      }

      id = R.id.imgv_purpose;
      ImageView imgvPurpose = rootView.findViewById(R.id.imgv_purpose);
      if (imgvPurpose == null) {
        break missingId;
      }

      id = R.id.label_confirm_wish;
      TextView labelConfirmWish = rootView.findViewById(R.id.label_confirm_wish);
      if (labelConfirmWish == null) {
        break missingId;
      }

      id = R.id.label_purpose;
      TextView labelPurpose = rootView.findViewById(R.id.label_purpose);
      if (labelPurpose == null) {
        break missingId;
      }

      id = R.id.label_reward;
      TextView labelReward = rootView.findViewById(R.id.label_reward);
      if (labelReward == null) {
        break missingId;
      }

      id = R.id.label_unicorn;
      TextView labelUnicorn = rootView.findViewById(R.id.label_unicorn);
      if (labelUnicorn == null) {
        break missingId;
      }

      id = R.id.tv_completion_reward;
      TextView tvCompletionReward = rootView.findViewById(R.id.tv_completion_reward);
      if (tvCompletionReward == null) {
        break missingId;
      }

      id = R.id.tv_confirm_wish;
      TextView tvConfirmWish = rootView.findViewById(R.id.tv_confirm_wish);
      if (tvConfirmWish == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = rootView.findViewById(R.id.tv_purpose);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_unicorn;
      TextView tvUnicorn = rootView.findViewById(R.id.tv_unicorn);
      if (tvUnicorn == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast throws ClassCastException unless bind
      // was handed the layout's ConstraintLayout root.
      return new FragmentWishItemBinding((ConstraintLayout) rootView, contentCompletion,
          contentPurpose, imgvPurpose, labelConfirmWish, labelPurpose, labelReward, labelUnicorn,
          tvCompletionReward, tvConfirmWish, tvPurpose, tvUnicorn);
    }
    // For example, if only content_purpose is absent, the first lookup succeeds, id is left at
    // R.id.content_purpose, and getResourceName turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
