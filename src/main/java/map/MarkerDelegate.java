/*
 * Declares the contract for one map marker: position, a single icon or an icon list with an int
 * period, title and snippet, info-window control, dragging, rotation, z order, visibility and an
 * attached arbitrary object. It does not extend OverlayDelegate, so it carries its own comparison
 * through equalsMarker and its own remove, which returns a boolean here.
 */
package map;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface MarkerDelegate {
    boolean equalsMarker(MarkerDelegate other);

    void setDraggable(boolean draggable);

    void setRotateAngle(float angle);

    void setTitle(String title);

    void setZIndex(float zIndex);

    void showInfoWindow();

    void destroy();

    void setAnchor(float anchorU, float anchorV);

    void setIcon(BitmapDescriptor bitmapDescriptor);

    void setPosition(LatLng latLng);

    void setSnippet(String snippet);

    void setObject(Object object);

    boolean remove();

    void setInfoWindowOffset(int offsetX, int offsetY);

    void setVisible(boolean visible);

    float getRotateAngle();

    String getSnippet();

    String getTitle();

    Object getObject();

    LatLng getLatLng();

    LatLng getPosition();

    String getId();

    boolean isDraggable();

    boolean isVisible();

    void hideInfoWindow();

    boolean isInfoWindowShown();

    void setIcons(ArrayList<BitmapDescriptor> icons);

    int getPeriod();

    void setPeriod(int period);

    boolean isFlat();

    ArrayList<BitmapDescriptor> getIcons();

    int getDisplayLevel();

    int getWidth();
}
