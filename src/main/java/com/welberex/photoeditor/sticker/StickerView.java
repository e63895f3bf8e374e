/*
 * Keeps a bitmap's top-left corner in left and top, in this view's own coordinates. It re-centres
 * the bitmap when one is set and on the first layout. isFocusable serves as the selection flag: it
 * decides both whether onDraw adds the frame and the corner, and whether onTouchEvent claims a
 * gesture. A drag moves the bitmap by the change between successive touch points. A tap on the
 * corner detaches the view before the listener hears of it.
 */
package com.welberex.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sticker laid over a collage: it draws its bitmap, centred at first. While it has focus (the
 * frames give it in dispatchTouchEvent) it shows a frame and a delete corner, follows a drag, and
 * a tap on the corner removes it from its parent and tells the delete listener.
 */
public class StickerView extends View {

    /** Told when the user deletes a sticker. */
    public interface CollageItemListener {
        /**
         * Called after the view has already been removed from its parent.
         */
        void onItemRemoved(StickerView stickerView);
    }

    private Bitmap waterMark;
    /**
     * left and top may go negative or past the view's size, because drags are never clamped.
     */
    private float left;
    private float top;
    /**
     * The touch point of the previous handled event, used as the origin of the next drag step.
     */
    private float lastX;
    private float lastY;
    /**
     * Serves both as the drawn corner circle's radius and as the hit radius for deletion.
     */
    private final float radius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CollageItemListener deleteListener;

    public StickerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // With a density of 2, for example, the radius is 24 px and the frame stroke is 4 px.
        radius = 12 * density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        cornerPaint.setColor(Color.RED);
    }

    public void setWaterMark(Bitmap bitmap) {
        waterMark = bitmap;
        center();
        invalidate();
    }

    public void setOnStickerDeleteListener(CollageItemListener listener) {
        deleteListener = listener;
    }

    /** The area the bitmap is drawn in, in this view's coordinates. */
    public RectF getContentRect() {
        if (waterMark == null) {
            return new RectF();
        }
        return new RectF(left, top, left + waterMark.getWidth(), top + waterMark.getHeight());
    }

    /**
     * Focus doubles as selection, so the view must redraw to show or hide its frame.
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // oldw is 0 only on the first layout, so later size changes keep a dragged position. A
        // bitmap set before layout gets centred against a width of 0 (left = -w/2) and is fixed
        // here.
        if (oldw == 0) {
            center();
        }
    }

    private void center() {
        if (waterMark != null) {
            // For a 480-px-wide view and a 64-px bitmap, left = (480 - 64) / 2 = 208.
            left = (getWidth() - waterMark.getWidth()) / 2f;
            top = (getHeight() - waterMark.getHeight()) / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waterMark == null) {
            return;
        }
        canvas.drawBitmap(waterMark, left, top, null);
        if (isFocusable()) {
            RectF rect = getContentRect();
            canvas.drawRect(rect, linePaint);
            // The circle is centred on the frame's top-right corner, so about three quarters of it
            // lies outside the bitmap.
            canvas.drawCircle(rect.right, rect.top, radius, cornerPaint);
            // With a radius of 24, d is 12, so each arm of the white cross spans 24 px inside the
            // red circle.
            float d = radius / 2;
            canvas.drawLine(rect.right - d, rect.top - d, rect.right + d, rect.top + d, linePaint);
            canvas.drawLine(rect.right - d, rect.top + d, rect.right + d, rect.top - d, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without focus the touch goes on to the views below.
        if (!isFocusable() || waterMark == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF rect = getContentRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner is tested before the content rect, because most of the circle lies
                // outside it; a press exactly radius away still counts.
                if (Math.hypot(x - rect.right, y - rect.top) <= radius) {
                    ((ViewGroup) getParent()).removeView(this);
                    if (deleteListener != null) {
                        deleteListener.onItemRemoved(this);
                    }
                    return true;
                }
                // A press outside the bitmap returns false, so this view does not get the rest of
                // that gesture.
                if (!rect.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // This works because DOWN always records lastX and lastY first; for example,
                // moving from x 100 to 130 shifts left by 30.
                left += x - lastX;
                top += y - lastY;
                invalidate();
                break;
            default:
                break;
        }
        // Updated on every handled event, UP included, so each move step starts from the last
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
