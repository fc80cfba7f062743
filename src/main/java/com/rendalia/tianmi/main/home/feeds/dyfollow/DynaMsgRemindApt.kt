/*
 * Binds dynamic message reminders in a multi-type list adapter, choosing the layout from each
 * item's view type. Types 0 and 1 share one comment-style row whose body shows either text or an
 * image area, depending on item.type. Type 2 is a gift row with a multi-coloured description. Both
 * row kinds register a child click with the adapter and open the sender's profile from the avatar
 * or nickname. Only the type 0 and 1 rows also send an analytics event.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.SpanDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.makeramen.roundedimageview.RoundedImageView

class DynaMsgRemindApt(dynaRemindList: List<DynamicMessageDto>) :BaseMultiItemQuickAdapter<DynamicMessageDto, BaseViewHolder>(dynaRemindList){

    /**
     * Types 0 and 1 map to the same layout, so the when branch below handles them together.
     */
    init {
        addItemType(0,R.layout.item_message_dynamic)
        addItemType(1,R.layout.item_message_dynamic)
        addItemType(2,R.layout.item_dynamsg_sned_gift)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicMessageDto) {
        log("helper.itemViewType==${helper.itemViewType}")
        when (helper.itemViewType) {
            0,1 -> {
                // Registers the card for the adapter's child-click callback, so the host decides
                // what a card tap does.
                helper.addOnClickListener(R.id.cardView)
                val txtContent = helper.getView<TextView>(R.id.txt_content)
                val rectImg = helper.getView<ImageView>(R.id.images)
                val txtUserName = helper.getView<TextView>(R.id.textView74)
                val tvDate = helper.getView<TextView>(R.id.tv_date)
                val imgHead = helper.getView<RoundedImageView>(R.id.ivAvatar)
                val imgContent = helper.getView<RoundedImageView>(R.id.imageView)
                // An item.type of 0 is a text message: the image area is hidden and the text is
                // shown. Any other type hides the text and shows the image area.
                if (item.type == 0) {
                    rectImg.visibility = View.GONE
                    txtContent.visibility = View.VISIBLE
                    // A commentStatus of 0 shows the comment itself; any other value shows the
                    // deleted-comment hint in a lighter grey instead.
                    if (item.commentStatus == 0){
                        txtContent.setTextColor(Color.parseColor("#666666"))
                        txtContent.text = item.content
                    }
                    else{
                        txtContent.setTextColor(Color.parseColor("#B1B1B1"))
                        txtContent.text = getString(R.string.delete_comment_hint2)
                    }

                } else {
                    rectImg.visibility = View.VISIBLE
                    txtContent.visibility = View.GONE
                    txtContent.text = item.content
                }
                // Listeners are set on every bind because row views are recycled, so each click
                // acts on the item currently bound.
                imgHead.setOnClickListener {
                    Tracker.onClick(it)
                    analytics("BlogMessageAvatarCli            ")
                    UserInfoNewActivity.start(mContext, item.memberId.toInt())
                }
                txtUserName.setOnClickListener {
                    Tracker.onClick(it)
                    analytics("BlogMessageAvatarCli            ")
                    UserInfoNewActivity.start(mContext, item.memberId.toInt())
                }
                txtUserName.text = item.nickName
                // Creation time is shown as month-day and hour:minute.
                tvDate.text = UserInfoUtils.getDate(item.createTime, "MM-dd HH:mm")
                // Avatar and content thumbnails are both requested at 38dp.
                imgHead.loadThumbnails(item.profilePicture, dpToPx(38))
                imgContent.loadThumbnails(item.imgUrl, dpToPx(38), dpToPx(38))
            }

            2->{
                // Gift rows register their own container for child clicks.
                helper.addOnClickListener(R.id.con_item_dynamic_send_gift)
                val txtUserName = helper.getView<TextView>(R.id.txtUserName)
                val imgGift = helper.getView<ImageView>(R.id.imgGift)
                val tvDescribe = helper.getView<TextView>(R.id.textView92)
                val tvDate = helper.getView<TextView>(R.id.textView77)
                val imgHead = helper.getView<RoundedImageView>(R.id.imgHead)
                val txtNumber = helper.getView<TextView>(R.id.txtNumber)
                imgHead.load(ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(50)))
                txtUserName.text = item.nickName
                imgGift.load(ImageCached.thumbnail(item.giftUrl, ImageCached.dp2px(28)))
                tvDate.text = UserInfoUtils.getDate(item.createTime, "MM-dd HH:mm")
                // The amount shows with a star prefix, so a giftAmount of 3 gives *3.
                txtNumber.text = "*${item.giftAmount}"
                // The description chains the tip text, the gift name and the star-prefixed amount,
                // each followed by its own colour call.
                tvDescribe.text = SpanDisplayUtils()
                    .append(getString(R.string.txt_dynamic_remind_send_tip))
                    .setForegroundColor(getColor(R.color.color999999))
                    .append("${item.giftName}")
                    .setForegroundColor(getColor(R.color.colorFFA128))
                    .append("*${item.giftAmount}")
                    .setForegroundColor(getColor(R.color.color282828))
                    .create()

                // Unlike type 0 and 1 rows, these profile clicks send no analytics event.
                imgHead.setOnClickListener {
                    Tracker.onClick(it)
                    UserInfoNewActivity.start(mContext, item.memberId.toInt())
                }

                txtUserName.setOnClickListener {
                    Tracker.onClick(it)
                    UserInfoNewActivity.start(mContext, item.memberId.toInt())
                }
            }
        }
    }
}
