// A stand-in for the ScratchView library, used because no registry here serves that library.
// A FrameLayout that covers its children with an opaque mask until the user scratches it by touch.
// The scratched area is kept as a grid of cells; once half the cells are scratched, or reveal() is
// called, the mask goes away and the RevealListener (if set) is told. mask() covers it again.
// No pattern image, attributes or scratch sound.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ScratchView extends FrameLayout {

    public interface RevealListener {
        void onRevealed(ScratchView scratchView);
    }

    private static final int GRID = 20;
    private static final float REVEAL_FRACTION = 0.5f;
    private static final float BRUSH_RADIUS_DP = 20f;
    private static final int MASK_COLOR = 0xFF9E9E9E;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint maskPaint = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private float lastX;
    private float lastY;
    private RevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(MASK_COLOR);
        maskPaint.setStyle(Paint.Style.FILL);
    }

    public void setRevealListener(RevealListener listener) {
        revealListener = listener;
    }

    public boolean isRevealed() {
        return revealed;
    }

    /** Covers the content again with a whole mask. */
    public void mask() {
        java.util.Arrays.fill(scratched, false);
        scratchedCount = 0;
        revealed = false;
        invalidate();
    }

    /** Takes the mask away and tells the listener. */
    public void reveal() {
        if (revealed) return;
        revealed = true;
        invalidate();
        if (revealListener != null) revealListener.onRevealed(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (revealed) return;
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (scratched[row * GRID + col]) continue;
                canvas.drawRect(col * cellWidth, row * cellHeight, (col + 1) * cellWidth,
                        (row + 1) * cellHeight, maskPaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While masked, every touch scratches instead of reaching the children.
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scratchLine(event.getX(), event.getY(), event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                scratchLine(lastX, lastY, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                scratchLine(lastX, lastY, event.getX(), event.getY());
                performClick();
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        if (scratchedCount >= REVEAL_FRACTION * scratched.length) reveal();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scratchLine(float fromX, float fromY, float toX, float toY) {
        if (getWidth() == 0 || getHeight() == 0) return;
        float radius = BRUSH_RADIUS_DP * getResources().getDisplayMetrics().density;
        float distance = (float) Math.hypot(toX - fromX, toY - fromY);
        int steps = Math.max(1, (int) Math.ceil(distance / (radius / 2f)));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            scratchAt(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t, radius);
        }
        invalidate();
    }

    private void scratchAt(float x, float y, float radius) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                int index = row * GRID + col;
                if (scratched[index]) continue;
                float centerX = (col + 0.5f) * cellWidth;
                float centerY = (row + 0.5f) * cellHeight;
                if (Math.hypot(centerX - x, centerY - y) <= radius) {
                    scratched[index] = true;
                    scratchedCount++;
                }
            }
        }
    }
}
