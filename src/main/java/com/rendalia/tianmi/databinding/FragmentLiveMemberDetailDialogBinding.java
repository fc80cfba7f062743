/*
 * Binds the views of the fragment_live_member_detail_dialog layout to typed fields so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required ID under the root, stops at the first absent one and throws
 * with its resource name, and otherwise hands every view to the private constructor. The resulting
 * object holds only view references and keeps no other state.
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
import com.rendalia.tianmi.widgets.dialog.loading.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds one final reference per required view plus the root; all are set once in the constructor
 * and never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentLiveMemberDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root is read through the ViewBinding
   * interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView avatarBrand;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final SVGAImageView avatarSvgaDecor;

  @NonNull
  public final TextView beans;

  @NonNull
  public final TextView beansText;

  @NonNull
  public final ConstraintLayout conMenuChatText;

  @NonNull
  public final ConstraintLayout conMenuDaShanAndChatText;

  @NonNull
  public final ConstraintLayout conMenuFollowText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; the same
   * holds for empty, menuDaShanAndCHat, menuDivider, menuFollowNew, underline and userDivider.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView imgMenuChatText;

  @NonNull
  public final ImageView imgMenuFollowText;

  @NonNull
  public final ImageView imgvCustomService;

  @NonNull
  public final ConstraintLayout info;

  /**
   * LoadingView comes from the project's widgets package; this field only holds the instance found
   * under R.id.loading.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView menuAtNew;

  @NonNull
  public final TextView menuChatText;

  @NonNull
  public final View menuDaShanAndCHat;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuFollowNew;

  @NonNull
  public final TextView menuFollowText;

  @NonNull
  public final ImageView menuManager;

  @NonNull
  public final ImageView menuMores;

  @NonNull
  public final ImageView menuReport;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout oneReceivedGiftCon;

  @NonNull
  public final ImageView oneReceivedGiftIcon;

  @NonNull
  public final TextView oneReceivedGiftNum;

  @NonNull
  public final ConstraintLayout receiveGift;

  @NonNull
  public final TextView receivedGiftNum;

  @NonNull
  public final TextView receivedGiftTitle;

  @NonNull
  public final TextView sign;

  @NonNull
  public final ConstraintLayout threeReceivedGiftCon;

  @NonNull
  public final ImageView threeReceivedGiftIcon;

  @NonNull
  public final ConstraintLayout threeReceivedGiftLeft;

  @NonNull
  public final TextView threeReceivedGiftNum;

  @NonNull
  public final ConstraintLayout threeReceivedGiftRight;

  @NonNull
  public final TextView tvSuperAllSpeak;

  @NonNull
  public final TextView tvSuperSpeak;

  @NonNull
  public final ConstraintLayout twoReceivedGiftCon;

  @NonNull
  public final ImageView twoReceivedGiftIcon;

  @NonNull
  public final TextView twoReceivedGiftNum;

  @NonNull
  public final View underline;

  @NonNull
  public final View userDivider;

  @NonNull
  public final TextView userMemberId;

  /**
   * Holds a nested binding rather than the view itself; bind builds it from the view found under
   * R.id.viewstubLevel.
   */
  @NonNull
  public final ViewstubLevelBinding viewstubLevel;

  private FragmentLiveMemberDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView avatarBrand,
      @NonNull ImageView avatarDecor, @NonNull SVGAImageView avatarSvgaDecor,
      @NonNull TextView beans, @NonNull TextView beansText,
      @NonNull ConstraintLayout conMenuChatText,
      @NonNull ConstraintLayout conMenuDaShanAndChatText,
      @NonNull ConstraintLayout conMenuFollowText, @NonNull View content, @NonNull TextView diamond,
      @NonNull TextView diamondText, @NonNull View empty, @NonNull TextView fans,
      @NonNull TextView fansText, @NonNull TextView following, @NonNull TextView followingText,
      @NonNull TextView gender, @NonNull ImageView imgMenuChatText,
      @NonNull ImageView imgMenuFollowText, @NonNull ImageView imgvCustomService,
      @NonNull ConstraintLayout info, @NonNull LoadingView loading, @NonNull ImageView menuAtNew,
      @NonNull TextView menuChatText, @NonNull View menuDaShanAndCHat, @NonNull View menuDivider,
      @NonNull View menuFollowNew, @NonNull TextView menuFollowText,
      @NonNull ImageView menuManager, @NonNull ImageView menuMores, @NonNull ImageView menuReport,
      @NonNull TextView nickname, @NonNull ConstraintLayout oneReceivedGiftCon,
      @NonNull ImageView oneReceivedGiftIcon, @NonNull TextView oneReceivedGiftNum,
      @NonNull ConstraintLayout receiveGift, @NonNull TextView receivedGiftNum,
      @NonNull TextView receivedGiftTitle, @NonNull TextView sign,
      @NonNull ConstraintLayout threeReceivedGiftCon, @NonNull ImageView threeReceivedGiftIcon,
      @NonNull ConstraintLayout threeReceivedGiftLeft, @NonNull TextView threeReceivedGiftNum,
      @NonNull ConstraintLayout threeReceivedGiftRight, @NonNull TextView tvSuperAllSpeak,
      @NonNull TextView tvSuperSpeak, @NonNull ConstraintLayout twoReceivedGiftCon,
      @NonNull ImageView twoReceivedGiftIcon, @NonNull TextView twoReceivedGiftNum,
      @NonNull View underline, @NonNull View userDivider, @NonNull TextView userMemberId,
      @NonNull ViewstubLevelBinding viewstubLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBrand = avatarBrand;
    this.avatarDecor = avatarDecor;
    this.avatarSvgaDecor = avatarSvgaDecor;
    this.beans = beans;
    this.beansText = beansText;
    this.conMenuChatText = conMenuChatText;
    this.conMenuDaShanAndChatText = conMenuDaShanAndChatText;
    this.conMenuFollowText = conMenuFollowText;
    this.content = content;
    this.diamond = diamond;
    this.diamondText = diamondText;
    this.empty = empty;
    this.fans = fans;
    this.fansText = fansText;
    this.following = following;
    this.followingText = followingText;
    this.gender = gender;
    this.imgMenuChatText = imgMenuChatText;
    this.imgMenuFollowText = imgMenuFollowText;
    this.imgvCustomService = imgvCustomService;
    this.info = info;
    this.loading = loading;
    this.menuAtNew = menuAtNew;
    this.menuChatText = menuChatText;
    this.menuDaShanAndCHat = menuDaShanAndCHat;
    this.menuDivider = menuDivider;
    this.menuFollowNew = menuFollowNew;
    this.menuFollowText = menuFollowText;
    this.menuManager = menuManager;
    this.menuMores = menuMores;
    this.menuReport = menuReport;
    this.nickname = nickname;
    this.oneReceivedGiftCon = oneReceivedGiftCon;
    this.oneReceivedGiftIcon = oneReceivedGiftIcon;
    this.oneReceivedGiftNum = oneReceivedGiftNum;
    this.receiveGift = receiveGift;
    this.receivedGiftNum = receivedGiftNum;
    this.receivedGiftTitle = receivedGiftTitle;
    this.sign = sign;
    this.threeReceivedGiftCon = threeReceivedGiftCon;
    this.threeReceivedGiftIcon = threeReceivedGiftIcon;
    this.threeReceivedGiftLeft = threeReceivedGiftLeft;
    this.threeReceivedGiftNum = threeReceivedGiftNum;
    this.threeReceivedGiftRight = threeReceivedGiftRight;
    this.tvSuperAllSpeak = tvSuperAllSpeak;
    this.tvSuperSpeak = tvSuperSpeak;
    this.twoReceivedGiftCon = twoReceivedGiftCon;
    this.twoReceivedGiftIcon = twoReceivedGiftIcon;
    this.twoReceivedGiftNum = twoReceivedGiftNum;
    this.underline = underline;
    this.userDivider = userDivider;
    this.userMemberId = userMemberId;
    this.viewstubLevel = viewstubLevel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with a null parent the inflater creates no
   * layout params for the root, so the caller must supply them when adding it to a container.
   */
  @NonNull
  public static FragmentLiveMemberDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since otherwise
   * parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentLiveMemberDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that parent's type, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_live_member_detail_dialog, parent, false);
    // Adding the root before bind means an attached root stays in the parent even if bind then
    // throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Expects the root of this layout, or a view whose subtree holds all required IDs, and that root
   * must be a ConstraintLayout because of the cast at construction. Each call returns a new
   * binding, so calling it twice on the same root gives two objects sharing the same views.
   */
  @NonNull
  public static FragmentLiveMemberDetailDialogBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break out to a single throw site instead of
    // repeating the throw after every check.
    missingId: {
      // id is updated before each lookup so that, on break, it names the view that was just not
      // found; moving a lookup without its id assignment would report the wrong ID.
      id = R.id.avatar;
      // findViewById searches the root and its descendants; its result is cast to the declared
      // local type, so a view of another class under this ID throws ClassCastException here rather
      // than the missing-view error.
      RoundedImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        // Leaving the block skips every remaining lookup, so only the first absent ID in this
        // order is reported even when several are missing.
        break missingId;
      }

      id = R.id.avatarBrand;
      ImageView avatarBrand = rootView.findViewById(R.id.avatarBrand);
      if (avatarBrand == null) {
        break missingId;
      }

      id = R.id.avatarDecor;
      ImageView avatarDecor = rootView.findViewById(R.id.avatarDecor);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.avatarSvgaDecor;
      SVGAImageView avatarSvgaDecor = rootView.findViewById(R.id.avatarSvgaDecor);
      if (avatarSvgaDecor == null) {
        break missingId;
      }

      id = R.id.beans;
      TextView beans = rootView.findViewById(R.id.beans);
      if (beans == null) {
        break missingId;
      }

      id = R.id.beansText;
      TextView beansText = rootView.findViewById(R.id.beansText);
      if (beansText == null) {
        break missingId;
      }

      // The resource ID is con_menuChatText while the field is conMenuChatText; the same
      // underscore-to-camel mapping holds for con_menuDaShanAndChatText, con_menuFollowText,
      // img_menuChatText, img_menuFollowText and imgv_customService.
      id = R.id.con_menuChatText;
      ConstraintLayout conMenuChatText = rootView.findViewById(R.id.con_menuChatText);
      if (conMenuChatText == null) {
        break missingId;
      }

      id = R.id.con_menuDaShanAndChatText;
      ConstraintLayout conMenuDaShanAndChatText = rootView.findViewById(R.id.con_menuDaShanAndChatText);
      if (conMenuDaShanAndChatText == null) {
        break missingId;
      }

      id = R.id.con_menuFollowText;
      ConstraintLayout conMenuFollowText = rootView.findViewById(R.id.con_menuFollowText);
      if (conMenuFollowText == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.diamond;
      TextView diamond = rootView.findViewById(R.id.diamond);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.diamondText;
      TextView diamondText = rootView.findViewById(R.id.diamondText);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = rootView.findViewById(R.id.fans);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fansText;
      TextView fansText = rootView.findViewById(R.id.fansText);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = rootView.findViewById(R.id.following);
      if (following == null) {
        break missingId;
      }

      id = R.id.followingText;
      TextView followingText = rootView.findViewById(R.id.followingText);
      if (followingText == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      id = R.id.img_menuChatText;
      ImageView imgMenuChatText = rootView.findViewById(R.id.img_menuChatText);
      if (imgMenuChatText == null) {
        break missingId;
      }

      id = R.id.img_menuFollowText;
      ImageView imgMenuFollowText = rootView.findViewById(R.id.img_menuFollowText);
      if (imgMenuFollowText == null) {
        break missingId;
      }

      id = R.id.imgv_customService;
      ImageView imgvCustomService = rootView.findViewById(R.id.imgv_customService);
      if (imgvCustomService == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menuAtNew;
      ImageView menuAtNew = rootView.findViewById(R.id.menuAtNew);
      if (menuAtNew == null) {
        break missingId;
      }

      id = R.id.menuChatText;
      TextView menuChatText = rootView.findViewById(R.id.menuChatText);
      if (menuChatText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this ID passes the check.
      id = R.id.menuDaShanAndCHat;
      View menuDaShanAndCHat = rootView.findViewById(R.id.menuDaShanAndCHat);
      if (menuDaShanAndCHat == null) {
        break missingId;
      }

      id = R.id.menuDivider;
      View menuDivider = rootView.findViewById(R.id.menuDivider);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menuFollowNew;
      View menuFollowNew = rootView.findViewById(R.id.menuFollowNew);
      if (menuFollowNew == null) {
        break missingId;
      }

      id = R.id.menuFollowText;
      TextView menuFollowText = rootView.findViewById(R.id.menuFollowText);
      if (menuFollowText == null) {
        break missingId;
      }

      id = R.id.menuManager;
      ImageView menuManager = rootView.findViewById(R.id.menuManager);
      if (menuManager == null) {
        break missingId;
      }

      id = R.id.menuMores;
      ImageView menuMores = rootView.findViewById(R.id.menuMores);
      if (menuMores == null) {
        break missingId;
      }

      id = R.id.menuReport;
      ImageView menuReport = rootView.findViewById(R.id.menuReport);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      // Example: if the layout holds every ID up to nickname but lacks oneReceivedGiftCon, id ends
      // as R.id.oneReceivedGiftCon, the remaining lookups never run, and the thrown message ends
      // in id/oneReceivedGiftCon.
      id = R.id.oneReceivedGiftCon;
      ConstraintLayout oneReceivedGiftCon = rootView.findViewById(R.id.oneReceivedGiftCon);
      if (oneReceivedGiftCon == null) {
        break missingId;
      }

      id = R.id.oneReceivedGiftIcon;
      ImageView oneReceivedGiftIcon = rootView.findViewById(R.id.oneReceivedGiftIcon);
      if (oneReceivedGiftIcon == null) {
        break missingId;
      }

      id = R.id.oneReceivedGiftNum;
      TextView oneReceivedGiftNum = rootView.findViewById(R.id.oneReceivedGiftNum);
      if (oneReceivedGiftNum == null) {
        break missingId;
      }

      id = R.id.receiveGift;
      ConstraintLayout receiveGift = rootView.findViewById(R.id.receiveGift);
      if (receiveGift == null) {
        break missingId;
      }

      id = R.id.receivedGiftNum;
      TextView receivedGiftNum = rootView.findViewById(R.id.receivedGiftNum);
      if (receivedGiftNum == null) {
        break missingId;
      }

      id = R.id.receivedGiftTitle;
      TextView receivedGiftTitle = rootView.findViewById(R.id.receivedGiftTitle);
      if (receivedGiftTitle == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(R.id.sign);
      if (sign == null) {
        break missingId;
      }

      id = R.id.threeReceivedGiftCon;
      ConstraintLayout threeReceivedGiftCon = rootView.findViewById(R.id.threeReceivedGiftCon);
      if (threeReceivedGiftCon == null) {
        break missingId;
      }

      id = R.id.threeReceivedGiftIcon;
      ImageView threeReceivedGiftIcon = rootView.findViewById(R.id.threeReceivedGiftIcon);
      if (threeReceivedGiftIcon == null) {
        break missingId;
      }

      id = R.id.threeReceivedGiftLeft;
      ConstraintLayout threeReceivedGiftLeft = rootView.findViewById(R.id.threeReceivedGiftLeft);
      if (threeReceivedGiftLeft == null) {
        break missingId;
      }

      id = R.id.threeReceivedGiftNum;
      TextView threeReceivedGiftNum = rootView.findViewById(R.id.threeReceivedGiftNum);
      if (threeReceivedGiftNum == null) {
        break missingId;
      }

      id = R.id.threeReceivedGiftRight;
      ConstraintLayout threeReceivedGiftRight = rootView.findViewById(R.id.threeReceivedGiftRight);
      if (threeReceivedGiftRight == null) {
        break missingId;
      }

      id = R.id.tvSuperAllSpeak;
      TextView tvSuperAllSpeak = rootView.findViewById(R.id.tvSuperAllSpeak);
      if (tvSuperAllSpeak == null) {
        break missingId;
      }

      id = R.id.tvSuperSpeak;
      TextView tvSuperSpeak = rootView.findViewById(R.id.tvSuperSpeak);
      if (tvSuperSpeak == null) {
        break missingId;
      }

      id = R.id.twoReceivedGiftCon;
      ConstraintLayout twoReceivedGiftCon = rootView.findViewById(R.id.twoReceivedGiftCon);
      if (twoReceivedGiftCon == null) {
        break missingId;
      }

      id = R.id.twoReceivedGiftIcon;
      ImageView twoReceivedGiftIcon = rootView.findViewById(R.id.twoReceivedGiftIcon);
      if (twoReceivedGiftIcon == null) {
        break missingId;
      }

      id = R.id.twoReceivedGiftNum;
      TextView twoReceivedGiftNum = rootView.findViewById(R.id.twoReceivedGiftNum);
      if (twoReceivedGiftNum == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(R.id.underline);
      if (underline == null) {
        break missingId;
      }

      id = R.id.userDivider;
      View userDivider = rootView.findViewById(R.id.userDivider);
      if (userDivider == null) {
        break missingId;
      }

      id = R.id.userMemberId;
      TextView userMemberId = rootView.findViewById(R.id.userMemberId);
      if (userMemberId == null) {
        break missingId;
      }

      id = R.id.viewstubLevel;
      // Found as a plain View first, so the null check and ID report work the same way as for the
      // other views before the nested binding is built.
      View viewstubLevel = rootView.findViewById(R.id.viewstubLevel);
      if (viewstubLevel == null) {
        break missingId;
      }
      // Built only after all lookups have passed; any exception ViewstubLevelBinding.bind raises
      // propagates from this call rather than through the missing-view report below.
      ViewstubLevelBinding binding_viewstubLevel = ViewstubLevelBinding.bind(viewstubLevel);

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is
      // another type, even when every child ID is present.
      return new FragmentLiveMemberDetailDialogBinding((ConstraintLayout) rootView, avatar,
          avatarBrand, avatarDecor, avatarSvgaDecor, beans, beansText, conMenuChatText,
          conMenuDaShanAndChatText, conMenuFollowText, content, diamond, diamondText, empty, fans,
          fansText, following, followingText, gender, imgMenuChatText, imgMenuFollowText,
          imgvCustomService, info, loading, menuAtNew, menuChatText, menuDaShanAndCHat, menuDivider,
          menuFollowNew, menuFollowText, menuManager, menuMores, menuReport, nickname,
          oneReceivedGiftCon, oneReceivedGiftIcon, oneReceivedGiftNum, receiveGift, receivedGiftNum,
          receivedGiftTitle, sign, threeReceivedGiftCon, threeReceivedGiftIcon,
          threeReceivedGiftLeft, threeReceivedGiftNum, threeReceivedGiftRight, tvSuperAllSpeak,
          tvSuperSpeak, twoReceivedGiftCon, twoReceivedGiftIcon, twoReceivedGiftNum, underline,
          userDivider, userMemberId, binding_viewstubLevel);
    }
    // Reached only after a break, so id holds the first missing required ID; getResourceName turns
    // it into the package:type/entry form, such as a name ending in id/beans when beans is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with null fields keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
