package com.rendalia.tianmi.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.showToast

/**
 * 绑定所属经纪公会(member/bindUnion)，绑定后资料更新即关闭。
 */
class MineBindGuildActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MineBindGuildActivity::class.java))
        }
    }

    private var committed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_bind_guild)
        findViewById<TextView>(R.id.bind_guild_back).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.bind_guild_input)
        findViewById<TextView>(R.id.bind_guild_commit).setOnClickListener {
            val id = input.text.toString().trim()
            if (id.isEmpty()) {
                showToast("请输入公会ID")
                return@setOnClickListener
            }
            committed = true
            AppUserViewModel.get().requestBindGuild(id, this, this)
        }
        AppUserViewModel.get().getUser().observe(this) {
            if (committed) {
                showToast("绑定成功")
                finish()
            }
        }
    }
}
