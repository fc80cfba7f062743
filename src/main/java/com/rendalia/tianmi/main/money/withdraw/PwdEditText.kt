/*
 * Draws a six-cell numeric password field in place of ordinary text: a bordered box, five vertical
 * dividers and one filled dot per typed character. Construction reads sizes and colors from styled
 * attributes. onDraw recomputes the cell width each frame, then draws border, dividers and dots in
 * that order. All three steps share one Paint and set their own color. onDraw never calls super,
 * so the digits themselves are not rendered.
 */
package com.rendalia.tianmi.main.money.withdraw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.isLayoutRtl

/**
 * 密码输入框
 */
class PwdEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    private lateinit var mPaint: Paint

    /**
     * 密码个数
     */
    private val mPasswordNumber = 6

    /**
     * 外围边框颜色
     */
    private var mBgColor = Color.parseColor("#FF9E25")

    /**
     * 分割线颜色
     */
    private var mDivisionLineColor = mBgColor

    /**
     * 密码颜色-实心圆点的颜色
     */
    private var mPasswordColor = mBgColor

    /**
     * 外围边框线宽
     */
    private var mBgSize = 1

    /**
     * 外围边框圆角半径
     */
    private var mBgCorner = 5

    /**
     * 密码框内间距
     */
    private var mDivisionLineSize = 1

    /**
     * 每一个密码框的区域的宽度 = （控件总宽度 - 分割线总宽度）/ 总个数
     */
    private var mPasswordItemWidth = 0

    /**
     * 密码圆点半径
     */
    private var mPasswordRadius = 5

    /**
     * 外边框
     */
    private val rectBorder = RectF()

    /**
     * The property initializers above run before this block, so the defaults exist when
     * initAttributeSet falls back to them.
     */
    init {
        initPaint()
        initAttributeSet(context, attrs)
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The cursor is hidden because only the drawn cells and dots show input.
        isCursorVisible = false
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * Reads by raw index into R.styleable.PwdEditText, so each index must match the attribute
     * order declared there. getDimension returns pixels, and toInt truncates them.
     */
    private fun initAttributeSet(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText)
        mDivisionLineSize = typedArray.getDimension(
            4,
            dip2px(mDivisionLineSize).toFloat()
        ).toInt()
        mPasswordRadius = typedArray.getDimension(
            7,
            dip2px(mPasswordRadius).toFloat()
        ).toInt()
        mBgSize = typedArray.getDimension(
            2,
            dip2px(mBgSize).toFloat()
        ).toInt()
        // Defaults to 0 rather than the field's 5, so corners stay square unless the attribute is
        // set.
        mBgCorner = typedArray.getDimension(1, 0f)
            .toInt()
        mBgColor = typedArray.getColor(0, mBgColor)
        mDivisionLineColor =
            typedArray.getColor(3, mDivisionLineColor)
        // Falls back to mDivisionLineColor, which has already been read from its own attribute, so
        // the dots follow the divider color when this attribute is unset.
        mPasswordColor =
            typedArray.getColor(5, mDivisionLineColor)
        typedArray.recycle()
    }

    /**
     * Example: a width of 600 and a divider of 3 give (600 - 5*3) / 6 = 97 with integer division;
     * the remainder is left unused.
     */
    override fun onDraw(canvas: Canvas) {
        // 设置每一个密码框的宽度
        mPasswordItemWidth =
            (width - (mPasswordNumber - 1) * mDivisionLineSize) / mPasswordNumber
        drawBg(canvas)
        drawDivisionLine(canvas)
        drawHidePassword(canvas)
    }

    private fun drawHidePassword(canvas: Canvas) {
        val textLength = text.length
        mPaint.apply {
            color = mPasswordColor
            style = Paint.Style.FILL
        }

        // Each dot is centered in its cell. With cell 97, divider 3 and border 2, the first dot
        // sits at x = 48 + 2 = 50 and the second at 3 + 97 + 48 + 2 = 150. The RTL branch measures
        // the same distance from the right edge.
        for (i in 0 until textLength) {
            val startX =
                if (isLayoutRtl()) width - (mDivisionLineSize * i + mPasswordItemWidth * i + mPasswordItemWidth / 2 + mBgSize)
                else mDivisionLineSize * i + mPasswordItemWidth * i + mPasswordItemWidth / 2 + mBgSize
            val cy = height / 2f
            canvas.drawCircle(startX.toFloat(), cy, mPasswordRadius.toFloat(), mPaint)

        }
    }

    private fun drawBg(canvas: Canvas) {
        mPaint.apply {
            color = mBgColor
            style = Paint.Style.STROKE
            strokeWidth = mBgSize.toFloat()
        }

        // The rect is inset by the border width on each side, so a width of 600 with a border of 2
        // spans x 2 to 598.
        rectBorder.set(
            mBgSize.toFloat(), mBgSize.toFloat(),
            (width - mBgSize).toFloat(), (height - mBgSize).toFloat()
        )

        if (mBgCorner == 0) {
            canvas.drawRect(rectBorder, mPaint)
        } else {
            canvas.drawRoundRect(
                rectBorder,
                mBgCorner.toFloat(), mBgCorner.toFloat(), mPaint
            )
        }
    }

    private fun drawDivisionLine(canvas: Canvas) {
        mPaint.apply {
            strokeWidth = mDivisionLineSize.toFloat()
            color = mDivisionLineColor
        }
        // Draws one line after each of the first five cells; with the numbers above, the first
        // line falls at 97 + 3 + 2 = 102.
        for (i in 0 until mPasswordNumber - 1) {
            val startX = mPasswordItemWidth * (i + 1) + mDivisionLineSize * (i + 1) + mBgSize
            val startY = mBgSize.toFloat()
            val endX = startX.toFloat()
            val endY = (height - mBgSize).toFloat()
            canvas.drawLine(startX.toFloat(), startY, endX, endY, mPaint)
        }
    }

    /**
     * Converts dp to pixels for the screen density and truncates the result, so 1 dp at density
     * 2.75 becomes 2.
     */
    private fun dip2px(dip: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

}
