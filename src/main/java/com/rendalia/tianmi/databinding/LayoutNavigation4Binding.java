/*
 * Exposes the twenty views of the layout_navigation4 resource as public final fields, among them
 * four tabHome image views with four matching txt text views and five views named vTabFirst to
 * vTabFive. inflate attaches the layout's views directly to a required parent and binds against
 * that parent, which then serves as the root. bind looks up every id in alphabetical order of id
 * name, stops at the first one it cannot find and reports it in a NullPointerException, so a
 * binding only exists when all twenty views were found.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutNavigation4Binding implements ViewBinding {
  /**
   * Is the parent given to inflate, or the view given to bind; the twenty fields are all views
   * found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View flag;

  @NonNull
  public final View pureShadow;

  @NonNull
  public final ImageView tabHomeActive;

  @NonNull
  public final ImageView tabHomeMakeFriends;

  @NonNull
  public final ImageView tabHomeMessage;

  @NonNull
  public final ImageView tabHomeProfile;

  /**
   * Typed as plain View even though the name begins with tv, so only View methods are available
   * without a cast; the same holds for tvSignState.
   */
  @NonNull
  public final View tvDynamicMsgCount;

  @NonNull
  public final View tvSignState;

  @NonNull
  public final TextView tvTabMsgCount;

  @NonNull
  public final TextView txtHomeActive;

  @NonNull
  public final TextView txtHomeMakeFriends;

  @NonNull
  public final TextView txtTabHomeMessage;

  @NonNull
  public final TextView txtTabHomeProfile;

  /**
   * The only vTab field typed as ImageView; the five numbered vTab fields are plain Views.
   */
  @NonNull
  public final ImageView vTabFateInv;

  @NonNull
  public final View vTabFirst;

  @NonNull
  public final View vTabFive;

  @NonNull
  public final View vTabFour;

  @NonNull
  public final View vTabSecond;

  @NonNull
  public final View vTabThird;

  /**
   * Several parameters share the type View, ImageView or TextView, so swapping two of the same
   * type still compiles and silently misassigns fields; the call in bind passes them in this exact
   * order.
   */
  private LayoutNavigation4Binding(@NonNull View rootView, @NonNull View bgView,
      @NonNull View flag, @NonNull View pureShadow, @NonNull ImageView tabHomeActive,
      @NonNull ImageView tabHomeMakeFriends, @NonNull ImageView tabHomeMessage,
      @NonNull ImageView tabHomeProfile, @NonNull View tvDynamicMsgCount,
      @NonNull View tvSignState, @NonNull TextView tvTabMsgCount, @NonNull TextView txtHomeActive,
      @NonNull TextView txtHomeMakeFriends, @NonNull TextView txtTabHomeMessage,
      @NonNull TextView txtTabHomeProfile, @NonNull ImageView vTabFateInv, @NonNull View vTabFirst,
      @NonNull View vTabFive, @NonNull View vTabFour, @NonNull View vTabSecond,
      @NonNull View vTabThird) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.flag = flag;
    this.pureShadow = pureShadow;
    this.tabHomeActive = tabHomeActive;
    this.tabHomeMakeFriends = tabHomeMakeFriends;
    this.tabHomeMessage = tabHomeMessage;
    this.tabHomeProfile = tabHomeProfile;
    this.tvDynamicMsgCount = tvDynamicMsgCount;
    this.tvSignState = tvSignState;
    this.tvTabMsgCount = tvTabMsgCount;
    this.txtHomeActive = txtHomeActive;
    this.txtHomeMakeFriends = txtHomeMakeFriends;
    this.txtTabHomeMessage = txtTabHomeMessage;
    this.txtTabHomeProfile = txtTabHomeProfile;
    this.vTabFateInv = vTabFateInv;
    this.vTabFirst = vTabFirst;
    this.vTabFive = vTabFive;
    this.vTabFour = vTabFour;
    this.vTabSecond = vTabSecond;
    this.vTabThird = vTabThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigation4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views are attached into it and it becomes
    // the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_navigation4, parent);
    // parent is bound rather than the inflate result, keeping getRoot pointed at the container the
    // caller supplied.
    return bind(parent);
  }

  @NonNull
  public static LayoutNavigation4Binding bind(@NonNull View rootView) {
    // Tracks the id under test so the error after the labeled block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.pureShadow;
      View pureShadow = ViewBindings.findChildViewById(rootView, id);
      if (pureShadow == null) {
        break missingId;
      }

      id = R.id.tabHomeActive;
      ImageView tabHomeActive = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeActive == null) {
        break missingId;
      }

      id = R.id.tabHomeMakeFriends;
      ImageView tabHomeMakeFriends = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeMakeFriends == null) {
        break missingId;
      }

      id = R.id.tabHomeMessage;
      ImageView tabHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeMessage == null) {
        break missingId;
      }

      id = R.id.tabHomeProfile;
      ImageView tabHomeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeProfile == null) {
        break missingId;
      }

      // From here three ids use underscore names such as tv_dynamic_msg_count, while their fields
      // use camel case like tvDynamicMsgCount.
      id = R.id.tv_dynamic_msg_count;
      View tvDynamicMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      View tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tv_tab_msg_count;
      TextView tvTabMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsgCount == null) {
        break missingId;
      }

      id = R.id.txtHomeActive;
      TextView txtHomeActive = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeActive == null) {
        break missingId;
      }

      id = R.id.txtHomeMakeFriends;
      TextView txtHomeMakeFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMakeFriends == null) {
        break missingId;
      }

      id = R.id.txtTabHomeMessage;
      TextView txtTabHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHomeMessage == null) {
        break missingId;
      }

      id = R.id.txtTabHomeProfile;
      TextView txtTabHomeProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHomeProfile == null) {
        break missingId;
      }

      id = R.id.vTabFateInv;
      ImageView vTabFateInv = ViewBindings.findChildViewById(rootView, id);
      if (vTabFateInv == null) {
        break missingId;
      }

      // Ids are tried alphabetically, not in tab order: vTabFive and vTabFour precede vTabSecond,
      // so if vTabFour and vTabSecond are both missing the message names vTabFour.
      id = R.id.vTabFirst;
      View vTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirst == null) {
        break missingId;
      }

      id = R.id.vTabFive;
      View vTabFive = ViewBindings.findChildViewById(rootView, id);
      if (vTabFive == null) {
        break missingId;
      }

      id = R.id.vTabFour;
      View vTabFour = ViewBindings.findChildViewById(rootView, id);
      if (vTabFour == null) {
        break missingId;
      }

      id = R.id.vTabSecond;
      View vTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (vTabSecond == null) {
        break missingId;
      }

      id = R.id.vTabThird;
      View vTabThird = ViewBindings.findChildViewById(rootView, id);
      if (vTabThird == null) {
        break missingId;
      }

      // Built only after all twenty lookups succeeded; no partially filled binding is ever
      // returned.
      return new LayoutNavigation4Binding(rootView, bgView, flag, pureShadow, tabHomeActive,
          tabHomeMakeFriends, tabHomeMessage, tabHomeProfile, tvDynamicMsgCount, tvSignState,
          tvTabMsgCount, txtHomeActive, txtHomeMakeFriends, txtTabHomeMessage, txtTabHomeProfile,
          vTabFateInv, vTabFirst, vTabFive, vTabFour, vTabSecond, vTabThird);
    }
    // The numeric id is resolved through the root's Resources into its full name before being put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
