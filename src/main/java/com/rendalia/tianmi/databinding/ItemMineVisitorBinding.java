/*
 * Wraps the item_mine_visitor layout, exposing its avatar, flexbox, text and VIP views as final
 * fields alongside the ConstraintLayout root. inflate produces the view tree and always delegates
 * to bind. bind walks nine ids in order and only builds the binding once all nine are present. If
 * a lookup comes back empty, it throws a NullPointerException naming that id, and no binding is
 * built.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemMineVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView provinceCity;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final TextView viewed;

  @NonNull
  public final ImageView vipFlag;

  /**
   * Reachable only from bind, which supplies the root and nine non-null children.
   */
  private ItemMineVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull FlexboxLayout flexboxLayout, @NonNull TextView jobValue, @NonNull TextView nickname,
      @NonNull TextView provinceCity, @NonNull TextView time, @NonNull TextView userAge,
      @NonNull TextView viewed, @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flexboxLayout = flexboxLayout;
    this.jobValue = jobValue;
    this.nickname = nickname;
    this.provinceCity = provinceCity;
    this.time = time;
    this.userAge = userAge;
    this.viewed = viewed;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added here, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVisitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a required
    // view was missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The field flexboxLayout is found under the id flexbox_layout.
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.provinceCity;
      TextView provinceCity = ViewBindings.findChildViewById(rootView, id);
      if (provinceCity == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.viewed;
      TextView viewed = ViewBindings.findChildViewById(rootView, id);
      if (viewed == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemMineVisitorBinding((ConstraintLayout) rootView, avatar, flexboxLayout, jobValue,
          nickname, provinceCity, time, userAge, viewed, vipFlag);
    }
    // Because lookups stop at the first null, the message names only one missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
