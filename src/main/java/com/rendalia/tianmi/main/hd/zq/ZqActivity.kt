package com.rendalia.tianmi.main.hd.zq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.widgets.AppToolbar

/**
 * The 中秋活动 event page that its banner opens (the event's lists register in main.ItemType).
 */
class ZqActivity : PureBaseActivity() {
    companion object {
        fun start(activity: Activity?) {
            activity ?: return
            activity.startActivity(Intent(activity, ZqActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppToolbar(this).apply { binding.tvTitle.text = "中秋活动" })
    }
}
