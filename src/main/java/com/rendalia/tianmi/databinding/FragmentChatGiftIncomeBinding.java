/*
 * Gives final, non-null access to the views of the fragment_chat_gift_income layout: a filter bar
 * with a time field, a header row of title TextViews, a RecyclerView and a RefreshLayout, all
 * inside a ConstraintLayout root. inflate creates the views from the layout resource and delegates
 * to bind. bind looks up ten children in a fixed order and returns the binding only when all are
 * present; at the first absent id it stops and throws with that id's resource name. getRoot
 * returns the top ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentChatGiftIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTime;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup, and callers get only
   * View methods.
   */
  @NonNull
  public final View listTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView titleDiamond;

  @NonNull
  public final TextView titleGiftName;

  @NonNull
  public final TextView titleNickname;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final ConstraintLayout vFilter;

  /**
   * Private, so every instance holds views that bind has already found.
   */
  private FragmentChatGiftIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTime, @NonNull View listTitle, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView titleCount,
      @NonNull TextView titleDiamond, @NonNull TextView titleGiftName,
      @NonNull TextView titleNickname, @NonNull TextView titleTime,
      @NonNull ConstraintLayout vFilter) {
    this.rootView = rootView;
    this.filterTime = filterTime;
    this.listTitle = listTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleCount = titleCount;
    this.titleDiamond = titleDiamond;
    this.titleGiftName = titleGiftName;
    this.titleNickname = titleNickname;
    this.titleTime = titleTime;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view; a true attachToParent
    // then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_gift_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGiftIncomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the view that failed. With filterTime and
      // listTitle present but recyclerView absent, id is R.id.recyclerView at the throw, and the
      // seven later views are never searched.
      id = R.id.filterTime;
      TextView filterTime = rootView.findViewById(id);
      if (filterTime == null) {
        break missingId;
      }

      id = R.id.listTitle;
      View listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // As with every lookup here except listTitle, the found view is cast to the declared type,
      // so a view of another class under this id throws ClassCastException instead of returning
      // null.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleCount;
      TextView titleCount = rootView.findViewById(id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.titleDiamond;
      TextView titleDiamond = rootView.findViewById(id);
      if (titleDiamond == null) {
        break missingId;
      }

      id = R.id.titleGiftName;
      TextView titleGiftName = rootView.findViewById(id);
      if (titleGiftName == null) {
        break missingId;
      }

      id = R.id.titleNickname;
      TextView titleNickname = rootView.findViewById(id);
      if (titleNickname == null) {
        break missingId;
      }

      id = R.id.titleTime;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.vFilter;
      // vFilter is looked up last, so it is reported only when all nine earlier views exist.
      ConstraintLayout vFilter = rootView.findViewById(id);
      if (vFilter == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new FragmentChatGiftIncomeBinding((ConstraintLayout) rootView, filterTime, listTitle,
          recyclerView, refreshLayout, titleCount, titleDiamond, titleGiftName, titleNickname,
          titleTime, vFilter);
    }
    // Only a break reaches here; the message uses the resource name of the id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
