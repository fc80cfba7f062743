/*
 * Binds one visitor record into a list row and reports taps through the callback. The constructor
 * inflates the binding unless one is passed in. The click listener sends the item that bind()
 * stores in itemView.tag, so a tap carries data only after bind() has run. bind() fills the
 * avatar, a width-limited nickname, the VIP styling, the gender and age plate via setSex(), the
 * city, the job, the view time and a visit message.
 */
package com.rendalia.tianmi.main.personal.visitorhistory

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.databinding.ItemMineVisitorBinding
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.tools.convert.getTimeState
import com.rendalia.tianmi.tools.isToday
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback

class MineVisitorViewHolder(parent: ViewGroup, private val callback: (String, Any?) -> Unit, private val binding: ItemMineVisitorBinding = ItemMineVisitorBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Reads the tag when the click happens, not at construction, so a recycled holder reports
        // the item bound most recently.
        itemView.setOnClickCallback {
            callback("adapter_item_clicked", itemView.tag)
        }
    }

    fun bind(item: MineVisitorInfo) {
        itemView.tag = item
        binding.avatar.loadThumbnails(item.profilePicture, dpToPx(100), transformation = getTransformCropCircle())
        var nickName: CharSequence = item.nickName ?: ""
        val isVIP = 1 == item.vipFlag
        binding.vipFlag.isVisible = isVIP
        // The nickname gets the screen width minus 255 dp of other row content, and 24 dp less
        // again when the VIP mark shows. For example, a 1080 px screen at 3x density leaves
        // 1080-765=315 px, or 243 px for a VIP.
        val nickNameWidth =
            if (isVIP) getScreenWidth() - dpToPx(255 + 24)
            else getScreenWidth() - dpToPx(255)
        // The name is measured with the nickname view's own paint, and the result replaces the raw
        // name before display.
        nickName = NickNameUtil.calc(nickNameWidth, nickName, binding.nickname.paint)
        binding.nickname.text = nickName
        binding.nickname.setTextColor(if (isVIP) getColor("#FE1531") else getColor("#ff323333"))

        setSex(item)

        //地区
        binding.provinceCity.isVisible = !item.city.isNullOrEmpty()
        binding.jobValue.isVisible = !item.job.isNullOrEmpty()
        // The age text is set here and again in setSex, which also hides the plate when the age is
        // 0.
        binding.userAge.text = item.age.toString()
        binding.provinceCity.text = item.city
        binding.jobValue.text = item.job
        binding.time.text = item.viewTime.getTimeState()
        // A null viewNum counts as 0. More than one view selects the first fixed message;
        // otherwise a view today selects the second, and an older single view shows empty text.
        binding.viewed.text = if ((item.viewNum ?: 0) > 1)
            "看过你好几回"
        else {
            if (item.viewTime.isToday) "刚刚看过你"
            else ""
        }
    }

    private fun setSex(item: MineVisitorInfo) {
        binding.userAge.isVisible = item.age != 0
        // Any gender value other than 1, including 0 or unknown codes, gets the girl icon and
        // plate.
        if (item.gender != 1) {
            drawableSex = getDrawable(R.mipmap.icon_girl)?.apply {
                // The bounds must be set here because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, draws the drawable at its existing bounds.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else {
            drawableSex = getDrawable(R.mipmap.icon_boy)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
        binding.userAge.setCompoundDrawables(drawableSex, null, null, null)
        binding.userAge.setBackgroundResource(if (item.gender != 1) R.drawable.shape_girl_plate else R.drawable.shape_boy_plate)
        binding.userAge.text = item.age.toString()
    }

    /**
     * Holds the icon chosen by the most recent setSex call and is read only there.
     */
    private var drawableSex: Drawable? = null
}
