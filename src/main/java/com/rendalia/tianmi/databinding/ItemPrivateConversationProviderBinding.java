/*
 * Exposes the item_private_conversation_provider layout as eleven typed child views under a
 * RelativeLayout root. The layout is inflated through inflate or supplied by the caller to bind.
 * bind resolves the ids one after another and constructs the binding only after all of them are
 * found. If any lookup is empty, bind raises a NullPointerException naming that resource, so no
 * caller receives a partly filled binding.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.closefriend.ScoreView1210;

public final class ItemPrivateConversationProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isVip;

  /**
   * A RelativeLayout nested inside the RelativeLayout root; the two are separate views.
   */
  @NonNull
  public final RelativeLayout layDesc;

  @NonNull
  public final ImageView personRealFlag;

  /**
   * Resource ids prefixed rc_ are snake_case in the layout and camelCase as fields, for example
   * rc_conversation_content to rcConversationContent.
   */
  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final ImageView rcConversationMsgBlock;

  @NonNull
  public final ImageView rcConversationStatus;

  @NonNull
  public final TextView rcConversationTime;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final TextView rcConversationUnread;

  @NonNull
  public final LinearLayout rcLayout;

  /**
   * Holds the view of class ScoreView1210 found under the id scoreView1210.
   */
  @NonNull
  public final ScoreView1210 scoreView1210;

  /**
   * Private; bind is the single entry point and passes twelve views: the root plus eleven
   * children, each checked non-null.
   */
  private ItemPrivateConversationProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isVip, @NonNull RelativeLayout layDesc, @NonNull ImageView personRealFlag,
      @NonNull TextView rcConversationContent, @NonNull ImageView rcConversationMsgBlock,
      @NonNull ImageView rcConversationStatus, @NonNull TextView rcConversationTime,
      @NonNull TextView rcConversationTitle, @NonNull TextView rcConversationUnread,
      @NonNull LinearLayout rcLayout, @NonNull ScoreView1210 scoreView1210) {
    this.rootView = rootView;
    this.isVip = isVip;
    this.layDesc = layDesc;
    this.personRealFlag = personRealFlag;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationMsgBlock = rcConversationMsgBlock;
    this.rcConversationStatus = rcConversationStatus;
    this.rcConversationTime = rcConversationTime;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcLayout = rcLayout;
    this.scoreView1210 = scoreView1210;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateConversationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateConversationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever the caller asked; attaching happens below so that the
    // returned binding wraps the item root. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_private_conversation_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateConversationProviderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // A break from any lookup exits this block without reaching the return and proceeds to the
    // exception.
    missingId: {
      id = R.id.isVip;
      // The generic return of findChildViewById is cast on assignment, so a view of the wrong
      // class here throws ClassCastException, not the missing-view exception.
      ImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.layDesc;
      RelativeLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.personRealFlag;
      ImageView personRealFlag = ViewBindings.findChildViewById(rootView, id);
      if (personRealFlag == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_msg_block;
      ImageView rcConversationMsgBlock = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationMsgBlock == null) {
        break missingId;
      }

      id = R.id.rc_conversation_status;
      ImageView rcConversationStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationStatus == null) {
        break missingId;
      }

      id = R.id.rc_conversation_time;
      TextView rcConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTime == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      TextView rcConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      // Expects a LinearLayout under rc_layout; other classes fail the cast on assignment.
      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.scoreView1210;
      ScoreView1210 scoreView1210 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView1210 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the rootView field
      // type.
      return new ItemPrivateConversationProviderBinding((RelativeLayout) rootView, isVip, layDesc,
          personRealFlag, rcConversationContent, rcConversationMsgBlock, rcConversationStatus,
          rcConversationTime, rcConversationTitle, rcConversationUnread, rcLayout, scoreView1210);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
