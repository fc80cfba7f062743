/*
 * Full-screen dialog that confirms a gift was sent to a feed post. newInstance stores the gift's
 * image URL, name, count and price as string arguments, and lazy properties read them back when
 * initialViews fills the layout from onViewCreated. The gift panel and its rotating background
 * appear only when a URL was given. Tapping the content area dismisses the dialog, and
 * onDestroyView cancels the animation and clears that click listener.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

class DynamicSendSuccessDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val GIFT_URL = "gift_url"
        private const val GIFT_NAME = "gift_name"
        private const val GIFT_NUM = "gift_num"
        private const val GIFT_PRICE = "gift_price"
        /**
         * All four values are nullable and stored as given; a null giftUrl keeps the gift panel in
         * its layout-defined visibility.
         */
        fun newInstance(giftUrl: String?, giftName: String?, giftNum: String?, giftPrice: String?) =
            DynamicSendSuccessDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(GIFT_URL, giftUrl)
                        putString(GIFT_NAME, giftName)
                        putString(GIFT_NUM, giftNum)
                        putString(GIFT_PRICE, giftPrice)
                    }
                }
    }

    /**
     * The window fills the screen, has no decor padding, is centred, and uses the shared dialog
     * animation style.
     */
    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
        win.decorView.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        win.setGravity(Gravity.CENTER)
    }

    private val giftUrl: String? by lazy { arguments?.getString(GIFT_URL) }
    private val giftName: String? by lazy { arguments?.getString(GIFT_NAME) }
    private val giftNum: String? by lazy { arguments?.getString(GIFT_NUM) }
    private val giftPrice: String? by lazy { arguments?.getString(GIFT_PRICE) }

    /**
     * Loaded on first access using the host activity cast to Context, so the fragment must be
     * attached to an activity at that point.
     */
    private val loadAnimation1: Animation by lazy {
         AnimationUtils.loadAnimation(
        activity as Context, R.anim.anims_rotate
    ) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_dynamic_send_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        if (giftUrl != null) {
            requireView().findViewById<ConstraintLayout>(R.id.con_gift_panel).visibility = View.VISIBLE
            // The animation is attached to imgBg and then started through the view's animation
            // property.
            requireView().findViewById<ImageView>(R.id.imgBg).animation = loadAnimation1
            requireView().findViewById<ImageView>(R.id.imgBg).animation.start()
            val imgGiftUrl = requireView().findViewById<ImageView>(R.id.imgGiftUrl)
            // The thumbnail is requested at 120dp converted to pixels.
            imgGiftUrl.load(ImageCached.thumbnail(giftUrl, 120.dpToPx()))
        }
        requireView().findViewById<TextView>(R.id.tvPrice).text = giftPrice
        // Name and count are joined with an asterisk; for example, "Rose" and "3" are shown as
        // "Rose*3".
        requireView().findViewById<TextView>(R.id.tvGiftName).text = "$giftName*$giftNum"
        val content = requireView().findViewById<View>(R.id.con_dialog_content)
        content.setOnClickCallback {
            this@DynamicSendSuccessDialogFragment.dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancelling and unhooking happen while the view still exists, before super tears it down.
        loadAnimation1.cancel()
        requireView().findViewById<ConstraintLayout>(R.id.con_dialog_content).setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * Returns false to the base dialog's hasShadow hook.
     */
    override fun hasShadow(): Boolean {
        return false
    }
}
