// A stand-in for AAChartCore (AAChartModel), used because no registry here serves that library.
// Holds what its builder calls set; nothing is rendered here (see AAChartView).
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    private AAChartType chartType;
    private String title;
    private String subtitle;
    private Object backgroundColor;
    private Boolean dataLabelsEnabled;
    private Boolean legendEnabled;
    private Boolean tooltipEnabled;
    private Object[] colorsTheme;
    private Object[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean enabled) {
        this.legendEnabled = enabled;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean enabled) {
        this.tooltipEnabled = enabled;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    public AAChartType getChartType() {
        return chartType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Object getBackgroundColor() {
        return backgroundColor;
    }

    public Boolean getDataLabelsEnabled() {
        return dataLabelsEnabled;
    }

    public Boolean getLegendEnabled() {
        return legendEnabled;
    }

    public Boolean getTooltipEnabled() {
        return tooltipEnabled;
    }

    public Object[] getColorsTheme() {
        return colorsTheme;
    }

    public Object[] getSeries() {
        return series;
    }
}
