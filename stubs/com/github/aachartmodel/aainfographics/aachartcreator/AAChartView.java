// A stand-in for AAChartCore (AAChartView), used because no registry here serves that library.
// Keeps the model it is given and draws the series of a Pie model as plain slices in the model's
// colours (the colours repeat; entries that are not positive numbers get no slice). No labels,
// legend, animation or other chart types.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private AAChartModel chartModel;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the model and schedules a redraw; the library's AAChartView is a WebView that
     * renders through Highcharts script, which this stub never loads.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        invalidate();
    }

    public AAChartModel getChartModel() {
        return chartModel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartModel == null || chartModel.getChartType() != AAChartType.Pie || chartModel.getSeries() == null) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        for (Object element : chartModel.getSeries()) {
            if (element instanceof AASeriesElement && ((AASeriesElement) element).getData() != null) {
                drawSlices(canvas, ((AASeriesElement) element).getData());
            }
        }
    }

    private void drawSlices(Canvas canvas, Object[] data) {
        double total = 0;
        for (Object entry : data) total += valueOf(entry);
        if (total <= 0) return;
        float start = -90f;
        for (int i = 0; i < data.length; i++) {
            double value = valueOf(data[i]);
            if (value <= 0) continue;
            float sweep = (float) (360.0 * value / total);
            slicePaint.setColor(colorAt(i));
            // Wedges always reach the centre and the series' innerSize is ignored, so a series the
            // library shows as a donut appears here as a full pie.
            canvas.drawArc(bounds, start, sweep, true, slicePaint);
            start += sweep;
        }
    }

    private static double valueOf(Object entry) {
        Object value = entry;
        if (entry instanceof Object[]) {
            Object[] pair = (Object[]) entry;
            value = pair.length > 1 ? pair[1] : null;
        }
        return value instanceof Number ? Math.max(((Number) value).doubleValue(), 0) : 0;
    }

    private int colorAt(int index) {
        Object[] colors = chartModel.getColorsTheme();
        if (colors == null || colors.length == 0) return Color.GRAY;
        try {
            return Color.parseColor(String.valueOf(colors[index % colors.length]));
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }
}
