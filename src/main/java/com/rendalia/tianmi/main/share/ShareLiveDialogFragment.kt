/*
 * Shows a bottom-anchored dialog for sharing a live room, with two share buttons that call
 * ShareHelper, a copy-link action and an invite page. newInstance packs the name, head image URL,
 * member id and room number into the arguments, and the lazy fields read them back. onViewCreated
 * wires the four click handlers and then starts loading the head image. The share handlers need
 * that image, so they do nothing until the Glide callback has stored the shrunken bitmap. Every
 * link is built the same way, from the configured live-share base URL plus the member id and room
 * number.
 */
package com.rendalia.tianmi.main.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

class ShareLiveDialogFragment : PureBaseDialogFragment() {

    /**
     * These are read lazily from the arguments set in newInstance; shareRoomNo falls back to 0
     * when its key is absent.
     */
    private val shareName by lazy { arguments?.getString(EXTRA_SHARE_NAME) !!}
    private val shareHead by lazy { arguments?.getString(EXTRA_SHARE_HEAD) !!}
    private val shareMemberId by lazy { arguments?.getString(EXTRA_SHARE_MEMBERID) !!}
    private val shareRoomNo by lazy { arguments?.getInt(EXTRA_SHARE_ROOMNO,0) !!}

    /**
     * Set by getImgBitmap. It stays null until Glide delivers the head image, and the share
     * handlers return early while it is null.
     */
    private var bitmap: Bitmap? = null

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // Anchors the dialog window to the bottom of the screen.
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_share_liveroom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.imgShareLiveWx).setOnClickCallback {
            val act = activity ?: return@setOnClickCallback
            // Returning here leaves the dialog open, whereas an empty share URL below still
            // dismisses it without sharing anything.
            val imgUrl = bitmap ?: return@setOnClickCallback
            if(!TextUtils.isEmpty(AppConfigs.get().liveShareH5Url)) {
                // Query values are appended without encoding: for memberId 42 and roomNo 7 the
                // link ends in ?memberId=42&roomNo=7.
                val shareUrl =
                    AppConfigs.get().liveShareH5Url + "?memberId=" + shareMemberId + "&roomNo=" + shareRoomNo
                ShareHelper.shareLiveUrl(
                    act,
                    "YOUR_WECHAT_APP_ID",
                    shareUrl,
                    "觅心直播，有你更精彩~",
                    imgUrl,
                    "气质主播${shareName}正在直播中~",
                    1
                )
            }
            dismissAllowingStateLoss()
        }

        requireView().findViewById<View>(R.id.imgShareLiveWxFriend).setOnClickCallback {

            val act = activity ?: return@setOnClickCallback
            val imgUrl = bitmap ?: return@setOnClickCallback
            if(!TextUtils.isEmpty(AppConfigs.get().liveShareH5Url)) {
                val shareUrl =
                    AppConfigs.get().liveShareH5Url + "?memberId=" + shareMemberId + "&roomNo=" + shareRoomNo
                // Identical to the other share handler except for the final argument, which is 0
                // here and 1 there.
                ShareHelper.shareLiveUrl(
                    act,
                    "YOUR_WECHAT_APP_ID",
                    shareUrl,
                    "觅心直播，有你更精彩~",
                    imgUrl,
                    "气质主播${shareName}正在直播中~",
                    0
                )

            }

            dismissAllowingStateLoss()
        }

        requireView().findViewById<View>(R.id.imgShareLiveCopyLink).setOnClickCallback {
            if(!TextUtils.isEmpty(AppConfigs.get().liveShareH5Url)) {
                val url =
                    AppConfigs.get().liveShareH5Url + "?memberId=" + shareMemberId + "&roomNo=" + shareRoomNo
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is the fixed slogan, then a space, then the room link.
                val clip: ClipData = ClipData.newPlainText("觅心说分享复制链接", "觅心直播，有你更精彩~ $url")
                clipboard.setPrimaryClip(clip)
                showToast("复制链接成功")
            }
            dismissAllowingStateLoss()
        }

        // Opens the invite page in WebJSActivity and, unlike the other actions, leaves the dialog
        // open.
        requireView().findViewById<View>(R.id.txtShareLiveInvite).setOnClickCallback {
            WebJSActivity.start(
                it.context,
                Constants.urlFriendInvitation1,
                "邀请好友"
            )
        }
        // Loading starts only after the handlers are wired, so early taps on the share buttons
        // find bitmap still null.
        getImgBitmap(shareHead)
    }

    private fun getImgBitmap(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Images wider and taller than 50 pixels are forced to exactly 50x50, so a
                    // 200x100 head becomes 50x50 and loses its aspect ratio. An image with any
                    // side of 50 or less, such as 40x300, is copied unchanged as an immutable
                    // bitmap, using ARGB_8888 when its config is unknown.
                    bitmap = if (resource.height > 50 && resource.width > 50) {
                        //缩放图片的尺寸
                        Bitmap.createScaledBitmap(resource, 50, 50, true)
                    } else {
                        resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                    }

                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listeners on the three share views; the invite view keeps its listener.
        requireView().findViewById<TextView>(R.id.imgShareLiveWx).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.imgShareLiveWxFriend).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.imgShareLiveCopyLink).setOnClickListener(null)
    }

    override fun hasShadow(): Boolean = true

    companion object {

        private const val EXTRA_SHARE_NAME = "share_name"
        private const val EXTRA_SHARE_HEAD = "share_head"
        private const val EXTRA_SHARE_MEMBERID = "share_memberId"
        private const val EXTRA_SHARE_ROOMNO = "share_roomno"

        /**
         * nickname and imgUrl are nullable here, but the lazy fields assert non-null when they are
         * read, so callers must supply both.
         */
        fun newInstance(nickname: String?, imgUrl: String?, memberId: String, roomNo: Int): ShareLiveDialogFragment {
            return ShareLiveDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SHARE_NAME, nickname)
                    putString(EXTRA_SHARE_HEAD, imgUrl)
                    putString(EXTRA_SHARE_MEMBERID, memberId)
                    putInt(EXTRA_SHARE_ROOMNO, roomNo)
                }
            }
        }

    }
}
