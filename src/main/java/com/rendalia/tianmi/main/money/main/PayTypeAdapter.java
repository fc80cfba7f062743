/*
 * Binds each charge rule to one item_pay_type row. It shows a "+N%" bonus badge only when the
 * rule's extra percent is positive, and picks the pay-method label from the rule's numeric pay
 * type.
 */
package com.rendalia.tianmi.main.money.main;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.bean.consumption.pay.ChargeRuleListV3Bean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<ChargeRuleListV3Bean , BaseViewHolder> {
    public PayTypeAdapter(List<ChargeRuleListV3Bean> data) {
        super(R.layout.item_pay_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeRuleListV3Bean item) {
        // Only the integer part is tested, while the badge text prints the full value.
        if(item.getExtraPercent().intValue() > 0){
            helper.setText(R.id.tv_extraPercent,"+"+item.getExtraPercent()+"%");
            helper.getView(R.id.layout_extra_percent).setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because rows are recycled and would otherwise keep the
            // previous item's badge state.
            helper.getView(R.id.layout_extra_percent).setVisibility(View.GONE);
        }
        int type = item.getPayType();
        // Codes 2, 3, 5, 6, 7 and 8 have labels; any other code leaves tv_pay_type untouched, so a
        // recycled row keeps an earlier item's label.
        switch (type) {
            case 6:
                helper.setText(R.id.tv_pay_type, R.string.pay_wallet);
                break;
            case 5:
                helper.setText(R.id.tv_pay_type,R.string.pay_bank);
                break;
            case 7:
                helper.setText(R.id.tv_pay_type,R.string.pay_qrcode);
                break;
            case 3:
                helper.setText(R.id.tv_pay_type,R.string.codapay_txt);
                break;
            case 2:
                helper.setText(R.id.tv_pay_type,R.string.google_pay_txt);
                break;
            case 8:
                helper.setText(R.id.tv_pay_type,R.string.pay_paypal);
                break;
        }
    }
}
