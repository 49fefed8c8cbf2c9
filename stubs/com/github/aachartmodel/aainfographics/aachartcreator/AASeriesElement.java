// A stand-in for AAChartCore (AASeriesElement), used because no registry here serves that library.
// Holds what its builder calls set; data entries are numbers or {name, number} pairs.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    private String name;
    private String innerSize;
    private Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getInnerSize() {
        return innerSize;
    }

    public Object[] getData() {
        return data;
    }
}
