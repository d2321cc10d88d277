package com.live.fox.ui.view.refresh

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Classic pull-down header with grey status text, for screens with a light background.
 */
class ClassicsHeaderToGrayColor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClassicsHeader(context, attrs) {

    init {
        // The accent colour is applied to the header's text once, when the header is built.
        setAccentColor(Color.parseColor("#999999"))
    }
}
