/*
 * Entry view for a red-bag rain. It inflates its layout when created and exposes the icon, the
 * time label and the close icon for callers to fill in. It also holds hour, minute and second
 * lengths in milliseconds, for turning a countdown into display units.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R

class RedBagEntryView : ConstraintLayout {

    companion object {

        const val DEFAULT_VALUE = 0x00

    }

    var clickListener: RedBagCountDownTimer? = null

    val hourMillis: Long

    val minuteMillis: Long

    val secondMillis: Long

    val redBagIcon: ImageView

    val timeText: TextView

    val closeIcon: ImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Hour = 1000 * 60 * 60 = 3,600,000 ms; minute = 60,000 ms; second = 1,000 ms.
        hourMillis = 1000 * 60 * 60L
        minuteMillis = 1000 * 60L
        secondMillis = 1000L
        // Inflated before the lookups, so the three views below are never null once the
        // constructor returns.
        LayoutInflater.from(context).inflate(R.layout.view_reb_bag_entry, this)
        redBagIcon = findViewById(R.id.ivRedBagRainIcon)
        timeText = findViewById(R.id.tvRedBagRainTime)
        closeIcon = findViewById(R.id.ivRedBagRainClose)
    }
}
