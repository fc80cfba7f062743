package com.rendalia.tianmi.main.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.interactive.InteractiveTemplateLBean
import com.rendalia.tianmi.databinding.LayoutAddInteractiveBinding
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * 添加互动：选一个才艺(互动内容)和一个礼物，点"完成"交给 onComplete(interactId, giftId)。
 */
class AddInteractiveLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = LayoutAddInteractiveBinding.inflate(LayoutInflater.from(context), this)
    private var talents: List<InteractiveTemplateLBean> = emptyList()
    private var gifts: List<GiftListBean> = emptyList()
    private var talent: InteractiveTemplateLBean? = null
    private var gift: GiftListBean? = null
    var onComplete: ((Int, Int) -> Unit)? = null

    init {
        binding.selectTitle.text = "互动内容"
        binding.setGiftTitle.text = "选择礼物"
        binding.talentList.layoutManager = LinearLayoutManager(context)
        binding.talentList.isVisible = false
        binding.selectButton.setOnClickListener { binding.talentList.isVisible = !binding.talentList.isVisible }
        binding.completeButton.setOnClickListener {
            val t = talent
            val g = gift
            if (t == null) {
                com.rendalia.tianmi.tools.others.showToast("请选择互动内容")
            } else if (g == null) {
                com.rendalia.tianmi.tools.others.showToast("请选择礼物")
            } else {
                onComplete?.invoke(t.id, g.id)
            }
        }
    }

    fun set(talents: List<InteractiveTemplateLBean>, gifts: List<GiftListBean>) {
        this.talents = talents.sortedBy { it.sort }
        this.gifts = gifts
        talent = null
        gift = null
        binding.selectContent.text = "请选择"
        binding.talentList.adapter = textAdapter(this.talents.map { it.interactContent }) { i ->
            talent = this.talents[i]
            binding.selectContent.text = this.talents[i].interactContent
            binding.talentList.isVisible = false
        }
        val pages = this.gifts.chunked(8)
        binding.giftList.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view == obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = pages[position]
                val list = RecyclerView(container.context)
                list.layoutManager = GridLayoutManager(container.context, 4)
                list.adapter = textAdapter(page.map { "${it.giftName}\n${it.giftPrice ?: 0}钻" }) { i ->
                    gift = page[i]
                    binding.setGiftTitle.text = "已选：${page[i].giftName}"
                }
                container.addView(list)
                return list
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    private fun textAdapter(items: List<String>, onClick: (Int) -> Unit) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
            holder.itemView.setOnClickListener { onClick(holder.absoluteAdapterPosition) }
        }
    }
}
