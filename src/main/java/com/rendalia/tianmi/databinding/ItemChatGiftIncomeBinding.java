/*
 * Binds the views of the item_chat_gift_income layout to typed fields. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up six child views by ID: listTitle as a
 * plain View and five TextViews. It creates the binding only if every lookup succeeds and the root
 * is a ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemChatGiftIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View listTitle;

  @NonNull
  public final TextView valueCount;

  @NonNull
  public final TextView valueDiamond;

  @NonNull
  public final TextView valueGiftName;

  @NonNull
  public final TextView valueNickname;

  @NonNull
  public final TextView valueTime;

  /**
   * Private; bind reaches it only after all six views were found, so none of these fields is ever
   * null.
   */
  private ItemChatGiftIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull View listTitle,
      @NonNull TextView valueCount, @NonNull TextView valueDiamond, @NonNull TextView valueGiftName,
      @NonNull TextView valueNickname, @NonNull TextView valueTime) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.valueCount = valueCount;
    this.valueDiamond = valueDiamond;
    this.valueGiftName = valueGiftName;
    this.valueNickname = valueNickname;
    this.valueTime = valueTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller has to add getRoot to a container and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; the parent, if given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_chat_gift_income, parent, false);
    // Attaching requires a non-null parent, because addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftIncomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so the block exits with the ID of the view that was not
    // found.
    missingId: {
      id = R.id.listTitle;
      View listTitle = rootView.findViewById(R.id.listTitle);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.valueCount;
      TextView valueCount = rootView.findViewById(R.id.valueCount);
      if (valueCount == null) {
        break missingId;
      }

      id = R.id.valueDiamond;
      TextView valueDiamond = rootView.findViewById(R.id.valueDiamond);
      if (valueDiamond == null) {
        break missingId;
      }

      id = R.id.valueGiftName;
      TextView valueGiftName = rootView.findViewById(R.id.valueGiftName);
      if (valueGiftName == null) {
        break missingId;
      }

      id = R.id.valueNickname;
      TextView valueNickname = rootView.findViewById(R.id.valueNickname);
      if (valueNickname == null) {
        break missingId;
      }

      id = R.id.valueTime;
      TextView valueTime = rootView.findViewById(R.id.valueTime);
      if (valueTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even when
      // all six children exist.
      return new ItemChatGiftIncomeBinding((ConstraintLayout) rootView, listTitle, valueCount,
          valueDiamond, valueGiftName, valueNickname, valueTime);
    }
    // For example, with valueGiftName missing, the lookups for listTitle, valueCount and
    // valueDiamond succeed, id stays R.id.valueGiftName, and that resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
