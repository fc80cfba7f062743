/*
 * Holds typed references to the views of the activity_add_chatup layout, whose root is a
 * ConstraintLayout. inflate() creates the layout and hands its root to bind(), which finds
 * seventeen required views by id in a fixed order. It either builds the binding through the
 * private constructor or throws, naming the first view it could not find. The fields never change
 * once built, and getRoot() returns the same root that bind() received.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_add_chatup. */
public final class ActivityAddChatupBinding implements ViewBinding {
  /**
   * bind() casts the view it is given to ConstraintLayout, so a layout whose root is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, as are addTextButton, deleteButton, ivBack and the other plain View
   * fields, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View addImageOrVideoButton;

  @NonNull
  public final View addTextButton;

  @NonNull
  public final View chatVoiceClose;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText content;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View fileTips;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final View ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView voiceContent;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final View voiceGroup;

  @NonNull
  public final View voiceLayout;

  @NonNull
  public final ImageView voiceStart;

  @NonNull
  public final View voiceTips;

  /**
   * Private, so a binding comes only from bind(), which passes in views it has already checked
   * against null.
   */
  private ActivityAddChatupBinding(@NonNull ConstraintLayout rootView, @NonNull View addImageOrVideoButton, @NonNull View addTextButton, @NonNull View chatVoiceClose, @NonNull TextView commitButton, @NonNull EditText content, @NonNull View deleteButton, @NonNull View fileTips, @NonNull ImageView image, @NonNull TextView inputLength, @NonNull View ivBack, @NonNull TextView tvTitle, @NonNull ImageView voiceContent, @NonNull TextView voiceDuration, @NonNull View voiceGroup, @NonNull View voiceLayout, @NonNull ImageView voiceStart, @NonNull View voiceTips) {
    this.rootView = rootView;
    this.addImageOrVideoButton = addImageOrVideoButton;
    this.addTextButton = addTextButton;
    this.chatVoiceClose = chatVoiceClose;
    this.commitButton = commitButton;
    this.content = content;
    this.deleteButton = deleteButton;
    this.fileTips = fileTips;
    this.image = image;
    this.inputLength = inputLength;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.voiceContent = voiceContent;
    this.voiceDuration = voiceDuration;
    this.voiceGroup = voiceGroup;
    this.voiceLayout = voiceLayout;
    this.voiceStart = voiceStart;
    this.voiceTips = voiceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build layout params
   * from and LayoutInflater drops them.
   */
  @NonNull
  public static ActivityAddChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChatupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps its layout params but returns the new
    // root itself, which bind() needs; the root is added by hand afterwards only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_add_chatup, parent, false);
    // attachToParent true needs a non-null parent, or addView here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChatupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below; the block cannot end any other way, since its last statement returns.
    missingId: {
      id = R.id.addImageOrVideoButton;
      View addImageOrVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageOrVideoButton == null) {
        break missingId;
      }

      id = R.id.addTextButton;
      View addTextButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextButton == null) {
        break missingId;
      }

      id = R.id.chatVoiceClose;
      View chatVoiceClose = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceClose == null) {
        break missingId;
      }

      id = R.id.commitButton;
      // findChildViewById is generic in what it returns, so the cast to TextView happens on
      // assignment, and a view of another class under this id throws ClassCastException here
      // instead of breaking.
      TextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fileTips;
      View fileTips = ViewBindings.findChildViewById(rootView, id);
      if (fileTips == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputLength;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceContent;
      ImageView voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      id = R.id.voiceDuration;
      TextView voiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      View voiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceGroup == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      View voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voiceStart;
      ImageView voiceStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceStart == null) {
        break missingId;
      }

      id = R.id.voiceTips;
      View voiceTips = ViewBindings.findChildViewById(rootView, id);
      if (voiceTips == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityAddChatupBinding((ConstraintLayout) rootView, addImageOrVideoButton, addTextButton, chatVoiceClose, commitButton, content, deleteButton, fileTips, image, inputLength, ivBack, tvTitle, voiceContent, voiceDuration, voiceGroup, voiceLayout, voiceStart, voiceTips);
    }
    // Example: if the layout has no voiceGroup, the block breaks with id equal to R.id.voiceGroup,
    // the message carries that id's full resource name, and voiceLayout, voiceStart and voiceTips
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind() and both inflate() methods always give a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
