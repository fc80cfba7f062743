// Stand-in for VerificationCodeView (com.tuo.customview, JitPack only): a row of code boxes over a hidden EditText.
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendalia.tianmi.R;

public class VerificationCodeView extends RelativeLayout {
    private final EditText editText;
    private final TextView[] boxes;
    private final int bgFocus;
    private final int bgNormal;
    private final boolean pwd;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        int number = a.getInteger(R.styleable.VerificationCodeView_icv_et_number, 4);
        int width = a.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width, (int) (42 * getResources().getDisplayMetrics().density));
        int textColor = a.getColor(R.styleable.VerificationCodeView_icv_et_text_color, Color.BLACK);
        float textSize = a.getDimension(R.styleable.VerificationCodeView_icv_et_text_size, 16 * getResources().getDisplayMetrics().scaledDensity);
        bgFocus = a.getResourceId(R.styleable.VerificationCodeView_icv_et_bg_focus, 0);
        bgNormal = a.getResourceId(R.styleable.VerificationCodeView_icv_et_bg_normal, 0);
        pwd = a.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false);
        a.recycle();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            if (number > 1) lp.weight = 1;
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        // Only the boxes are redrawn on each change; unlike the library's view, no input-complete
        // or delete callback is offered.
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { showBoxes(); }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        showBoxes();
    }

    private void showBoxes() {
        String text = editText.getText().toString();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < text.length() ? (pwd ? "●" : String.valueOf(text.charAt(i))) : "");
            int bg = i == Math.min(text.length(), boxes.length - 1) ? bgFocus : bgNormal;
            if (bg != 0) boxes[i].setBackgroundResource(bg);
        }
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        editText.setText("");
    }
}
