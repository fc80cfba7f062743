/*
 * Exposes the twenty-seven required children of the activity_withdraw_appeal_detail layout as
 * final fields. These include TextViews in value and tip pairs such as appealTime and
 * appealTimeTip, four ImageViews named picture1 to picture4, plain Views named emptyView and line1
 * to line6, a Space, a status icon with two status texts, and a toolbar. Either inflate overload
 * inflates the tree and hands its root to bind, and bind can also be called on a tree built
 * elsewhere. bind looks up every child in turn, fails on the first one missing, and only when all
 * are found passes them to the private constructor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

public final class ActivityWithdrawAppealDetailBinding implements ViewBinding {
    @NonNull
    public final TextView appealTime;

    @NonNull
    public final TextView appealTimeTip;

    @NonNull
    public final TextView contactEmail;

    @NonNull
    public final TextView contactEmailTip;

    /**
     * Held as Space; if the layout puts another class under this id, bind throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final Space divide;

    /**
     * Typed as plain View, so bind accepts whatever view class the layout uses for this id.
     */
    @NonNull
    public final View emptyView;

    /**
     * line1 to line6 are six separate plain View fields; code acting on all of them must name each
     * one, as no collection holds them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final View line6;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView phoneNumberTip;

    /**
     * picture1 to picture4 are likewise four separate ImageView fields with no array behind them;
     * bind requires all four, so a layout with fewer of them cannot be bound.
     */
    @NonNull
    public final ImageView picture1;

    @NonNull
    public final ImageView picture2;

    @NonNull
    public final ImageView picture3;

    @NonNull
    public final ImageView picture4;

    @NonNull
    public final TextView pictureTip;

    @NonNull
    public final TextView problemDescription;

    @NonNull
    public final TextView problemDescriptionTip;

    @NonNull
    public final TextView problemOrder;

    @NonNull
    public final TextView problemOrderTip;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subStatusText;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * Private; getRoot is the only access to the outermost view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Twenty-eight positional arguments counting the root, thirteen of them TextViews and seven
     * plain Views; any two of the same type can be swapped without a compile error, so this order
     * must match the call in bind. No argument is null-checked here, because bind has already
     * checked every one.
     */
    private ActivityWithdrawAppealDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appealTime,
            @NonNull TextView appealTimeTip, @NonNull TextView contactEmail, @NonNull TextView contactEmailTip,
            @NonNull Space divide, @NonNull View emptyView, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
            @NonNull TextView phoneNumber, @NonNull TextView phoneNumberTip, @NonNull ImageView picture1,
            @NonNull ImageView picture2, @NonNull ImageView picture3, @NonNull ImageView picture4,
            @NonNull TextView pictureTip, @NonNull TextView problemDescription, @NonNull TextView problemDescriptionTip,
            @NonNull TextView problemOrder, @NonNull TextView problemOrderTip, @NonNull ImageView statusIcon,
            @NonNull TextView statusText, @NonNull TextView subStatusText, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.appealTime = appealTime;
        this.appealTimeTip = appealTimeTip;
        this.contactEmail = contactEmail;
        this.contactEmailTip = contactEmailTip;
        this.divide = divide;
        this.emptyView = emptyView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.phoneNumber = phoneNumber;
        this.phoneNumberTip = phoneNumberTip;
        this.picture1 = picture1;
        this.picture2 = picture2;
        this.picture3 = picture3;
        this.picture4 = picture4;
        this.pictureTip = pictureTip;
        this.problemDescription = problemDescription;
        this.problemDescriptionTip = problemDescriptionTip;
        this.problemOrder = problemOrder;
        this.problemOrderTip = problemOrderTip;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.subStatusText = subStatusText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller receives a detached tree and adds getRoot()
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value as this layout's root instead of the
        // parent, so bind searches the right tree; attaching happens next by hand and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw_appeal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawAppealDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups go in the same alphabetical order as the fields, and id is set before each one,
        // so a break leaves id on the first absent view; with picture3 and statusIcon both
        // missing, the message names picture3. Each found view costs one tree search, twenty-seven
        // in all, paid once per bind.
        missingId: {
            id = R.id.appealTime;
            TextView appealTime = rootView.findViewById(id);
            if (appealTime == null) {
                break missingId;
            }

            id = R.id.appealTimeTip;
            TextView appealTimeTip = rootView.findViewById(id);
            if (appealTimeTip == null) {
                break missingId;
            }

            id = R.id.contactEmail;
            TextView contactEmail = rootView.findViewById(id);
            if (contactEmail == null) {
                break missingId;
            }

            id = R.id.contactEmailTip;
            TextView contactEmailTip = rootView.findViewById(id);
            if (contactEmailTip == null) {
                break missingId;
            }

            id = R.id.divide;
            Space divide = rootView.findViewById(id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View line6 = rootView.findViewById(id);
            if (line6 == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            TextView phoneNumber = rootView.findViewById(id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.phoneNumberTip;
            TextView phoneNumberTip = rootView.findViewById(id);
            if (phoneNumberTip == null) {
                break missingId;
            }

            id = R.id.picture1;
            ImageView picture1 = rootView.findViewById(id);
            if (picture1 == null) {
                break missingId;
            }

            id = R.id.picture2;
            ImageView picture2 = rootView.findViewById(id);
            if (picture2 == null) {
                break missingId;
            }

            id = R.id.picture3;
            ImageView picture3 = rootView.findViewById(id);
            if (picture3 == null) {
                break missingId;
            }

            id = R.id.picture4;
            ImageView picture4 = rootView.findViewById(id);
            if (picture4 == null) {
                break missingId;
            }

            id = R.id.pictureTip;
            TextView pictureTip = rootView.findViewById(id);
            if (pictureTip == null) {
                break missingId;
            }

            id = R.id.problemDescription;
            TextView problemDescription = rootView.findViewById(id);
            if (problemDescription == null) {
                break missingId;
            }

            id = R.id.problemDescriptionTip;
            TextView problemDescriptionTip = rootView.findViewById(id);
            if (problemDescriptionTip == null) {
                break missingId;
            }

            id = R.id.problemOrder;
            TextView problemOrder = rootView.findViewById(id);
            if (problemOrder == null) {
                break missingId;
            }

            id = R.id.problemOrderTip;
            TextView problemOrderTip = rootView.findViewById(id);
            if (problemOrderTip == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subStatusText;
            TextView subStatusText = rootView.findViewById(id);
            if (subStatusText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only now, after every lookup succeeded; a root of another class
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityWithdrawAppealDetailBinding((ConstraintLayout) rootView, appealTime, appealTimeTip,
                    contactEmail, contactEmailTip, divide, emptyView, line1, line2, line3, line4, line5, line6,
                    phoneNumber, phoneNumberTip, picture1, picture2, picture3, picture4, pictureTip, problemDescription,
                    problemDescriptionTip, problemOrder, problemOrderTip, statusIcon, statusText, subStatusText,
                    toolbar);
        }
        // Only reached through a break; the integer id becomes its full resource name so the
        // exception text shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
