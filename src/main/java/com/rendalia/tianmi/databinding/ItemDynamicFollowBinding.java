/*
 * Holds typed references to the views of the item_dynamic_follow layout, so callers can reach each
 * one without repeated lookups. The static inflate methods build the view tree from
 * R.layout.item_dynamic_follow and pass it to bind. Bind resolves every required child id under
 * the root, casts the root to ConstraintLayout and hands all references to the private
 * constructor. Each field is final and set once, so a binding reflects the tree it was bound to
 * and never queries it again. If a required id is absent, bind stops at the first missing one and
 * throws a NullPointerException naming it, so no half-filled binding is returned.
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
import com.rendalia.tianmi.main.dynamic.widgets.BackgroundTransparentLayout;
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentView;
import com.rendalia.tianmi.widgets.dynamic.PraiseListView;
import com.rendalia.tianmi.widgets.HeadFrameView;
import com.rendalia.tianmi.widgets.videoview.TianmiVideoView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so getRoot gives a common entry point. Instances come only from inflate
 * or bind, since the constructor is private. Every public field is final and marked NonNull, and
 * bind checks each lookup for null before constructing, so a caller can use any field without its
 * own null check.
 */
public final class ItemDynamicFollowBinding implements ViewBinding {
    /**
     * The top-level view of the bound tree. It is the same object stored in conDynamicPopularWai,
     * because bind casts the one rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required like every public field here: bind refuses to build the binding if
     * R.id.chatUpButton is absent from the tree.
     */
    @NonNull
    public final ConstraintLayout chatUpButton;

    @NonNull
    public final TextView chatUpButtonTv;

    @NonNull
    public final ConstraintLayout conDynamicPopularComment;

    @NonNull
    public final ConstraintLayout conDynamicPopularCommentOne;

    @NonNull
    public final ConstraintLayout conDynamicPopularCommentThree;

    @NonNull
    public final ConstraintLayout conDynamicPopularCommentTwo;

    @NonNull
    public final ConstraintLayout conDynamicPopularLeft;

    @NonNull
    public final ConstraintLayout conDynamicPopularLike;

    @NonNull
    public final ConstraintLayout conDynamicPopularPlay;

    @NonNull
    public final ConstraintLayout conDynamicPopularRight;

    @NonNull
    public final ConstraintLayout conDynamicPopularTop;

    @NonNull
    public final ConstraintLayout conDynamicPopularTopLeft;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and getRoot always
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout conDynamicPopularWai;

    /**
     * Declared as TextView, so the view carrying R.id.imgDynamicPopularComment must be a TextView
     * or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView imgDynamicPopularComment;

    @NonNull
    public final ImageView imgDynamicPopularCommentOne;

    @NonNull
    public final ImageView imgDynamicPopularCommentThree;

    @NonNull
    public final ImageView imgDynamicPopularCommentTwo;

    @NonNull
    public final ImageView imgDynamicPopularHead;

    /**
     * Also a TextView, so the same type rule as imgDynamicPopularComment applies to the view under
     * R.id.imgDynamicPopularLike.
     */
    @NonNull
    public final TextView imgDynamicPopularLike;

    @NonNull
    public final ImageView imgDynamicPopularMore;

    @NonNull
    public final ImageView imgDynamicPopularPlay;

    /**
     * A Material ShapeableImageView. The view under R.id.imgDynamicPopularThumb must be of that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final ShapeableImageView imgDynamicPopularThumb;

    /**
     * Typed as TianmiVideoView. The view under R.id.localVideoView must be that class or a
     * subclass, which is checked when bind assigns it.
     */
    @NonNull
    public final TianmiVideoView localVideoView;

    /**
     * Typed as BackgroundTransparentLayout. A view of another class under R.id.localVideoViewWai
     * makes bind throw ClassCastException rather than return.
     */
    @NonNull
    public final BackgroundTransparentLayout localVideoViewWai;

    /**
     * One of four HeadFrameView fields, pendImageView to pendImageView4. Each is bound to its own
     * id and each is required by bind.
     */
    @NonNull
    public final HeadFrameView pendImageView;

    @NonNull
    public final HeadFrameView pendImageView2;

    @NonNull
    public final HeadFrameView pendImageView3;

    @NonNull
    public final HeadFrameView pendImageView4;

