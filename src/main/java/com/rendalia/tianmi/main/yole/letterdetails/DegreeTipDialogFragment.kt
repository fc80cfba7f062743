/*
 * Dialog showing the intimacy value between the signed-in user and another member, fetched by
 * member id when the view is created. newInstance stores the id in the arguments, memberId reads
 * it lazily, and onViewCreated calls privateDeatil, whose callback fills the texts and avatars on
 * the main thread. The subscription is kept in detailDisposable so onDestroyView can cancel it
 * before the views go away.
 */
package com.rendalia.tianmi.main.yole.letterdetails

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.reactivex.disposables.Disposable

/**
 * 亲密度提示
 */
class DegreeTipDialogFragment(): PureBaseDialogFragment() {

    /**
     * Null when the fragment was built without newInstance, in which case the non-null assertion
     * in onViewCreated throws.
     */
    private val memberId: Int? by lazy { arguments?.getInt(MEMBER_ID, 0) }

    private var detailDisposable: Disposable? = null

    companion object {

        fun newInstance(memberId: Int) : DegreeTipDialogFragment {
            val dialogFragment = DegreeTipDialogFragment()
            dialogFragment.arguments = Bundle().apply {
                putInt(MEMBER_ID, memberId)
            }

            return dialogFragment
        }

        private const val MEMBER_ID = "MEMBER_ID"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_degree_tip, container)
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)

    }

    override fun hasShadow(): Boolean = true

    override fun onDestroyView() {
        detailDisposable?.dispose()
        detailDisposable = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Top Close Button:
        view.findViewById<View>(R.id.imgv_close).setOnClickCallback { dismiss() }

        // Builds a three-part label in which only the middle segment is colored #FF69B4.
        val spanny = Spanny()
        spanny.append("\u4eb2\u5bc6\u5ea61.5\u2103, \u89e3\u9501")
            .append("\u8bed\u97f3/\u89c6\u9891\u901a\u8bdd", ForegroundColorSpan(Color.parseColor("#FF69B4")))
            .append("\u6743\u9650")
        view.findViewById<TextView>(R.id.tv_lock)?.text = spanny

        privateDeatil(this.memberId!!) {
            // intimacy is a Long defaulting to 0, so a value of 1 is shown as "1.0".
            view.findViewById<TextView>(R.id.tv_degree_value)?.text = String.format(getString(R.string.txt_degree_value), (it.intimacy ?: 0L).toFloat().toString())

            // The shortfall is 1.5 minus intimacy at one decimal, e.g. intimacy 1 gives "0.5";
            // this text is set only when videoStatus is 0.
            if (it.videoStatus == 0)
                view.findViewById<TextView>(R.id.tv_degree_short)?.text = String.format(getString(R.string.txt_degree_short), String.format("%.1f", 1.5 - (it.intimacy ?: 0L).toFloat()))

            // 头像
            view.findViewById<ImageView>(R.id.imgDegreeHeadOne)?.load(ImageCached.thumbnail(self().profilePicture, ImageCached.dp2px(54)))

            // Pairs the signed-in user's avatar above with the fetched member's picture at the
            // same 54dp thumbnail size.
            view.findViewById<ImageView>(R.id.imgDegreeHeadTwo)?.load(ImageCached.thumbnail(it.profilePicture, ImageCached.dp2px(54)))
        }

    }

    // 私聊详情
    private fun privateDeatil(memberId: Int, callback: (PrivateDetailBean) -> Unit) {
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callback may touch views; onStart stores the observer itself as the disposable that
        // onDestroyView cancels, and since only onNext is overridden the callback runs only when a
        // result is delivered.
        api.privateDeatil(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<PrivateDetailBean>() {
                override fun onStart() {
                    detailDisposable = this
                }

                override fun onNext(t: PrivateDetailBean) {
                    callback(t)
                }
            })
    }

}
