/*
 * Shows the screen that follows a report and sends the user to IndexActivity on leaving it. The
 * system back action and the back icon both start IndexActivity and then finish this activity.
 */
package com.rendalia.tianmi.main.home.feeds.detail

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback

class PostReportCallActivity : PureBaseActivity() {

    /** 返回时回到首页 */
    override fun onBackPressed() {
        startActivity(Intent(this@PostReportCallActivity , IndexActivity::class.java))
        log("IndexActivity start from PostReportCallActivity")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_result)

        val back = findViewById<ImageView>(R.id.back)
        // The icon goes through onBackPressed, so both exits share one navigation path.
        back.setOnClickCallback() {
            onBackPressed()
        }
    }

}
