/*
 * Gives typed access to the views of the activity_dynamic_comment layout, including the
 * EmotionEditText and EmotionVerticalView widget classes. inflate builds the layout, attaches it
 * only when asked, and then hands it to bind. bind resolves ten child IDs in a fixed order and
 * stops at the first absent one by throwing a NullPointerException that carries that ID's resource
 * name. The layout root is not looked up. It is cast and stored twice: as the private rootView_
 * returned by getRoot, and as the public rootView field.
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
import com.rendalia.tianmi.main.letter.panel.EmotionEditText;
import com.rendalia.tianmi.main.letter.widgets.EmotionVerticalView;

public final class ActivityDynamicCommentBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout conDynamicCommentTop;

  @NonNull
  public final ConstraintLayout conDynamicCommentWai;

  @NonNull
  public final ConstraintLayout contentEmotion;

  @NonNull
  public final EmotionEditText editDynamicCommentInput;

  @NonNull
  public final EmotionVerticalView emotionListView;

  @NonNull
  public final ImageView imgDynamicCommentEmoj;

  /**
   * Set from the very view given to bind, so rootView and getRoot() return the same object for
   * every instance bind creates.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDynamicCommentSend;

  @NonNull
  public final View vDynamicCommentBg;

  @NonNull
  public final View viewPanelInputAnchor;

  @NonNull
  public final View viewPanelInputYTool;

  private ActivityDynamicCommentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout conDynamicCommentTop, @NonNull ConstraintLayout conDynamicCommentWai,
      @NonNull ConstraintLayout contentEmotion, @NonNull EmotionEditText editDynamicCommentInput,
      @NonNull EmotionVerticalView emotionListView, @NonNull ImageView imgDynamicCommentEmoj,
      @NonNull ConstraintLayout rootView, @NonNull TextView txtDynamicCommentSend,
      @NonNull View vDynamicCommentBg, @NonNull View viewPanelInputAnchor,
      @NonNull View viewPanelInputYTool) {
    this.rootView_ = rootView_;
    this.conDynamicCommentTop = conDynamicCommentTop;
    this.conDynamicCommentWai = conDynamicCommentWai;
    this.contentEmotion = contentEmotion;
    this.editDynamicCommentInput = editDynamicCommentInput;
    this.emotionListView = emotionListView;
    this.imgDynamicCommentEmoj = imgDynamicCommentEmoj;
    this.rootView = rootView;
    this.txtDynamicCommentSend = txtDynamicCommentSend;
    this.vDynamicCommentBg = vDynamicCommentBg;
    this.viewPanelInputAnchor = viewPanelInputAnchor;
    this.viewPanelInputYTool = viewPanelInputYTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, so bind always
    // receives the root view. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_comment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it naming the lookup that failed. If
    // conDynamicCommentTop is found but conDynamicCommentWai is not, the message names
    // conDynamicCommentWai.
    missingId: {
      id = R.id.conDynamicCommentTop;
      ConstraintLayout conDynamicCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicCommentTop == null) {
        break missingId;
      }

      id = R.id.conDynamicCommentWai;
      ConstraintLayout conDynamicCommentWai = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicCommentWai == null) {
        break missingId;
      }

      // This resource ID is written with an underscore, while the field it fills is the camel-case
      // contentEmotion.
      id = R.id.content_emotion;
      ConstraintLayout contentEmotion = ViewBindings.findChildViewById(rootView, id);
      if (contentEmotion == null) {
        break missingId;
      }

      id = R.id.editDynamicCommentInput;
      // The view under this ID must be an EmotionEditText or a subclass. Any other class makes
      // this assignment throw ClassCastException instead of the missing-view error.
      EmotionEditText editDynamicCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (editDynamicCommentInput == null) {
        break missingId;
      }

      id = R.id.emotionListView;
      EmotionVerticalView emotionListView = ViewBindings.findChildViewById(rootView, id);
      if (emotionListView == null) {
        break missingId;
      }

      id = R.id.imgDynamicCommentEmoj;
      ImageView imgDynamicCommentEmoj = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicCommentEmoj == null) {
        break missingId;
      }

      // The root is cast, not searched, so no ID check applies to it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining four lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.txtDynamicCommentSend;
      TextView txtDynamicCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicCommentSend == null) {
        break missingId;
      }

      id = R.id.vDynamicCommentBg;
      View vDynamicCommentBg = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicCommentBg == null) {
        break missingId;
      }

      id = R.id.viewPanelInputAnchor;
      View viewPanelInputAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewPanelInputAnchor == null) {
        break missingId;
      }

      id = R.id.viewPanelInputYTool;
      View viewPanelInputYTool = ViewBindings.findChildViewById(rootView, id);
      if (viewPanelInputYTool == null) {
        break missingId;
      }

      // The same root object fills both the rootView_ and rootView parameters, once through a
      // fresh cast and once through the local rootView_.
      return new ActivityDynamicCommentBinding((ConstraintLayout) rootView, conDynamicCommentTop,
          conDynamicCommentWai, contentEmotion, editDynamicCommentInput, emotionListView,
          imgDynamicCommentEmoj, rootView_, txtDynamicCommentSend, vDynamicCommentBg,
          viewPanelInputAnchor, viewPanelInputYTool);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
