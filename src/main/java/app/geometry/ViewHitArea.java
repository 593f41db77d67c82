/*
 * Read-only description of a labelled area given by its bounds and corner points.
 */
package app.geometry;

import android.graphics.Point;
import android.graphics.Rect;

public interface ViewHitArea {

  String getLabel();

  Rect getBounds();

  Point[] getCorners();
}
