/*
 * Wraps a layout_extension view tree and exposes thirteen of its child views as typed, non-null
 * fields, so callers need no lookups of their own. Both inflate overloads end in bind, which is
 * also the entry point for a tree that is already inflated. bind looks up every required id in a
 * fixed order and builds the object only when all thirteen are found. If an id is absent, it
 * throws a NullPointerException naming the first absent id. The root itself must be a
 * ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.letter.EmotionIndicatorView;

public final class LayoutExtensionBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to ConstraintLayout and handed out only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final ConstraintLayout contentEmotion;

    @NonNull
    public final ConstraintLayout contentFunctions;

    @NonNull
    public final EditText editMsg;

    /**
     * Typed as EmotionIndicatorView, so the layout element with this id must be that class or a
     * subclass; otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final EmotionIndicatorView emotionIndicator;

    @NonNull
    public final ViewPager emotionViewpager;

    @NonNull
    public final ImageView imgvVoice;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvEmotion;

    @NonNull
    public final TextView tvEmotionChecked;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvVoiceMsg;

    @NonNull
    public final TextView tvVvcall;

    /**
     * Private, so instances only come from bind, which has already checked every argument. The
     * arguments are positional and many of them are TextViews, so swapping two of them still
     * compiles but binds the wrong views.
     */
    private LayoutExtensionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
            @NonNull ConstraintLayout contentEmotion, @NonNull ConstraintLayout contentFunctions,
            @NonNull EditText editMsg, @NonNull EmotionIndicatorView emotionIndicator,
            @NonNull ViewPager emotionViewpager, @NonNull ImageView imgvVoice, @NonNull TextView tvAlbum,
            @NonNull TextView tvEmotion, @NonNull TextView tvEmotionChecked, @NonNull TextView tvGift,
            @NonNull TextView tvVoiceMsg, @NonNull TextView tvVvcall) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.contentEmotion = contentEmotion;
        this.contentFunctions = contentFunctions;
        this.editMsg = editMsg;
        this.emotionIndicator = emotionIndicator;
        this.emotionViewpager = emotionViewpager;
        this.imgvVoice = imgvVoice;
        this.tvAlbum = tvAlbum;
        this.tvEmotion = tvEmotion;
        this.tvEmotionChecked = tvEmotionChecked;
        this.tvGift = tvGift;
        this.tvVoiceMsg = tvVoiceMsg;
        this.tvVvcall = tvVvcall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExtensionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent while leaving the view detached; attaching, if asked for, happens on the
        // next line.
        View root = inflater.inflate(R.layout.layout_extension, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExtensionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after a break it still holds the id whose lookup
        // failed.
        int id;
        // Every lookup breaks out of this block on null and so skips the return; the code after
        // the block runs only when some view is missing.
        missingId: {
            id = R.id.btn_send;
            // findViewById checks rootView itself and then its descendants, and the result is cast
            // to the declared type here. A view with this id but another class therefore throws a
            // ClassCastException rather than the missing-view error.
            TextView btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.content_emotion;
            ConstraintLayout contentEmotion = rootView.findViewById(id);
            if (contentEmotion == null) {
                break missingId;
            }

            id = R.id.content_functions;
            ConstraintLayout contentFunctions = rootView.findViewById(id);
            if (contentFunctions == null) {
                break missingId;
            }

            id = R.id.edit_msg;
            EditText editMsg = rootView.findViewById(id);
            if (editMsg == null) {
                break missingId;
            }

            id = R.id.emotion_indicator;
            EmotionIndicatorView emotionIndicator = rootView.findViewById(id);
            if (emotionIndicator == null) {
                break missingId;
            }

            id = R.id.emotion_viewpager;
            ViewPager emotionViewpager = rootView.findViewById(id);
            if (emotionViewpager == null) {
                break missingId;
            }

            id = R.id.imgv_voice;
            ImageView imgvVoice = rootView.findViewById(id);
            if (imgvVoice == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_emotion;
            TextView tvEmotion = rootView.findViewById(id);
            if (tvEmotion == null) {
                break missingId;
            }

            id = R.id.tv_emotion_checked;
            TextView tvEmotionChecked = rootView.findViewById(id);
            if (tvEmotionChecked == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = rootView.findViewById(id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_voice_msg;
            TextView tvVoiceMsg = rootView.findViewById(id);
            if (tvVoiceMsg == null) {
                break missingId;
            }

            id = R.id.tv_vvcall;
            TextView tvVvcall = rootView.findViewById(id);
            if (tvVvcall == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. It runs only after all thirteen
            // lookups succeed, so a missing child is reported before a wrong root type.
            return new LayoutExtensionBinding((ConstraintLayout) rootView, btnSend, contentEmotion,
                    contentFunctions, editMsg, emotionIndicator, emotionViewpager, imgvVoice,
                    tvAlbum, tvEmotion, tvEmotionChecked, tvGift, tvVoiceMsg, tvVvcall);
        }
        // Example: if btn_send through imgv_voice are found but tv_album is not, id still equals
        // R.id.tv_album here, and getResourceName yields a name of the form package:id/tv_album
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
