/*
 * Fills one post-detail card in a RecyclerView from a DynamicDetail: text, counters, location,
 * topic, like icon, an image pager and a row of gift-sender avatars. Every user action goes out
 * through the single callback as a string event key plus an optional payload, so the owning
 * adapter decides what each tap does. bind drives everything else: initDynamicImgvs builds the
 * pager pages through generateView and calcPlaceHolder, and showTopSendGiftData lays out the
 * avatars. Views are looked up with findViewById on each bind, and most visibilities are set in
 * both directions so a recycled holder never keeps state from its previous item.
 */
package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.main.home.feeds.tools.DyFommatConvertUtils
import com.rendalia.tianmi.main.home.feeds.tools.UIndicator
import com.rendalia.tianmi.main.personal.others.PersonalPhotos3Adapter
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.android.extensions.LayoutContainer

/**
 * Keeps no state beyond the root view and the callback. Each bind rewrites the views from the item
 * it is given.
 */
class DynaDetailRecommendFunctionVH(override val containerView: View, private val callback: (String,Any?) -> Unit) : RecyclerView.ViewHolder(containerView),LayoutContainer {


    /**
     * The position argument is not read anywhere in the body.
     */
    fun bind(item: DynamicDetail, position: Int) {
        // Fires before any view is touched, and again every time a recycled holder is rebound to
        // an item.
        callback("ITEM_EVENT_USER_INFO",item)
        val con = containerView.findViewById<View>(R.id.cl_root)
        con.setOnClickCallback {
            // Sends null rather than the item, so a handler for this key cannot use the payload.
            callback("ITEM_CLICK_COMMENT_EMPTY",null)
        }
        initDynamicImgvs(item)
        //如果文字内容是空的就不显示控件
        containerView.findViewById<TextView>(R.id.tv_content).text = item.dynamicContent

        // Both branches are needed because a recycled holder may still have GONE from an item
        // without content.
        if (TextUtils.isEmpty(item.dynamicContent)) {
            containerView.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        }else{
            containerView.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }
        containerView.findViewById<TextView>(R.id.tv_comment).text = DyFommatConvertUtils.convertToK(item.totalComment)//评论数
        // Shows the stored view count plus one, so a stored 41 displays as "42".
        containerView.findViewById<TextView>(R.id.tv_seen).text = (item.dynamicViewNum + 1).toString()//浏览数
        // Negative praise counts are shown as "0", so -3 gives "0" and 12 gives "12".
        containerView.findViewById<TextView>(R.id.iv_like_count).text = if (item.dynamicPraiseNum >= 0) item.dynamicPraiseNum.toString() else "0"//点赞数
        containerView.findViewById<TextView>(R.id.tv_location).text = item.position
        if (TextUtils.isEmpty(item.position)){
            containerView.findViewById<TextView>(R.id.tv_location).visibility = View.GONE
        }else{
            containerView.findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
        }

        // Visibility is set to GONE for an empty topic and back to VISIBLE otherwise.
        if (TextUtils.isEmpty(item.topicName)){
            containerView.findViewById<TextView>(R.id.tv_topic_name).visibility = View.GONE
        }else{
            containerView.findViewById<TextView>(R.id.tv_topic_name).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_topic_name).text = item.topicName
        }
        // Sets the text whenever topicName is non-null, even when it is empty. An empty topic
        // stays hidden because of the block above.
        item.topicName?.let {
            containerView.findViewById<TextView>(R.id.tv_topic_name).text = it
        }

        //评论点击
        val cl_pinlun = containerView.findViewById<View>(R.id.con_pinlun)
        cl_pinlun.setOnClickCallback {
            callback("ITEM_CLICK_DYNAMIC_COMMENT",item)
        }
        val chat = containerView.findViewById<View>(R.id.iv_chat)
        chat.setOnClickCallback {
            callback("ITEM_CLICK_DYNAMIC_CHAT",item)
        }
        val tv_topic_name = containerView.findViewById<View>(R.id.tv_topic_name)
        tv_topic_name.setOnClickCallback {
            callback("ITEM_CLICK_TOPIC",item)
        }

