// A stand-in for AAChartCore (AAChartType), used because no registry here serves that library.
// The chart types; the stand-in AAChartView draws only Pie.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Pie, Column, Line
}
