/*
 * Shows the details of one withdrawal appeal. start() passes the appeal id and a from-report flag
 * as extras. onCreate asks the view model to load the appeal by that id and observes appealDetail.
 * set() then fills the screen from each delivered bean. It chooses the status icon and text from
 * isPending and the flag, fills the text fields, and shows up to four pictures.
 */
package com.rendalia.tianmi.main.money.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.consumption.pay.MemberWithdrawAppealDetailBean
import com.rendalia.tianmi.tools.convert.timeDesc
import com.rendalia.tianmi.tools.others.load

class WithDrawAppealDetailFunctionActivity : PureBaseActivity() {

    /**
     * These keys are shared by start() and the lazy readers below, so they must stay in sync.
     */
    companion object {
        private const val EXTRA_APPEAL_ID = "appealId"
        private const val EXTRA_FROM_REPORT = "isFromReport"

        /**
         * isFromReport defaults to false and only changes how a pending appeal is shown.
         */
        fun start(context: Context, appealId: String, isFromReport: Boolean = false) {
            val intent = Intent(context, WithDrawAppealDetailFunctionActivity::class.java)
                .apply {
                    putExtra(EXTRA_APPEAL_ID, appealId)
                    putExtra(EXTRA_FROM_REPORT, isFromReport)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily, on first use in onCreate, once the activity is attached.
     */
    private val viewModel: WithdrawAppealDetailViewModel by lazy {
        ViewModelProvider(this).get(WithdrawAppealDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_withdraw_appeal_detail)
        // appealId!! throws if the activity was started without the extra.
        viewModel.memberWithdrawAppealDetail(appealId!!)
        viewModel.appealDetail.observe(this){
            set(it)
        }
    }

    /**
     * Hides emptyView once data arrives, then takes one of three branches: pending and from
     * report, pending otherwise, or finished, which also hides the sub-status line.
     */
    private fun set(data: MemberWithdrawAppealDetailBean) {
        val emptyView = findViewById<View>(R.id.emptyView)
        emptyView.visibility = View.GONE

        if (data.isPending && isFromReport){
            findViewById<ImageView>(R.id.statusIcon)
                .setImageResource(R.mipmap.img_with_draw_submit_statu_icon)

            findViewById<TextView>(R.id.statusText).setText(R.string.submitted_successfully)

            findViewById<TextView>(R.id.subStatusText).visibility = View.VISIBLE
        }else if (data.isPending){
            findViewById<ImageView>(R.id.statusIcon)
                .setImageResource(R.mipmap.img_with_draw_fail_statu_icon)
            findViewById<TextView>(R.id.statusText).setText(R.string.pending)
            findViewById<TextView>(R.id.subStatusText).visibility = View.VISIBLE

        }else{
            findViewById<ImageView>(R.id.statusIcon)
                .setImageResource(R.mipmap.img_with_draw_succ_statu_icon)
            findViewById<TextView>(R.id.statusText).setText(R.string.finished)

            findViewById<TextView>(R.id.subStatusText).visibility = View.GONE
        }
        


        findViewById<TextView>(R.id.appealTime).text =
            data.createTime.timeDesc("yyyy.MM.dd HH:mm")
        findViewById<TextView>(R.id.problemOrder).text =
            data.orderNo.toString()
        findViewById<TextView>(R.id.problemDescription).text = data.appealRemark
        findViewById<TextView>(R.id.contactEmail).text = data.email
        findViewById<TextView>(R.id.phoneNumber).text = data.phone


        // A null urlList counts as zero pictures.
        val urlSize = data.urlList?.size ?: 0

        val hasPictures = urlSize > 0
        // layPicture also holds line4, so that line is shown or hidden together with the pictures.
        layPicture.forEach {
            it.visibility = if (hasPictures) View.VISIBLE else View.GONE
        }

        if (hasPictures){
            // Example: with two URLs, picture1 and picture2 load their images, while picture3 and
            // picture4 become INVISIBLE and keep their layout space. URLs after the fourth are
            // ignored.
            pictureViews.forEachIndexed { index, imageView ->
                if (index < urlSize){
                    imageView.visibility = View.VISIBLE
                    // A null entry leaves the view visible but not loaded.
                    data.urlList?.get(index)?.let { imageUrl ->
                        imageView.load(imageUrl)
                    }
                }else{
                    imageView.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * Lazy, so it must first be read after setContentView; only set() reads it.
     */
    private val pictureViews: List<ImageView> by lazy{
        listOf(
            findViewById<ImageView>(R.id.picture1),
            findViewById<ImageView>(R.id.picture2),
            findViewById<ImageView>(R.id.picture3),
            findViewById<ImageView>(R.id.picture4)
        )
    }

    private val appealId: String? by lazy {
        intent.getStringExtra(EXTRA_APPEAL_ID)
    }

    private val isFromReport: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_REPORT, false)
    }

    /**
     * Holds the same four pictures plus line4 and is used only to toggle their visibility
     * together.
     */
    private val layPicture: List<View> by lazy {
        listOf(
        findViewById<ImageView>(R.id.picture1),
        findViewById<ImageView>(R.id.picture2),
        findViewById<ImageView>(R.id.picture3),
        findViewById<ImageView>(R.id.picture4),
            findViewById<View>(R.id.line4)
        )
    }

}
