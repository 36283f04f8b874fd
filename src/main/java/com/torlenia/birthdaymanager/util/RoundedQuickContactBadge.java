/*
 * Draws a QuickContactBadge clipped to a circle and without its overlay drawable. Each constructor
 * clears the overlay by reflection. onSizeChanged rebuilds a circle path for the new size, and
 * onDraw clips the canvas to that path before normal drawing.
 */
package com.torlenia.birthdaymanager.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.QuickContactBadge;

import java.lang.reflect.Field;

public class RoundedQuickContactBadge extends QuickContactBadge {

    public RoundedQuickContactBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        removeOverlay();
    }

    /**
     * A centred circle whose radius is half the shorter side. It is rebuilt on every size change.
     */
    private Path circlePath;

    public RoundedQuickContactBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeOverlay();
    }

    public RoundedQuickContactBadge(Context context) {
        super(context);
        removeOverlay();
    }

    // Clears the badge's overlay drawable; failures are ignored
    private void removeOverlay() {
        try {
            // Finds the superclass's private mOverlay field by name and sets it to null on this
            // instance.
            Field overlay = QuickContactBadge.class.getDeclaredField("mOverlay");
            overlay.setAccessible(true);
            overlay.set(this, null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            canvas.clipPath(circlePath);
        }
        catch (UnsupportedOperationException e) {
            // Clipping not supported: draw unclipped
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        circlePath = new Path();

        // Uses integer division. For example, w=101 and h=80 give the centre (50, 40) and a radius
        // of 40.
        circlePath.addCircle(w / 2, h / 2, w < h ? w / 2 : h / 2, Path.Direction.CW);
    }
}
