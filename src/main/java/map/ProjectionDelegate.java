/*
 * Converts between geographic coordinates and screen positions in both directions, with an integer
 * Point and a float PointF screen variant, and reports the visible region.
 */
package map;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

public interface ProjectionDelegate {
    LatLng fromScreenLocation(Point point);

    Point toScreenLocation(LatLng latLng);

    PointF toScreenLocationF(LatLng latLng);

    VisibleRegion getVisibleRegion();
}
