/*
 * Builds its layout in code: an EditText prefilled with the other member's nickname and a save
 * button, each given a resource id. Saving trims the input and refuses empty text by showing the
 * hint as a toast. Otherwise it passes memberId and the alias to UserEditAliasViewModel.
 */
package com.rendalia.tianmi.main.personal.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

/**
 * 设置备注名: the alias this user gives another member; saving closes the screen (the view model
 * does) and the chat shows the new name.
 */
class UserEditAliasActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_MEMBER_ID = "memberId"
        private const val EXTRA_NICK_NAME = "nickName"

        fun start(context: Context, memberId: Int, nickName: String?) {
            context.startActivity(Intent(context, UserEditAliasActivity::class.java)
                .putExtra(EXTRA_MEMBER_ID, memberId)
                .putExtra(EXTRA_NICK_NAME, nickName))
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so it survives rotation but not leaving
     * the screen.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserEditAliasViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 when the extra is missing; the value is sent as it is.
        val memberId = intent.getIntExtra(EXTRA_MEMBER_ID, 0)
        val input = EditText(this).apply {
            // With ids set, the platform saves the typed text and restores it after the prefill
            // when the activity is recreated.
            id = R.id.edit_alias
            hint = getString(R.string.chat_alias_hint)
            setText(intent.getStringExtra(EXTRA_NICK_NAME))
        }
        val save = Button(this).apply {
            id = R.id.btn_alias_save
            text = getString(R.string.chat_alias_save)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(save)
        })
        save.setOnClickCallback {
            val alias = input.text.toString().trim()
            if (alias.isEmpty()) {
                showToast(getString(R.string.chat_alias_hint))
                return@setOnClickCallback
            }
            viewModel.requestUpdate(memberId, alias)
        }
    }
}
