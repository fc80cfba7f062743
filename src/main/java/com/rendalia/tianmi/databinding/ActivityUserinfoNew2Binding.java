/*
 * Builds a typed holder for the views of the activity_userinfo_new2 layout, so callers reach each
 * view through a field instead of searching by id. Callers either inflate the layout through one
 * of the two inflate methods or hand an existing root to bind; both routes end in bind. bind looks
 * up every view the layout is required to contain, in a fixed order, and stops at the first one
 * that is absent. It then throws with that view's resource name; otherwise it passes every found
 * view to the private constructor. The holder only keeps references after that, and all fields are
 * final, so a new layout instance needs a new binding.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.VoiceSignPlayView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable holder whose fields all point into one inflated view tree; it holds no listeners or
 * data of its own, so anything shown in these views must be set by the caller after construction.
 */
public final class ActivityUserinfoNew2Binding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot so callers cannot swap
   * it for another view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout conUserChatUp;

  @NonNull
  public final ConstraintLayout conUserDynamicPublish;

  @NonNull
  public final ConstraintLayout conUserLetter;

  @NonNull
  public final ConstraintLayout conUserVideo;

  @NonNull
  public final ConstraintLayout contentCommunication;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentPrice;

  /**
   * Declared as a TextView, so the view under cover_album in the layout must be a TextView or a
   * subclass, otherwise bind fails with a cast error.
   */
  @NonNull
  public final TextView coverAlbum;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available on it
   * without a cast; line1 and wechatStateBg follow the same rule.
   */
  @NonNull
  public final View fansLine;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgUserChat;

  @NonNull
  public final ImageView imgUserChatUp;

  @NonNull
  public final ImageView imgUserDynamicPublishBg;

  @NonNull
  public final ImageView imgUserDynamicPublishEdit;

  @NonNull
  public final ImageView imgUserVideo;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final ImageView imgvAlbum1;

  @NonNull
  public final ImageView imgvAlbum2;

  @NonNull
  public final ImageView imgvAlbum3;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvEdit;

  @NonNull
  public final ImageView imgvMore;

  @NonNull
  public final ImageView imgvProfile;

  @NonNull
  public final TextView labelFans;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final ConstraintLayout layFans;

  @NonNull
  public final ConstraintLayout layWechat;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView realFlag;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumEmpty;

  @NonNull
  public final TextView tvChatUp;

  /**
   * Despite the tv prefix this is an ImageView, matching the lookup in bind; TextView methods such
   * as setText are not available on it.
   */
  @NonNull
  public final ImageView tvChatUpIcon;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView tvSexGirl;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpload1;

  @NonNull
  public final TextView tvUpload2;

  @NonNull
  public final TextView tvUpload3;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView txtUserDynamicPublishEdit;

  /**
   * The older androidx ViewPager class, not ViewPager2; adapters and listeners attached to it must
   * be the ones that class accepts.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView vipFlag;

  /**
   * Project view type, so the layout must declare VoiceSignPlayView or a subclass under the
   * voiceSignature id.
   */
  @NonNull
  public final VoiceSignPlayView voiceSignature;

  @NonNull
  public final View wechatStateBg;

  @NonNull
  public final ImageView wechatStateImage;

  @NonNull
  public final TextView wechatStateText;

  private ActivityUserinfoNew2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout conUserChatUp,
      @NonNull ConstraintLayout conUserDynamicPublish, @NonNull ConstraintLayout conUserLetter,
      @NonNull ConstraintLayout conUserVideo, @NonNull ConstraintLayout contentCommunication,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentPrice,
      @NonNull TextView coverAlbum, @NonNull View fansLine, @NonNull ImageView fitsSys,
      @NonNull ImageView imgUserChat, @NonNull ImageView imgUserChatUp,
      @NonNull ImageView imgUserDynamicPublishBg, @NonNull ImageView imgUserDynamicPublishEdit,
      @NonNull ImageView imgUserVideo, @NonNull ImageView imgVideoIcon,
      @NonNull ImageView imgvAlbum1, @NonNull ImageView imgvAlbum2, @NonNull ImageView imgvAlbum3,
      @NonNull ImageView imgvBack, @NonNull ImageView imgvEdit, @NonNull ImageView imgvMore,
      @NonNull ImageView imgvProfile, @NonNull TextView labelFans, @NonNull TextView labelPrice,
      @NonNull ConstraintLayout layFans, @NonNull ConstraintLayout layWechat, @NonNull View line1,
      @NonNull ImageView realFlag, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAlbum,
      @NonNull TextView tvAlbumEmpty, @NonNull TextView tvChatUp, @NonNull ImageView tvChatUpIcon,
      @NonNull TextView tvFans, @NonNull TextView tvLetter, @NonNull TextView tvLevel,
      @NonNull TextView tvNickname, @NonNull TextView tvPrice, @NonNull TextView tvSexBoy,
      @NonNull TextView tvSexGirl, @NonNull TextView tvSignature, @NonNull TextView tvStatus,
      @NonNull TextView tvUpload1, @NonNull TextView tvUpload2, @NonNull TextView tvUpload3,
      @NonNull TextView tvUsername, @NonNull TextView tvVideo,
      @NonNull TextView txtUserDynamicPublishEdit, @NonNull ViewPager viewPager,
      @NonNull ImageView vipFlag, @NonNull VoiceSignPlayView voiceSignature,
      @NonNull View wechatStateBg, @NonNull ImageView wechatStateImage,
      @NonNull TextView wechatStateText) {
    // Arguments are matched by position only, and many neighbouring parameters share a type such
    // as TextView or ImageView, so reordering the parameter list without reordering the call in
    // bind would silently wire a field to the wrong view.
    this.rootView = rootView;
    this.appbar = appbar;
    this.conUserChatUp = conUserChatUp;
    this.conUserDynamicPublish = conUserDynamicPublish;
    this.conUserLetter = conUserLetter;
    this.conUserVideo = conUserVideo;
    this.contentCommunication = contentCommunication;
    this.contentLayout = contentLayout;
    this.contentPrice = contentPrice;
    this.coverAlbum = coverAlbum;
    this.fansLine = fansLine;
    this.fitsSys = fitsSys;
    this.imgUserChat = imgUserChat;
    this.imgUserChatUp = imgUserChatUp;
    this.imgUserDynamicPublishBg = imgUserDynamicPublishBg;
    this.imgUserDynamicPublishEdit = imgUserDynamicPublishEdit;
    this.imgUserVideo = imgUserVideo;
    this.imgVideoIcon = imgVideoIcon;
    this.imgvAlbum1 = imgvAlbum1;
    this.imgvAlbum2 = imgvAlbum2;
    this.imgvAlbum3 = imgvAlbum3;
    this.imgvBack = imgvBack;
    this.imgvEdit = imgvEdit;
    this.imgvMore = imgvMore;
    this.imgvProfile = imgvProfile;
    this.labelFans = labelFans;
    this.labelPrice = labelPrice;
    this.layFans = layFans;
    this.layWechat = layWechat;
    this.line1 = line1;
    this.realFlag = realFlag;
    this.tab = tab;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAlbum = tvAlbum;
    this.tvAlbumEmpty = tvAlbumEmpty;
    this.tvChatUp = tvChatUp;
    this.tvChatUpIcon = tvChatUpIcon;
    this.tvFans = tvFans;
    this.tvLetter = tvLetter;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
    this.tvSignature = tvSignature;
    this.tvStatus = tvStatus;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
    this.tvUpload3 = tvUpload3;
    this.tvUsername = tvUsername;
    this.tvVideo = tvVideo;
    this.txtUserDynamicPublishEdit = txtUserDynamicPublishEdit;
    this.viewPager = viewPager;
    this.vipFlag = vipFlag;
    this.voiceSignature = voiceSignature;
    this.wechatStateBg = wechatStateBg;
    this.wechatStateImage = wechatStateImage;
    this.wechatStateText = wechatStateText;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use coordinator-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind received, so getRoot().findViewById reaches the same views the
    // fields hold.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, such as an activity passing the result of getRoot
   * to setContentView.
   */
  @NonNull
  public static ActivityUserinfoNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is inflated without parent layout params and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent; parent may be null only when
   * attachToParent is false, because a true flag with a null parent reaches parent.addView and
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityUserinfoNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so its layout params are applied to the root, and the root returned here is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_userinfo_new2, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own CoordinatorLayout,
    // which bind needs; letting the inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the detached or freshly attached root; both give the same result because the
    // search walks down from root only.
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of activity_userinfo_new2 or a tree with the same
   * ids; the cast to CoordinatorLayout happens only after every lookup succeeds, so a wrong root
   * type with all ids present throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityUserinfoNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block used as a single exit for all failed lookups; falling out of it by break
    // skips the return and lands on the error path, while a full pass returns from inside.
    missingId: {
      // id is assigned before each lookup rather than after, so when a break happens it still
      // holds the id of the view that was just searched for.
      id = R.id.appbar;
      // findChildViewById searches rootView's descendants for the id; its generic return is cast
      // to AppBarLayout on assignment, so a view of another class under this id throws
      // ClassCastException here rather than taking the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.conUserChatUp;
      ConstraintLayout conUserChatUp = ViewBindings.findChildViewById(rootView, id);
      if (conUserChatUp == null) {
        break missingId;
      }

      id = R.id.conUserDynamicPublish;
      ConstraintLayout conUserDynamicPublish = ViewBindings.findChildViewById(rootView, id);
      if (conUserDynamicPublish == null) {
        break missingId;
      }

      id = R.id.conUserLetter;
      ConstraintLayout conUserLetter = ViewBindings.findChildViewById(rootView, id);
      if (conUserLetter == null) {
        break missingId;
      }

      id = R.id.conUserVideo;
      ConstraintLayout conUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (conUserVideo == null) {
        break missingId;
      }

      // Resource names and field names differ in style: R.id.content_communication is stored as
      // contentCommunication, so searching the layout by field name will not find the id.
      id = R.id.content_communication;
      ConstraintLayout contentCommunication = ViewBindings.findChildViewById(rootView, id);
      if (contentCommunication == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_price;
      ConstraintLayout contentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentPrice == null) {
        break missingId;
      }

      id = R.id.cover_album;
      TextView coverAlbum = ViewBindings.findChildViewById(rootView, id);
      if (coverAlbum == null) {
        break missingId;
      }

      id = R.id.fansLine;
      View fansLine = ViewBindings.findChildViewById(rootView, id);
      if (fansLine == null) {
        break missingId;
      }

      // Each check follows the same pattern, so the order of blocks decides which id is reported
      // when several views are missing; with both fitsSys and toolbar absent, the message names
      // fitsSys because it is checked first.
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgUserChat;
      ImageView imgUserChat = ViewBindings.findChildViewById(rootView, id);
      if (imgUserChat == null) {
        break missingId;
      }

      id = R.id.imgUserChatUp;
      ImageView imgUserChatUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUserChatUp == null) {
        break missingId;
      }

      id = R.id.imgUserDynamicPublishBg;
      ImageView imgUserDynamicPublishBg = ViewBindings.findChildViewById(rootView, id);
      if (imgUserDynamicPublishBg == null) {
        break missingId;
      }

      id = R.id.imgUserDynamicPublishEdit;
      ImageView imgUserDynamicPublishEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgUserDynamicPublishEdit == null) {
        break missingId;
      }

      id = R.id.imgUserVideo;
      ImageView imgUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgUserVideo == null) {
        break missingId;
      }

      id = R.id.imgVideoIcon;
      ImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      id = R.id.imgvAlbum1;
      ImageView imgvAlbum1 = ViewBindings.findChildViewById(rootView, id);
      if (imgvAlbum1 == null) {
        break missingId;
      }

      id = R.id.imgvAlbum2;
      ImageView imgvAlbum2 = ViewBindings.findChildViewById(rootView, id);
      if (imgvAlbum2 == null) {
        break missingId;
      }

      id = R.id.imgvAlbum3;
      ImageView imgvAlbum3 = ViewBindings.findChildViewById(rootView, id);
      if (imgvAlbum3 == null) {
        break missingId;
      }

      // The snake_case ids such as imgv_back map to camelCase fields such as imgvBack; a renamed
      // id in the layout changes the R.id constant this line refers to.
      id = R.id.imgv_back;
      ImageView imgvBack = ViewBindings.findChildViewById(rootView, id);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.imgv_edit;
      ImageView imgvEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgvEdit == null) {
        break missingId;
      }

      id = R.id.imgv_more;
      ImageView imgvMore = ViewBindings.findChildViewById(rootView, id);
      if (imgvMore == null) {
        break missingId;
      }

      id = R.id.imgvProfile;
      ImageView imgvProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgvProfile == null) {
        break missingId;
      }

      id = R.id.label_fans;
      TextView labelFans = ViewBindings.findChildViewById(rootView, id);
      if (labelFans == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.layFans;
      ConstraintLayout layFans = ViewBindings.findChildViewById(rootView, id);
      if (layFans == null) {
        break missingId;
      }

      id = R.id.layWechat;
      ConstraintLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.realFlag;
      ImageView realFlag = ViewBindings.findChildViewById(rootView, id);
      if (realFlag == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
      // the appcompat class or a subclass for the cast to hold.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_empty;
      TextView tvAlbumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ChatUp;
      TextView tvChatUp = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUp == null) {
        break missingId;
      }

      // Looked up as ImageView although its name starts with tv; changing the layout tag to a
      // TextView here would throw ClassCastException on assignment.
      id = R.id.tvChatUpIcon;
      ImageView tvChatUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUpIcon == null) {
        break missingId;
      }

      id = R.id.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sex_boy;
      TextView tvSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      TextView tvSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The three upload views are looked up one by one, each with its own id, so each must exist
      // in the layout even if only some are shown at run time.
      id = R.id.tv_upload_1;
      TextView tvUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_2;
      TextView tvUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_3;
      TextView tvUpload3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload3 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.txtUserDynamicPublishEdit;
      TextView txtUserDynamicPublishEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtUserDynamicPublishEdit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // Resolved with the project view type; if the layout declares the view under this id as a
      // different class, the generic cast fails at this assignment.
      id = R.id.voiceSignature;
      VoiceSignPlayView voiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (voiceSignature == null) {
        break missingId;
      }

      id = R.id.wechatStateBg;
      View wechatStateBg = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateBg == null) {
        break missingId;
      }

      id = R.id.wechatStateImage;
      ImageView wechatStateImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateImage == null) {
        break missingId;
      }

      // Last required view; after this check every local is non-null, which is what lets the
      // constructor's @NonNull contract hold.
      id = R.id.wechatStateText;
      TextView wechatStateText = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateText == null) {
        break missingId;
      }

      // The argument list must follow the constructor's parameter order exactly; the rootView cast
      // is the only conversion, all other locals are already typed by their lookups.
      return new ActivityUserinfoNew2Binding((CoordinatorLayout) rootView, appbar, conUserChatUp,
          conUserDynamicPublish, conUserLetter, conUserVideo, contentCommunication, contentLayout,
          contentPrice, coverAlbum, fansLine, fitsSys, imgUserChat, imgUserChatUp,
          imgUserDynamicPublishBg, imgUserDynamicPublishEdit, imgUserVideo, imgVideoIcon,
          imgvAlbum1, imgvAlbum2, imgvAlbum3, imgvBack, imgvEdit, imgvMore, imgvProfile, labelFans,
          labelPrice, layFans, layWechat, line1, realFlag, tab, toolbar, toolbarLayout, tvAlbum,
          tvAlbumEmpty, tvChatUp, tvChatUpIcon, tvFans, tvLetter, tvLevel, tvNickname, tvPrice,
          tvSexBoy, tvSexGirl, tvSignature, tvStatus, tvUpload1, tvUpload2, tvUpload3, tvUsername,
          tvVideo, txtUserDynamicPublishEdit, viewPager, vipFlag, voiceSignature, wechatStateBg,
          wechatStateImage, wechatStateText);
    }
    // Reached only by a break, so id is always the id of a missing view; getResourceName gives a
    // name in the form package:id/entry, for example a missing toolbar yields a name ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells the caller which id the layout lacks,
    // rather than failing later on an unexplained null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
