/*
 * Declares toggles for the map's on-screen controls and touch gestures, plus int-coded positions
 * for the logo and zoom controls. The tilt flag and logo margin have setters with no getter here,
 * isCompassEnabled has no setter, and setAllGesturesEnabled takes one flag for the whole gesture
 * group.
 */
package map;

public interface UiSettingsDelegate {
    void setLogoPosition(int position);

    void setMyLocationButtonEnabled(boolean enabled);

    void setScaleControlsEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);

    void setZoomPosition(int position);

    boolean isCompassEnabled();

    boolean isScaleControlsEnabled();

    boolean isZoomControlsEnabled();

    int getLogoPosition();

    int getZoomPosition();

    boolean isMyLocationButtonEnabled();

    void setLogoMargin(int marginX, int marginY);

    void setRotateGesturesEnabled(boolean enabled);

    boolean isRotateGesturesEnabled();

    void setScrollGesturesEnabled(boolean enabled);

    boolean isScrollGesturesEnabled();

    void setTiltGesturesEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    boolean isZoomGesturesEnabled();

    void setAllGesturesEnabled(boolean enabled);
}
