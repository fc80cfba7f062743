/*
 * Binds the sixteen child views of R.layout.layout_navigation3 after they are inflated into a
 * caller's parent, which then serves as the root. inflate attaches the layout to parent and calls
 * bind on parent. bind looks up each id in the order the fields are declared, then either passes
 * all sixteen to the constructor or throws naming the first absent id. Four children are held as
 * ImageView, five as TextView and seven only as plain View.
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

public final class LayoutNavigation3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as plain View, so callers get only View methods without a cast, and any class of view
   * with this id is accepted.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final ImageView tabHomeActive;

  @NonNull
  public final ImageView tabHomeMakeFriends;

  @NonNull
  public final ImageView tabHomeMessage;

  @NonNull
  public final ImageView tabHomeProfile;

  /**
   * Typed as View despite its tv prefix, so text methods need a cast after the actual class has
   * been checked.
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

  @NonNull
  public final View vTabFirst;

  @NonNull
  public final View vTabFour;

  @NonNull
  public final View vTabSecond;

  @NonNull
  public final View vTabThird;

  /**
   * Arguments follow the field order, which is alphabetical by name, so vTabFour comes before
   * vTabSecond. Several neighbouring parameters share a type, so swapping two of them still
   * compiles but stores the wrong view.
   */
  private LayoutNavigation3Binding(@NonNull View rootView, @NonNull View flag,
      @NonNull ImageView tabHomeActive, @NonNull ImageView tabHomeMakeFriends,
      @NonNull ImageView tabHomeMessage, @NonNull ImageView tabHomeProfile,
      @NonNull View tvDynamicMsgCount, @NonNull View tvSignState, @NonNull TextView tvTabMsgCount,
      @NonNull TextView txtHomeActive, @NonNull TextView txtHomeMakeFriends,
      @NonNull TextView txtTabHomeMessage, @NonNull TextView txtTabHomeProfile,
      @NonNull View vTabFirst, @NonNull View vTabFour, @NonNull View vTabSecond,
      @NonNull View vTabThird) {
    this.rootView = rootView;
    this.flag = flag;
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
    this.vTabFirst = vTabFirst;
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
  public static LayoutNavigation3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with parent as the exception message.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the returned view is not used because bind takes
    // parent as its root.
    inflater.inflate(R.layout.layout_navigation3, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order, so if tv_sign_state is absent, id ends as R.id.tv_sign_state and
   * the nine lookups after it never run.
   */
  @NonNull
  public static LayoutNavigation3Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.flag;
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.tabHomeActive;
      // The lookup result is cast to ImageView on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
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

      // This id and the next two are written in snake_case while the others are camelCase, so for
      // these three the resource names differ from the field names.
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

      id = R.id.vTabFirst;
      View vTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirst == null) {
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

      // The root stays an uncast View, so binding works on any container that holds all sixteen
      // ids.
      return new LayoutNavigation3Binding(rootView, flag, tabHomeActive, tabHomeMakeFriends,
          tabHomeMessage, tabHomeProfile, tvDynamicMsgCount, tvSignState, tvTabMsgCount,
          txtHomeActive, txtHomeMakeFriends, txtTabHomeMessage, txtTabHomeProfile, vTabFirst, vTabFour,
          vTabSecond, vTabThird);
    }
    // Converts the failing id to its full resource name for the message; NullPointerException is
    // used as the error type even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
