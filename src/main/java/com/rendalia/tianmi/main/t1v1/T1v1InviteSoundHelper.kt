/*
 * Plays a looping waiting tone and a repeating vibration while a call invite is pending, and stops
 * them again. The start methods check app state (foreground, verification, pure mode), then pass
 * their work through requireRinger, which runs it only when the device ringer mode allows that
 * kind of alert. The two nullable fields hold the active player and vibrator between start and
 * stop calls. Each stop method releases or cancels its resource and clears the field, so calling
 * it again does nothing.
 */
package com.rendalia.tianmi.main.t1v1

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.t1v1.verify.UserVerifyController
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.getAppContext

object T1v1InviteSoundHelper {
    /**
     * Non-null only while a waiting tone has been set up and not yet stopped.
     */
    private var waitingMediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    fun startPlayWaitingMp3() {
        val verifyInfoIsOk = UserVerifyController.verifyInfoIsOk
        LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound startPlayWaitingMp3 isForeground ${AppLifecycle.isForeground} verifyOk $verifyInfoIsOk appPureMode ${AppUpdateUtil.appPureMode}")

        // Pure mode is checked only after this condition, so pure mode suppresses the tone even
        // when the app is in the foreground.
        if (AppLifecycle.isForeground || verifyInfoIsOk) {//在前台 或 认证信息正常时才响铃
            if (AppUpdateUtil.appPureMode) {
                return
            }
            // Releases any earlier player first, so a repeated start never leaves an unreferenced
            // looping player sounding.
            stopPlayWaitingMp3()
            requireRinger(Mode.MP3) {
                try {
                    waitingMediaPlayer = MediaPlayer().apply {
                        // The legacy voice-call stream type routes the tone like in-call audio,
                        // not like media playback.
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                                .build()
                        )
                        val afd = getAppContext().resources.openRawResourceFd(R.raw.call_waiting)
                        setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        // The descriptor can be closed once setDataSource has been given its
                        // offset and length.
                        afd.close()
                        isLooping = true
                        setVolume(0.3F, 0.3F)
                        prepare()
                        start()
                    }
                    LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound startPlayWaitingMp3 invoked")
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound startPlayWaitingMp3 invoked failure ${e.message}")
                    // Releases the partly built player if one was assigned, so a failed start
                    // leaves no half-prepared instance behind.
                    T1v1InviteSoundHelper.stopPlayWaitingMp3()
                }
            }
        }
    }

    fun stopPlayWaitingMp3() {
        waitingMediaPlayer?.apply {
            LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound stopPlayWaitingMp3")
            if (isPlaying)
                stop()
            release()
            waitingMediaPlayer = null
        }
    }

    /**
     * Vibration is gated only on foreground state and pure mode; unlike the tone, verification
     * state does not allow it in the background.
     */
    fun startVibrate() {
        LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound startVibrate isForeground ${AppLifecycle.isForeground} appPureMode ${AppUpdateUtil.appPureMode}")
        if (AppLifecycle.isForeground) {//在前台时才振动
            if (AppUpdateUtil.appPureMode) {
                return
            }
            requireRinger(Mode.Vibrate) {
                vibrator = getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // The pattern alternates off and on durations starting with off: wait 1000 ms,
                // vibrate 2000 ms, and repeat index 0 loops from the start until cancel() is
                // called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (vibrator)?.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(1000, 2000),
                            0
                        )
                    )
                } else {
                    vibrator?.vibrate(longArrayOf(1000, 2000), 0)
                }
                LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound startVibrate invoked")
            }
        }
    }

    /**
     * The field is cleared after cancelling, so a later stop call skips the block entirely.
     */
    fun stopVibrate() {
        vibrator?.apply {
            LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound stopVibrate")
            vibrator?.cancel()
            vibrator = null
        }
    }

    /**
     * Runs the callback only when the ringer mode fits the requested alert; the numbers match
     * AudioManager's silent (0), vibrate (1) and normal (2) modes.
     */
    private fun requireRinger(mode: Mode, callback: () -> Unit) {
        val am = getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val vibrateOn = am.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION)
        val ringerMode = am.ringerMode
        LiveLogManager.recordCtrl("notifyT1v1StatusInfoChanged Sound requireRinger ringerMode $ringerMode vibrateOn $vibrateOn")
        // Normal mode with the notification vibrate setting on allows both alerts, so both the
        // tone and the vibration run.
        if (ringerMode == 2 && vibrateOn == AudioManager.VIBRATE_SETTING_ON) {
            callback()
        } else {
            when (ringerMode) {
                // Silent mode runs neither alert.
                0 -> {

                }
                // Vibrate mode runs only the vibration and never the tone.
                1 -> {
                    if (mode == Mode.Vibrate) {
                        callback()
                    }
                }
                // Normal mode without the vibrate setting runs only the tone.
                2 -> {
                    if (mode == Mode.MP3) {
                        callback()
                    }
                }
            }
        }
    }

    enum class Mode {
        MP3, Vibrate
    }
}
