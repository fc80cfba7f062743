/*
 * Opens NobleActivity from the given context; a null context does nothing.
 */
package com.rendalia.tianmi.main.vip

import android.content.Context
import android.content.Intent
import com.rendalia.tianmi.main.personal.noble.NobleActivity

/**
 * The me tab's VIP entry. The VIP page is NobleActivity (layout activity_vip, NobleFragment);
 * its own start() only shows a toast, so this entry opens it directly.
 */
object VipActivity {
    fun start(context: Context?) {
        context?.startActivity(Intent(context, NobleActivity::class.java))
    }
}
