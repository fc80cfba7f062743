/*
 * Binds the item_live_input_fans_brand layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up seven child views by id and stores
 * them, with the root, in a new instance whose fields are all final. If any of those ids is
 * absent, bind throws instead of returning a partly filled binding, so every public field can be
 * read without a null check.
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

import com.rendalia.tianmi.R;

public final class ItemLiveInputFansBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fansBrand;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivNoOpen;

  @NonNull
  public final TextView notHave;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLv;

  private ItemLiveInputFansBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fansBrand, @NonNull ImageView ivHeart, @NonNull ImageView ivNoOpen,
      @NonNull TextView notHave, @NonNull ProgressBar progressbar, @NonNull TextView tvExp,
      @NonNull TextView tvLv) {
    this.rootView = rootView;
    this.fansBrand = fansBrand;
    this.ivHeart = ivHeart;
    this.ivNoOpen = ivNoOpen;
    this.notHave = notHave;
    this.progressbar = progressbar;
    this.tvExp = tvExp;
    this.tvLv = tvLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInputFansBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no layout params, so the
    // caller sizes the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInputFansBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params of the parent's type, and
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.item_live_input_fans_brand, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInputFansBrandBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Ids are checked in a fixed order, and only the first missing one is reported. For example,
    // if fans_brand is found but iv_heart is not, id still holds R.id.iv_heart at the break, so
    // the message names iv_heart and tv_lv is never looked up.
    missingId: {
      id = R.id.fans_brand;
      TextView fansBrand = rootView.findViewById(id);
      if (fansBrand == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_no_open;
      ImageView ivNoOpen = rootView.findViewById(id);
      if (ivNoOpen == null) {
        break missingId;
      }

      id = R.id.not_have;
      TextView notHave = rootView.findViewById(id);
      if (notHave == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = rootView.findViewById(id);
      if (tvLv == null) {
        break missingId;
      }

      return new ItemLiveInputFansBrandBinding((ConstraintLayout) rootView, fansBrand, ivHeart,
          ivNoOpen, notHave, progressbar, tvExp, tvLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
