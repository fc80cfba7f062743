/*
 * Lets the user enter a guild ID and submit it. The field starts with the current user's
 * institutionNo, and a tap on submit sends the trimmed ID through
 * AppUserViewModel.requestBindGuild.
 */
package com.rendalia.tianmi.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 绑定所属经纪公会
 */
class MineBindGuildActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MineBindGuildActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bind_guild)
        val guildId = findViewById<EditText>(R.id.guildId)
        guildId.setText(AppUserViewModel.get().self()?.institutionNo)
        findViewById<View>(R.id.guildSubmit).setOnClickCallback {
            val id = guildId.text.toString().trim()
            // Input made only of spaces trims to empty and only shows the prompt. Any other input
            // goes to the shared view model, which receives this activity twice as its remaining
            // arguments.
            if (id.isEmpty()) showToast("请输入公会ID") else AppUserViewModel.get().requestBindGuild(id, this, this)
        }
    }
}
