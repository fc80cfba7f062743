/*
 * Manages the album of memberId. On create it loads the photo list into PicMgrAdapter. The
 * trailing add cell starts a camera or gallery pick whose upload, on success, reloads the whole
 * list. Tapping a photo asks before deleting it. A deletion sends the remaining ids plus the
 * removed id, and on success shows the locally filtered list without reloading. The save button is
 * hidden, because each change is sent as it happens.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.widgets.dialog.AlertDialog

/** 相册编辑的另一个入口(通话认证) */
typealias AlbumEditActivity = NewAlbumEditActivity

/**
 * 我的相册：加载 member/headImageList，"添加"选图上传(member/uploadHeadImage)，
 * 点照片可删除(member/updateHeadImage 的 delImageIds)。
 */
class NewAlbumEditActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, memberId: Int, nickName: String?) {
            context.startActivity(
                Intent(context, NewAlbumEditActivity::class.java)
                    .putExtra("memberId", memberId)
                    .putExtra("nickName", nickName)
            )
        }
    }

    /**
     * 0 if the extra is missing.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val binding by lazy { com.rendalia.tianmi.databinding.ActivityAlbumPictureBinding.inflate(layoutInflater) }
    /**
     * A tap on the add cell calls addPic; a tap on a photo calls confirmDelete with its position
     * and item.
     */
    private val adapter by lazy { PicMgrAdapter(::addPic, ::confirmDelete) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = "我的相册"
        binding.ivBack.setOnClickListener { finish() }
        binding.btnSave.visibility = View.GONE
        binding.rvPictures.layoutManager = GridLayoutManager(this, 3)
        binding.rvPictures.adapter = adapter
        requestList()
    }

    private fun requestList() {
        api.albumImageList(memberId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ArrayList<Pic>>(this) {
                override fun onNext(t: ArrayList<Pic>) {
                    // Replaces the whole list; the adapter's setter redraws the grid.
                    adapter.list = t
                }
            })
    }

    private fun addPic() {
        AlbumUtils.show(this) { id ->
            val type = if (id == R.id.btn_camera) 2 else 1
            AlbumUtils.init(type, this, true, 1080, 1080, callback = object : AlbumUtils.OnSelectCallback {
                // Gets the uploaded file string, which is then registered through uploadHeadImage.
                override fun uploadSuccess(file: String) {
                    api.uploadHeadImage(file)
                        .subscribeOnIO()
                        .observeOnMain()
                        .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(this@NewAlbumEditActivity, this@NewAlbumEditActivity) {
                            override fun onNext(t: ApiResult<Any>) {
                                // Reloads instead of appending, since the new photo's imageId only
                                // comes from the server.
                                if (t.errcode == 0) requestList() else showToast(t.msg)
                            }
                        })
                }
            })
        }
    }

    private fun confirmDelete(pos: Int, pic: Pic) {
        AlertDialog.Builder(this)
            .setTitle("删除这张照片？")
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("删除") { _, _ ->
                val rest = adapter.list.filterIndexed { i, _ -> i != pos }
                api.updateHeadImage(rest.joinToString(",") { it.imageId.toString() }, pic.imageId.toString())
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(this, this) {
                        override fun onNext(t: ApiResult<Any>) {
                            // The grid changes only on success; on failure the list stays as it
                            // was.
                            if (t.errcode == 0) adapter.list = rest else showToast(t.msg)
                        }
                    })
            }
            .create()
            .show()
    }
}
