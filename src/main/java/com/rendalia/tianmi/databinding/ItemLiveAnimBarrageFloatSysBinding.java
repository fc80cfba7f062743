/*
 * Binds the item_live_anim_barrage_float_sys layout: an avatar, a scrolling content view, a
 * background, a nested content layout, a nickname and a right icon. inflate produces the tree,
 * bind resolves the six children in field order, and the private constructor keeps them with the
 * root in final fields. If any child is missing, bind throws a NullPointerException with that
 * view's resource name instead of returning a binding.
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
import com.rendalia.tianmi.widgets.TextMarqueeView;

public final class ItemLiveAnimBarrageFloatSysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the app's TextMarqueeView rather than TextView. The view under the content id must be
   * that class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final TextMarqueeView content;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final ConstraintLayout layRealContent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rightIcon;

  private ItemLiveAnimBarrageFloatSysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextMarqueeView content, @NonNull ImageView contentBg,
      @NonNull ConstraintLayout layRealContent, @NonNull TextView nickname,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.contentBg = contentBg;
    this.layRealContent = layRealContent;
    this.nickname = nickname;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_live_anim_barrage_float_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAnimBarrageFloatSysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if layRealContent is missing, the first three lookups succeed, id becomes
    // R.id.layRealContent, and nickname and rightIcon are never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The content id comes from the R class of com.lihang, not the app's own R, but it is
      // resolved against this root like the others.
      id = com.lihang.R.id.content;
      TextMarqueeView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentBg;
      ImageView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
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

      id = R.id.rightIcon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reached only when all six children are found; the root must be a ConstraintLayout.
      return new ItemLiveAnimBarrageFloatSysBinding((ConstraintLayout) rootView, avatar, content,
          contentBg, layRealContent, nickname, rightIcon);
    }
    // The reported name is the resource name of the first unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
