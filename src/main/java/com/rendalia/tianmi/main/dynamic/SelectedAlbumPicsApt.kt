/*
 * Grid adapter for picture items that keeps a list of selected file paths. addSelectedItem toggles
 * a path in or out of that list, refusing to add once maxNum paths are held, and redraws every
 * cell. convert loads each thumbnail from its local file with Glide and shows a checked or
 * unchecked icon depending on list membership. Clicks on the cell and on the check icon are
 * forwarded to the adapter's child-click listener.
 */
package com.rendalia.tianmi.main.dynamic

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.showToast
import com.google.android.material.imageview.ShapeableImageView
import android.widget.ImageView

class SelectedAlbumPicsApt(private val maxNum:Int) :
    BaseQuickAdapter<ImageChild, BaseViewHolder>(R.layout.item_grid_picture) {


    /**
     * A path is added only when it is absent, so the list never holds duplicates and keeps the
     * order of selection.
     */
    val selectedPicture = ArrayList<String>()
    fun addSelectedItem(path:String){
        if(selectedPicture.contains(path)){
            selectedPicture.remove(path)
        }else{
            // When the limit is reached, a toast is shown and nothing is redrawn.
            if (maxNum == selectedPicture.size){
                showToast("最多可上传9张照片")
                return
            }else selectedPicture.add(path)
        }
        // Redraws every cell so each check icon matches the list.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ImageChild) {
        val iv = helper.getView<ShapeableImageView>(R.id.iv)
        Glide.with(iv).load("file://${item.path}").apply(
            RequestOptions().error(R.mipmap.img_default_head)
                .placeholder(R.mipmap.img_default_head)
        ).into(iv)
        val imgvCheck = helper.getView<ImageView>(R.id.imgv_check)
        if(selectedPicture.indexOf(item.path)>=0){
            imgvCheck.setImageResource(R.mipmap.icon_pic_checked)
        }else  imgvCheck.setImageResource(R.mipmap.icon_pic_uncheck)

        helper.addOnClickListener(R.id.square_layout_item)
        helper.addOnClickListener(R.id.imgv_check)

    }
}
