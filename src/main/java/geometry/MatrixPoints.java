/*
 * Applies an android.graphics.Matrix to integer Points and Rects in place: values are converted to
 * floats, mapped, and truncated back to ints.
 */
package geometry;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class MatrixPoints {

    public static void mapPoints(Point[] points, Matrix transform) {
        // Flattens the points into x,y pairs, with point i in slots 2i and 2i+1, the layout
        // Matrix.mapPoints expects.
        float[] v = new float[points.length * 2];

        for (int i = 0; i < points.length; ++i) {
            int ix = i + i;
            v[ix] = points[i].x;
            v[ix + 1] = points[i].y;
        }

        transform.mapPoints(v);

        for (int i = 0; i < points.length; ++i) {
            int ix = i + i;
            // The int cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
            points[i].set((int) v[ix], (int) v[ix + 1]);
        }
    }

    public static void mapRect(Rect rect, Matrix transform) {
        RectF rectF = new RectF(rect);
        // mapRect replaces the rect with the bounds of its transformed corners, so a rotation
        // yields a larger axis-aligned box.
        transform.mapRect(rectF);

        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }
}