    /**
     * Bound from R.id.photos_content_view, not from an id matching the field's name. A layout
     * change must keep that snake_case id.
     */
    @NonNull
    public final PhotosContentView photosContentView;

    @NonNull
    public final PraiseListView praiseListView;

    @NonNull
    public final TextView txtDynamicPopularAddressAndTime;

    @NonNull
    public final TextView txtDynamicPopularCommentContentOne;

    @NonNull
    public final TextView txtDynamicPopularCommentContentThree;

    @NonNull
    public final TextView txtDynamicPopularCommentContentTwo;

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
     * Typed ImageView. The view under R.id.txtDynamicReal must be an ImageView or a subclass for
     * bind to succeed.
     */
    @NonNull
    public final ImageView txtDynamicReal;

    /**
     * Typed as plain View, so any view class may carry R.id.vDynamicPopular without breaking bind.
     */
    @NonNull
    public final View vDynamicPopular;

    @NonNull
    public final ImageView vipFlag;

    @NonNull
    public final ConstraintLayout zanLayout;

    /**
     * Only stores the references it is given. It does no lookups or checks of its own and is
     * reached solely from bind, which has already rejected every null. Parameters follow the field
     * order with the root first, so adding a view means updating this signature, the assignments
     * and the call in bind together.
     */
    private ItemDynamicFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chatUpButton, @NonNull TextView chatUpButtonTv,
            @NonNull ConstraintLayout conDynamicPopularComment,
            @NonNull ConstraintLayout conDynamicPopularCommentOne,
            @NonNull ConstraintLayout conDynamicPopularCommentThree,
            @NonNull ConstraintLayout conDynamicPopularCommentTwo,
            @NonNull ConstraintLayout conDynamicPopularLeft,
            @NonNull ConstraintLayout conDynamicPopularLike,
            @NonNull ConstraintLayout conDynamicPopularPlay,
            @NonNull ConstraintLayout conDynamicPopularRight,
            @NonNull ConstraintLayout conDynamicPopularTop,
            @NonNull ConstraintLayout conDynamicPopularTopLeft,
            @NonNull ConstraintLayout conDynamicPopularWai,
            @NonNull TextView imgDynamicPopularComment, @NonNull ImageView imgDynamicPopularCommentOne,
            @NonNull ImageView imgDynamicPopularCommentThree,
            @NonNull ImageView imgDynamicPopularCommentTwo,
            @NonNull ImageView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike,
            @NonNull ImageView imgDynamicPopularMore, @NonNull ImageView imgDynamicPopularPlay,
            @NonNull ShapeableImageView imgDynamicPopularThumb,
            @NonNull TianmiVideoView localVideoView,
            @NonNull BackgroundTransparentLayout localVideoViewWai,
            @NonNull HeadFrameView pendImageView, @NonNull HeadFrameView pendImageView2,
            @NonNull HeadFrameView pendImageView3, @NonNull HeadFrameView pendImageView4,
            @NonNull PhotosContentView photosContentView, @NonNull PraiseListView praiseListView,
            @NonNull TextView txtDynamicPopularAddressAndTime,
            @NonNull TextView txtDynamicPopularCommentContentOne,
            @NonNull TextView txtDynamicPopularCommentContentThree,
            @NonNull TextView txtDynamicPopularCommentContentTwo,
            @NonNull TextView txtDynamicPopularCommentMoreNum,
            @NonNull TextView txtDynamicPopularCommentNameOne,
            @NonNull TextView txtDynamicPopularCommentNameThree,
            @NonNull TextView txtDynamicPopularCommentNameTwo,
            @NonNull TextView txtDynamicPopularCommentTimeOne,
            @NonNull TextView txtDynamicPopularCommentTimeThree,
            @NonNull TextView txtDynamicPopularCommentTimeTwo,
            @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularNickname,
            @NonNull TextView txtDynamicPopularSex, @NonNull ImageView txtDynamicReal,
            @NonNull View vDynamicPopular, @NonNull ImageView vipFlag,
            @NonNull ConstraintLayout zanLayout) {
        // Plain assignments. Their order does not matter, since none reads another field.
        this.rootView = rootView;
        this.chatUpButton = chatUpButton;
        this.chatUpButtonTv = chatUpButtonTv;
        this.conDynamicPopularComment = conDynamicPopularComment;
        this.conDynamicPopularCommentOne = conDynamicPopularCommentOne;
        this.conDynamicPopularCommentThree = conDynamicPopularCommentThree;
        this.conDynamicPopularCommentTwo = conDynamicPopularCommentTwo;
        this.conDynamicPopularLeft = conDynamicPopularLeft;
        this.conDynamicPopularLike = conDynamicPopularLike;
        this.conDynamicPopularPlay = conDynamicPopularPlay;
        this.conDynamicPopularRight = conDynamicPopularRight;
        this.conDynamicPopularTop = conDynamicPopularTop;
        this.conDynamicPopularTopLeft = conDynamicPopularTopLeft;
        this.conDynamicPopularWai = conDynamicPopularWai;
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
        this.pendImageView = pendImageView;
        this.pendImageView2 = pendImageView2;
        this.pendImageView3 = pendImageView3;
        this.pendImageView4 = pendImageView4;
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
        this.zanLayout = zanLayout;
    }

    /**
     * Returns the stored root without any lookup. Because bind casts the root to ConstraintLayout,
     * this override can narrow the return type from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes then get no
     * LayoutParams from a parent, so whoever attaches it later decides its size.
     */
    @NonNull
    public static ItemDynamicFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so this path never reaches
        // addView in the three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is added to it with addView
     * after inflation, and with a null parent that call throws NullPointerException.
     */
    @NonNull
    public static ItemDynamicFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the inflated root rather than the parent. A
        // non-null parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.item_dynamic_follow, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the LayoutParams the inflater
            // built from parent.
            parent.addView(root);
        }
        // Binding runs after any attach. A missing id therefore throws only once the root is
        // already inside the parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every required id among its descendants.
     * Otherwise this method throws rather than return a partial binding.
     */
    @NonNull
    public static ItemDynamicFollowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error path after the block knows which id failed.
        int id;
        // Labeled block: a failed lookup breaks out of it. Because the success path returns from
        // inside, the code after the block runs only on a miss.
        missingId: {
            id = R.id.chatUpButton;
            // findChildViewById searches the descendants of rootView, not rootView itself. That is
            // why the root needs no id and is taken directly further down.
            ConstraintLayout chatUpButton = ViewBindings.findChildViewById(rootView, id);
            if (chatUpButton == null) {
                break missingId;
            }

            id = R.id.chatUpButtonTv;
            TextView chatUpButtonTv = ViewBindings.findChildViewById(rootView, id);
            if (chatUpButtonTv == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularComment;
            ConstraintLayout conDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularComment == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularCommentOne;
            ConstraintLayout conDynamicPopularCommentOne = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularCommentOne == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularCommentThree;
            ConstraintLayout conDynamicPopularCommentThree = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularCommentThree == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularCommentTwo;
            ConstraintLayout conDynamicPopularCommentTwo = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularCommentTwo == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularLeft;
            ConstraintLayout conDynamicPopularLeft = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularLeft == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularLike;
            ConstraintLayout conDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularLike == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularPlay;
            ConstraintLayout conDynamicPopularPlay = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularPlay == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularRight;
            ConstraintLayout conDynamicPopularRight = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularRight == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularTop;
            ConstraintLayout conDynamicPopularTop = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularTop == null) {
                break missingId;
            }

            id = R.id.conDynamicPopularTopLeft;
            ConstraintLayout conDynamicPopularTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (conDynamicPopularTopLeft == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and a root that is not a ConstraintLayout
            // throws ClassCastException here. That happens only after the twelve lookups above
            // succeed, since a miss among them throws first.
            ConstraintLayout conDynamicPopularWai = (ConstraintLayout) rootView;

            // Lookups run in a fixed order and stop at the first miss. For example, if both this
            // id and R.id.zanLayout are absent, only imgDynamicPopularComment is reported.
            id = R.id.imgDynamicPopularComment;
            TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularComment == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularCommentOne;
            ImageView imgDynamicPopularCommentOne = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularCommentOne == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularCommentThree;
            ImageView imgDynamicPopularCommentThree = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularCommentThree == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularCommentTwo;
            ImageView imgDynamicPopularCommentTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularCommentTwo == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularHead;
            ImageView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularHead == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularLike;
            TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularLike == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularMore;
            ImageView imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularMore == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularPlay;
            ImageView imgDynamicPopularPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularPlay == null) {
                break missingId;
            }

            id = R.id.imgDynamicPopularThumb;
            ShapeableImageView imgDynamicPopularThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgDynamicPopularThumb == null) {
                break missingId;
            }

            id = R.id.localVideoView;
            TianmiVideoView localVideoView = ViewBindings.findChildViewById(rootView, id);
            if (localVideoView == null) {
                break missingId;
            }

            id = R.id.localVideoViewWai;
            BackgroundTransparentLayout localVideoViewWai = ViewBindings.findChildViewById(rootView, id);
            if (localVideoViewWai == null) {
                break missingId;
            }

            id = R.id.pendImageView;
            HeadFrameView pendImageView = ViewBindings.findChildViewById(rootView, id);
            if (pendImageView == null) {
                break missingId;
            }

            id = R.id.pendImageView2;
            HeadFrameView pendImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (pendImageView2 == null) {
                break missingId;
            }

            id = R.id.pendImageView3;
            HeadFrameView pendImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (pendImageView3 == null) {
                break missingId;
            }

            id = R.id.pendImageView4;
            HeadFrameView pendImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (pendImageView4 == null) {
                break missingId;
            }

            // If this view is missing, the error message names photos_content_view, not
            // photosContentView, because the message comes from the resource entry name.
            id = R.id.photos_content_view;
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

            id = R.id.txtDynamicReal;
            ImageView txtDynamicReal = ViewBindings.findChildViewById(rootView, id);
            if (txtDynamicReal == null) {
                break missingId;
            }

            id = R.id.vDynamicPopular;
            View vDynamicPopular = ViewBindings.findChildViewById(rootView, id);
            if (vDynamicPopular == null) {
                break missingId;
            }

            id = R.id.vipFlag;
            ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
            if (vipFlag == null) {
                break missingId;
            }

            // Last check. Reaching the return below means every required lookup returned non-null.
            id = R.id.zanLayout;
            ConstraintLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
            if (zanLayout == null) {
                break missingId;
            }

            // rootView is cast again here for the root field. It is the same object as the
            // conDynamicPopularWai argument.
            return new ItemDynamicFollowBinding((ConstraintLayout) rootView, chatUpButton,
                    chatUpButtonTv, conDynamicPopularComment, conDynamicPopularCommentOne,
                    conDynamicPopularCommentThree, conDynamicPopularCommentTwo,
                    conDynamicPopularLeft, conDynamicPopularLike, conDynamicPopularPlay,
                    conDynamicPopularRight, conDynamicPopularTop, conDynamicPopularTopLeft,
                    conDynamicPopularWai, imgDynamicPopularComment, imgDynamicPopularCommentOne,
                    imgDynamicPopularCommentThree, imgDynamicPopularCommentTwo, imgDynamicPopularHead,
                    imgDynamicPopularLike, imgDynamicPopularMore, imgDynamicPopularPlay,
                    imgDynamicPopularThumb, localVideoView, localVideoViewWai, pendImageView,
                    pendImageView2, pendImageView3, pendImageView4, photosContentView,
                    praiseListView, txtDynamicPopularAddressAndTime, txtDynamicPopularCommentContentOne,
                    txtDynamicPopularCommentContentThree, txtDynamicPopularCommentContentTwo,
                    txtDynamicPopularCommentMoreNum, txtDynamicPopularCommentNameOne,
                    txtDynamicPopularCommentNameThree, txtDynamicPopularCommentNameTwo,
                    txtDynamicPopularCommentTimeOne, txtDynamicPopularCommentTimeThree,
                    txtDynamicPopularCommentTimeTwo, txtDynamicPopularContent, txtDynamicPopularNickname,
                    txtDynamicPopularSex, txtDynamicReal, vDynamicPopular, vipFlag, zanLayout);
        }
        // Runs only after a break, while id still holds the failed lookup. getResourceName returns
        // a package:type/entry string, so a missing zanLayout yields a name ending in
        // id/zanLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause. The
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
