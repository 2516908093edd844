/*
 * Adds to the shared overlay contract a polyline's point list, color, width, and dotted and
 * geodesic flags, each with a getter and a setter.
 */
package map;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolylineDelegate extends OverlayDelegate {
    int getColor();

    List<LatLng> getPoints();

    float getWidth();

    boolean isDottedLine();

    boolean isGeodesic();

    void setColor(int color);

    void setDottedLine(boolean dottedLine);

    void setGeodesic(boolean geodesic);

    void setPoints(List<LatLng> points);

    void setWidth(float width);
}
