/*
 * Binds a tab_user_task item: a ConstraintLayout root holding a dot image, an RTextView indicator
 * and a title text view. inflate creates the item, adds it to a parent if asked, and passes it to
 * bind. bind checks the three ids in turn and either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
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
import com.ruffian.library.widget.RTextView;

public final class TabUserTaskBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotImgUserTask;

  @NonNull
  public final RTextView tabItemIndicator;

  @NonNull
  public final TextView titleTabUserTask;

  private TabUserTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dotImgUserTask,
      @NonNull RTextView tabItemIndicator, @NonNull TextView titleTabUserTask) {
    this.rootView = rootView;
    this.dotImgUserTask = dotImgUserTask;
    this.tabItemIndicator = tabItemIndicator;
    this.titleTabUserTask = titleTabUserTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the inflater reads parent only for layout params; attaching
    // is done separately, so bind always receives the inflated item.
    View root = inflater.inflate(R.layout.tab_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabUserTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is dot_img_user_task, tab_item_indicator, title_tab_user_task; id is reassigned
    // before each search, so on exit it names the view that was not found.
    missingId: {
      id = R.id.dot_img_user_task;
      ImageView dotImgUserTask = rootView.findViewById(id);
      if (dotImgUserTask == null) {
        break missingId;
      }

      id = R.id.tab_item_indicator;
      // The indicator must be an RTextView from the external widget library; a plain TextView
      // under this id causes ClassCastException.
      RTextView tabItemIndicator = rootView.findViewById(id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      id = R.id.title_tab_user_task;
      TextView titleTabUserTask = rootView.findViewById(id);
      if (titleTabUserTask == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after every child lookup has
      // passed.
      return new TabUserTaskBinding((ConstraintLayout) rootView, dotImgUserTask, tabItemIndicator,
          titleTabUserTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
