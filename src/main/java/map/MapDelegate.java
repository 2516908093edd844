/*
 * Declares the map control surface a map implementation provides: camera movement and animation,
 * adding overlays from option objects, reading camera, zoom, projection and location state,
 * toggling layers and controls, and registering event listeners. The add methods return the
 * library's own model types rather than this package's delegate interfaces.
 * MapFragmentDelegate.getMap returns an instance, and getView exposes the Android view it renders
 * into.
 */
package map;

import android.location.Location;
import android.os.Handler;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;

import java.util.List;

public interface MapDelegate {
    /**
     * The three animate methods take the same CameraUpdate; the overloads add a cancelable
     * callback and then a long duration ahead of that callback, and moveCamera further down
     * accepts the same CameraUpdate type.
     */
    void animateCamera(CameraUpdate cameraUpdate);

    void animateCameraWithCallback(CameraUpdate cameraUpdate, AMap.CancelableCallback cancelableCallback);

    void animateCameraWithDuration(CameraUpdate cameraUpdate, long duration, AMap.CancelableCallback cancelableCallback);

    /**
     * Each add method receives an options object describing the overlay and returns the matching
     * AMap model object, such as Circle for CircleOptions, not a CircleDelegate.
     */
    Circle addCircle(CircleOptions circleOptions);

    GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions);

    Marker addMarker(MarkerOptions markerOptions);

    Polygon addPolygon(PolygonOptions polygonOptions);

    Polyline addPolyline(PolylineOptions polylineOptions);

    TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions);

    Text addText(TextOptions textOptions);

    /**
     * Three clearing operations are declared separately and take no arguments, so a caller must
     * pick the one whose effect it wants rather than treating them as interchangeable.
     */
    void clear();

    void clearBitmapCache();

    void clearMap();

    void destroy();

    CameraPosition getCameraPosition();

    Handler getHandler();

    LatLngBounds getLatLngBounds();

    List<Marker> getMarkers();

    float getMaxZoomLevel();

    /**
     * Map mode, text size and type are exchanged as plain ints, and the same int form is used by
     * setMapType, setMapRenderMode, setMapTextZIndex and setMapTrafficStyle.
     */
    int getMapMode();

    float getMinZoomLevel();

    int getMapTextSize();

    int getMapType();

    /**
     * Location goes both ways through android.location.Location: getMyLocation reads it and
     * setMyLocation accepts one from the caller.
     */
    Location getMyLocation();

    Projection getProjection();

    float getScalePerPixel();

    UiSettings getUiSettings();

    View getView();

    float getZoomLevel();

    boolean isMyLocationEnabled();

    boolean isTrafficEnabled();

    void moveCamera(CameraUpdate cameraUpdate);

    /**
     * The cache key is a String and the outcome is reported as a boolean; setOnCacheRemoveListener
     * further down takes a listener type for the same cache topic.
     */
    boolean removeOverlayCache(String key);

    /**
     * onResume is the only fragment-style lifecycle callback on the map itself; the rest of the
     * lifecycle is declared on MapFragmentDelegate, and destroy above is the teardown call.
     */
    void onResume();

    void resetRenderTime();

    void setCustomMapStylePath(String path);

    void setIndoorEnabled(boolean enabled);

    /**
     * From here the setters take either a primitive flag or mode, or a single AMap nested callback
     * interface, one setter per event type.
     */
    void setInfoWindowAdapter(AMap.InfoWindowAdapter infoWindowAdapter);

    void setLocationSource(LocationSource locationSource);

    void setLogoEnabled(boolean enabled);

    void setMapRenderMode(int mode);

    void setMapTextZIndex(int zIndex);

    void setMapTrafficStyle(int style);

    void setMapType(int type);

    void setMaxZoomLevel(float level);

    void setMyLocation(Location location);

    void setMyLocationButtonEnabled(boolean enabled);

    void setMyLocationEnabled(boolean enabled);

    void setMyLocationStyle(MyLocationStyle myLocationStyle);

    void setOnCacheRemoveListener(AMap.OnCacheRemoveListener onCacheRemoveListener);

    void setOnCameraChangeListener(AMap.OnCameraChangeListener onCameraChangeListener);

    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener onInfoWindowClickListener);

    void setOnMapClickListener(AMap.OnMapClickListener onMapClickListener);

    void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener);

    void setOnMapLongClickListener(AMap.OnMapLongClickListener onMapLongClickListener);

    void setOnMapScreenShotListener(AMap.OnMapScreenShotListener onMapScreenShotListener);

    void setOnMapTouchListener(AMap.OnMapTouchListener onMapTouchListener);

    void setOnMarkerClickListener(AMap.OnMarkerClickListener onMarkerClickListener);

    void setOnMarkerDragListener(AMap.OnMarkerDragListener onMarkerDragListener);

    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener onMyLocationChangeListener);

    /**
     * These two setters, like setMyLocationButtonEnabled above, are also declared on
     * UiSettingsDelegate, so the same toggle can be reached through either interface.
     */
    void setRotateGesturesEnabled(boolean enabled);

    void setScaleControlsEnabled(boolean enabled);

    void setTrafficEnabled(boolean enabled);

    void stopAnimation();
}
