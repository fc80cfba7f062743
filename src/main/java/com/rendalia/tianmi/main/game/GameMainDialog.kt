/*
 * Shows a full-width dialog at the bottom of the screen with a four-column grid of games, and
 * opens the game the user picks. Showing the dialog asks GameController for the game list of
 * sourceType and observes gameMainBeanLiveData. Each new list refills GameMainAdapter and sets the
 * item click listener again. A click on game type 1 to 4 first calls api2.getGameIsCooling, and
 * that game's screen opens with sourceType and targetId only from onSuccess; type 5 opens the
 * mining dialog directly. dismiss removes the observer, which is needed because observeForever
 * ties it to no lifecycle.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.databinding.GameMainDialogBinding
import com.rendalia.tianmi.main.game.egg.EggActivity
import com.rendalia.tianmi.main.game.fist.GuessFistDialog
import com.rendalia.tianmi.main.game.mining.GameMiningDialogFragment
import com.rendalia.tianmi.main.game.number.NumberDialog
import com.rendalia.tianmi.main.game.zp.GameZPDialogFragment
import com.rendalia.tianmi.tools.ViewUtil

class GameMainDialog(context: Context, val sourceType: Int, val targetId: Int) :
    AppCompatDialog(context, 0) {

    val binding = GameMainDialogBinding.inflate(LayoutInflater.from(context))
    private val adapter by lazy { GameMainAdapter() }

    /**
     * Runs for every value the LiveData delivers, including null, which adapter.set ignores.
     */
    private val gameMainBeanLiveDataObserver : Observer<List<GameMainBean>> = object : Observer<List<GameMainBean>>{
        override fun onChanged(t: List<GameMainBean>?) {
            adapter.set(t)
            initClick()
        }
    }

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Called in init before setContentView, so the window is already transparent, full width and
     * bottom-aligned when the content is attached. The decor padding is set to zero so
     * MATCH_PARENT reaches both screen edges, and a dim amount of 0 leaves the screen behind
     * undimmed.
     */
    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }?.run {
                attributes = this
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                setDimAmount(0f)
            }
        }
    }

    /**
     * super.show runs first, then the list is requested, then the observer is registered.
     * observeForever delivers the LiveData's current value at once if it holds one, so an earlier
     * list can appear in the grid right away.
     */
    override fun show() {
        super.show()
        GameController.gamesList(sourceType)
        GameController.gameMainBeanLiveData.observeForever(gameMainBeanLiveDataObserver)
    }

    private fun initClick() {
        adapter.setListener { action, extra ->
            if ("GAME_MAIN_ITEM_CLICK" == action) {
                val item: GameMainBean = extra as GameMainBean
                // dismiss runs right after the cooling check is sent, so the grid closes without
                // waiting for the response, and the game opens only if onSuccess runs. A gameType
                // outside 1..5 opens nothing and leaves the dialog open.
                when {
                    item.gameType==1 -> {
                        // For type 1 the fragment manager comes from the activity found through
                        // binding.root, while type 5 uses the top activity from Activities.
                        api2.getGameIsCooling(item.gameType,object: ApiRespListener<Any?>(){
                            override fun onSuccess(t: Any?) {
                               val dialog=GameZPDialogFragment.newInstance(sourceType,targetId)
                                dialog.show(ViewUtil.getFragmentActivity(binding.root)?.supportFragmentManager)
                            }
                        })
                        dismiss()
                    }
                    item.gameType==5-> {
                        val dialog = GameMiningDialogFragment.newInstance()
                        dialog.show(Activities.get().top?.supportFragmentManager)
                        dismiss()
                    }
                    item.gameType==2 -> {
                        api2.getGameIsCooling(item.gameType,object: ApiRespListener<Any?>(){
                            override fun onSuccess(t: Any?) {
                             EggActivity.start(context,sourceType,targetId)
                            }
                        })
                        dismiss()
                    }
                    item.gameType==3->{
                        api2.getGameIsCooling(item.gameType,object: ApiRespListener<Any?>(){
                            override fun onSuccess(t: Any?) {
                                GuessFistDialog(context,sourceType,targetId).show()
                            }
                        })
                        dismiss()
                    }
                    item.gameType==4->{
                        api2.getGameIsCooling(item.gameType,object: ApiRespListener<Any?>(){
                            override fun onSuccess(t: Any?) {
                                NumberDialog(context,sourceType,targetId).show()
                            }
                        })
                        dismiss()
                    }

                }
            }
        }
    }

    /**
     * Removing the observer before super.dismiss stops later list updates from reaching the
     * adapter of a closed dialog. Every close path goes through this override, including the game
     * clicks and cancel.
     */
    override fun dismiss() {
        GameController.gameMainBeanLiveData.removeObserver(gameMainBeanLiveDataObserver)
        super.dismiss()
    }

}
