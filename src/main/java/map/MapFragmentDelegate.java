/*
 * Declares one callback for each stage of an Android fragment hosting a map: attach, inflate with
 * AMapOptions, create, create view, start, resume, pause, save state, low memory and destroy.
 * getMap links it to the MapDelegate shown, and setOptions takes the same AMapOptions type that
 * onInflate receives.
 */
package map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface MapFragmentDelegate {
    MapDelegate getMap();

    void onAttach(Context context);

    void onCreate(Bundle bundle);

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onDestroy();

    void onInflate(Activity activity, AMapOptions aMapOptions, Bundle bundle);

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void setOptions(AMapOptions aMapOptions);
}
