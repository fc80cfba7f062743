/*
 * Binds the item_live_anim_barrage_float layout: avatar and border images, brand, nickname and
 * content texts, a content background, a flag, two top badges, and two nested ConstraintLayouts.
 * inflate builds the tree and passes it to bind, which resolves all eleven children in field order
 * before the private constructor stores them with the root. Construction is all-or-nothing: the
 * first child that is not found aborts bind with a NullPointerException naming that id, and no
 * partial binding is returned.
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

public final class ItemLiveAnimBarrageFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final ImageView flag;

  /**
   * Both layContent and layRealContent are looked up from the root, not from each other. Either
   * may sit anywhere in the tree as long as its id is found.
   */
  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final ConstraintLayout layRealContent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView topFans;

  @NonNull
  public final ImageView topVip;

  private ItemLiveAnimBarrageFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarBorder, @NonNull TextView brand,
      @NonNull TextView content, @NonNull ImageView contentBg, @NonNull ImageView flag,
      @NonNull ConstraintLayout layContent, @NonNull ConstraintLayout layRealContent,
      @NonNull TextView nickname, @NonNull ImageView topFans, @NonNull ImageView topVip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.brand = brand;
    this.content = content;
    this.contentBg = contentBg;
    this.flag = flag;
    this.layContent = layContent;
    this.layRealContent = layRealContent;
    this.nickname = nickname;
    this.topFans = topFans;
    this.topVip = topVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_anim_barrage_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if flag is absent, avatar, avatarBorder, brand, content and contentBg are
    // found, id becomes R.id.flag, and the five later lookups are skipped.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = rootView.findViewById(id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.brand;
      TextView brand = rootView.findViewById(id);
      if (brand == null) {
        break missingId;
      }

      // This id comes from the R class of com.lihang rather than the app's R. Any view carrying
      // that id in the tree satisfies the lookup, but it must be a TextView.
      id = com.lihang.R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ImageView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = rootView.findViewById(id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layRealContent;
      ConstraintLayout layRealContent = rootView.findViewById(id);
      if (layRealContent == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.topFans;
      ImageView topFans = rootView.findViewById(id);
      if (topFans == null) {
        break missingId;
      }

      id = R.id.topVip;
      ImageView topVip = rootView.findViewById(id);
      if (topVip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to ConstraintLayout.
      return new ItemLiveAnimBarrageFloatBinding((ConstraintLayout) rootView, avatar, avatarBorder,
          brand, content, contentBg, flag, layContent, layRealContent, nickname, topFans, topVip);
    }
    // The name passed to the exception is resolved from whatever id held the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
