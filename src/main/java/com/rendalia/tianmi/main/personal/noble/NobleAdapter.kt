/*
 * Binds each PrivilegeBean to item_noble_privilege, loading the icon URL into the image and the
 * name into the text.
 */
package com.rendalia.tianmi.main.personal.noble

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.vip.PrivilegeBean
import com.rendalia.tianmi.tools.others.load

/**
 * 贵族/VIP 特权格子：图标和名称。
 */
class NobleAdapter : BaseQuickAdapter<PrivilegeBean, BaseViewHolder>(R.layout.item_noble_privilege) {

    /**
     * Null becomes an empty list, so a null response clears the grid.
     */
    fun setNewData(list: List<PrivilegeBean>?) = replaceData(list ?: emptyList())

    override fun convert(helper: BaseViewHolder, item: PrivilegeBean) {
        helper.getView<ImageView>(R.id.noble_privilege_icon).load(item.previewIconUrl)
        // A null name is shown as empty text.
        helper.setText(R.id.noble_privilege_name, item.privilegeName ?: "")
    }
}
