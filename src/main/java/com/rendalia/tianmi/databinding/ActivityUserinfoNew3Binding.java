/*
 * Gives typed, non-null access to thirty-two child views of the activity_userinfo_new3 layout and
 * to its CoordinatorLayout root. Both inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each view by id in
 * the same order as the fields and stops at the first one missing, throwing with that id's
 * resource name. When every lookup succeeds, the private constructor stores the root and all
 * thirty-two views in final fields, and getRoot returns the root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rendalia.tianmi.main.personal.profile.userinfo.widgets.UserInfoBottomLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserinfoNew3Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Its declared type matters. Because findChildViewById is generic, the compiler casts its
     * result to AppBarLayout at the assignment in bind, so a view with this id but another class
     * throws ClassCastException there instead of the missing-view exception.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout conUserDynamicPublish;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View fansLine;

    @NonNull
    public final ImageView fitsSys;

    @NonNull
    public final LinearLayout imageDot;

    /**
     * This pager and viewPager are two separate views; bind tells them apart only by their ids,
     * imageViewPager and viewPager.
     */
    @NonNull
    public final ViewPager imageViewPager;

    @NonNull
    public final ImageView imgUserDynamicPublishBg;

    @NonNull
    public final ImageView imgUserDynamicPublishEdit;

    /**
     * Found under id imgv_back. Snake-case ids in this layout map to camelCase fields, while ids
     * such as tvFans or layFans keep their spelling.
     */
    @NonNull
    public final ImageView imgvBack;

    @NonNull
    public final ImageView imgvEdit;

    @NonNull
    public final ImageView imgvMore;

    @NonNull
    public final TextView labelFans;

    @NonNull
    public final ConstraintLayout layFans;

    @NonNull
    public final View line1;

    @NonNull
    public final ImageView realFlag;

    @NonNull
    public final TabLayout tab;

    /**
     * This is the AppCompat Toolbar, so the view with id toolbar must be that class or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Found under id toolbar_layout, not under a name matching the field.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvFans;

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
    public final TextView tvUsername;

    @NonNull
    public final TextView txtUserDynamicPublishEdit;

    /**
     * Declared with the app's own UserInfoBottomLayout type, so the view with this id must be an
     * instance of that class.
     */
    @NonNull
    public final UserInfoBottomLayout userInfoBottomLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView vipFlag;

    /**
     * Receives the views in the same order as the lookups in bind. Because all thirty-three
     * parameters share a few types, swapping two same-typed arguments would still compile, so the
     * call in bind and this list must stay aligned by position.
     */
    private ActivityUserinfoNew3Binding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ConstraintLayout conUserDynamicPublish,
            @NonNull ConstraintLayout contentLayout, @NonNull View fansLine,
            @NonNull ImageView fitsSys, @NonNull LinearLayout imageDot,
            @NonNull ViewPager imageViewPager, @NonNull ImageView imgUserDynamicPublishBg,
            @NonNull ImageView imgUserDynamicPublishEdit, @NonNull ImageView imgvBack,
            @NonNull ImageView imgvEdit, @NonNull ImageView imgvMore, @NonNull TextView labelFans,
            @NonNull ConstraintLayout layFans, @NonNull View line1, @NonNull ImageView realFlag,
            @NonNull TabLayout tab, @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvFans,
            @NonNull TextView tvLevel, @NonNull TextView tvNickname, @NonNull TextView tvPrice,
            @NonNull TextView tvSexBoy, @NonNull TextView tvSexGirl, @NonNull TextView tvSignature,
            @NonNull TextView tvStatus, @NonNull TextView tvUsername,
            @NonNull TextView txtUserDynamicPublishEdit,
            @NonNull UserInfoBottomLayout userInfoBottomLayout, @NonNull ViewPager viewPager,
            @NonNull ImageView vipFlag) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.conUserDynamicPublish = conUserDynamicPublish;
        this.contentLayout = contentLayout;
        this.fansLine = fansLine;
        this.fitsSys = fitsSys;
        this.imageDot = imageDot;
        this.imageViewPager = imageViewPager;
        this.imgUserDynamicPublishBg = imgUserDynamicPublishBg;
        this.imgUserDynamicPublishEdit = imgUserDynamicPublishEdit;
        this.imgvBack = imgvBack;
        this.imgvEdit = imgvEdit;
        this.imgvMore = imgvMore;
        this.labelFans = labelFans;
        this.layFans = layFans;
        this.line1 = line1;
        this.realFlag = realFlag;
        this.tab = tab;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvFans = tvFans;
        this.tvLevel = tvLevel;
        this.tvNickname = tvNickname;
        this.tvPrice = tvPrice;
        this.tvSexBoy = tvSexBoy;
        this.tvSexGirl = tvSexGirl;
        this.tvSignature = tvSignature;
        this.tvStatus = tvStatus;
        this.tvUsername = tvUsername;
        this.txtUserDynamicPublishEdit = txtUserDynamicPublishEdit;
        this.userInfoBottomLayout = userInfoBottomLayout;
        this.viewPager = viewPager;
        this.vipFlag = vipFlag;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind was given, cast once when the binding was built.
        return rootView;
    }

    @NonNull
    public static ActivityUserinfoNew3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserinfoNew3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the inflated root rather than the
        // parent; the parent, if given, is still used to create the root's layout params.
        View root = inflater.inflate(R.layout.activity_userinfo_new3, parent, false);
        // When true, the parent must be non-null because addView is called on it; the root is
        // added only after it has its layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserinfoNew3Binding bind(@NonNull View rootView) {
        // Updated before every lookup, so once a break leaves the block it names the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it; only when all
        // thirty-two lookups succeed is the return reached. The label and the later String share a
        // name legally, since labels have their own namespace.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the views under rootView and returns null when none
            // carries the id, which happens if bind is given a root from another layout.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.conUserDynamicPublish;
            ConstraintLayout conUserDynamicPublish = ViewBindings.findChildViewById(rootView, id);
            if (conUserDynamicPublish == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fansLine;
            View fansLine = ViewBindings.findChildViewById(rootView, id);
            if (fansLine == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.imageDot;
            LinearLayout imageDot = ViewBindings.findChildViewById(rootView, id);
            if (imageDot == null) {
                break missingId;
            }

            // The ordering only affects which missing id is reported: with imageViewPager and
            // viewPager both absent, the imageViewPager lookup runs first and is the one named.
            id = R.id.imageViewPager;
            ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPager == null) {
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

            // The lookup uses the snake-case resource id, and this name is what the error message
            // shows if the lookup fails.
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

            id = R.id.label_fans;
            TextView labelFans = ViewBindings.findChildViewById(rootView, id);
            if (labelFans == null) {
                break missingId;
            }

            id = R.id.layFans;
            ConstraintLayout layFans = ViewBindings.findChildViewById(rootView, id);
            if (layFans == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // If toolbar was found but toolbar_layout is missing, the break leaves id set to
            // R.id.toolbar_layout, and the earlier lookups are not repeated.
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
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

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.txtUserDynamicPublishEdit;
            TextView txtUserDynamicPublishEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtUserDynamicPublishEdit == null) {
                break missingId;
            }

            // A view with this id that is not a UserInfoBottomLayout fails at this assignment with
            // a ClassCastException rather than at the null check.
            id = R.id.userInfoBottomLayout;
            UserInfoBottomLayout userInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoBottomLayout == null) {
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

            // Passes the views in constructor order. The cast throws ClassCastException if the
            // root handed to bind is not a CoordinatorLayout, which also holds for roots coming
            // from the inflate overloads.
            return new ActivityUserinfoNew3Binding((CoordinatorLayout) rootView, appbar,
                    conUserDynamicPublish, contentLayout, fansLine, fitsSys, imageDot,
                    imageViewPager, imgUserDynamicPublishBg, imgUserDynamicPublishEdit, imgvBack,
                    imgvEdit, imgvMore, labelFans, layFans, line1, realFlag, tab, toolbar,
                    toolbarLayout, tvFans, tvLevel, tvNickname, tvPrice, tvSexBoy, tvSexGirl,
                    tvSignature, tvStatus, tvUsername, txtUserDynamicPublishEdit,
                    userInfoBottomLayout, viewPager, vipFlag);
        }
        // getResourceName turns the failing id into its full package:id/name form, so the message
        // reads, for example, Missing required view with ID: followed by the name ending in
        // id/tv_level.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, which keeps bind's @NonNull
        // result, so a successful return always carries all thirty-two views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
