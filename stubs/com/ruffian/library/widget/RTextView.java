// Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget, JitPack only): a TextView drawing its corner, border, background and text colours per state from its attributes.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rendalia.tianmi.R;

public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        // Only this one radius is read, for all four corners; RWidgetHelper also takes per-corner
        // radii such as corner_radius_top_left, which this stub ignores.
        float radius = a.getDimension(R.styleable.RTextView_corner_radius, 0);
        // Only the normal border width is read and used for every state; RWidgetHelper also takes
        // per-state widths such as border_width_pressed.
        int borderWidth = a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal, 0);
        int borderNormal = a.getColor(R.styleable.RTextView_border_color_normal, Color.TRANSPARENT);
        int borderPressed = a.getColor(R.styleable.RTextView_border_color_pressed, borderNormal);
        boolean hasBackground = a.hasValue(R.styleable.RTextView_background_normal) || a.hasValue(R.styleable.RTextView_background_pressed)
                || a.hasValue(R.styleable.RTextView_background_selected) || a.hasValue(R.styleable.RTextView_background_unable)
                || borderWidth > 0 || radius > 0;
        if (hasBackground) {
            int bgNormal = a.getColor(R.styleable.RTextView_background_normal, Color.TRANSPARENT);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed},
                    shape(radius, a.getColor(R.styleable.RTextView_background_pressed, bgNormal), borderWidth, borderPressed));
            states.addState(new int[]{android.R.attr.state_selected},
                    shape(radius, a.getColor(R.styleable.RTextView_background_selected, bgNormal), borderWidth, borderNormal));
            states.addState(new int[]{-android.R.attr.state_enabled},
                    shape(radius, a.getColor(R.styleable.RTextView_background_unable, bgNormal), borderWidth, borderNormal));
            states.addState(new int[]{}, shape(radius, bgNormal, borderWidth, borderNormal));
            setBackground(states);
        }
        int textNormal = a.getColor(R.styleable.RTextView_text_color_normal, getCurrentTextColor());
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                new int[]{a.getColor(R.styleable.RTextView_text_color_pressed, textNormal),
                        a.getColor(R.styleable.RTextView_text_color_selected, textNormal),
                        a.getColor(R.styleable.RTextView_text_color_unable, textNormal), textNormal}));
        a.recycle();
    }

    private static GradientDrawable shape(float radius, int color, int borderWidth, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        if (borderWidth > 0) drawable.setStroke(borderWidth, borderColor);
        return drawable;
    }
}
