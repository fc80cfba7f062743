/*
 * The first play of a name only starts loading, and the load listener then plays it. Later plays
 * go straight to the pool once the id is ready.
 */
package com.rendalia.tianmi.tools

import android.media.AudioAttributes
import android.media.SoundPool
import com.rendalia.tianmi.tools.others.getAppContext

/**
 * Short effect sounds (res/raw by name), loaded on first use and played over whatever else plays.
 * A sound whose file the app lacks stays silent.
 */
object SoundPoolUtil {

    enum class SoundName(val rawName: String) { DO_DA("do_da"), EGG("egg") }

    private val loaded = HashMap<SoundName, Int>()
    private val ready = HashSet<Int>()

    private val pool: SoundPool by lazy {
        SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build()
            .also { it.setOnLoadCompleteListener { p, id, status -> if (status == 0) { ready.add(id); p.play(id, 1f, 1f, 1, 0, 1f) } } }
    }

    fun play(name: SoundName) {
        val id = loaded[name]
        if (id != null) {
            // A sound that is still loading, or whose load failed, is skipped rather than queued.
            if (id in ready) pool.play(id, 1f, 1f, 1, 0, 1f)
            return
        }
        val context = getAppContext()
        val res = context.resources.getIdentifier(name.rawName, "raw", context.packageName)
        // 0 means there is no raw resource of that name. Nothing is recorded, so each later call
        // looks it up again.
        if (res == 0) return
        loaded[name] = pool.load(context, res, 1)
    }
}
