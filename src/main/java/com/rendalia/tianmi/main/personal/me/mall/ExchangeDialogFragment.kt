/*
 * Shows a dialog where the user picks one of up to four priced options for a mall item and
 * confirms an exchange paid for with points. The fragment is built by newInstance, which packs the
 * item, balance text, room number and table value into its arguments; the lazy properties read
 * them back on first use. onViewCreated fills in the name, image, balance and price slots, then
 * wires the click handlers. The slot handlers write productId, the check button toggles useFlag,
 * and the exchange button passes both to MallViewModel.pointsExchange. The shown balance starts as
 * the argument string and is replaced whenever AppUserViewModel's userBalance emits.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * Holds the selection state in two mutable fields that the click handlers change and that the
 * exchange button reads when the user confirms.
 */
class ExchangeDialogFragment : PureBaseDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created lazily, so it is first
     * built when the exchange button is pressed.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MallViewModel::class.java]
    }

    /**
     * Id of the currently selected option. onViewCreated sets it to the first option's id; it
     * stays 0 when the item has no options, but then the exchange button never gets a handler.
     */
    private var productId: Int = 0
    /**
     * Either 0 or 1. It starts at 0, matching the unchecked tip icon, is flipped by the check
     * button, and is sent unchanged to pointsExchange.
     */
    private var useFlag = 0

    /**
     * Null when the fragment has no arguments or the parcelable is missing; every read below goes
     * through a safe call.
     */
    private val mallItemData: MallItemBean? by lazy {
        arguments?.getParcelable(EXTRA_PRODUCT_INFO)
    }

    /**
     * Shown as-is in the balance field until the first userBalance emission replaces it with a
     * formatted value.
     */
    private val goldBalance: String? by lazy {
        arguments?.getString(GOLD_BALANCE)
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when the arguments bundle
     * itself is null.
     */
    internal val roomNo: Int? by lazy {
        arguments?.getInt(ROOM_NO)
    }

    internal val fromTable: Int? by lazy {
        arguments?.getInt(FROM_TABLE)
    }

    companion object {
        private const val EXTRA_PRODUCT_INFO = "EXTRA_PRODUCT_INFO"

        private const val GOLD_BALANCE = "GOLD_BALANCE"
        private const val ROOM_NO = "ROOM_NO"
        private const val FROM_TABLE = "FROM_TABLE"

        /**
         * The lazy properties expect exactly these four keys, so the dialog should be created here
         * rather than through the bare constructor.
         */
        fun newInstance(
            productInfo: MallItemBean,
            goldBalance: String,
            roomNo: Int,
            fromTable: Int
        ) = ExchangeDialogFragment().apply {
            arguments = Bundle().apply {
                putString(GOLD_BALANCE, goldBalance)
                putInt(ROOM_NO, roomNo)
                putInt(FROM_TABLE, fromTable)
                putParcelable(EXTRA_PRODUCT_INFO, productInfo)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_exchange, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_product_name).text =
            mallItemData?.equipmentName
        val imgvProduct = requireView().findViewById<ImageView>(R.id.imgv_product)
        imgvProduct.load(mallItemData?.imgUrl)
        val remainPoint = requireView().findViewById<TextView>(R.id.tv_remain_point)
        remainPoint.text = goldBalance
        val productInfos = mallItemData?.productInfos
        // With no options, the dialog shows only the name, image and balance. Every click handler
        // and the balance observer below are skipped, so all buttons do nothing.
        if (productInfos.isNullOrEmpty()) return
        // Default selection is the first option, so confirming without tapping a slot exchanges
        // productInfos[0].
        productId = productInfos[0].productId
        // A discount of 10 means full price: the discount label is hidden and the base price shown
        for (i in productInfos.indices) {
            when (i) {
                0 -> {
                    // Example: with discount 8.5f, discountPrice 850 and periodDay 30, the slot
                    // reads "850/30天" and the label "8.5折". With discount 10f, basePrice 1000 and
                    // periodDay 7, the label is hidden and the slot reads "1000/7天". The label
                    // text is still set afterwards, even though it is invisible.
                    if (productInfos[0].discount == 10f) {
                        requireView().findViewById<TextView>(R.id.tv_discount_1).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_duihuan_1).text =
                            "${productInfos[0].basePrice}/${productInfos[0].periodDay}天"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_duihuan_1).text =
                            "${productInfos[0].discountPrice}/${productInfos[0].periodDay}天"
                    }
                    requireView().findViewById<TextView>(R.id.tv_discount_1).text =
                        "${productInfos[0].discount}折"
                }
                1 -> {
                    if (productInfos[1].discount == 10f) {
                        requireView().findViewById<TextView>(R.id.tv_discount_2).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_duihuan_2).text =
                            "${productInfos[1].basePrice}/${productInfos[1].periodDay}天"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_duihuan_2).text =
                            "${productInfos[1].discountPrice}/${productInfos[1].periodDay}天"
                    }
                    requireView().findViewById<TextView>(R.id.tv_discount_2)
                        .text = "${productInfos[1].discount}折"
                }
                2 -> {
                    if (productInfos[2].discount == 10f) {
                        requireView().findViewById<TextView>(R.id.tv_discount_3).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_duihuan_3).text =
                            "${productInfos[2].basePrice}/${productInfos[2].periodDay}天"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_duihuan_3).text =
                            "${productInfos[2].discountPrice}/${productInfos[2].periodDay}天"
                    }
                    requireView().findViewById<TextView>(R.id.tv_discount_3).text =
                        "${productInfos[2].discount}折"
                }
                3 -> {
                    if (productInfos[3].discount == 10f) {
                        requireView().findViewById<TextView>(R.id.tv_discount_4).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_duihuan_4).text =
                            "${productInfos[3].basePrice}/${productInfos[3].periodDay}天"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_duihuan_4).text =
                            "${productInfos[3].discountPrice}/${productInfos[3].periodDay}天"
                    }
                    requireView().findViewById<TextView>(R.id.tv_discount_4).text =
                        "${productInfos[3].discount}折"
                }
            }
        }
        // Toggles useFlag between 0 and 1 and swaps the tip icon to match, so the icon always
        // reflects the value that will be sent.
        requireView().findViewById<View>(R.id.btn_exchange_check)
            .setOnClickCallback {
                if (useFlag == 0) {
                    useFlag = 1
                    requireView().findViewById<ImageView>(R.id.imgv_exchange_tip)
                        .background = getDrawable(R.mipmap.icon_exchange_checked)
                } else {
                    useFlag = 0
                    requireView().findViewById<ImageView>(R.id.imgv_exchange_tip)
                        .background = getDrawable(R.mipmap.icon_exchange_uncheck)
                }
            }
        // Indexing [0] directly cannot fail here because the early return above guarantees at
        // least one option. Each slot handler gives its own button the filled shape and white
        // text, and resets the other three to the stroke shape and the #FFFFB628 text colour.
        requireView().findViewById<View>(R.id.btn_exchange_1).setOnClickCallback {
            productId = productInfos[0].productId
            requireView().findViewById<TextView>(R.id.tv_duihuan_1)
                .setTextColor(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_1).background =
                getDrawable(R.drawable.shape_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_2)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_2).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_3)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_3).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_4)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_4).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
        }
        requireView().findViewById<View>(R.id.btn_exchange_2).setOnClickCallback {
            // getOrNull yields null when the item has fewer than two options. The handler then
            // returns before changing productId or any highlight, so tapping an empty slot is
            // ignored.
            productId = productInfos.getOrNull(1)?.productId ?: return@setOnClickCallback
            requireView().findViewById<TextView>(R.id.tv_duihuan_1)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_1).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_2)
                .setTextColor(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_2).background =
                getDrawable(R.drawable.shape_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_3)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_3).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_4)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_4).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
        }
        requireView().findViewById<View>(R.id.btn_exchange_3).setOnClickCallback {
            // Same guard for the third slot: with only one or two options, the tap leaves the
            // current selection untouched.
            productId = productInfos.getOrNull(2)?.productId ?: return@setOnClickCallback
            requireView().findViewById<TextView>(R.id.tv_duihuan_1)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_1).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_2)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_2).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_3)
                .setTextColor(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_3).background =
                getDrawable(R.drawable.shape_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_4)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_4).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
        }
        requireView().findViewById<View>(R.id.btn_exchange_4).setOnClickCallback {
            // Same guard for the fourth slot: it needs at least four options to become selectable.
            productId = productInfos.getOrNull(3)?.productId ?: return@setOnClickCallback
            requireView().findViewById<TextView>(R.id.tv_duihuan_1)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_1).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_2)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_2).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_3)
                .setTextColor(Color.parseColor("#FFFFB628"))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_3).background =
                getDrawable(R.drawable.shape_stroke_ffb628_4)
            requireView().findViewById<TextView>(R.id.tv_duihuan_4)
                .setTextColor(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.btn_exchange_4).background =
                getDrawable(R.drawable.shape_ffb628_4)
        }
        // Reads productId and useFlag at click time, so it sends the last tapped slot and the
        // current check state. The result is handled by the callback object built from this
        // fragment.
        requireView().findViewById<View>(R.id.btn_exchange).setOnClickCallback {
            viewModel.pointsExchange(
                productId,
                useFlag,
                ExchangeDialogFragmentOnViewCreatedClosure6x1(this@ExchangeDialogFragment)
            )
        }

        // Each emission formats pointsBalance with CoinsUtils.format and overwrites the balance
        // text first set from the goldBalance argument. The observer is bound to the fragment's
        // own lifecycle.
        AppUserViewModel.get().userBalance.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_remain_point).text =
                CoinsUtils.format(it.pointsBalance)
        }
    }


}
