/*
 * Binds the live prepare layout: avatar, close, filter and start images, an editable title with
 * its edit icon, two tag texts, a tag tip pop view and a gray background view. prepareDecor is the
 * root itself rather than a child, so it and getRoot return the same object. Both inflate methods
 * pass the inflated root to bind, which checks ten child ids in turn and builds the binding only
 * if all are found. A missing id gives a NullPointerException naming it; a root that is not a
 * ConstraintLayout gives ClassCastException.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.video.prepare.LivePrepareTagTipPopView;

public final class FragmentLivePrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final EditText liveTitle;

  @NonNull
  public final ImageView liveTitleEdit;

  /**
   * Same object as rootView, so changes made through it, such as padding or background, also
   * change what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout prepareDecor;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LivePrepareTagTipPopView tagTip;

  @NonNull
  public final TextView tvAddTags;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vBgGray;

  private FragmentLivePrepareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView close, @NonNull ImageView ivFilter, @NonNull EditText liveTitle,
      @NonNull ImageView liveTitleEdit, @NonNull ConstraintLayout prepareDecor,
      @NonNull ImageView start, @NonNull LivePrepareTagTipPopView tagTip,
      @NonNull TextView tvAddTags, @NonNull TextView tvTag, @NonNull View vBgGray) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.close = close;
    this.ivFilter = ivFilter;
    this.liveTitle = liveTitle;
    this.liveTitleEdit = liveTitleEdit;
    this.prepareDecor = prepareDecor;
    this.start = start;
    this.tagTip = tagTip;
    this.tvAddTags = tvAddTags;
    this.tvTag = tvTag;
    this.vBgGray = vBgGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; a true attachToParent calls addView on parent and so
    // needs it non-null.
    View root = inflater.inflate(R.layout.fragment_live_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePrepareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The message uses resource entry names, which differ from some field names: a missing
    // ivFilter is reported with iv_filter, and vBgGray with v_bg_gray.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      EditText liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.liveTitleEdit;
      ImageView liveTitleEdit = rootView.findViewById(id);
      if (liveTitleEdit == null) {
        break missingId;
      }

      // The root layout itself is the prepare decor.
      ConstraintLayout prepareDecor = (ConstraintLayout) rootView;

      // prepareDecor was cast just above, so a root that is not a ConstraintLayout throws
      // ClassCastException there, before start, tagTip, tvAddTags, tvTag and vBgGray are checked.
      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tagTip;
      // The app's own view type; the assignment throws ClassCastException if the view with this id
      // is another class.
      LivePrepareTagTipPopView tagTip = rootView.findViewById(id);
      if (tagTip == null) {
        break missingId;
      }

      id = R.id.tvAddTags;
      TextView tvAddTags = rootView.findViewById(id);
      if (tvAddTags == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_bg_gray;
      View vBgGray = rootView.findViewById(id);
      if (vBgGray == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as prepareDecor.
      return new FragmentLivePrepareBinding((ConstraintLayout) rootView, avatar, close, ivFilter,
          liveTitle, liveTitleEdit, prepareDecor, start, tagTip, tvAddTags, tvTag, vBgGray);
    }
    // id holds the failed lookup, e.g. R.id.start if every earlier view was found but start was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
