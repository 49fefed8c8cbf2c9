/*
 * Holds hex color strings for the app: one default color and a palette whose first entry is that
 * default.
 */
package com.welvetia.twentyonedayschallenge.util

/**
 * The colors getter builds a new 24-entry list on every read, and the hex digits in it mix upper
 * and lower case.
 */
object ColorUtil {
    const val DEFAULT_COLOR = "#0fb9b1"

    const val DEFAULT_CIRCLE_COLOR_OPACITY = "#0F"

    /**
     * Returns a list of colors.
     */
    val colors: List<String>
        get() = listOf(
            DEFAULT_COLOR,
            "#f0bf52",
            "#EE3d41",
            "#799cde",
            "#fc5c65",
            "#fd9644",
            "#20bf6b",
            "#2d98da",
            "#8854d0",
            "#F57F68",
            "#87D288",
            "#0c9674",
            "#d11b5f",
            "#facd32",
            "#117F86",
            "#35AD90",
            "#ab47bc",
            "#039be6",
            "#1dc291",
            "#f4511e",
            "#f62935",
            "#f69200",
            "#651fff",
            "#2962ff"
        )
}