        // Only the exact value 1 selects the liked icon. Any other value shows the unlike icon.
        if (item.isPraise() == 1) { // 用户点赞过了
            containerView.findViewById<ImageView>(R.id.iv_like).setImageResource(R.mipmap.icon_dynamic_new_like)
        }else{
            containerView.findViewById<ImageView>(R.id.iv_like).setImageResource(R.mipmap.icon_dynamic_new_unlike)
        }
        val cl_dianzan = containerView.findViewById<View>(R.id.con_dianzan)
        cl_dianzan.setOnClickCallback {
            // The analytics event is recorded on every tap, before the callback runs.
            analytics("post_details_like")
            callback("ITEM_CLICK_PRAISE",item)
        }
        val personal_info_gift_rank_cl = containerView.findViewById<View>(R.id.personal_info_gift_rank_cl)
        personal_info_gift_rank_cl.setOnClickCallback {
            callback("ITEM_CLICK_DYNAMIC_CONTRIBUTIONS",item)
        }
        if (item.dynamicType == 1){//视频动态
            playDynaimcVideo(item)
        }

        // A null list and an empty list are handled the same way.
        item.dynamicSendGiftTopProfilePicture.let {
            if (null == it || it.isEmpty()){
                //恢复默认值
                containerView.findViewById<ConstraintLayout>(R.id.con_wai).visibility = View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.personal_info_gift_rank_cl).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_first).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_second).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_third).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_fourth).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_first_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_second_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_third_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_fourth_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_more_riv).visibility = View.GONE
            }else{
                // Both branches hide con_wai and the rank container that holds the click listener
                // above. They differ only in the avatar and shadow views, which
                // showTopSendGiftData sets here.
                containerView.findViewById<ConstraintLayout>(R.id.con_wai).visibility = View.GONE
                containerView.findViewById<ConstraintLayout>(R.id.personal_info_gift_rank_cl).visibility = View.GONE
                showTopSendGiftData(it)
            }
        }
    }

    /**
     * 初始化动态图片
     *
     */
    private fun initDynamicImgvs(item: DynamicDetail) {
        // An empty list hides the pager, the counter and the indicator.
        if (item.dynamicImgList.isEmpty()){
            containerView.findViewById<ViewPager>(R.id.vp_photo).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tv_amount).visibility = View.GONE
            containerView.findViewById<UIndicator>(R.id.indicator).visibility = View.GONE
        }else{
            containerView.findViewById<ViewPager>(R.id.vp_photo).visibility = View.VISIBLE
            containerView.findViewById<UIndicator>(R.id.indicator).visibility = View.VISIBLE
            // The listener rewrites the counter as position plus one over the list size, so page
            // index 2 of 5 shows "3/5".
            containerView.findViewById<ViewPager>(R.id.vp_photo).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    containerView.findViewById<TextView>(R.id.tv_amount).text = "${position + 1}/${item.dynamicImgList.size}"
                }
            })
            // The counter starts at "1/N" to match page 0 of the new adapter. It is hidden when
            // there is only one image.
            containerView.findViewById<TextView>(R.id.tv_amount).text = "1/${item.dynamicImgList.size}"
            if (item.dynamicImgList.size < 2) {
                containerView.findViewById<TextView>(R.id.tv_amount).visibility = View.GONE
            }else{
                containerView.findViewById<TextView>(R.id.tv_amount).visibility = View.VISIBLE
            }
            // One page per image, built by generateView with a placeholder cycled by position.
            val pages = item.dynamicImgList.orEmpty().mapIndexed { i, img -> generateView(img.imgUrl.orEmpty(), calcPlaceHolder(i)) }
            // The adapter hands out prebuilt pages. isViewFromObject compares by identity because
            // instantiateItem returns the page view itself as its key. destroyItem only detaches
            // the view, so the same page can be added again when the pager returns to it.
            containerView.findViewById<ViewPager>(R.id.vp_photo).adapter = object : PagerAdapter() {
                override fun getCount() = pages.size
                override fun isViewFromObject(view: View, any: Any) = view === any
                override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, any: Any) = container.removeView(any as View)
            }
            val indicator = containerView.findViewById<UIndicator>(R.id.indicator)
            // The indicator is attached to the same pager after its adapter has been assigned.
            indicator.attachToViewPager(containerView.findViewById<ViewPager>(R.id.vp_photo))

        }
    }


    /**
     * 显示送礼榜图像
     *
     */
    private fun showTopSendGiftData(data:List<String>) {
        // The caller must pass a non-empty list, because a size of 0 falls into else and data[0]
        // would throw. bind only calls this with a non-empty list. With six URLs, the else branch
        // loads the first four and shows the "more" view. Exactly four URLs also show it.
        when(data.size){
            1-> {
                containerView.findViewById<ImageView>(R.id.imgv_shadow_first).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_second).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_third).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_fourth).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_first_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_second_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_third_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_fourth_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_more_riv).visibility = View.GONE
                // Every avatar thumbnail is requested at 33dp.
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_first_riv).loadThumbnails(data[0], 33.dpToPx())
            }
            2-> {
                containerView.findViewById<ImageView>(R.id.imgv_shadow_first).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_second).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_third).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_fourth).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_first_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_second_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_third_riv).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_fourth_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_more_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_first_riv).loadThumbnails(data[0], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_second_riv).loadThumbnails(data[1], 33.dpToPx())
            }

            3-> {
                containerView.findViewById<ImageView>(R.id.imgv_shadow_first).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_second).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_third).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_fourth).visibility = View.GONE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_first_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_second_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_third_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_fourth_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_more_riv).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_first_riv).loadThumbnails(data[0], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_second_riv).loadThumbnails(data[1], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_third_riv).loadThumbnails(data[2], 33.dpToPx())
            }

            else -> {
                containerView.findViewById<ImageView>(R.id.imgv_shadow_first).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_second).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_third).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgv_shadow_fourth).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_first_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_second_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_third_riv).visibility = View.VISIBLE
                containerView.findViewById<RoundedImageView>(R.id.personal_info_gift_rank_fourth_riv).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_more_riv).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_first_riv).loadThumbnails(data[0], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_second_riv).loadThumbnails(data[1], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_third_riv).loadThumbnails(data[2], 33.dpToPx())
                containerView.findViewById<ImageView>(R.id.personal_info_gift_rank_fourth_riv).loadThumbnails(data[3], 33.dpToPx())
            }
        }
    }

    // 按位置循环取占位图
    private fun calcPlaceHolder(pos: Int): Int {
        // The index wraps with modulo, so with three placeholders, image index 4 would use entry
        // 1. placeHolders must not be empty, or the modulo by zero throws ArithmeticException.
        return PersonalPhotos3Adapter.placeHolders[pos % PersonalPhotos3Adapter.placeHolders.size]
    }

    // 生成铺满的图片页
    private fun generateView(imgUrl: String, placeHolder: Int): ImageView {
        // itemView is the containerView passed to the RecyclerView.ViewHolder constructor, so
        // pages use the card's context.
        val view = ImageView(itemView.context)
        val params = androidx.viewpager.widget.ViewPager.LayoutParams()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Requests a 360dp square thumbnail through ImageCached and passes the same placeholder
        // for both drawable arguments of load.
        view.load(ImageCached.thumbnail(imgUrl, 360.dpToPx(), 360.dpToPx()), placeHolder, placeHolder)
        // The MATCH_PARENT width and height make each page fill the pager.
        view.layoutParams = params
        return view
    }

    private fun playDynaimcVideo(item: DynamicDetail){
    }


}
