/*
 * Binds item_dynamic_mine, a ConstraintLayout row with thirty-five required children of mixed
 * types: plain Views, TextViews, an ImageView, four HeadFrameViews, a TianmiVideoView, a
 * PhotosContentView and a PraiseListView. bind looks up each id in turn, in the same order as the
 * fields and constructor parameters. It breaks out of its labeled block at the first missing id so
 * the exception can name it. The inflate overloads only build the tree and delegate to bind, and
 * callers read the public final fields of the finished binding.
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
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentView;
import com.rendalia.tianmi.widgets.dynamic.PraiseListView;
import com.rendalia.tianmi.widgets.HeadFrameView;
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView;

/** Binding for item_dynamic_mine. */
public final class ItemDynamicMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so only View members such as visibility and click listeners are reachable
   * without a cast. The same holds for every field typed View below.
   */
  @NonNull
  public final View conDynamicPopularComment;

  /**
   * Fields are sorted by name, so the numbered ones run One, Three, Two rather than in numeric
   * order. The constructor and bind use the same order.
   */
  @NonNull
  public final View conDynamicPopularCommentOne;

  @NonNull
  public final View conDynamicPopularCommentThree;

  @NonNull
  public final View conDynamicPopularCommentTwo;

  @NonNull
  public final View conDynamicPopularPlay;

  /**
   * Typed TextView, so setText is available directly. imgDynamicPopularLike below is also a
   * TextView.
   */
  @NonNull
  public final TextView imgDynamicPopularComment;

  /**
   * This is one of four HeadFrameView fields. All four must resolve to that class, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final HeadFrameView imgDynamicPopularCommentOne;

  @NonNull
  public final HeadFrameView imgDynamicPopularCommentThree;

  @NonNull
  public final HeadFrameView imgDynamicPopularCommentTwo;

  @NonNull
  public final HeadFrameView imgDynamicPopularHead;

  @NonNull
  public final TextView imgDynamicPopularLike;

  @NonNull
  public final View imgDynamicPopularMore;

  @NonNull
  public final View imgDynamicPopularPlay;

  @NonNull
  public final ImageView imgDynamicPopularThumb;

  @NonNull
  public final TianmiVideoView localVideoView;

  /**
   * localVideoViewWai is a separate id from localVideoView and is held only as a View.
   */
  @NonNull
  public final View localVideoViewWai;

  @NonNull
  public final PhotosContentView photosContentView;

  @NonNull
  public final PraiseListView praiseListView;

  /**
   * The txtDynamicPopular text fields also follow name order, so AddressAndTime comes before the
   * comment fields, and Content, Nickname and Sex come last among them.
   */
  @NonNull
  public final TextView txtDynamicPopularAddressAndTime;

  @NonNull
  public final TextView txtDynamicPopularCommentContentOne;

  @NonNull
  public final TextView txtDynamicPopularCommentContentThree;

  @NonNull
  public final TextView txtDynamicPopularCommentContentTwo;

  /**
   * MoreNum sits between the Content and Name groups because the fields are sorted by name.
   */
  @NonNull
  public final TextView txtDynamicPopularCommentMoreNum;

  @NonNull
  public final TextView txtDynamicPopularCommentNameOne;

  @NonNull
  public final TextView txtDynamicPopularCommentNameThree;

  @NonNull
  public final TextView txtDynamicPopularCommentNameTwo;

  @NonNull
  public final TextView txtDynamicPopularCommentTimeOne;

  @NonNull
  public final TextView txtDynamicPopularCommentTimeThree;

  @NonNull
  public final TextView txtDynamicPopularCommentTimeTwo;

  @NonNull
  public final TextView txtDynamicPopularContent;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  @NonNull
  public final TextView txtDynamicPopularSex;

  /**
   * txtDynamicReal is typed View, not TextView, so setting text on it needs a cast.
   */
  @NonNull
  public final View txtDynamicReal;

  @NonNull
  public final View vDynamicPopular;

  /**
   * This is the last field in name order and the last lookup in bind, so it is checked only after
   * all thirty-four earlier ids were found.
   */
  @NonNull
  public final View vipFlag;

  private ItemDynamicMineBinding(@NonNull ConstraintLayout rootView, @NonNull View conDynamicPopularComment, @NonNull View conDynamicPopularCommentOne, @NonNull View conDynamicPopularCommentThree, @NonNull View conDynamicPopularCommentTwo, @NonNull View conDynamicPopularPlay, @NonNull TextView imgDynamicPopularComment, @NonNull HeadFrameView imgDynamicPopularCommentOne, @NonNull HeadFrameView imgDynamicPopularCommentThree, @NonNull HeadFrameView imgDynamicPopularCommentTwo, @NonNull HeadFrameView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike, @NonNull View imgDynamicPopularMore, @NonNull View imgDynamicPopularPlay, @NonNull ImageView imgDynamicPopularThumb, @NonNull TianmiVideoView localVideoView, @NonNull View localVideoViewWai, @NonNull PhotosContentView photosContentView, @NonNull PraiseListView praiseListView, @NonNull TextView txtDynamicPopularAddressAndTime, @NonNull TextView txtDynamicPopularCommentContentOne, @NonNull TextView txtDynamicPopularCommentContentThree, @NonNull TextView txtDynamicPopularCommentContentTwo, @NonNull TextView txtDynamicPopularCommentMoreNum, @NonNull TextView txtDynamicPopularCommentNameOne, @NonNull TextView txtDynamicPopularCommentNameThree, @NonNull TextView txtDynamicPopularCommentNameTwo, @NonNull TextView txtDynamicPopularCommentTimeOne, @NonNull TextView txtDynamicPopularCommentTimeThree, @NonNull TextView txtDynamicPopularCommentTimeTwo, @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularNickname, @NonNull TextView txtDynamicPopularSex, @NonNull View txtDynamicReal, @NonNull View vDynamicPopular, @NonNull View vipFlag) {
    // Only bind calls this private constructor, and only after every lookup succeeded, so no field
    // is ever null. Arguments are positional, so reordering two parameters of the same type would
    // compile but swap the views.
    this.rootView = rootView;
    this.conDynamicPopularComment = conDynamicPopularComment;
    this.conDynamicPopularCommentOne = conDynamicPopularCommentOne;
    this.conDynamicPopularCommentThree = conDynamicPopularCommentThree;
    this.conDynamicPopularCommentTwo = conDynamicPopularCommentTwo;
    this.conDynamicPopularPlay = conDynamicPopularPlay;
    this.imgDynamicPopularComment = imgDynamicPopularComment;
    this.imgDynamicPopularCommentOne = imgDynamicPopularCommentOne;
    this.imgDynamicPopularCommentThree = imgDynamicPopularCommentThree;
    this.imgDynamicPopularCommentTwo = imgDynamicPopularCommentTwo;
    this.imgDynamicPopularHead = imgDynamicPopularHead;
    this.imgDynamicPopularLike = imgDynamicPopularLike;
    this.imgDynamicPopularMore = imgDynamicPopularMore;
    this.imgDynamicPopularPlay = imgDynamicPopularPlay;
    this.imgDynamicPopularThumb = imgDynamicPopularThumb;
    this.localVideoView = localVideoView;
    this.localVideoViewWai = localVideoViewWai;
    this.photosContentView = photosContentView;
    this.praiseListView = praiseListView;
    this.txtDynamicPopularAddressAndTime = txtDynamicPopularAddressAndTime;
    this.txtDynamicPopularCommentContentOne = txtDynamicPopularCommentContentOne;
    this.txtDynamicPopularCommentContentThree = txtDynamicPopularCommentContentThree;
    this.txtDynamicPopularCommentContentTwo = txtDynamicPopularCommentContentTwo;
    this.txtDynamicPopularCommentMoreNum = txtDynamicPopularCommentMoreNum;
    this.txtDynamicPopularCommentNameOne = txtDynamicPopularCommentNameOne;
    this.txtDynamicPopularCommentNameThree = txtDynamicPopularCommentNameThree;
    this.txtDynamicPopularCommentNameTwo = txtDynamicPopularCommentNameTwo;
    this.txtDynamicPopularCommentTimeOne = txtDynamicPopularCommentTimeOne;
    this.txtDynamicPopularCommentTimeThree = txtDynamicPopularCommentTimeThree;
    this.txtDynamicPopularCommentTimeTwo = txtDynamicPopularCommentTimeTwo;
    this.txtDynamicPopularContent = txtDynamicPopularContent;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
    this.txtDynamicPopularSex = txtDynamicPopularSex;
    this.txtDynamicReal = txtDynamicReal;
    this.vDynamicPopular = vDynamicPopular;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that was passed to bind; it is the view to attach
    // to a parent.
    return rootView;
  }

  @NonNull
  public static ItemDynamicMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the layout file are not resolved
    // against a parent, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that root is the item itself. parent, if given, only supplies
    // layout params until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMineBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so after a break its value is exactly the id
    // that came back null.
    int id;
    // Leaving this block by break skips the return and drops to the error path. The block cannot
    // end any other way because its last statement is a return.
    missingId: {
      id = R.id.conDynamicPopularComment;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a bare View
      // fails here on the first id.
      View conDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularComment == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularCommentOne;
      // The numbered containers are checked One, Three, Two, following field order. With both
      // Three and Two missing, the error therefore names Three.
      View conDynamicPopularCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularCommentOne == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularCommentThree;
      View conDynamicPopularCommentThree = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularCommentThree == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularCommentTwo;
      View conDynamicPopularCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularCommentTwo == null) {
        break missingId;
      }

      id = R.id.conDynamicPopularPlay;
      View conDynamicPopularPlay = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicPopularPlay == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularComment;
      // The cast to TextView happens on this assignment, so a non-TextView under this id throws
      // ClassCastException, not the missing-id error.
      TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularComment == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularCommentOne;
      // The same cast rule applies to HeadFrameView here and to the other three HeadFrameView
      // lookups below.
      HeadFrameView imgDynamicPopularCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularCommentOne == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularCommentThree;
      HeadFrameView imgDynamicPopularCommentThree = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularCommentThree == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularCommentTwo;
      HeadFrameView imgDynamicPopularCommentTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularCommentTwo == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularHead;
      HeadFrameView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularHead == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularLike;
      TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularLike == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularMore;
      // imgDynamicPopularMore and the imgDynamicPopularPlay lookup after it are fetched as plain
      // View, so any View class under those ids is accepted.
      View imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularMore == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularPlay;
      View imgDynamicPopularPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularPlay == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularThumb;
      ImageView imgDynamicPopularThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularThumb == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      // This must resolve to a TianmiVideoView; a null result reports R.id.localVideoView.
      TianmiVideoView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.localVideoViewWai;
      View localVideoViewWai = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewWai == null) {
        break missingId;
      }

      id = R.id.photosContentView;
      // This lookup and the PraiseListView lookup after it follow the same rule: an absent view
      // gives the missing-id error, and a view of the wrong class gives a cast failure.
      PhotosContentView photosContentView = ViewBindings.findChildViewById(rootView, id);
      if (photosContentView == null) {
        break missingId;
      }

      id = R.id.praiseListView;
      PraiseListView praiseListView = ViewBindings.findChildViewById(rootView, id);
      if (praiseListView == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularAddressAndTime;
      TextView txtDynamicPopularAddressAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularAddressAndTime == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentContentOne;
      TextView txtDynamicPopularCommentContentOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentContentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentContentThree;
      TextView txtDynamicPopularCommentContentThree = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentContentThree == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentContentTwo;
      TextView txtDynamicPopularCommentContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentContentTwo == null) {
        break missingId;
      }

      // For example, if the first twenty-two lookups succeed and this one returns null, the break
      // leaves id at R.id.txtDynamicPopularCommentMoreNum. The twelve later ids are then never
      // checked.
      id = R.id.txtDynamicPopularCommentMoreNum;
      TextView txtDynamicPopularCommentMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentMoreNum == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentNameOne;
      TextView txtDynamicPopularCommentNameOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentNameOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentNameThree;
      TextView txtDynamicPopularCommentNameThree = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentNameThree == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentNameTwo;
      TextView txtDynamicPopularCommentNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentNameTwo == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentTimeOne;
      TextView txtDynamicPopularCommentTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentTimeOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentTimeThree;
      TextView txtDynamicPopularCommentTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentTimeThree == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularCommentTimeTwo;
      TextView txtDynamicPopularCommentTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularCommentTimeTwo == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularContent;
      TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularContent == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularNickname;
      TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularNickname == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularSex;
      TextView txtDynamicPopularSex = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularSex == null) {
        break missingId;
      }

      // txtDynamicReal is fetched as a plain View, so any View class under this id passes the
      // lookup.
      id = R.id.txtDynamicReal;
      View txtDynamicReal = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicReal == null) {
        break missingId;
      }

      id = R.id.vDynamicPopular;
      View vDynamicPopular = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicPopular == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      View vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // This is reached only with all thirty-five views found. The root cast needs the layout's
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemDynamicMineBinding((ConstraintLayout) rootView, conDynamicPopularComment, conDynamicPopularCommentOne, conDynamicPopularCommentThree, conDynamicPopularCommentTwo, conDynamicPopularPlay, imgDynamicPopularComment, imgDynamicPopularCommentOne, imgDynamicPopularCommentThree, imgDynamicPopularCommentTwo, imgDynamicPopularHead, imgDynamicPopularLike, imgDynamicPopularMore, imgDynamicPopularPlay, imgDynamicPopularThumb, localVideoView, localVideoViewWai, photosContentView, praiseListView, txtDynamicPopularAddressAndTime, txtDynamicPopularCommentContentOne, txtDynamicPopularCommentContentThree, txtDynamicPopularCommentContentTwo, txtDynamicPopularCommentMoreNum, txtDynamicPopularCommentNameOne, txtDynamicPopularCommentNameThree, txtDynamicPopularCommentNameTwo, txtDynamicPopularCommentTimeOne, txtDynamicPopularCommentTimeThree, txtDynamicPopularCommentTimeTwo, txtDynamicPopularContent, txtDynamicPopularNickname, txtDynamicPopularSex, txtDynamicReal, vDynamicPopular, vipFlag);
    }
    // getResourceName converts the failing int id into its package:type/entry name so the message
    // is readable, and concat then appends it to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the name of the first missing view. For example, the name
    // ends in id/vipFlag when only that last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
