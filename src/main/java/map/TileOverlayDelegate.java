/*
 * Controls one tile overlay: id and equality, tile size, visibility, z order, removal and clearing
 * of its tile cache. It stands apart from OverlayDelegate.
 */
package map;

public interface TileOverlayDelegate {
    void clearTileCache();

    boolean equalsTileOverlay(TileOverlayDelegate TileOverlayDelegate);

    String getId();

    float getZIndex();

    int getTileSize();

    boolean isVisible();

    void remove();

    void setVisible(boolean visible);

    void setZIndex(float zIndex);
}
