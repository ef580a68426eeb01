/*
 * Draws a custom scanner viewfinder over a barcode camera preview. It draws four corner brackets
 * around the framing rectangle and a mask outside it. Inside, it shows either the decoded result
 * bitmap or an animated gradient laser line with candidate result points. Sizes come from
 * refreshSizes on each draw. While no result bitmap is set, each draw moves the line down 8px and
 * schedules a repaint of the framing area only, which keeps the line moving.
 */
package com.norvedor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import com.journeyapps.barcodescanner.ViewfinderView

import com.google.zxing.ResultPoint

class QrView : ViewfinderView {
	/***
	 * 扫描线渐变色矩阵修改值数组
	 */
	var position = floatArrayOf(0.0f, 0.5f, 1.0f)
	
	/**
	 * The two outer values have no alpha byte, so they are fully transparent. Together with
	 * position's 0, 0.5 and 1 stops, the laser fades from clear at its ends to opaque in the
	 * middle.
	 */
	var colors = intArrayOf(
		0xDE7151,
		0xFFDE7151.toInt(),
		0xDE7151
	)
	
	/**
	 * 中间滑动线的最顶端位置
	 */
	var laserLinePosition: Int = 0
	
	/***
	 * 扫描线渐变色
	 */
	var linearGradient: LinearGradient? = null
	
