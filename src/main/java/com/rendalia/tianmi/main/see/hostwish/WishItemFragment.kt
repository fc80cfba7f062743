/*
 * Shows one wish item passed in through the fragment arguments and lets the user confirm it.
 * newInstance stores the item in a Bundle, and the lazy wish property reads it back on first use.
 * onViewCreated fills the image and text views from it, and when the user confirms, it sends the
 * item's id to the WishViewModel shared at activity scope.
 */
package com.rendalia.tianmi.main.see.hostwish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.wish.WishItem
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

class WishItemFragment : PureBaseFragment() {
    /**
     * Scoped to the activity, so all fragments in that activity get the same WishViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(WishViewModel::class.java) }
    /**
     * Null when the arguments hold no item, which is why every binding below uses safe calls.
     */
    private val wish by lazy { arguments?.getParcelable<WishItem>(KEY_WISH_ITEM) }

    companion object {
        private const val KEY_WISH_ITEM = "key_wish_item"

        fun newInstance(wish: WishItem) = WishItemFragment().apply { arguments = Bundle().apply { putParcelable(KEY_WISH_ITEM, wish) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wish_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.imgv_purpose).loadThumbnails(
                wish?.taskGiftImageUrl,
                dpToPx(52),
                dpToPx(52)
        )
        // The first $ is a literal dollar sign, so an award of 10 is shown as "$10".
        requireView().findViewById<TextView>(R.id.tv_completion_reward).text = "$${wish?.taskAward}"
        requireView().findViewById<TextView>(R.id.label_unicorn).text = wish?.taskGiftName
        // An amount of 3 is shown as "*3".
        requireView().findViewById<TextView>(R.id.tv_unicorn).text = "*${wish?.taskAmount}"
        requireView().findViewById<TextView>(R.id.tv_purpose).text = wish?.taskGiftPrice.toString()
        requireView().findViewById<View>(R.id.tv_confirm_wish).setOnClickCallback {
            // Clicks do nothing when no wish was passed in.
            val w = wish ?: return@setOnClickCallback
            DebugLog.d("心愿 ： 点击许下心愿")
            viewModel.reqAddWish(w.id)
        }
    }
}
