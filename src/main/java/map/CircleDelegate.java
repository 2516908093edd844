/*
 * Declares what a circle overlay exposes on top of the shared overlay contract: a point
 * containment test and getters and setters for center, radius, fill and stroke.
 */
package map;

import com.amap.api.maps2d.model.LatLng;

public interface CircleDelegate extends OverlayDelegate {
    boolean contains(LatLng latLng);

    LatLng getCenter();

    int getFillColor();

    double getRadius();

    int getStrokeColor();

    float getStrokeWidth();

    void setCenter(LatLng latLng);

    void setFillColor(int color);

    void setRadius(double radius);

    void setStrokeColor(int color);

    void setStrokeWidth(float width);
}
