/*
 * Binds one entry in the game grid: it adds a press effect to the row, shows the name and loads
 * the icon from pictureUrl. A tap sends "GAME_MAIN_ITEM_CLICK" with the whole GameMainBean, and
 * GameMainDialog matches that action string to pick the game to open.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.databinding.GameMainItemBinding
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.ViewUtil

class GameMainViewHolder(
    private val callback: (String, Any?) -> Unit, parent: ViewGroup,
    private val viewBinding: GameMainItemBinding = GameMainItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: GameMainBean) {
        PressEffectUtil.addPressEffect(viewBinding.root)
        viewBinding.gameText.text = data.gameName
        ViewUtil.load(viewBinding.gameIcon, data.pictureUrl )
        ViewUtil.setOnClickCallback(viewBinding.root, callback = {
            callback("GAME_MAIN_ITEM_CLICK", data)
        })
    }
}
