/*
 * Sets up FaceUnity beauty rendering in stages. initialized sets up PreferenceUtil and
 * BeautyParameterModel. prepared and require check for, or wait on, the SO_FACE_UNITY resource
 * through AsyncResHelper. fuRenderer builds a renderer and loads the stored beauty values into it.
 * Because fuRenderer reads BeautyParameterModel, initialized has to run before it.
 */
package com.rendalia.tianmi.main.t1v1.utils

import android.content.Context
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.resdownload.AsyncResHelper
import com.rendalia.tianmi.tools.resdownload.entry.ResType
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.utils.PreferenceUtil

object FaceUnityHelper {

    /**
     * PreferenceUtil is initialised before BeautyParameterModel.init, so the model is set up after
     * preferences are available.
     */
    fun initialized(context: Context) {
        PreferenceUtil.init(context)
        BeautyParameterModel.init()
    }

    /**
     * Reflects AsyncResHelper's current state for SO_FACE_UNITY and is read again on every access.
     */
    val prepared: Boolean
        get() = AsyncResHelper.isPrepared(ResType.SO_FACE_UNITY)

    /**
     * The callback receives a new, empty Any object, which carries no data. It runs only when
     * AsyncResHelper invokes the block given to it.
     */
    fun require(callback: (Any) -> Unit) {
        AsyncResHelper.require(ResType.SO_FACE_UNITY) {
            callback(Any())
        }
    }

    /**
     * The renderer tracks up to four faces. It is built on the application context, so it does not
     * hold a reference to any activity.
     */
    fun fuRenderer(): FURenderer {
        val fuRenderer = FURenderer
            .Builder(appContext)
            .maxFaces(4)
            .inputTextureType(0)
            .setExternalInputType(1)
            .inputImageOrientation(0)
            .build()
        // Applies the saved parameters after build, so each new renderer starts with the values
        // last stored in BeautyParameterModel rather than the builder defaults.
        useLastBeautyParams(fuRenderer)
        return fuRenderer
    }

    /**
     * Copies each stored slider value, looked up by its beauty_box resource id, into the matching
     * renderer setter. The filter is handled separately because it is stored as a name plus a
     * per-name level.
     */
    private fun useLastBeautyParams(fuRenderer: FURenderer) {
        fuRenderer.onBlurLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_blur_level))
        fuRenderer.onColorLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_color_level))
        fuRenderer.onRedLevelSelected(BeautyParameterModel.getValue(R.id.beauty_box_red_level))
        fuRenderer.setRemovePouchStrength(BeautyParameterModel.getValue(R.id.beauty_box_pouch))
        fuRenderer.setRemoveNasolabialFoldsStrength(BeautyParameterModel.getValue(R.id.beauty_box_nasolabial))
        fuRenderer.onEyeBrightSelected(BeautyParameterModel.getValue(R.id.beauty_box_eye_bright))
        fuRenderer.onToothWhitenSelected(BeautyParameterModel.getValue(R.id.beauty_box_tooth_whiten))
        fuRenderer.onEyeEnlargeSelected(BeautyParameterModel.getValue(R.id.beauty_box_eye_enlarge))
        fuRenderer.onCheekThinningSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_thinning))
        fuRenderer.onCheekNarrowSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_narrow))
        fuRenderer.onCheekVSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_v))
        fuRenderer.onCheekSmallSelected(BeautyParameterModel.getValue(R.id.beauty_box_cheek_small))
        fuRenderer.onIntensityChinSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_chin))
        fuRenderer.onIntensityForeheadSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_forehead))
        fuRenderer.onIntensityNoseSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_nose))
        fuRenderer.onIntensityMouthSelected(BeautyParameterModel.getValue(R.id.beauty_box_intensity_mouth))
        fuRenderer.setCanthusIntensity(BeautyParameterModel.getValue(R.id.beauty_box_canthus))
        fuRenderer.setEyeSpaceIntensity(BeautyParameterModel.getValue(R.id.beauty_box_eye_space))
        fuRenderer.setEyeRotateIntensity(BeautyParameterModel.getValue(R.id.beauty_box_eye_rotate))
        fuRenderer.setLongNoseIntensity(BeautyParameterModel.getValue(R.id.beauty_box_long_nose))
        fuRenderer.setPhiltrumIntensity(BeautyParameterModel.getValue(R.id.beauty_box_philtrum))
        fuRenderer.setSmileIntensity(BeautyParameterModel.getValue(R.id.beauty_box_smile))

        // With no stored filter, the name falls back to "origin". The level is then looked up by
        // that name, so if sFilter is null and the level map has no "origin" entry, the values
        // applied are "origin" and 0.4f.
        val sFilter = (BeautyParameterModel.sFilter)?.name ?: "origin"
        val sFilterLevel = (BeautyParameterModel.sFilterLevel)?.get(sFilter) ?: 0.4f
        log("BeautyParameterModel useLastBeautyParams sFilter $sFilter :sFilterLevel $sFilterLevel")
        fuRenderer.onFilterNameSelected(sFilter)
        fuRenderer.onFilterLevelSelected(sFilterLevel)
    }
}
