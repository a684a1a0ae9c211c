package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Chart tooltip with a pointer: the given bitmap (the marker arrow) is drawn with its tip on the
 * touched point and the tooltip layout sits on top of it. Subclasses fill the layout in
 * refreshContent and place it with getOffset.
 */
public class ChartMarker extends MarkerView {
    private final Bitmap pointer;

    public ChartMarker(Context context, int layoutResource, Bitmap pointer) {
        super(context, layoutResource);
        this.pointer = pointer;
    }

    public final Bitmap getPointer() {
        return pointer;
    }

    /**
     * Draws the pointer centred under the point, its bottom edge on the point, then the tooltip
     * lifted by the pointer's height so the two touch.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float lift = 0f;
        if (pointer != null) {
            lift = pointer.getHeight();
            canvas.drawBitmap(pointer, posX - pointer.getWidth() / 2f, posY - lift, null);
        }
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY - lift);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY - lift + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
