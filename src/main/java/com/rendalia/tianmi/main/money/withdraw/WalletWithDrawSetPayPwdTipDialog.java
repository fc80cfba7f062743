/*
 * Shows a reusable two-button confirmation dialog; its title, message, button labels and click
 * callbacks are filled on each call before showing. The constructor inflates the layout and keeps
 * the views. Each show variant only ever hides views, so a hidden title or button stays hidden on
 * later calls to the same instance, except that show1 makes the title visible again. Only the
 * SpannableStringBuilder variant dismisses the dialog on a button click; the other two leave
 * closing to the callback.
 */
package com.rendalia.tianmi.main.money.withdraw;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.rendalia.tianmi.R;

public class WalletWithDrawSetPayPwdTipDialog extends Dialog {

    private final ConstraintLayout cil;
    private final TextView mTiltle;
    private final TextView mContent;
    private final TextView mFalseBtn;
    private final TextView mTrueBtn;


    /**
     * Unlike show, an empty title here is GONE. Button backgrounds and listeners change only when
     * a callback is given; without one the buttons keep any earlier listeners.
     */
    public void show1(String title, String content, Callback click) {
        if (!TextUtils.isEmpty(title)) {
            mTiltle.setText(title);
            mTiltle.setVisibility(View.VISIBLE);
        } else {
            mTiltle.setVisibility(View.GONE);
        }
        // Empty content leaves whatever message the view already had.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        if (click != null) {
            mFalseBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                click.onNagtiveClick();
            });
            mFalseBtn.setBackgroundResource(R.drawable.shape_ffffff_23);
            mTrueBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                click.onPositiveClick();
            });
            mTrueBtn.setBackgroundResource(R.drawable.shape_gradient_ff8a08_ffc031_23);
        }
        super.show();
    }


    public WalletWithDrawSetPayPwdTipDialog(Context context) {
        super(context, R.style.dialog2);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_commen_dialog, null);
        mTiltle = view.findViewById(R.id.wallet_commen_dialog_title);
        mContent = view.findViewById(R.id.wallet_commen_dialog_content);
        mFalseBtn = view.findViewById(R.id.wallet_commen_dialog_false);
        mTrueBtn = view.findViewById(R.id.wallet_commen_dialog_true);
        cil = view.findViewById(R.id.cil);
        setContentView(view);
    }

    /**
     * An empty title becomes INVISIBLE, so it keeps its space in the layout.
     */
    public void show(String title, String content, String negtiveText, String positiveText, Callback click) {
        if (!TextUtils.isEmpty(title)) {
            mTiltle.setText(title);
        } else {
            mTiltle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        if (!TextUtils.isEmpty(negtiveText)) {
            // The size is in sp and depends on label length: 16 or more characters give 8, 11 to
            // 15 give 12, and 10 or fewer keep the layout's size.
            if(negtiveText.length() > 15){
                mFalseBtn.setTextSize(8);
            }else if(negtiveText.length() > 10){
                mFalseBtn.setTextSize(12);
            }
            mFalseBtn.setText(negtiveText);
        } else {
            mFalseBtn.setVisibility(View.GONE);
            // cil is hidden along with the negative button.
            cil.setVisibility(View.GONE);;
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mTrueBtn.setText(positiveText);
        } else {
            mTrueBtn.setVisibility(View.GONE);
        }
        // With a null callback no new listeners are set here, and the dialog does not close itself
        // on a click.
        if(click != null) {
            mFalseBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                click.onNagtiveClick();
            });
            mTrueBtn.setOnClickListener(v -> {
                Tracker.onClick(v);
                click.onPositiveClick();
            });
        }
        super.show();
    }


    public void show(String title, SpannableStringBuilder content, String negtiveText, String positiveText, Callback click) {
        if (!TextUtils.isEmpty(title)) {
            mTiltle.setText(title);
        } else {
            mTiltle.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
        if (!TextUtils.isEmpty(negtiveText)) {
            if(negtiveText.length() > 15){
                mFalseBtn.setTextSize(8);
            }else if(negtiveText.length() > 10){
                mFalseBtn.setTextSize(12);
            }
            mFalseBtn.setText(negtiveText);
        } else {
            mFalseBtn.setVisibility(View.GONE);
            cil.setVisibility(View.GONE);;
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mTrueBtn.setText(positiveText);
        } else {
            mTrueBtn.setVisibility(View.GONE);
        }
        // Each button dismisses before calling back, so the dialog closes even when the callback
        // is null.
        mFalseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                WalletWithDrawSetPayPwdTipDialog.this.dismiss();
                if(click != null) {
                    WalletWithDrawSetPayPwdTipDialog.this.dismiss();
                    click.onNagtiveClick();
                }
            }
        });
        mTrueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                WalletWithDrawSetPayPwdTipDialog.this.dismiss();
                if(click != null) {
                    WalletWithDrawSetPayPwdTipDialog.this.dismiss();
                    click.onPositiveClick();
                }
            }
        });
        super.show();
    }

    /**
     * Both methods are empty defaults, so a caller overrides only the button it cares about.
     */
    public interface Callback {
        default void onNagtiveClick() {

        }

        default void onPositiveClick() {
        }
    }
}
