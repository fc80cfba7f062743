/*
 * Fills one purchase or exchange history row from an OrderHistory. It sets a colored price line,
 * the formatted pay time, the order number and a payment icon picked by payType. The bound item is
 * stored as the row view's tag. createString builds the price text, and the payType decides both
 * the unit text and the icon.
 */
package com.rendalia.tianmi.main.money.history.buy

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.OrderHistory
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import java.util.Locale

class LiveDataViewHolder(override val containerView: View,
                         private val callback: (action: String, params: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: OrderHistory) {
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.tv_price).text = createString("" + item.diamondAmount, "" + item.costAmount, item.payType, item.moneyUnit)
        containerView.findViewById<TextView>(R.id.tv_create_time).text = UserInfoUtils.getDate(item.payTime)
        containerView.findViewById<TextView>(R.id.tv_order_id).text = containerView.context.getString(R.string.order_number) + item.orderNo
        // payType -1, -2 and -7 show the system icon; 1 and 2 each have their own icon. 0, -3 to
        // -6 and any unlisted value show the coin icon.
        when (item.payType) {
            -2, -1,-7 -> containerView.findViewById<ImageView>(R.id.iv_pay_style).setImageResource(R.mipmap.img_wallet_img_payment_system)
            0,-6,-5,-4,-3 -> containerView.findViewById<ImageView>(R.id.iv_pay_style).setImageResource(R.mipmap.img_wallet_img_payment_coin)
            1 -> containerView.findViewById<ImageView>(R.id.iv_pay_style).setImageResource(R.mipmap.img_wallet_img_payment_apple)
            2 -> containerView.findViewById<ImageView>(R.id.iv_pay_style).setImageResource(R.mipmap.img_wallet_img_payment_google)
            else -> containerView.findViewById<ImageView>(R.id.iv_pay_style).setImageResource(R.mipmap.img_wallet_img_payment_coin)
        }
        containerView.setOnClickCallback {

        }
    }

    /**
     * 设置购买价格或者兑换价格
     */
    private fun createString(priceStr: String, costAmount: String, payType: Int, moneyUnit: String?): SpannableStringBuilder {
        // The result is "<price> <diamonds label> " followed directly by cost and unit with no
        // space between them. With cost "100" and unit "USD" the tail reads "100USD".
        val builder = SpannableStringBuilder()
        val name = "$priceStr ${containerView.context.getString(R.string.diamonds)} "
        // Every payType except 0 uses moneyUnit, or the price_buy_diamonds string when moneyUnit
        // is null.
        val unitName = when (payType) {
            -1, -2 -> {
                moneyUnit ?: "${containerView.context.getString(R.string.price_buy_diamonds)}"
            }
            0 -> {
                val currentLanguage =
                        containerView.context.resources.configuration.locale.language
                // A Turkish locale gets the fixed word; every other locale gets the coins string
                // upper-cased with the default locale.
                if (currentLanguage == "tr") {
                    "PARALAR"
                } else {
                    containerView.context.resources.getString(R.string.coins).toUpperCase(Locale.getDefault())
                }
            }
            1, 2 -> {
                moneyUnit ?: "${containerView.context.getString(R.string.price_buy_diamonds)}"
            }
            else -> {
                moneyUnit ?: "${containerView.context.getString(R.string.price_buy_diamonds)}"
            }

        }
        builder.append(name)
        builder.append(costAmount)
        builder.append(unitName)
        // Only the cost and unit are colored: the span runs from the end of the name to the end of
        // the text. EXCLUSIVE_INCLUSIVE would also color any text appended later.
        builder.setSpan(ForegroundColorSpan(containerView.context.resources.getColor(R.color.colorff9e00)), name.length, builder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }
}
