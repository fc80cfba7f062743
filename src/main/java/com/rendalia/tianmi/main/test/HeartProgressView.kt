/*
 * Draws a circular-bordered progress indicator whose fill is a scrolling quadratic-Bézier wave,
 * plus a heart image masked by the same wave. The view is always measured as a square of side
 * mProgressHeight (2.2 × radius), and progress 0..100 sets how high the wave's baseline sits. Each
 * onDraw paints the wave and border directly, then redraws the wave into an offscreen bitmap and
 * uses it as a DST_IN mask over the heart bitmap inside a saved layer. An infinite ValueAnimator
 * is started on the first draw after attach and cancelled on detach, and it feeds mMoveX to slide
 * the wave horizontally.
 */
package com.rendalia.tianmi.main.test

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil

class HeartProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val defaultMaxProgress = 100
    private val mBerzierPath = Path()
    private val mCirclePath = Path()
    private val mCirclePaint = Paint()
    private val mWavePaint = Paint()
    /**
     * 圆半径
     */
    private var mRadius = 100
    /**
     * 视图边长
     */
    private var mProgressHeight = 0

    private var mWaveColor = 0//波浪颜色
    private var mBorderColor = 0//圆边框颜色
    private var borderWidth = 0//边框宽度
    private var mWaveHeight = 0 // 波浪高度
    private var mProgress: Int = 0//进度
    /**
     * 波动的x坐标，一直变换
     */
    private var mMoveX = 0

    /**
     * 读取自定义属性并初始化画笔
     */
    init {
        //1.得到xml自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeartProgressView)
        mRadius = array.getDimensionPixelSize(R.styleable.HeartProgressView_roundRadius,mRadius)
        // The side is derived from the radius: a 100px radius gives a 220px view, and the border
        // circle uses only 2 × radius of it.
        mProgressHeight=(mRadius*2.2F).toInt()


        mWaveColor = array.getColor(R.styleable.HeartProgressView_waveColor, Color.RED)

        mBorderColor = array.getColor(R.styleable.HeartProgressView_hpBorderColor, Color.RED)
        borderWidth = array.getDimensionPixelOffset(R.styleable.HeartProgressView_hpBorderWidth, OSSImageUtil.dp2px(2))
        mWaveHeight = array.getDimensionPixelSize(R.styleable.HeartProgressView_waveHeight, OSSImageUtil.dp2px(5))
        mProgress = array.getInteger(R.styleable.HeartProgressView_progressValue, 0)
        array.recycle()
        //水波paint
        mWavePaint.color = mWaveColor
        mWavePaint.style = Paint.Style.FILL
        mWavePaint.isAntiAlias = true


        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.color = mBorderColor
        mCirclePaint.isAntiAlias = true
        mCirclePaint.strokeWidth = borderWidth.toFloat()

        //先画一个圆，作为外层边框

        mCirclePath.addCircle(mRadius.toFloat(), mRadius.toFloat(), mRadius.toFloat(), Path.Direction.CCW)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs, so the view is always mProgressHeight square
        // whatever layout size is requested.
        setMeasuredDimension(mProgressHeight, mProgressHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // drawWave sets mWavePaint to red. The green set below only serves as opaque alpha for the
        // DST_IN mask and never shows as a color.
        drawWave(canvas)
        // bitmapWave is cleared at the end of every onDraw, so this branch runs on each frame and
        // allocates a new offscreen bitmap the size of the heart image.
        if (bitmapWave == null) {
            mWavePaint.color = Color.GREEN
            bitmapWave = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        }
        if (canvasWave == null) {
            canvasWave = Canvas(bitmapWave!!)
        }
        mBerzierPath.reset()
        // Builds the same wave as drawWave. It starts one side-length left of the view, is shifted
        // right by mMoveX, and sits at the height returned by getWaveY.
        mBerzierPath.moveTo(-mProgressHeight + mMoveX.toFloat(), 0 + getWaveY().toFloat())
        var x = -mProgressHeight
        // With x starting at -H and stepping by H while below 3H, the loop runs four times. Each
        // pass adds a down-then-up pair of quads spanning H, so the path is 4H wide, enough to
        // cover the view for any mMoveX in 0..H.
        while (x < mProgressHeight * 3) {
            mBerzierPath.rQuadTo(mProgressHeight / 4f, mWaveHeight.toFloat(), mProgressHeight / 2f, 0f)
            mBerzierPath.rQuadTo(mProgressHeight / 4f, -mWaveHeight.toFloat(), mProgressHeight / 2f, 0f)
            x += mProgressHeight
        }
        mBerzierPath.lineTo(mProgressHeight.toFloat(), mProgressHeight.toFloat())
        mBerzierPath.lineTo(0f, height.toFloat())
        mBerzierPath.close()
        canvasWave!!.drawPath(mBerzierPath, mWavePaint)
        //用心形图片裁剪波浪
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // The heart is the destination. With DST_IN, drawing the wave bitmap keeps heart pixels
        // only where the wave is opaque, so the heart appears filled up to the progress level.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        paint.xfermode = xfermode
        canvas.drawBitmap(bitmapWave!!, 0f, 0f, paint)
        paint.xfermode = null
        canvas.restoreToCount(saveLayer)
        // The animation is started lazily on the first draw after each attach, and only once per
        // attach.
        if (!isStartAnimation) {
            isStartAnimation = true
            startAnimation()
        }
        bitmapWave = null
        canvasWave = null
    }


    /**
     * 画波浪和圆形边框
     * @param canvas Canvas
     */
    private fun drawWave(canvas: Canvas) {
        mBerzierPath.reset()
        // The color is reset every frame because onDraw switches this shared paint to green for
        // the offscreen mask.
        mWavePaint.color = Color.RED
        //这个就是这个波浪的高度
        mBerzierPath.moveTo(-mProgressHeight + mMoveX.toFloat(), 0 + getWaveY().toFloat())
        var x = -mProgressHeight
        while (x < mProgressHeight * 3) {
            mBerzierPath.rQuadTo(mProgressHeight / 4f, mWaveHeight.toFloat(), mProgressHeight / 2f, 0f)//北塞尔曲线
            mBerzierPath.rQuadTo(mProgressHeight / 4f, -mWaveHeight.toFloat(), mProgressHeight / 2f, 0f)
            x += mProgressHeight
        }
        mBerzierPath.lineTo(mProgressHeight.toFloat(), mProgressHeight.toFloat())
        mBerzierPath.lineTo(0f, height.toFloat())
        mBerzierPath.close()
        canvas.drawPath(mBerzierPath, mWavePaint)
        //画圆形边框
        canvas.drawCircle(mRadius.toFloat(),mRadius.toFloat(), mRadius.toFloat(),mCirclePaint)
    }

    /**
     * Decoded once on first use. The offscreen mask bitmap takes this image's size, while the
     * saved layer takes the view's size.
     */
    private val bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.mipmap.heart_test)
    }

    private var bitmapWave: Bitmap? = null
    private var canvasWave: Canvas? = null

    private val xfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val paint by lazy {
        Paint()
    }

    var progress: Int
        get() = mProgress
        set(value) {
            // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, then requests a redraw, which
            // postInvalidate allows from any thread.
            mProgress = Math.max(0, Math.min(value, defaultMaxProgress))
            postInvalidate()
        }

    private fun getWaveY(): Int {
        val rate = mProgress.toFloat() * 1f / defaultMaxProgress.toFloat() * 1f
        // Maps progress to the wave's top y. With H = 220, progress 30 gives 220 - 66 = 154,
        // progress 0 gives 220 (the bottom edge), and 100 gives 0.
        return if (rate >= 1f) 0 else mProgressHeight - (mProgressHeight * rate).toInt()
    }

    private var isStartAnimation = false
    private var mAnimator: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.cancel()
        mAnimator = null
        isStartAnimation = false
    }
    /**
     * 开启水波动画
     */
    private fun startAnimation() {
        // Animates 0..H because the wave pattern repeats every H, so the jump from H back to 0 on
        // each repeat is invisible. One cycle takes 1.6 s.
        val animator = ValueAnimator.ofInt(0, mProgressHeight)
        if (mAnimator != null) {
            mAnimator?.cancel()
        }
        mAnimator = animator
        animator.duration = 1600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            mMoveX = it.animatedValue as Int
            postInvalidate()
        }

        animator.start()
    }



}
