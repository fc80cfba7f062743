/*
 * Lets the user set their 1v1 call options: whether they appear in the list, which of up to two
 * video prices to charge, and a call profile picture. onCreate wires the click handlers, observes
 * viewModel.configData and asks for the current config. Each emission goes through
 * onCallConfigLoaded, which redraws the screen and stores the bean that the switch handler later
 * reads. The two price options come lazily from a comma-separated AppConfigs value.
 * initRemotePrice writes each price into its item's tag, and the click handlers read it back from
 * there.
 */
package com.rendalia.tianmi.main.yole.vvcall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.peer1v1.CallConfigBean
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.rendalia.tianmi.widgets.imagecropper.ImageCropperHelper
import kotlinx.android.synthetic.main.activity_call_set.*
import java.io.File

class VvSetActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VvSetActivity::class.java))
        }
    }

    /**
     * Holds the last config received. It is null until configData first emits, so a switch tap
     * before then reads showList as off and requests 1.
     */
    private var callConfigBean: CallConfigBean? = null

    internal val viewModel by lazy { ViewModelProvider(this)[VvSetViewModel::class.java] }

    /**
     * These views make up the first price option and are shown or hidden together by
     * initRemotePrice.
     */
    private val layPrice1 by lazy {
        arrayOf<View>(
            findViewById(R.id.itemPrice1),
            findViewById(R.id.price1),
            findViewById(R.id.priceImage1),
            findViewById(R.id.priceUnit1)
        )
    }
    private val layPrice2 by lazy {
        arrayOf<View>(
            findViewById(R.id.itemPrice2),
            findViewById(R.id.price2),
            findViewById(R.id.priceImage2),
            findViewById(R.id.priceUnit2)
        )
    }

    /**
     * Splits the remote setting on commas, so "20,40" gives ["20","40"]. A null or empty setting
     * leaves the list empty, and then neither price option appears.
     */
    private val priceArray: List<String> by lazy {
        var list = listOf<String>()
        val str = AppConfigs.get().call1V1PriceSet
        str.let {
            if (it != null && it.isNotEmpty())
                try {
                    list = it.split(",")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
        list
    }

    /**
     * If an entry is not a plain integer (for example " 40" with a space), toInt throws and this
     * becomes null, which keeps this option hidden.
     */
    private val remotePrice1: Int? by lazy {
        try {
            priceArray.firstOrNull()?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    private val remotePrice2: Int? by lazy {
        try {
            priceArray.getOrNull(1)?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_set)
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        imgv_switch.setOnClickCallback {
            // Requests the opposite of the stored showList, where 1 means visible.
            val isOpen = (callConfigBean?.showList == 1).not()
            analytics(if (isOpen) "1v1_visible_turnon" else "1v1_visible_turnoff")
            viewModel.reqCallConfigShowList(if (isOpen) 1 else 0)
        }
        itemPrice1.setOnClickCallback {
            // The tag is filled only when a remote price exists, so without one the click does
            // nothing.
            val price = it.tag as? Int
            if (price != null)
                viewModel.reqCallConfigVideoPrice(this, this, price)
        }
        itemPrice2.setOnClickCallback {
            val price = it.tag as? Int
            if (price != null)
                viewModel.reqCallConfigVideoPrice(this, this, price)
        }

        imgv_avatar.setOnClickCallback {
            chooseImage()
        }
        // Shows headImg straight away, and onCallConfigLoaded replaces it once the config arrives.
        imgv_avatar.load(self().headImg, transformation = Injections.transformCropCircle)
        viewModel.configData.observe(this) {
            onCallConfigLoaded(it)
        }

        viewModel.reqCallConfigDetail(self().id)

        initRemotePrice()
    }

    private fun onCallConfigLoaded(bean: CallConfigBean) {
        callConfigBean = bean
        // Uses profilePicture when callProfilePicture is null or empty.
        imgv_avatar.load(
            if (bean.callProfilePicture.isNullOrEmpty()) self().profilePicture else bean.callProfilePicture,
            transformation = Injections.transformCropCircle
        )
        tv_cost_voice.text = bean.voicePrice.toString()
        tv_cost_video.text = bean.videoPrice.toString()
        imgv_switch.setImageResource(
            if (bean.showList == 1) R.mipmap.icon_type_selected else R.mipmap.icon_type_unselect
        )
        // Highlights the option equal to the current video price. With "20,40" and videoPrice 40,
        // item two turns pink. If both remote prices are equal, the first branch wins. If neither
        // matches, both stay grey.
        when {
            bean.videoPrice == remotePrice1 -> {
                itemPrice1.setBackgroundResource(R.drawable.shape_ff6481_30)
                itemPrice2.setBackgroundResource(R.drawable.shape_f2f2f2_30)
            }
            bean.videoPrice == remotePrice2 -> {
                itemPrice1.setBackgroundResource(R.drawable.shape_f2f2f2_30)
                itemPrice2.setBackgroundResource(R.drawable.shape_ff6481_30)
            }
            else -> {
                itemPrice1.setBackgroundResource(R.drawable.shape_f2f2f2_30)
                itemPrice2.setBackgroundResource(R.drawable.shape_f2f2f2_30)
            }
        }

    }

    private fun initRemotePrice() {
        // Hides both options first. INVISIBLE keeps their layout space, so an option without a
        // price leaves a blank slot.
        layPrice1.forEach { it.visibility = View.INVISIBLE }
        layPrice2.forEach { it.visibility = View.INVISIBLE }
        if (remotePrice1 != null) {
            layPrice1.forEach { it.visibility = View.VISIBLE }
            findViewById<View>(R.id.itemPrice1).tag = remotePrice1
            findViewById<TextView>(R.id.price1).text = "$remotePrice1"
        }
        if (remotePrice2 != null) {
            layPrice2.forEach { it.visibility = View.VISIBLE }
            findViewById<View>(R.id.itemPrice2).tag = remotePrice2
            findViewById<TextView>(R.id.price2).text = "$remotePrice2"
        }
    }

    private fun chooseImage() {
        AlbumUtils.show(this) {
            // 1 = album, 2 = camera
            val type = if (it == R.id.btn_album) {
                1
            } else if (it == R.id.btn_camera) {
                2
            } else 1
            AlbumUtils.init(type,
                this,
                true,
                400, 400,
                callback = object : AlbumUtils.OnSelectCallback {
                    // Shows the picked file locally before the upload result is known.
                    override fun selectSuccess(file: File) {
                        Glide.with(imgv_avatar)
                            .load(file)
                            .into(imgv_avatar)
                    }

                    override fun uploadSuccess(file: String) {
                        // Only the uploaded file string goes to the view model as the new call
                        // picture.
                        viewModel.reqCallConfigProfilePicture(file)
                    }
                }
            )
        }
    }

    override fun onBackPressed() {
        // If ImageCropperHelper.tryCloseCropper returns true, back stops here; otherwise normal
        // back handling runs.
        if (ImageCropperHelper.tryCloseCropper()) return
        super.onBackPressed()
    }

}
