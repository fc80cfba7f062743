/*
 * Binds the activity_nationalday_home_cp_item layout by pulling fifteen required children out of
 * its ConstraintLayout root. These are paired boy and girl head, head background, name and name
 * image views, several text views, and a few plain Views. Either inflate overload builds the tree
 * and passes it to bind, and bind can also wrap a tree inflated by other code. bind looks up the
 * ids in field order and throws a NullPointerException naming the first one it cannot find, so
 * every field of a returned binding is non-null.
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

/** Binding for activity_nationalday_home_cp_item. */
public final class ActivityNationaldayHomeCpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balloonCount;

  /**
   * balloonCountLayout and contentView are typed as View, giving callers only the View API unless
   * they cast.
   */
  @NonNull
  public final View balloonCountLayout;

  /**
   * The boy and girl fields mirror each other one for one: head, head background, name and name
   * image.
   */
  @NonNull
  public final ImageView boyUserHead;

  @NonNull
  public final ImageView boyUserHeadBg;

  @NonNull
  public final TextView boyUserName;

  @NonNull
  public final ImageView boyUserNameImage;

  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView girlUserHead;

  @NonNull
  public final ImageView girlUserHeadBg;

  @NonNull
  public final TextView girlUserName;

  @NonNull
  public final ImageView girlUserNameImage;

  @NonNull
  public final TextView goDetails;

  @NonNull
  public final TextView goMessage;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView userHeadContentIcon;

  private ActivityNationaldayHomeCpItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balloonCount, @NonNull View balloonCountLayout, @NonNull ImageView boyUserHead, @NonNull ImageView boyUserHeadBg, @NonNull TextView boyUserName, @NonNull ImageView boyUserNameImage, @NonNull View contentView, @NonNull ImageView girlUserHead, @NonNull ImageView girlUserHeadBg, @NonNull TextView girlUserName, @NonNull ImageView girlUserNameImage, @NonNull TextView goDetails, @NonNull TextView goMessage, @NonNull ImageView itemIcon, @NonNull ImageView userHeadContentIcon) {
    this.rootView = rootView;
    this.balloonCount = balloonCount;
    this.balloonCountLayout = balloonCountLayout;
    this.boyUserHead = boyUserHead;
    this.boyUserHeadBg = boyUserHeadBg;
    this.boyUserName = boyUserName;
    this.boyUserNameImage = boyUserNameImage;
    this.contentView = contentView;
    this.girlUserHead = girlUserHead;
    this.girlUserHeadBg = girlUserHeadBg;
    this.girlUserName = girlUserName;
    this.girlUserNameImage = girlUserNameImage;
    this.goDetails = goDetails;
    this.goMessage = goMessage;
    this.itemIcon = itemIcon;
    this.userHeadContentIcon = userHeadContentIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationaldayHomeCpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not built at inflation, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationaldayHomeCpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that this layout's root, not parent, reaches bind. When
    // attachToParent is true, the view is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_nationalday_home_cp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationaldayHomeCpItemBinding bind(@NonNull View rootView) {
    // Records the id being searched so the code after the labeled block can report it. It is
    // always assigned before the first possible break, which is why it needs no initial value.
    int id;
    // Any of the fifteen checks leaves this block with a break, skipping the constructor call at
    // its end.
    missingId: {
      id = R.id.balloonCount;
      // Cast to TextView at this assignment. A view with this id but another class fails with
      // ClassCastException, not with the missing-view error.
      TextView balloonCount = ViewBindings.findChildViewById(rootView, id);
      if (balloonCount == null) {
        break missingId;
      }

      id = R.id.balloonCountLayout;
      View balloonCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (balloonCountLayout == null) {
        break missingId;
      }

      id = R.id.boyUserHead;
      ImageView boyUserHead = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHead == null) {
        break missingId;
      }

      id = R.id.boyUserHeadBg;
      ImageView boyUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (boyUserHeadBg == null) {
        break missingId;
      }

      id = R.id.boyUserName;
      TextView boyUserName = ViewBindings.findChildViewById(rootView, id);
      if (boyUserName == null) {
        break missingId;
      }

      id = R.id.boyUserNameImage;
      ImageView boyUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (boyUserNameImage == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.girlUserHead;
      ImageView girlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHead == null) {
        break missingId;
      }

      id = R.id.girlUserHeadBg;
      ImageView girlUserHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (girlUserHeadBg == null) {
        break missingId;
      }

      id = R.id.girlUserName;
      TextView girlUserName = ViewBindings.findChildViewById(rootView, id);
      if (girlUserName == null) {
        break missingId;
      }

      id = R.id.girlUserNameImage;
      ImageView girlUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (girlUserNameImage == null) {
        break missingId;
      }

      id = R.id.goDetails;
      TextView goDetails = ViewBindings.findChildViewById(rootView, id);
      if (goDetails == null) {
        break missingId;
      }

      id = R.id.goMessage;
      TextView goMessage = ViewBindings.findChildViewById(rootView, id);
      if (goMessage == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.userHeadContentIcon;
      ImageView userHeadContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadContentIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Runs of ImageView and TextView
      // parameters sit side by side, so a swapped pair would compile and bind the wrong views.
      return new ActivityNationaldayHomeCpItemBinding((ConstraintLayout) rootView, balloonCount, balloonCountLayout, boyUserHead, boyUserHeadBg, boyUserName, boyUserNameImage, contentView, girlUserHead, girlUserHeadBg, girlUserName, girlUserNameImage, goDetails, goMessage, itemIcon, userHeadContentIcon);
    }
    // Turns the numeric id into its package:type/entry name. For example, a layout missing
    // goMessage gives a message ending in id/goMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
