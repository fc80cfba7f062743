/*
 * Gives typed, non-null access to the views of the activity_quick_conversation layout. Both
 * inflate overloads inflate that layout and pass its root to bind; a caller that already has an
 * inflated root can call bind directly. bind looks up fifteen child views by id in a fixed order
 * and builds the binding only when it finds all of them. Otherwise it throws an exception naming
 * the first id it could not find. The root and the fifteen views are kept in final fields, so the
 * references stay fixed once bind returns.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.letter.panel.EmotionEditText;
import com.rendalia.tianmi.main.letter.widgets.ConversationContentLayout;

/**
 * Instances can only come from bind, because the constructor is private, and each public field is
 * the view found under the root at that moment.
 */
public final class ActivityQuickConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View chatBottomSpacing;

    @NonNull
    public final FrameLayout chatLayout;

    @NonNull
    public final View chatTopLine;

    @NonNull
    public final View chatTopSpacing;

    /**
     * Bound to the view with id content_emotion; the other fields here use ids spelled like the
     * field names.
     */
    @NonNull
    public final ConstraintLayout contentEmotion;

    @NonNull
    public final ConversationContentLayout conversation;

    @NonNull
    public final TextView conversationTitle;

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
     * Stores each argument unchanged; bind is its only caller and has already checked every view
     * for null.
     */
    private ActivityQuickConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull View chatBottomSpacing, @NonNull FrameLayout chatLayout,
            @NonNull View chatTopLine, @NonNull View chatTopSpacing,
            @NonNull ConstraintLayout contentEmotion, @NonNull ConversationContentLayout conversation,
            @NonNull TextView conversationTitle, @NonNull EmotionEditText input,
            @NonNull ImageView inputEmoji, @NonNull ConstraintLayout inputLayout,
            @NonNull TextView inputSend, @NonNull ConstraintLayout inputTop, @NonNull View outside,
            @NonNull View viewPanelInputAnchor, @NonNull View viewPanelInputYTool) {
        this.rootView = rootView;
        this.chatBottomSpacing = chatBottomSpacing;
        this.chatLayout = chatLayout;
        this.chatTopLine = chatTopLine;
        this.chatTopSpacing = chatTopSpacing;
        this.contentEmotion = contentEmotion;
        this.conversation = conversation;
        this.conversationTitle = conversationTitle;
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
    public static ActivityQuickConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes have no parent to
        // become layout params and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuickConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // rather than the inflated root, and bind needs the root; a given parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.activity_quick_conversation, parent, false);
        // Attaching is done by hand after inflation, so a true flag needs a non-null parent, since
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuickConversationBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block and falls through to the throw, so
        // reaching the return means all fifteen views were found. The label and the String
        // declared after the block share a name, which Java allows because labels live in a
        // separate namespace.
        missingId: {
            id = R.id.chatBottomSpacing;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id, for example when a root from another layout is passed in.
            View chatBottomSpacing = ViewBindings.findChildViewById(rootView, id);
            if (chatBottomSpacing == null) {
                break missingId;
            }

            id = R.id.chatLayout;
            FrameLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.chatTopLine;
            View chatTopLine = ViewBindings.findChildViewById(rootView, id);
            if (chatTopLine == null) {
                break missingId;
            }

            id = R.id.chatTopSpacing;
            View chatTopSpacing = ViewBindings.findChildViewById(rootView, id);
            if (chatTopSpacing == null) {
                break missingId;
            }

            id = R.id.content_emotion;
            ConstraintLayout contentEmotion = ViewBindings.findChildViewById(rootView, id);
            if (contentEmotion == null) {
                break missingId;
            }

            id = R.id.conversation;
            ConversationContentLayout conversation = ViewBindings.findChildViewById(rootView, id);
            if (conversation == null) {
                break missingId;
            }

            id = R.id.conversationTitle;
            TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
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

            // The cast throws ClassCastException if the root handed to bind is not a
            // ConstraintLayout.
            return new ActivityQuickConversationBinding((ConstraintLayout) rootView, chatBottomSpacing,
                    chatLayout, chatTopLine, chatTopSpacing, contentEmotion, conversation,
                    conversationTitle, input, inputEmoji, inputLayout, inputSend, inputTop, outside,
                    viewPanelInputAnchor, viewPanelInputYTool);
        }
        // Example: if inputEmoji and inputSend are both absent, the inputEmoji lookup fails first,
        // id still holds R.id.inputEmoji, and only that name, in package:id/inputEmoji form,
        // reaches the message; later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull promise, so callers never need
        // to check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