	/**
	 * Bracket length scales with density, while the bracket thickness below is a raw 15px. At
	 * density 2, each bracket arm is 30px long and 15px thick.
	 */
	private val cornerLength: Int
	
	
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		// 获取设备密度
		val density = context.getResources().getDisplayMetrics().density
		// 四角的长度（像素）
		cornerLength = (15 * density).toInt()
	}
	
	@SuppressLint("DrawAllocation")
	override fun onDraw(canvas: Canvas) {
		refreshSizes()
		// Nothing is drawn until both framingRect and previewSize are set.
		val frame = this.framingRect ?: return
		val previewFrame = this.previewSize ?: return
		
		val width = canvas.getWidth()
		val height = canvas.getHeight()
		// The corners use a fixed color. The paint is switched to the mask or result color right
		// after them.
		paint.setColor(Color.parseColor("#DE7151"))
		// 绘制四角
		// 左上角
		canvas.drawRect(
			frame.left.toFloat(),
      frame.top.toFloat(),
			(frame.left + cornerLength).toFloat(),
      (frame.top + 15).toFloat(),
			paint
    )
		canvas.drawRect(
			frame.left.toFloat(),
      frame.top.toFloat(),
			(frame.left + 15).toFloat(),
			(frame.top + cornerLength).toFloat(),
			paint
    )
		// 右上角
		canvas.drawRect(
			(frame.right - cornerLength).toFloat(),
      frame.top.toFloat(),
			frame.right.toFloat(),
      (frame.top + 15).toFloat(),
			paint
    )
		canvas.drawRect(
			(frame.right - 15).toFloat(),
      frame.top.toFloat(),
			frame.right.toFloat(),
			(frame.top + cornerLength).toFloat(),
			paint
    )
		
		// 左下角
		canvas.drawRect(
			frame.left.toFloat(),
			(frame.bottom - 15).toFloat(), (frame.left + cornerLength).toFloat(),
			frame.bottom.toFloat(), paint
    )
		canvas.drawRect(
			frame.left.toFloat(),
			(frame.bottom - cornerLength).toFloat(),
			(frame.left + 15).toFloat(),
			frame.bottom.toFloat(),
			paint
    )
		// 右下角
		canvas.drawRect(
			(frame.right - cornerLength).toFloat(),
			(frame.bottom - 15).toFloat(), frame.right.toFloat(),
			frame.bottom.toFloat(), paint
    )
		canvas.drawRect(
			(frame.right - 15).toFloat(),
			(frame.bottom - cornerLength).toFloat(),
			frame.right.toFloat(),
			frame.bottom.toFloat(),
			paint
    )
		
		// resultColor replaces maskColor once a result bitmap is set. The four rectangles below
		// cover the canvas above, left of, right of and below the frame without overlapping.
		paint.setColor(
			if ((resultBitmap != null)) resultColor
			else maskColor
		)
		
		// 画扫码框以外的遮罩
		canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
		canvas.drawRect(
			0f, frame.top.toFloat(),
			frame.left.toFloat(), frame.bottom.toFloat(), paint
    )
		canvas.drawRect(
			frame.right.toFloat(), frame.top.toFloat(),
			width.toFloat(), frame.bottom.toFloat(), paint
    )
		canvas.drawRect(
			0f,
			frame.bottom.toFloat(),
			width.toFloat(),
			height.toFloat(),
			paint
    )
		
		// With a result bitmap, the bitmap is scaled into the frame and no laser is drawn. This
		// branch posts no further invalidate, so the animation stops.
		if ((resultBitmap != null)) {
			paint.setAlpha(CURRENT_POINT_OPACITY)
			// 画结果图片
			canvas.drawBitmap(resultBitmap, null, frame, paint)
		} else {
			
			// 画一条渐变的扫描线表示正在解码
			laserLinePosition += 8
			// With a 100px-high frame the line top goes 8, 16, … 96, then 104 resets it to 0.
			if (laserLinePosition >= frame.height()) {
				// 扫描线到达最底部后,从最顶部重新开始
				laserLinePosition = 0
			}
			
			/**
			 * 渐变画笔
			 */
			linearGradient = LinearGradient(

				(frame.left + 1).toFloat(),
				(frame.top + laserLinePosition).toFloat(),
				(frame.right - 1).toFloat(),
				(frame.top + 10 + laserLinePosition).toFloat(),
				colors,
				position,
				Shader.TileMode.CLAMP
			)
			
			
			/**
			 * 把渐变画笔给画笔
			 */
			paint.setShader(linearGradient)
			
			/**
			 * 画矩形
			 */
			canvas.drawRect(
				(frame.left + 1).toFloat(),
        (frame.top + laserLinePosition).toFloat(),
        (frame.right - 1).toFloat(),
        (frame.top + 10 + laserLinePosition).toFloat(),
        paint
      )
			
			/**
			 * 把画笔置空
			 */
			paint.setShader(null)
			
			// Result points are in preview coordinates. A 600px-wide frame over a 1200px preview
			// gives scaleX 0.5, so a point at x 400 draws at frameLeft + 200.
			val scaleX =
				frame.width() / previewFrame.width.toFloat()
			val scaleY =
				frame.height() / previewFrame.height.toFloat()

			// Both lists are captured before possibleResultPoints and lastPossibleResultPoints are
			// replaced. The points drawn now at radius 6 are redrawn on the next frame at radius 3
			// with lower alpha.
			val currentPossible = possibleResultPoints
			val currentLast = lastPossibleResultPoints
			val frameLeft = frame.left
			val frameTop = frame.top
			
			// An empty list clears the older set. Otherwise a fresh list replaces
			// possibleResultPoints, and the points drawn now become the older set for the next
			// frame.
			if (currentPossible
					.isEmpty()
			) {
				lastPossibleResultPoints = null
			} else {
				possibleResultPoints = ArrayList<ResultPoint>(5)
				lastPossibleResultPoints = currentPossible
				paint.setAlpha(CURRENT_POINT_OPACITY)
				paint.setColor(resultPointColor)
				for (point in currentPossible) {
					canvas.drawCircle(
						frameLeft + (point.x * scaleX).toInt().toFloat(),
            frameTop + (point.y * scaleY).toInt().toFloat(), POINT_SIZE.toFloat(),
            paint
          )
        }
			}
			
			if (currentLast != null) {
				paint.setAlpha(80)
				paint.setColor(resultPointColor)
				for (point in currentLast) {
					canvas.drawCircle(
						frameLeft + (point.x * scaleX).toInt().toFloat(),
            frameTop + (point.y * scaleY).toInt().toFloat(), 3.0f,
            paint
          )
        }
			}
			
			// Request another update at the animation interval, but only
			// repaint the laser line,
			// not the entire viewfinder mask.
			postInvalidateDelayed(
				16L,
				
				frame.left,
				frame.top,
				frame.right,
				frame.bottom
      )
		}
	}
}
