/*
 * Adds to the shared overlay contract a polygon's vertex list, a point containment test, and fill
 * and stroke styling.
 */
package map;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolygonDelegate extends OverlayDelegate {
    boolean contains(LatLng latLng);

    int getFillColor();

    List<LatLng> getPoints();

    int getStrokeColor();

    float getStrokeWidth();

    void setFillColor(int color);

    void setPoints(List<LatLng> points);

    void setStrokeColor(int color);

    void setStrokeWidth(float width);
}
