/*
 * Holds typed references to the views of the gift reward dialog: two numbered sets of frame,
 * foreground image and reward image, plus a message text and a success text. Both inflate
 * overloads build the tree from R.layout.dialog_gift_reward and call bind. The root
 * ConstraintLayout serves as both rootView and clContentReward, so these two fields always refer
 * to the same object. bind checks the other eight views by id and throws on the first one missing.
 * A returned binding therefore never has a null field.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogGiftRewardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is the same instance as clContentReward.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not found by id. bind assigns the root itself here, so this can never be the view named in a
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout clContentReward;
    /**
     * The reward views come in numbered pairs: contentReward1 and 2, foreground1 and 2, reward1
     * and 2. Each member has its own id and is bound on its own, so both members of each pair must
     * be in the layout.
     */
    @NonNull
    public final FrameLayout contentReward1;
    @NonNull
    public final FrameLayout contentReward2;
    @NonNull
    public final ImageView foreground1;
    @NonNull
    public final ImageView foreground2;
    @NonNull
    public final TextView message;
    @NonNull
    public final ImageView reward1;
    @NonNull
    public final ImageView reward2;
    @NonNull
    public final TextView tvSuccess;

    /**
     * Private, so instances come only from bind. It receives the root twice, as rootView and as
     * clContentReward, followed by eight looked-up views.
     */
    private DialogGiftRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContentReward, @NonNull FrameLayout contentReward1,
            @NonNull FrameLayout contentReward2, @NonNull ImageView foreground1, @NonNull ImageView foreground2,
            @NonNull TextView message, @NonNull ImageView reward1, @NonNull ImageView reward2,
            @NonNull TextView tvSuccess) {
        this.rootView = rootView;
        this.clContentReward = clContentReward;
        this.contentReward1 = contentReward1;
        this.contentReward2 = contentReward2;
        this.foreground1 = foreground1;
        this.foreground2 = foreground2;
        this.message = message;
        this.reward1 = reward1;
        this.reward2 = reward2;
        this.tvSuccess = tvSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lets the inflater build layout params, and attaching is left to addView
        // below. So attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_gift_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftRewardBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException at once, before any id is checked.
            ConstraintLayout clContentReward = (ConstraintLayout) rootView;

            // The first lookup that can fail. Example: if contentReward1 exists but contentReward2
            // does not, id is R.id.contentReward2 at the break, and the six later lookups are
            // skipped.
            id = R.id.contentReward1;
            FrameLayout contentReward1 = (FrameLayout) rootView.findViewById(id);
            if (contentReward1 == null) {
                break missingId;
            }

            id = R.id.contentReward2;
            FrameLayout contentReward2 = (FrameLayout) rootView.findViewById(id);
            if (contentReward2 == null) {
                break missingId;
            }

            id = R.id.foreground1;
            ImageView foreground1 = (ImageView) rootView.findViewById(id);
            if (foreground1 == null) {
                break missingId;
            }

            id = R.id.foreground2;
            ImageView foreground2 = (ImageView) rootView.findViewById(id);
            if (foreground2 == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.reward1;
            ImageView reward1 = (ImageView) rootView.findViewById(id);
            if (reward1 == null) {
                break missingId;
            }

            id = R.id.reward2;
            ImageView reward2 = (ImageView) rootView.findViewById(id);
            if (reward2 == null) {
                break missingId;
            }

            // The id is tv_success but the field is tvSuccess, so search the layout by the id.
            id = R.id.tv_success;
            TextView tvSuccess = (TextView) rootView.findViewById(id);
            if (tvSuccess == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as clContentReward.
            return new DialogGiftRewardBinding((ConstraintLayout) rootView, clContentReward, contentReward1,
                    contentReward2, foreground1, foreground2, message, reward1, reward2, tvSuccess);
        }
        // The numeric id is turned into its resource name so the message names the missing view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
