/*
 * Gestures change only the zoom matrix; keepInView then clamps it and sets the image matrix to the
 * photo's fit to the view followed by zoom, so each pinch step, one-finger move and resize ends
 * with that call.
 */
package com.dordaria.duplexhousedesign.thirdpartyfiles;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows the whole photo at 1x, zooms with a two-finger pinch up to MAX_ZOOM and
 * pans with one finger while zoomed.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    // The pinch and pan, in view coordinates, applied over the fit of the photo to the view.
    private final Matrix zoom = new Matrix();
    /**
     * The first pointer's position at the previous event; a move pans by its offset from here.
     */
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getZoom();
                // Keeps the scale in [1, MAX_ZOOM]: at 3x a pinch factor of 1.5 is cut to 4/3,
                // reaching 4x, and at 1x a factor of 0.8 is raised to 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_ZOOM / scale));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    private float getZoom() {
        return value(Matrix.MSCALE_X);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            zoom.postTranslate(event.getX() - last.x, event.getY() - last.y);
            keepInView();
        }
        // Set on every event, DOWN included, so a new touch's first move pans from where that
        // touch began and not from the last gesture.
        last.set(event.getX(), event.getY());
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Whether the zoomed photo can still pan so that more of it shows on that side.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        float x = value(Matrix.MTRANS_X);
        // x lies in [width*(1-zoom), 0]: width 320 at 2x gives -320..0, so x = -160 pans both
        // ways; at 1x the range is just 0, so both answers are false.
        return direction < 0 ? x < -0.5f : x > getWidth() * (1 - getZoom()) + 0.5f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        keepInView();
    }

    private float value(int index) {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[index];
    }

    /**
     * Keeps the zoomed view's edges outside the view, then fits the photo and applies the zoom.
     */
    private void keepInView() {
        float scale = getZoom();
        float x = value(Matrix.MTRANS_X);
        float y = value(Matrix.MTRANS_Y);
        // Clamps each translation into [size*(1-scale), 0] so the zoomed view leaves no gap: width
        // 320 at 2x moves x = 50 to 0 and x = -400 to -320.
        zoom.postTranslate(Math.max(getWidth() * (1 - scale), Math.min(x, 0)) - x,
                Math.max(getHeight() * (1 - scale), Math.min(y, 0)) - y);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Matrix matrix = new Matrix();
            // CENTER fits the whole photo inside the view; the zoom is applied after that fit, in
            // view coordinates, where the gestures measure.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            matrix.postConcat(zoom);
            setImageMatrix(matrix);
        }
    }
}
