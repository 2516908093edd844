/*
 * Declares a text label placed on the map at a LatLng, with content, font, colors, alignment,
 * rotation, z order, visibility and an attached object. It does not extend OverlayDelegate and
 * declares no id.
 */
package map;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public interface TextDelegate {

    void remove();

    void setVisible(boolean visible);

    void setBackgroundColor(int color);

    void setText(String text);

    void setPosition(LatLng latLng);

    void setFontColor(int color);

    void setFontSize(int size);

    void setAlign(int alignX, int alignY);

    void setTypeface(Typeface typeface);

    void setObject(Object object);

    void setRotateAngle(float angle);

    void setZIndex(float zIndex);

    boolean isVisible();

    int getStrokeColor();

    String getText();

    int getFontColor();

    int getFontSize();

    int getAlignX();

    int getAlignY();

    Typeface getTypeface();

    LatLng getPosition();

    /**
     * drawText takes an Android Canvas, so the label paints itself onto whatever canvas the caller
     * supplies.
     */
    void drawText(Canvas canvas);

    float getRotateAngle();

    Object getObject();

    float getZIndex();
}
