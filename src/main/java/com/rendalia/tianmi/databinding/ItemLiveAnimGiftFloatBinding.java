/*
 * Binds the item_live_anim_gift_float layout: a sender avatar and names, a gift image, five count
 * images with four flag views, and a multiplier image with its own flag. inflate builds the tree,
 * and bind resolves all sixteen children in field order. The private constructor then stores them
 * with the root as final public fields. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first child it could not find.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLiveAnimGiftFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView count1;

  /**
   * The countNFlag fields are typed as plain View, so the lookup accepts any view class under
   * these ids, and callers get only the View API.
   */
  @NonNull
  public final View count1Flag;

  @NonNull
  public final ImageView count2;

  @NonNull
  public final View count2Flag;

  @NonNull
  public final ImageView count3;

  @NonNull
  public final View count3Flag;

  @NonNull
  public final ImageView count4;

  @NonNull
  public final View count4Flag;

  /**
   * count5 has no flag field; only count1 through count4 are paired with one.
   */
  @NonNull
  public final ImageView count5;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView multi;

  /**
   * Unlike the countNFlag views, multiFlag must be an ImageView, or the typed lookup throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView multiFlag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView receivedNickname;

  @NonNull
  public final TextView sent;

  /**
   * Arguments are positional and many share a type, so two ImageView or View arguments swapped at
   * the call in bind would still compile and store the wrong views. The order must match the field
   * order used there.
   */
  private ItemLiveAnimGiftFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView count1, @NonNull View count1Flag,
      @NonNull ImageView count2, @NonNull View count2Flag, @NonNull ImageView count3,
      @NonNull View count3Flag, @NonNull ImageView count4, @NonNull View count4Flag,
      @NonNull ImageView count5, @NonNull ImageView gift, @NonNull ImageView multi,
      @NonNull ImageView multiFlag, @NonNull TextView nickname, @NonNull TextView receivedNickname,
      @NonNull TextView sent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count1 = count1;
    this.count1Flag = count1Flag;
    this.count2 = count2;
    this.count2Flag = count2Flag;
    this.count3 = count3;
    this.count3Flag = count3Flag;
    this.count4 = count4;
    this.count4Flag = count4Flag;
    this.count5 = count5;
    this.gift = gift;
    this.multi = multi;
    this.multiFlag = multiFlag;
    this.nickname = nickname;
    this.receivedNickname = receivedNickname;
    this.sent = sent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAnimGiftFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAnimGiftFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_anim_gift_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAnimGiftFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if receivedNickname is missing, the fourteen lookups before it succeed, id
    // holds R.id.receivedNickname, and sent is never tried.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count1;
      ImageView count1 = rootView.findViewById(id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count1Flag;
      View count1Flag = rootView.findViewById(id);
      if (count1Flag == null) {
        break missingId;
      }

      id = R.id.count2;
      ImageView count2 = rootView.findViewById(id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count2Flag;
      View count2Flag = rootView.findViewById(id);
      if (count2Flag == null) {
        break missingId;
      }

      id = R.id.count3;
      ImageView count3 = rootView.findViewById(id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count3Flag;
      View count3Flag = rootView.findViewById(id);
      if (count3Flag == null) {
        break missingId;
      }

      id = R.id.count4;
      ImageView count4 = rootView.findViewById(id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count4Flag;
      View count4Flag = rootView.findViewById(id);
      if (count4Flag == null) {
        break missingId;
      }

      id = R.id.count5;
      ImageView count5 = rootView.findViewById(id);
      if (count5 == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.multi;
      ImageView multi = rootView.findViewById(id);
      if (multi == null) {
        break missingId;
      }

      id = R.id.multiFlag;
      ImageView multiFlag = rootView.findViewById(id);
      if (multiFlag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.receivedNickname;
      TextView receivedNickname = rootView.findViewById(id);
      if (receivedNickname == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = rootView.findViewById(id);
      if (sent == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the cast requires a
      // ConstraintLayout root.
      return new ItemLiveAnimGiftFloatBinding((ConstraintLayout) rootView, avatar, count1,
          count1Flag, count2, count2Flag, count3, count3Flag, count4, count4Flag, count5, gift,
          multi, multiFlag, nickname, receivedNickname, sent);
    }
    // Resolves the first failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
