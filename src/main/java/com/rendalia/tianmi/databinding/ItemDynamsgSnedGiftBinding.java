/*
 * Holds typed references to every required child of the item_dynamsg_sned_gift layout under its
 * root ConstraintLayout. These are plain Views, ImageViews, RoundedImageViews and many TextViews.
 * Both inflate overloads end in bind, and the constructor is reachable only from bind. bind checks
 * each id in turn and throws for the first one absent, so a returned binding has all eighteen
 * child references set and non-null.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.rendalia.tianmi.R;

/** Binding for item_dynamsg_sned_gift. */
public final class ItemDynamsgSnedGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another class
   * throws a ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardView and conItemDynamicSendGift are typed only as View, so subclass methods need a cast.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final View conItemDynamicSendGift;

  /**
   * imageView, imgHead and ivAvatar are RoundedImageView while images and imgGift are plain
   * ImageView. The lookup in bind must find the declared class or fail at assignment.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView images;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * textView74, textView77 and textView92 are bound under ids with exactly these names.
   */
  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView92;

  /**
   * Bound from the id tv_date, unlike the neighbouring tvDesc and tvName, whose ids are already in
   * camel case.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Bound from the id txt_content, while txtNumber and txtUserName use ids written the same as
   * their fields.
   */
  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so instances only come out of bind. The parameter order follows the order of lookups
   * there.
   */
  private ItemDynamsgSnedGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View cardView, @NonNull View conItemDynamicSendGift, @NonNull RoundedImageView imageView, @NonNull ImageView images, @NonNull ImageView imgGift, @NonNull RoundedImageView imgHead, @NonNull RoundedImageView ivAvatar, @NonNull TextView textView74, @NonNull TextView textView77, @NonNull TextView textView92, @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView txtContent, @NonNull TextView txtNumber, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.conItemDynamicSendGift = conItemDynamicSendGift;
    this.imageView = imageView;
    this.images = images;
    this.imgGift = imgGift;
    this.imgHead = imgHead;
    this.ivAvatar = ivAvatar;
    this.textView74 = textView74;
    this.textView77 = textView77;
    this.textView92 = textView92;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.txtContent = txtContent;
    this.txtNumber = txtNumber;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamsgSnedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamsgSnedGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater itself. With attachToParent true, addView attaches the root
    // before bind validates it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dynamsg_sned_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamsgSnedGiftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it identifies the view that was not found.
    int id;
    missingId: {
      // Checks stop at the first absence. With both cardView and txtUserName missing, only
      // cardView is reported.
      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // One of three ids here in snake case, with tv_date and txt_content, so the error message
      // shows con_item_dynamic_send_gift rather than the field name.
      id = R.id.con_item_dynamic_send_gift;
      View conItemDynamicSendGift = ViewBindings.findChildViewById(rootView, id);
      if (conItemDynamicSendGift == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Returns the type the assignment asks for, so a plain ImageView under this id fails with a
      // ClassCastException, not a null.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgHead;
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found their views.
      return new ItemDynamsgSnedGiftBinding((ConstraintLayout) rootView, cardView, conItemDynamicSendGift, imageView, images, imgGift, imgHead, ivAvatar, textView74, textView77, textView92, tvDate, tvDesc, tvName, tvNum, tvTime, txtContent, txtNumber, txtUserName);
    }
    // Converts the failing id to its resource name, for example package:id/tvTime if tvTime was
    // the first missing view, and throws with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
