package com.rendalia.tianmi.main.interactive

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.interactive.InteractiveBean
import com.rendalia.tianmi.bean.interactive.InteractiveTemplateLBean
import com.rendalia.tianmi.databinding.DialogInteractiveBinding
import com.rendalia.tianmi.databinding.InteractiveListItemBinding
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.showToast

/**
 * 主播互动设置(我的页面)：已设置的互动(interact/anchorInteractConfig)可删除，
 * "添加"选互动内容(interact/configList)和礼物(gift/list)后保存(interact/anchorInteractSave)。
 */
class InteractiveDialog(private val activity: PureBaseActivity) : AppCompatDialog(activity, 0) {

    private val binding = DialogInteractiveBinding.inflate(LayoutInflater.from(activity))
    private var memberId = 0
    private var items: List<InteractiveBean> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = InteractiveListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView.tag as InteractiveListItemBinding
            val bean = items[position]
            item.talentName.text = bean.interactContent
            item.giftName.text = bean.giftName
            item.giftIcon.load(bean.giftImgUrl)
            item.price.text = "${bean.giftPrice}钻"
            item.sendButton.isVisible = false
            item.deleteButton.setOnClickListener { remove(bean) }
        }
    }

    init {
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        binding.interactiveListView.layoutManager = LinearLayoutManager(activity)
        binding.interactiveListView.adapter = adapter
        binding.addButton.setOnClickListener { showAdd() }
        binding.addLayout.onComplete = { interactId, giftId -> save(interactId, giftId) }
    }

    fun show(memberId: Int, nickName: String?) {
        this.memberId = memberId
        binding.title.text = "互动设置"
        showList()
        requestList()
        show()
    }

    private fun showList() {
        binding.contentLayout.isVisible = true
        binding.addLayout.isVisible = false
    }

    private fun requestList() {
        api.interactAnchorInteractConfig(memberId).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<InteractiveBean>>(activity) {
                override fun onNext(t: List<InteractiveBean>) {
                    items = t
                    adapter.notifyDataSetChanged()
                    binding.emptyView.isVisible = t.isEmpty()
                }
            })
    }

    private fun showAdd() {
        api.getInteractConfigList().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<InteractiveTemplateLBean>>(activity) {
                override fun onNext(t: List<InteractiveTemplateLBean>) {
                    val talents = t
                    api.giftList(0).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain()
                        .subscribe(object : ObserverAdapter<List<GiftListBean>>(activity) {
                            override fun onNext(t: List<GiftListBean>) {
                                binding.addLayout.set(talents, t)
                                binding.contentLayout.isVisible = false
                                binding.addLayout.isVisible = true
                            }
                        })
                }
            })
    }

    private fun save(interactId: Int, giftId: Int) {
        api.interactAnchorInteractSave(interactId, giftId).subscribeOnIO().observeOnMain()
            .subscribe(result { showList() })
    }

    private fun remove(item: InteractiveBean) {
        api.interactAnchorInteractRemove(item.id).subscribeOnIO().observeOnMain().subscribe(result {})
    }

    private fun result(after: () -> Unit) = object : ObserverAdapter<ApiResult<Any>>(activity) {
        override fun onNext(t: ApiResult<Any>) {
            if (t.errcode == 0) {
                after()
                requestList()
            } else {
                showToast(t.msg)
            }
        }
    }

}
