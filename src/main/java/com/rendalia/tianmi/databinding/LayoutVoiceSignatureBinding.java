/*
 * Gives typed access to the seven views of the layout_voice_signature resource: a
 * ConstraintLayout, two image views, three text views and a plain View. inflate attaches those
 * views into a required parent and binds the parent itself, so getRoot returns it. bind finds each
 * id in a fixed order and throws naming the first one absent, so a returned binding holds no null
 * field.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutVoiceSignatureBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container was passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conVoiceSignView;

  @NonNull
  public final ImageView imgVoiceSignPlay;

  @NonNull
  public final ImageView imgVoiceSignPraise;

  @NonNull
  public final TextView txtVoiceSignPlay;

  @NonNull
  public final TextView txtVoiceSignPraiseNum;

  @NonNull
  public final TextView txtVoiceSignReRecord;

  /**
   * Only View methods are available on this field without a cast.
   */
  @NonNull
  public final View vVocieLine;

  private LayoutVoiceSignatureBinding(@NonNull View rootView,
      @NonNull ConstraintLayout conVoiceSignView, @NonNull ImageView imgVoiceSignPlay,
      @NonNull ImageView imgVoiceSignPraise, @NonNull TextView txtVoiceSignPlay,
      @NonNull TextView txtVoiceSignPraiseNum, @NonNull TextView txtVoiceSignReRecord,
      @NonNull View vVocieLine) {
    this.rootView = rootView;
    this.conVoiceSignView = conVoiceSignView;
    this.imgVoiceSignPlay = imgVoiceSignPlay;
    this.imgVoiceSignPraise = imgVoiceSignPraise;
    this.txtVoiceSignPlay = txtVoiceSignPlay;
    this.txtVoiceSignPraiseNum = txtVoiceSignPraiseNum;
    this.txtVoiceSignReRecord = txtVoiceSignReRecord;
    this.vVocieLine = vVocieLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_voice_signature, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVoiceSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor, so the code after it only runs when a
    // lookup failed.
    missingId: {
      // conVoiceSignView is looked up first; if the layout lacked every id, only conVoiceSignView
      // would be reported.
      id = R.id.conVoiceSignView;
      ConstraintLayout conVoiceSignView = ViewBindings.findChildViewById(rootView, id);
      if (conVoiceSignView == null) {
        break missingId;
      }

      id = R.id.imgVoiceSignPlay;
      ImageView imgVoiceSignPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceSignPlay == null) {
        break missingId;
      }

      id = R.id.imgVoiceSignPraise;
      ImageView imgVoiceSignPraise = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceSignPraise == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignPlay;
      TextView txtVoiceSignPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignPlay == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignPraiseNum;
      TextView txtVoiceSignPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignPraiseNum == null) {
        break missingId;
      }

      id = R.id.txtVoiceSignReRecord;
      TextView txtVoiceSignReRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSignReRecord == null) {
        break missingId;
      }

      // Last lookup: a missing vVocieLine is reported only after the six earlier views were all
      // found.
      id = R.id.vVocieLine;
      View vVocieLine = ViewBindings.findChildViewById(rootView, id);
      if (vVocieLine == null) {
        break missingId;
      }

      return new LayoutVoiceSignatureBinding(rootView, conVoiceSignView, imgVoiceSignPlay,
          imgVoiceSignPraise, txtVoiceSignPlay, txtVoiceSignPraiseNum, txtVoiceSignReRecord,
          vVocieLine);
    }
    // Builds the name for the message from the id left by the break, e.g. the id of
    // txtVoiceSignPlay if that lookup was the one returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
