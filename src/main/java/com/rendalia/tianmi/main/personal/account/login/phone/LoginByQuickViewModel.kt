package com.rendalia.tianmi.main.personal.account.login.phone

import androidx.lifecycle.ViewModel

/**
 * Description 一键登录逻辑
 */
class LoginByQuickViewModel : ViewModel()
