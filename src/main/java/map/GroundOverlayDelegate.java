/*
 * Declares a ground overlay: an image set through a BitmapDescriptor, placed either by
 * LatLngBounds or by a position with a width and optional height, plus bearing, transparency and z
 * order. It does not extend OverlayDelegate, so it declares no id, removal or visibility methods.
 */
package map;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface GroundOverlayDelegate {
    float getBearing();

    LatLngBounds getBounds();

    float getHeight();

    LatLng getPosition();

    float getWidth();

    float getZIndex();

    void setBounds(LatLngBounds latLngBounds);

    void setDimensions(float width);

    void setDimensions(float width, float height);

    void setImage(BitmapDescriptor bitmapDescriptor);

    void setPosition(LatLng latLng);

    void setTransparency(float transparency);

    void setWidth(float width);
}
