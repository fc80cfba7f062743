/*
 * Shows a ranking list for one tab together with a pinned row for the current user's own rank,
 * styling both from the shared HDStyleHelper.hdStyle. Calling set(tabId) picks a
 * GqGirlRankRepository and starts its request; onAttachedToWindow then observes the repository's
 * dataList, which feeds ZqGirlRankItemAdapter and its GqGirlRankItemViewHolder rows, and its
 * selfRankInfo, which fills the pinned row directly. set must therefore run before the view is
 * attached, because observers are only registered on attach. Each style override is applied only
 * when its hdStyle value is non-empty, so the layout's own colours and images remain otherwise.
 */
package com.rendalia.tianmi.main.hd.guoqing.rank

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.hd.GqRankItemInfo
import com.rendalia.tianmi.databinding.ItemGqGirlRankItemBinding
import com.rendalia.tianmi.databinding.ViewGqGirlRankItemBinding
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.observe

class HdGqGirlRankItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs){

    private val binding: ViewGqGirlRankItemBinding

    /**
     * Binding defaults to a fresh inflate attached to nothing (attachToParent false), so
     * RecyclerView can add the root itself.
     */
    class GqGirlRankItemViewHolder(parent: ViewGroup, private val binding: ItemGqGirlRankItemBinding = ItemGqGirlRankItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : ViewHolder(binding.root) {
        /**
         * Every field is rewritten on each bind because holders are recycled; a value left unset
         * would keep the previous row's content.
         */
        fun bind(data: GqRankItemInfo) {
            // Ranks 1 to 3 show a medal image with empty text, and any other rank shows its number
            // as text over a transparent image.
            when (data.rank) {
                1 -> {
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos1)
                    // The bundled mipmap is set first so a medal appears even when no style image
                    // is configured; a non-empty style URL then replaces it at 19 by 23 dp.
                    if(!HDStyleHelper.hdStyle?.rankNum1Image.isNullOrEmpty()){
                        binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum1Image, Util.dpToPx(19), Util.dpToPx(23))
                    }
                    // Cleared so a recycled holder that last showed, for example, rank 7 does not
                    // print "7" over the medal.
                    binding.posText.text = ""
                }
                2 -> {
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos2)
                    if(!HDStyleHelper.hdStyle?.rankNum2Image.isNullOrEmpty()){
                        binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum2Image, Util.dpToPx(19), Util.dpToPx(23))
                    }
                    binding.posText.text = ""
                }
                3 -> {
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos3)
                    if(!HDStyleHelper.hdStyle?.rankNum3Image.isNullOrEmpty()){
                        binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum3Image, Util.dpToPx(19), Util.dpToPx(23))
                    }
                    binding.posText.text = ""
                }
                else -> {
                    // Clears any medal left from a recycled top-three row.
                    binding.posImage.setImageResource(android.R.color.transparent)
                    binding.posText.text = data.rank.toString()
                }
            }

            // Avatar is loaded as a 32 dp circle-cropped thumbnail and hidden on the next line
            // when there is no picture URL.
            binding.avatar.loadThumbnails(data.profilePicture, Util.dpToPx(32), transformation = ViewUtil.transformCropCircle)
            binding.avatar.isVisible = !data.profilePicture.isNullOrEmpty()
            binding.text1.text = data.nickName
            binding.text2.text = data.pointsRemark
            binding.text2.isVisible = !data.pointsRemark.isNullOrEmpty()
            binding.text3.text = data.awardContent
            updateUIbyStyle()
        }

        /**
         * Applies only the style values that are non-empty; with hdStyle null every check fails
         * and nothing changes.
         */
        private fun updateUIbyStyle() {
            if(!HDStyleHelper.hdStyle?.rankItemInfoBg9.isNullOrEmpty()){
                // The isNullOrEmpty check has already passed, so the empty-string fallback only
                // satisfies the non-null parameter type.
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.rankItemInfoBg9?:"", binding.root)
            }
            if(!HDStyleHelper.hdStyle?.rankItemNicknameTextColor.isNullOrEmpty()){
                binding.text1.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankItemNicknameTextColor?:""))
            }
            if(!HDStyleHelper.hdStyle?.rankItemSubTextColor.isNullOrEmpty()){
                binding.text2.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankItemSubTextColor?:""))
            }

            if(!HDStyleHelper.hdStyle?.rankItemRightTextColor.isNullOrEmpty()){
                binding.text3.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankItemRightTextColor?:""))
            }

            if(!HDStyleHelper.hdStyle?.rankNumTextColor.isNullOrEmpty()){
                binding.posText.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankNumTextColor?:""))
            }
        }
    }

    class ZqGirlRankItemAdapter : BaseAdapter() {
        private val dataList = ArrayList<GqRankItemInfo>()

        /**
         * Replaces the whole list and redraws every row; an empty sourceList leaves an empty list.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun set(sourceList: List<GqRankItemInfo>) {
            this.dataList.clear()
            this.dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return GqGirlRankItemViewHolder(parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // onCreateViewHolder always builds GqGirlRankItemViewHolder, so this check only
            // narrows the declared ViewHolder type for bind.
            if (holder is GqGirlRankItemViewHolder) {
                holder.bind(dataList[position])
            }
        }
    }

    /**
     * Created on first use in init, when it is handed to the RecyclerView.
     */
    private val adapter: ZqGirlRankItemAdapter by lazy {
        ZqGirlRankItemAdapter()
    }

    /**
     * Holds the last tabId passed to set and is read only by the attach log line.
     */
    private var requestId: Int? = null

    /**
     * Stays null until set is called; while null, onAttachedToWindow registers nothing.
     */
    private var repository: GqGirlRankRepository? = null

    init {
        binding = ViewGqGirlRankItemBinding.inflate(LayoutInflater.from(context), this)

        // No item animator, so the full-list refresh from ZqGirlRankItemAdapter.set redraws rows
        // without change animations.
        binding.rankList.itemAnimator = null
        binding.rankList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rankList.adapter = adapter
    }

    fun set(tabId: Int) {
        Util.log("ZqGirlRankItemLayout set $tabId")

        requestId = tabId

        // Attaching after this call lets onAttachedToWindow observe this repository; if the view
        // is already attached, its observers stay on the previous repository until the next
        // attach.
        repository = GqGirlRankRepository.get(tabId)
        repository?.request()
    }

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Util.log("ZqGirlRankItemLayout onAttachedToWindow $requestId")

        // The view itself is passed as the observer owner, and each emitted list replaces the
        // adapter contents.
        repository?.dataList?.apply {
            observe(this@HdGqGirlRankItemLayout) {
                adapter.set(it)
            }
        }

        // Fills the pinned self row, which reuses the rank widgets and the text1, text2 and text3
        // ids of this layout's binding rather than any list row.
        repository?.selfRankInfo?.apply {
            observe(this@HdGqGirlRankItemLayout){
                // rankingPos is a string, so it is parsed first: "2" becomes 2 and shows the
                // second medal, "15" goes to the else branch at 16 sp, and any text that does not
                // parse to an integer falls to null and is shown as-is at 10 sp.
                when (it.rankingPos?.toIntOrNull()) {
                    1 -> {
                        binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos1)
                        if(!HDStyleHelper.hdStyle?.rankNum1Image.isNullOrEmpty()){
                            binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum1Image, Util.dpToPx(19), Util.dpToPx(23))
                        }
                        binding.posText.text = ""
                    }
                    2 -> {
                        binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos2)
                        if(!HDStyleHelper.hdStyle?.rankNum2Image.isNullOrEmpty()){
                            binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum2Image, Util.dpToPx(19), Util.dpToPx(23))
                        }
                        binding.posText.text = ""
                    }
                    3 -> {
                        binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos3)
                        if(!HDStyleHelper.hdStyle?.rankNum3Image.isNullOrEmpty()){
                            binding.posImage.loadThumbnails(HDStyleHelper.hdStyle?.rankNum3Image, Util.dpToPx(19), Util.dpToPx(23))
                        }
                        binding.posText.text = ""
                    }
                    // no numeric position: smaller text
                    null -> {
                        binding.posImage.setImageResource(android.R.color.transparent)
                        binding.posText.text = it.rankingPos
                        binding.posText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    }
                    else -> {
                        binding.posImage.setImageResource(android.R.color.transparent)
                        binding.posText.text = it.rankingPos
                        binding.posText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                }

                // Unlike list rows, the self avatar is not hidden when the picture URL is empty.
                binding.selfAvatar.loadThumbnails(it.profilePicture, Util.dpToPx(32), transformation = ViewUtil.transformCropCircle)
                binding.text1.text = it.nickName
                binding.text2.text = it.pointsRemark
                binding.text2.isVisible = !it.pointsRemark.isNullOrEmpty()
                // The right-hand text shows the user's points, where list rows show awardContent.
                binding.text3.text = it.points
                // Top tip and self-row styling run only from here, so they are applied once the
                // first selfRankInfo value arrives and again on every later one.
                updateUIbyStyle()
            }
        }
    }


    /**
     * Styles the top tip image and text and the pinned self row; the nickname, sub-text and
     * right-text colours use the rankTopSelf values instead of the list-row rankItem values.
     */
    private fun updateUIbyStyle(){
        if(!HDStyleHelper.hdStyle?.rankTopTipBg.isNullOrEmpty()){
            binding.topTipImage.load(HDStyleHelper.hdStyle?.rankTopTipBg)
        }
        if(!HDStyleHelper.hdStyle?.rankTipText.isNullOrEmpty()){
            binding.topTip.text = HDStyleHelper.hdStyle?.rankTipText

        }
        if(!HDStyleHelper.hdStyle?.rankTopTipTextColor.isNullOrEmpty()){
            binding.topTip.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankTopTipTextColor?:""))

        }

        if(!HDStyleHelper.hdStyle?.rankTopSelfInfoBg9.isNullOrEmpty()){
            // The nine-patch background goes on laySelf, the pinned row's container, not on this
            // whole layout.
            NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.rankTopSelfInfoBg9?:"", binding.laySelf)
        }

        if(!HDStyleHelper.hdStyle?.rankTopSelfNicknameTextColor.isNullOrEmpty()){
            binding.text1.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankTopSelfNicknameTextColor?:""))
        }
        if(!HDStyleHelper.hdStyle?.rankTopSelfSubTextColor.isNullOrEmpty()){
            binding.text2.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankTopSelfSubTextColor?:""))
        }

        if(!HDStyleHelper.hdStyle?.rankTopSelfRightTextColor.isNullOrEmpty()){
            binding.text3.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankTopSelfRightTextColor?:""))
        }

        // Shares rankNumTextColor with list rows, so the self rank number and the list rank
        // numbers take the same colour.
        if(!HDStyleHelper.hdStyle?.rankNumTextColor.isNullOrEmpty()){
            binding.posText.setTextColor(Util.getColor(HDStyleHelper.hdStyle?.rankNumTextColor?:""))
        }
    }
}
