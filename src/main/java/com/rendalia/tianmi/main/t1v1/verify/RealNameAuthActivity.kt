/*
 * A real-name verification screen that collects a name, an ID card number and a group code, and
 * sends them to UserVerifyController. On create it hides the group views and wires the input
 * listeners. It then sets the confirm button state, observes the controller's info and set events,
 * and requests the current verify info. The confirm button is enabled only for a non-empty name
 * and a 15- or 18-character ID. A click runs the IdcardUtil check for that length before
 * submitting, and the screen finishes once the set event emits a non-null value.
 */
package com.rendalia.tianmi.main.t1v1.verify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.databinding.ActivityRealNameAuthBinding
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.tools.IdcardUtil
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.google.android.material.internal.TextWatcherAdapter
import kotlin.math.max

class RealNameAuthActivity: PureBaseActivity() {

	private val binding: ActivityRealNameAuthBinding by lazy {
		ActivityRealNameAuthBinding.inflate(layoutInflater)
	}

	/**
	 * Group views are shown only when the verify info has showFamilyInvite equal to 1.
	 */
	private val groupViews: Array<View> by lazy {
		arrayOf(binding.layGroup, binding.groupLine, binding.groupText, binding.editGroup)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.container.setOnClickListener { closeKeyBoard() }
		binding.toolbar.findViewById<View>(R.id.back).visibility = View.GONE

		// These views stay INVISIBLE until verify info arrives, and updateVerifyInfo then makes
		// them VISIBLE or GONE.
		groupViews.forEach { it.visibility = View.INVISIBLE }
		initialViews()
		notifyButtonStateChanged()
		UserVerifyController.verifySettedEvent.observe(this) { if (it != null) finish() }
		UserVerifyController.verifyInfo.observe(this) { updateVerifyInfo(it) }
		// The request is sent after both observers are registered, so its result reaches
		// updateVerifyInfo.
		UserVerifyController.requestT1v1VerifyInfo()
	}

	private fun updateVerifyInfo(data: UserStreamVerifyInfo?) {
		groupViews.forEach { it.visibility = if (data?.showFamilyInvite == 1) View.VISIBLE else View.GONE }
		// A null count shows 5 and a negative one is clamped, so -2 shows 0.
		binding.leftCount.text = getString(R.string._left_count, max(0, data?.verifyNumber ?: 5))
	}

	private fun requestSubmit() {
		closeKeyBoard()

		val name = binding.editNickname.text.toString().trim()
		val idcard = binding.editIDCard.text.toString().trim()
		val group = binding.editGroup.text.toString().trim()
		UserVerifyController.requestSetRealInfo(name, idcard, group)
	}

	private fun initialViews() {
		binding.logout.setOnClickCallback { LoginUtil.logout() }
		binding.confirm.setOnClickCallback {
			val idcard = binding.editIDCard.text.toString().trim()
			// The button is disabled for other lengths, so only 15 and 18 need the format check
			// here.
			if (idcard.length == 15 && !IdcardUtil.validate15IDCard(idcard)) {
				showToast(R.string.id_card_error_hint)
			} else if (idcard.length == 18 && !IdcardUtil.validate18Idcard(idcard)) {
				showToast(R.string.id_card_error_hint)
			} else {
				requestSubmit()
			}
		}
		binding.editNickname.addTextChangedListener(inputListener)
		binding.editIDCard.addTextChangedListener(inputListener)
		binding.editGroup.addTextChangedListener(inputListener)
	}

	/**
	 * This one watcher is shared by all three fields, so any edit re-evaluates the button.
	 */
	private val inputListener = object: TextWatcherAdapter() {
		override fun afterTextChanged(s: Editable) {
			notifyButtonStateChanged()
		}
	}

	override fun finish() {
		super.finish()

		binding.confirm.setOnClickListener(null)
		binding.editNickname.removeTextChangedListener(inputListener)
		binding.editIDCard.removeTextChangedListener(inputListener)
		binding.editGroup.removeTextChangedListener(inputListener)
	}

	private fun notifyButtonStateChanged() {
		val nickname = binding.editNickname.text.isNotEmpty()
		val idcard = checkIdCard(binding.editIDCard.text.toString())
		// Background, enabled state and text colour all follow the same name-and-ID condition.
		binding.confirm.setBackgroundResource(if (nickname && idcard) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
		binding.confirm.isEnabled = nickname && idcard
		binding.confirm.setTextColor(if (nickname && idcard) Color.WHITE else Color.parseColor("#939393"))
	}

	private fun checkIdCard(idcard: String): Boolean {
		val trim = idcard.trim()
		// Only the trimmed length is tested, so " 123456789012345 " passes as 15 characters, and
		// the content is checked on click.
		return trim.length == 15 || trim.length == 18
	}

	companion object {
		fun start(context: Context?) {
			// A null context starts nothing.
			if (context == null) return
			context.startActivity(Intent(context, RealNameAuthActivity::class.java))
		}
	}

	// Back navigation is blocked on this screen
	override fun onBackPressed() {
	}
}
