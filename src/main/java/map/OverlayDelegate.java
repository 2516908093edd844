/*
 * Defines what circle, polygon and polyline overlays share: an id and object hash for identity,
 * equality, visibility, z order, removal and destruction.
 */
package map;

public interface OverlayDelegate {
    void destroy();

    boolean equalsOverlay(OverlayDelegate overlayDelegate);

    int getObjectHash();

    String getId();

    float getZIndex();

    boolean isVisible();

    void remove();

    void setVisible(boolean visible);

    void setZIndex(float zIndex);
}
