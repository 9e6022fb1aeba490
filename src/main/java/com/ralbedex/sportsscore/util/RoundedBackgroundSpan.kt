/*
 * Draws a span's text on a rounded rectangle: the shape is filled with backgroundColor, then the
 * text is drawn over it in textColor at textSize.
 */
package com.ralbedex.sportsscore.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class RoundedBackgroundSpan(val context: Context, val backgroundColor: Int,
                            val textColor: Int, val textSize: Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width uses the caller's paint rather than textSize, and fm is left unchanged, so
        // line height follows the surrounding text.
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Copied so that the layout's shared paint keeps its own size and colour.
        val newPaint = Paint(paint)
        newPaint.textSize = textSize
        newPaint.color = backgroundColor

        val tagRight= x + newPaint.measureText(text!!.subSequence(start, end).toString()).toInt()
        val rect = RectF(x, top.toFloat(), tagRight, bottom.toFloat())
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, newPaint)

        newPaint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), newPaint)
    }

    companion object {
        private const val CORNER_RADIUS = 12F
    }
}
