/*
 * Shows a centered dialog that requests the live-start gift rewards and fills two gift slots. Each
 * slot gets an image, a colored name line, and a formatted description whose price and live-time
 * figures are recolored. Tapping the start area logs an analytics event, opens
 * ULiveBroadcasterActivity and dismisses the dialog. When the view is destroyed, the dialog drops
 * its femaleStartLive entry from IndexHelper so the next queued dialog can show.
 */
package com.rendalia.tianmi.main.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.GuideGiftBean
import com.rendalia.tianmi.main.see.ULiveBroadcasterActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.SpanDisplayUtils
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

class GuideFemaleStartLiveDialogFragment : PureBaseDialogFragment() {

    override fun hasShadow(): Boolean = true

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // Gravity is set after the base window setup, so it overrides whatever the base applied
        // and keeps the dialog in the screen center.
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_guide_femalestartlive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before the click handler is attached. Results arrive later on the
        // main thread, bound to this fragment's lifecycle.
        getStartLiveData()
        requireView().findViewById<View>(R.id.conGiftStartLive).setOnClickCallback {
            analytics("GO_LIVE_BTN_CLI")
            HashMap<String, Any>()
            activity?.let {
                ULiveBroadcasterActivity.startVideo(it)
            }
            // The dialog closes even when no activity is attached. Allowing state loss keeps the
            // dismiss from throwing if it runs after the state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun getStartLiveData() {
        // The API result is unwrapped, the call runs on IO and the result is delivered on main.
        // Only onNext is overridden here.
        getApi().liveAwardGift()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<MutableList<GuideGiftBean>>() {
                override fun onNext(t: MutableList<GuideGiftBean>) {
                    setData(t)
                }
            }.apply { bindLifecycle(this@GuideFemaleStartLiveDialogFragment) })
    }

    /**
     * Relies on the list holding at least two entries. Index 0 fills the left slot and the second
     * description; index 1 fills the right slot and the third description. A null gift name leaves
     * that name TextView's text null.
     */
    private fun setData(t: MutableList<GuideGiftBean>) {
        val imgGiftLeft = requireView().findViewById<ImageView>(R.id.imgGiftLeft)
        imgGiftLeft.loadThumbnails(t[0].giftImgUrl, Injections.screenWidthD4)
        requireView().findViewById<TextView>(R.id.txtGiftLeft).text =
            t[0].giftName?.let { SpanDisplayUtils().append(it).setForegroundColor(getColor(R.color.color282828)).append("*1")
                .setForegroundColor(getColor(R.color.colorFFA128)).create() }
        val imgGiftRight = requireView().findViewById<ImageView>(R.id.imgGiftRight)
        imgGiftRight.loadThumbnails(t[1].giftImgUrl, Injections.screenWidthD4)
        requireView().findViewById<TextView>(R.id.txtGiftRight).text =
            t[1].giftName?.let { SpanDisplayUtils().append(it).setForegroundColor(getColor(R.color.color282828)).append("*1")
                .setForegroundColor(getColor(R.color.colorFFA128)).create() }

        // The template receives price then live time. The same two values, turned into strings,
        // become the keywords that setSpanColorStr recolors wherever they appear in the formatted
        // text.
        val value1 = String.format(com.rendalia.tianmi.tools.others.getString(R.string.txt_guide_female_desc2),t[0].giftPrice,t[0].liveTime)
        val keyWords1 = listOf(t[0].giftPrice.toString(), t[0].liveTime.toString())
        val newStr1 = setSpanColorStr(value1, keyWords1, resources.getColor(R.color.colorFFA128))
        Log.i("GuideFemale", "newStr1==$newStr1")
        requireView().findViewById<TextView>(R.id.txtDescTwo).text = newStr1

        val value2 = String.format(com.rendalia.tianmi.tools.others.getString(R.string.txt_guide_female_desc3),t[1].giftPrice,t[1].liveTime)
        val keyWords2 = listOf(t[1].giftPrice.toString(), t[1].liveTime.toString())
        val newStr2 = setSpanColorStr(value2, keyWords2, resources.getColor(R.color.colorFFA128))
        requireView().findViewById<TextView>(R.id.txtDescThree).text = newStr2
    }


    /**
     * Colors every occurrence of each keyword by walking a shrinking suffix, with startIndex
     * holding the suffix's offset in content. Example: for content "a10b10" and keyword "10", the
     * first match at 1 gives span 1..3, startIndex 3 and suffix "b10". The next match at 1 gives
     * span 4..6, startIndex 6 and an empty suffix, so the loop ends. Keywords not found in content
     * are skipped.
     */
    private fun setSpanColorStr(content: String, keyStrs: List<String>, color: Int): SpannableString {
        val spannableStr = SpannableString(content)
        for (value in keyStrs) {
            if (content.contains(value)) {
                var newContent = content
                var startIndex = 0
                while (newContent.contains(value)) {
                    // ClickableSpan serves only for drawing here: updateDrawState sets the color
                    // and removes the underline, and onClick does nothing.
                    spannableStr.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.isUnderlineText = false // 去掉下划线
                        }

                        override fun onClick(widget: View) {
                        }
                    }, startIndex + newContent.indexOf(value), startIndex + newContent.indexOf(value) + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    startIndex += (newContent.indexOf(value) + value.length)
                    newContent = newContent.substring(newContent.indexOf(value) + value.length)
                }
            }
        }
        return spannableStr
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The click listener is cleared before the close is reported. removeAndNext then removes
        // the femaleStartLive entry and processes the new head of the queue.
        val conGiftStartLive = requireView().findViewById<ConstraintLayout>(R.id.conGiftStartLive)
        conGiftStartLive.setOnClickListener(null)
        IndexHelper.removeAndNext(IndexHelper.femaleStartLive)
    }

    companion object {

        /**
         * Plain factory; the dialog reads no arguments.
         */
        fun newInstance(): GuideFemaleStartLiveDialogFragment {
            return GuideFemaleStartLiveDialogFragment()
        }
    }
}
