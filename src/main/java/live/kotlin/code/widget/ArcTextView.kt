/*
 * Draws a string along concentric circular arcs centred on the view, breaking it into lines by
 * measured width. onDraw first runs breakWords, whose width threshold shrinks by 12dp per line. It
 * then runs drawTextForEveryLine, whose radius shrinks by the same 12dp, so each inner line is
 * both shorter and on a smaller circle. Only the first maxLines lines are drawn, and setText and
 * setMaxWidthBySplit change the inputs.
 */
package live.kotlin.code.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.ui.AppContextHolder

/**
 * 弧形文案视图（圆形活动按钮内的环形文字）。
 * 文案按最大宽度逐字断行，沿圆弧最多绘制 [maxLines] 行。
 */
class ArcTextView : View {

    private var text: String = "弧形文案示例，超过一定宽度时会换行。"

    /**
     * Width threshold in pixels for the first line: 85dp, for example 170 px at density 2.
     */
    private var maxWidth: Int = (85 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
    /**
     * Radius of the outermost arc, 117dp in pixels.
     */
    private var arcRadius: Int = (117 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
    private val maxLines: Int = 2
    private lateinit var paint: TextPaint
    private lateinit var path: Path

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    private fun initPaint() {
        // Recomputes the same 117dp value that was set at declaration.
        this.arcRadius =
            (117 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
        paint = TextPaint().apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                11f,
                resources.displayMetrics,
            )
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2
        val cy = height / 2

        val newLineText = breakWords(text, paint, maxWidth)
        // Trailing empty pieces are dropped, for example when breakWords ends right after a break.
        val lines = newLineText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var adjustedRadius = arcRadius
        if (lines.size == 1) {
            // Single-line text is moved 6dp inward.
            adjustedRadius -= (6 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
        }
        canvas.drawTextForEveryLine(
            cx, cy,
            lines, adjustedRadius, paint,
        )
    }

    /**
     * 按最大宽度逐字断行：累计宽度超过阈值时，把当前累计值 trim 后写入结果并换行，
     * 每换一行阈值减少 12dp。
     *
     * @return 以换行符连接的各行文本。
     */
    private fun breakWords(
        text: String,
        paint: TextPaint,
        textMaxWidthIn_px: Int,
    ): String {
        var textMaxWidth = textMaxWidthIn_px
        val temp = StringBuilder()
        val result = StringBuilder()
        text.toCharArray().forEach { c ->
            temp.append(c)
            temp.append("")
            // The character that crossed the limit stays on the finished line, so a line can
            // exceed the threshold by one character. At density 2 the first threshold is 170 px
            // and the next is 146 px.
            if (paint.measureText(temp.toString()) > textMaxWidth) {
                // trim drops leading and trailing characters at or below a space.
                temp.toString().trim { it <= ' ' }.let { result.append(it).append("\n") }
                temp.setLength(0)
                textMaxWidth -= (12 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
            }
        }
        // The remainder below the threshold becomes the last line, with no trailing newline.
        if (temp.isNotEmpty()) {
            temp.toString().trim { it <= ' ' }.let { result.append(it) }
        }

        return result.toString()
    }

    /**
     * 沿圆弧逐行绘制文案，每绘制一行半径减少 12dp，最多绘制 [maxLines] 行。
     */
    private fun Canvas.drawTextForEveryLine(
        cx: Int,
        cy: Int,
        lines: Array<String>,
        orgRadius: Int,
        paint: TextPaint,
    ) {
        var radius = orgRadius
        var lineCount = 0
        for (strLine in lines) {
            lineCount++
            if (lineCount > maxLines) break

            // The path is reused across lines, so it is reset before each arc.
            path.reset()
            // The arc bounds form a square of side 2 × radius around the view centre. The arc
            // starts at 90 degrees, the bottom of the circle since y grows downward, and sweeps
            // clockwise.
            path.addArc(
                (cx - radius).toFloat(), (cy - radius).toFloat(),
                (cx + radius).toFloat(), (cy + radius).toFloat(),
                90f,
                450f,
            )
            radius -= (12 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
            drawTextOnPath(strLine, path, 0f, 0f, paint)
        }
    }

    fun setMaxWidthBySplit(n: Int) {
        // Splits 750dp into n equal widths. At density 2 and n = 3, 1500 / 3 = 500 px. An n of
        // zero throws ArithmeticException. This does not invalidate; the new width applies on the
        // next draw.
        val designWidth = (750 * AppContextHolder.getContext().resources.displayMetrics.density + 0.5f).toInt()
        maxWidth = designWidth / n
    }

    fun setText(text: String) {
        this.text = text
        // Triggers a redraw only; the view is not remeasured.
        invalidate()
    }
}
