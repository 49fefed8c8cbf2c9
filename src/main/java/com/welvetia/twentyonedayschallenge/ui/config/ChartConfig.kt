package com.welvetia.twentyonedayschallenge.ui.config

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType

object ChartConfig {

    /**
     * A new base pie model on every call, without colours or series; the caller adds those.
     */
    fun setUpPieChartModel(): AAChartModel {
        return AAChartModel()
            .chartType(AAChartType.Pie)
            .backgroundColor("rgba(0,0,0,0)")
            .dataLabelsEnabled(true)
            .legendEnabled(true)
            .tooltipEnabled(true)
    }
}
