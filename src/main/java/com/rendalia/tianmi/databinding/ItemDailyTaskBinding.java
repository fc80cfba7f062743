/*
 * Gives typed access to the seven views of the item_daily_task layout under a ConstraintLayout
 * root: a nested ConstraintLayout, three RTextView action views and three plain text views. Every
 * inflate path ends in bind, which looks each view up by id in declaration order and stops with a
 * NullPointerException naming the first absent id. clLayoutMission comes from its own id lookup
 * rather than from the root, so it is a different object from getRoot unless the root itself
 * carries that id.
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
import com.ruffian.library.widget.RTextView;

public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved through findViewById, which also checks the root itself, so this is the root only if
   * the root has the cl_layout_mission id.
   */
  @NonNull
  public final ConstraintLayout clLayoutMission;

  @NonNull
  public final RTextView rtvActionCollected;

  @NonNull
  public final RTextView rtvActionComplete;

  @NonNull
  public final RTextView rtvActionGo;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayoutMission, @NonNull RTextView rtvActionCollected,
      @NonNull RTextView rtvActionComplete, @NonNull RTextView rtvActionGo,
      @NonNull TextView tvSignTitle, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.clLayoutMission = clLayoutMission;
    this.rtvActionCollected = rtvActionCollected;
    this.rtvActionComplete = rtvActionComplete;
    this.rtvActionGo = rtvActionGo;
    this.tvSignTitle = tvSignTitle;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that inflate returns the layout root, which bind needs;
    // inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_layout_mission;
      ConstraintLayout clLayoutMission = rootView.findViewById(id);
      if (clLayoutMission == null) {
        break missingId;
      }

      // The three action views are looked up one after another; if rtv_action_complete is absent,
      // rtv_action_go and the text views are never searched.
      id = R.id.rtv_action_collected;
      RTextView rtvActionCollected = rootView.findViewById(id);
      if (rtvActionCollected == null) {
        break missingId;
      }

      id = R.id.rtv_action_complete;
      RTextView rtvActionComplete = rootView.findViewById(id);
      if (rtvActionComplete == null) {
        break missingId;
      }

      id = R.id.rtv_action_go;
      RTextView rtvActionGo = rootView.findViewById(id);
      if (rtvActionGo == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = rootView.findViewById(id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = rootView.findViewById(id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, and all seven are non-null here because
      // any null lookup has already broken out.
      return new ItemDailyTaskBinding((ConstraintLayout) rootView, clLayoutMission,
          rtvActionCollected, rtvActionComplete, rtvActionGo, tvSignTitle, tvTaskContent,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
