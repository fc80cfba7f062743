/*
 * Gives typed, non-null access to the nine child views of the activity_t1v1_input layout and to
 * its ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds each view by id in field order and either builds the binding or throws for the first
 * id it cannot find. The views are held in final fields that the private constructor sets once.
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
import com.rendalia.tianmi.main.letter.panel.EmotionEditText;

public final class ActivityT1v1InputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under id content_emotion; the other eight views use ids spelled like their field
     * names.
     */
    @NonNull
    public final ConstraintLayout contentEmotion;

    @NonNull
    public final EmotionEditText input;

    @NonNull
    public final ImageView inputEmoji;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView inputSend;

    @NonNull
    public final ConstraintLayout inputTop;

    @NonNull
    public final View outside;

    @NonNull
    public final View viewPanelInputAnchor;

    @NonNull
    public final View viewPanelInputYTool;

    /**
     * Only bind calls this, and only after confirming that none of the nine views is null.
     */
    private ActivityT1v1InputBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentEmotion, @NonNull EmotionEditText input,
            @NonNull ImageView inputEmoji, @NonNull ConstraintLayout inputLayout,
            @NonNull TextView inputSend, @NonNull ConstraintLayout inputTop, @NonNull View outside,
            @NonNull View viewPanelInputAnchor, @NonNull View viewPanelInputYTool) {
        this.rootView = rootView;
        this.contentEmotion = contentEmotion;
        this.input = input;
        this.inputEmoji = inputEmoji;
        this.inputLayout = inputLayout;
        this.inputSend = inputSend;
        this.inputTop = inputTop;
        this.outside = outside;
        this.viewPanelInputAnchor = viewPanelInputAnchor;
        this.viewPanelInputYTool = viewPanelInputYTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityT1v1InputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag leave the root's layout_ attributes without a parent to
        // turn them into layout params, and nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1v1InputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that inflate returns the layout root rather than the parent; a
        // given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_t1v1_input, parent, false);
        // Attaching happens here by hand, so attachToParent true needs a non-null parent for the
        // addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1v1InputBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw after the block reports the id whose lookup
        // failed.
        int id;
        // A break from this labeled block skips the return and lands on the throw below; a normal
        // pass returns from inside the block.
        missingId: {
            id = R.id.content_emotion;
            ConstraintLayout contentEmotion = ViewBindings.findChildViewById(rootView, id);
            if (contentEmotion == null) {
                break missingId;
            }

            id = R.id.input;
            EmotionEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputEmoji;
            ImageView inputEmoji = ViewBindings.findChildViewById(rootView, id);
            if (inputEmoji == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.inputSend;
            TextView inputSend = ViewBindings.findChildViewById(rootView, id);
            if (inputSend == null) {
                break missingId;
            }

            id = R.id.inputTop;
            ConstraintLayout inputTop = ViewBindings.findChildViewById(rootView, id);
            if (inputTop == null) {
                break missingId;
            }

            id = R.id.outside;
            View outside = ViewBindings.findChildViewById(rootView, id);
            if (outside == null) {
                break missingId;
            }

            id = R.id.viewPanelInputAnchor;
            View viewPanelInputAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelInputAnchor == null) {
                break missingId;
            }

            id = R.id.viewPanelInputYTool;
            View viewPanelInputYTool = ViewBindings.findChildViewById(rootView, id);
            if (viewPanelInputYTool == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityT1v1InputBinding((ConstraintLayout) rootView, contentEmotion, input,
                    inputEmoji, inputLayout, inputSend, inputTop, outside, viewPanelInputAnchor,
                    viewPanelInputYTool);
        }
        // Example: if only outside is absent, the first six lookups succeed, the seventh breaks
        // with id equal to R.id.outside, and that id's resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
