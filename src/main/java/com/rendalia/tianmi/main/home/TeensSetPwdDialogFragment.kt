/*
 * Shows a full-screen dialog in which the user sets a guardian password to turn teens mode on, or
 * enters it to turn teens mode off. Whether a password is stored under "sp_teens_pwd" decides the
 * flow: an empty value means setup, and any other value means exit. Setup takes two entries: the
 * first is kept in firstPwd, and the second must match before it is written. Exit compares the
 * entry with the stored value, then clears it and dismisses. The back key and the back image both
 * refuse to close the dialog while a password is stored.
 */
package com.rendalia.tianmi.main.home

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.tuo.customview.VerificationCodeView
import kotlinx.android.synthetic.main.layout_teens_set_pwd.*

class TeensSetPwdDialogFragment : PureBaseDialogFragment() {
    // Stays true until the first setup entry is accepted; after that, each Next press compares the
    // entry against firstPwd.
    private var firstFlag = true
    private var firstPwd: String? = null
    // 1: setting a new password; anything else: exiting teens mode
    private val fromType: Int by lazy {
        // Arguments must already be set, as newInstance does.
        arguments?.getInt(FROME_TYPE)!!
    }


    private val onBackListener =
        DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back press, so the dialog stays open on the exit
                // panel. Returning false after dismissing lets normal handling go on.
                return@OnKeyListener if (TextUtils.isEmpty(spReadString("sp_teens_pwd"))) {
                    dismissAllowingStateLoss()
                    false
                } else {
                    conTeensInput.visibility = View.GONE
                    conTeensExit.visibility = View.VISIBLE
                    showToast("请输入监护密码退出！")
                    true
                }
            }
            // Other keys are not consumed.
            false
        }

    override fun setWindow(win: Window) {
        // Zero decor padding and MATCH_PARENT size make the dialog cover the screen, anchored and
        // animated from the top.
        win.setWindowAnimations(R.style.BaseDialog_SlideInTopOutTop)
        win.decorView?.setPadding(0, 0, 0, 0)
        win.attributes = win.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        win.setGravity(Gravity.TOP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_teens_set_pwd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
        // Hardware back presses go through onBackListener instead of the dialog's default cancel.
        dialog?.setOnKeyListener(onBackListener)
    }

    private fun initialViews() {
        txtTeensSetPwdConfirm.visibility = View.INVISIBLE

        // Any type other than 1 opens straight on the exit panel, with the button already styled
        // as active.
        if (fromType==1){
            if (firstFlag){
                txtTeensSetPwdTitle.text = "设置监护密码"
            }
        }else{
            txtTeensSetPwdConfirm.visibility = View.VISIBLE
            txtTeensSetPwdConfirm.text = "请输入监护密码"
            txtTeensSetPwdTitle.text = "退出青少年模式"
            setTextSureColor()
            conTeensInput.visibility = View.GONE
            conTeensExit.visibility = View.VISIBLE
        }

        imgTeensSetPwdBack.setOnClickCallback {
            if (!TextUtils.isEmpty(spReadString("sp_teens_pwd"))){
                conTeensInput.visibility = View.GONE
                conTeensExit.visibility = View.VISIBLE
                showToast("请输入监护密码退出！")
            }else{
                dismissAllowingStateLoss()
            }

        }
        // Tapping this reveals the password input in place of the exit panel.
        vTeensExitConfirm.setOnClickCallback {
            conTeensInput.visibility = View.VISIBLE
            conTeensExit.visibility = View.GONE
        }
        txtTeensSetPwdNext.setOnClickCallback {

            // Empty input, or input shorter than four characters, is rejected before any
            // comparison.
            if (TextUtils.isEmpty(icv.getInputContent()) || icv.getInputContent().length<4){
                showToast("请输入")
                return@setOnClickCallback
            }

            if ( TextUtils.isEmpty(spReadString("sp_teens_pwd"))) {
                if (firstFlag){
                    // For example, "1234" is kept here and the input is cleared. A second "1234"
                    // is then stored. A second "1243" shows a toast, and firstFlag stays false, so
                    // the next try is again compared with "1234".
                    firstPwd = icv.getInputContent()
                    txtTeensSetPwdTitle.text = "请确认监护密码"
                    firstFlag =false
                    icv.clearInputContent()
                    txtTeensSetPwdConfirm.visibility = View.VISIBLE
                    setTextSureColor()
                }else{
                    if (icv.getInputContent()==firstPwd){
                        spWrite("sp_teens_pwd",icv.getInputContent())
                        icv.clearInputContent()
                        setTextSureColor()
                        txtTeensSetPwdConfirm.text = "请输入监护密码"
                        txtTeensSetPwdTitle.text = "退出青少年模式"
                        conTeensInput.visibility = View.GONE
                        conTeensExit.visibility = View.VISIBLE
                       closeKeyBoard()
                    }else{
                        showToast("确认密码错误，请重新输入！")
                    }
                }
            }else{
                if (icv.getInputContent()==spReadString("sp_teens_pwd")){
                    // Writing an empty string makes later isEmpty checks take the setup path
                    // again.
                    spWrite("sp_teens_pwd","")
                    dismissAllowingStateLoss()
                }else{
                    showToast("确认密码错误，请重新输入！")
                }
            }

        }
    }

    // Makes the Next button look active with a pink background and white text. It is used when the
    // confirm prompt appears.
    private fun setTextSureColor() {
        txtTeensSetPwdNext.background = getDrawable(R.drawable.shape_ff5475_24)
        txtTeensSetPwdNext.setTextColor(getColor("#ffffff"))
    }


    override fun onDestroyView() {
        // Click and key listeners are cleared before super tears down the view.
        imgTeensSetPwdBack.setOnClickListener(null)
        txtTeensSetPwdNext.setOnClickListener(null)
        dialog?.setOnKeyListener(null)
        super.onDestroyView()
    }

    companion object {
        private const val FROME_TYPE = "from_type"
        /**
         * The type travels in the arguments bundle, so fromType can read it lazily and it survives
         * fragment recreation.
         */
        fun newInstance(type: Int): TeensSetPwdDialogFragment {
            val fragment = TeensSetPwdDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(FROME_TYPE, type)
            }
            return fragment

        }
    }
}
