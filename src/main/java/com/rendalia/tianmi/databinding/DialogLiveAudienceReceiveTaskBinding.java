/*
 * Binds the dialog_live_audience_receive_task layout to five child views, among them a
 * RoundedImageView. inflate produces the tree and calls bind, which looks each view up by id in a
 * fixed order and throws on the first absent one. Only a full set reaches the private constructor,
 * so the bound fields and the root always come from one inflated tree.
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

public final class DialogLiveAudienceReceiveTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased from snake_case layout ids such as con_liveguidefans, and bind
   * maps each id to its field.
   */
  @NonNull
  public final ConstraintLayout conLiveguidefans;

  @NonNull
  public final TextView dialogLiveguidefansTitle;

  @NonNull
  public final ImageView imageViewLiveguidefansCancel;

  @NonNull
  public final RoundedImageView imageViewLiveguidefansHead;

  @NonNull
  public final TextView txtLiveguidefansSend;

  private DialogLiveAudienceReceiveTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLiveguidefans, @NonNull TextView dialogLiveguidefansTitle,
      @NonNull ImageView imageViewLiveguidefansCancel,
      @NonNull RoundedImageView imageViewLiveguidefansHead,
      @NonNull TextView txtLiveguidefansSend) {
    this.rootView = rootView;
    this.conLiveguidefans = conLiveguidefans;
    this.dialogLiveguidefansTitle = dialogLiveguidefansTitle;
    this.imageViewLiveguidefansCancel = imageViewLiveguidefansCancel;
    this.imageViewLiveguidefansHead = imageViewLiveguidefansHead;
    this.txtLiveguidefansSend = txtLiveguidefansSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudienceReceiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudienceReceiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind needs. addView below attaches it,
    // and it throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_live_audience_receive_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudienceReceiveTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first missing id ends the block. If the head image and the send text were both absent,
    // only imageView_liveguidefans_head is named.
    missingId: {
      id = R.id.con_liveguidefans;
      ConstraintLayout conLiveguidefans = rootView.findViewById(id);
      if (conLiveguidefans == null) {
        break missingId;
      }

      id = R.id.dialog_liveguidefans_title;
      TextView dialogLiveguidefansTitle = rootView.findViewById(id);
      if (dialogLiveguidefansTitle == null) {
        break missingId;
      }

      id = R.id.imageView_liveguidefans_cancel;
      ImageView imageViewLiveguidefansCancel = rootView.findViewById(id);
      if (imageViewLiveguidefansCancel == null) {
        break missingId;
      }

      id = R.id.imageView_liveguidefans_head;
      // The assignment casts the found view to RoundedImageView, so a view with this id of another
      // class throws ClassCastException rather than being treated as missing.
      RoundedImageView imageViewLiveguidefansHead = rootView.findViewById(id);
      if (imageViewLiveguidefansHead == null) {
        break missingId;
      }

      id = R.id.txt_liveguidefans_send;
      TextView txtLiveguidefansSend = rootView.findViewById(id);
      if (txtLiveguidefansSend == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException at this cast.
      return new DialogLiveAudienceReceiveTaskBinding((ConstraintLayout) rootView, conLiveguidefans,
          dialogLiveguidefansTitle, imageViewLiveguidefansCancel, imageViewLiveguidefansHead,
          txtLiveguidefansSend);
    }
    // id holds the failed lookup's id, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
