/*
 * Holds typed references to the views of R.layout.item_friend_private_conversation_provider so
 * callers reach them through fields instead of repeated id lookups. Both inflate methods build the
 * layout and hand its root to bind. bind casts the root to RelativeLayout, looks up twelve
 * children by id in a fixed order and passes them with the root to the private constructor. If any
 * child is absent, bind stops at that id and throws, so a returned instance never holds a null
 * field.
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

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the view tree it was bound to.
 */
public final class ItemFriendPrivateConversationProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child; changes made through this field affect the whole layout.
   */
  @NonNull
  public final RelativeLayout friendLayout;

  @NonNull
  public final RelativeLayout layDesc;

  @NonNull
  public final ImageView personRealFlag;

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

  @NonNull
  public final ImageView rcPortrait;

  @NonNull
  public final ScoreView1210 scoreView1210;

  @NonNull
  public final ImageView vipFlag;

  private ItemFriendPrivateConversationProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout friendLayout, @NonNull RelativeLayout layDesc,
      @NonNull ImageView personRealFlag, @NonNull TextView rcConversationContent,
      @NonNull ImageView rcConversationMsgBlock, @NonNull ImageView rcConversationStatus,
      @NonNull TextView rcConversationTime, @NonNull TextView rcConversationTitle,
      @NonNull TextView rcConversationUnread, @NonNull LinearLayout rcLayout,
      @NonNull ImageView rcPortrait, @NonNull ScoreView1210 scoreView1210,
      @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.friendLayout = friendLayout;
    this.layDesc = layDesc;
    this.personRealFlag = personRealFlag;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationMsgBlock = rcConversationMsgBlock;
    this.rcConversationStatus = rcConversationStatus;
    this.rcConversationTime = rcConversationTime;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcLayout = rcLayout;
    this.rcPortrait = rcPortrait;
    this.scoreView1210 = scoreView1210;
    this.vipFlag = vipFlag;
  }

  /**
   * Returns the layout root, narrowed to RelativeLayout; this is the view a caller places in its
   * own hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemFriendPrivateConversationProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendPrivateConversationProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters that suit parent
    // without attaching; attaching happens below only on request. If attachToParent is true while
    // parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_friend_private_conversation_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and then breaks out of the labelled block when the view
   * is null. For example, if rc_conversation_time is absent, id still holds
   * R.id.rc_conversation_time and the message names that resource. The lookups after it never run,
   * so only the first missing view is reported.
   */
  @NonNull
  public static ItemFriendPrivateConversationProviderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      // Throws ClassCastException when the root is not a RelativeLayout, before any child is
      // looked up.
      RelativeLayout friendLayout = (RelativeLayout) rootView;

      id = R.id.layDesc;
      // The generic lookup result is cast on assignment, so a view that has this id but a
      // different class throws ClassCastException rather than the missing-view error.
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

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_portrait;
      ImageView rcPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcPortrait == null) {
        break missingId;
      }

      id = R.id.scoreView1210;
      ScoreView1210 scoreView1210 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView1210 == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      return new ItemFriendPrivateConversationProviderBinding((RelativeLayout) rootView, friendLayout, layDesc,
          personRealFlag, rcConversationContent, rcConversationMsgBlock, rcConversationStatus,
          rcConversationTime, rcConversationTitle, rcConversationUnread, rcLayout, rcPortrait,
          scoreView1210, vipFlag);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
