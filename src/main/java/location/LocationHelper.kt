/*
 * start registers this listener on each enabled provider except the passive one and feeds in that
 * provider's last known fix at once. stop unregisters it. Each fix is geocoded on a new thread,
 * and the results are stored and delivered on the main thread. The callback can therefore run
 * several times: once per cached fix and again on every update.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.chat.baselibrary.db.KeyValueStore

/**
 * 位置获取帮助类：系统定位取经纬度，Geocoder 反查国家、城市与区县；结果存入 KeyValueStore
 * （key_latitude/key_longitude/key_city/key_district，供 POI 搜索与地址上报读取）后交给回调。
 */
class LocationHelper(private val onLocation: (country: String, city: String, lng: Double, lat: Double) -> Unit) :
    LocationListener {

    private val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    fun start() {
        try {
            // The passive provider only relays fixes that other providers obtain, so it is
            // skipped.
            manager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }.forEach { provider ->
                manager.requestLocationUpdates(provider, 60_000L, 0f, this, Looper.getMainLooper())
                manager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
            }
        } catch (e: SecurityException) {
            // 未授予定位权限时不定位
        }
    }

    fun stop() {
        manager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        Thread {
            val address = try {
                // Geocoding can block, hence the separate thread; any failure leaves the address
                // null.
                Geocoder(Utils.getApp()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                val city = address?.locality.orEmpty()
                KeyValueStore.putDouble("key_latitude", location.latitude)
                KeyValueStore.putDouble("key_longitude", location.longitude)
                // Coordinates are always saved, but city and district only when a locality was
                // found, so a failed lookup keeps the previously stored city while the callback
                // still receives "" for country and city.
                if (city.isNotEmpty()) {
                    KeyValueStore.putString("key_city", city)
                    KeyValueStore.putString("key_district", address?.subLocality.orEmpty())
                }
                onLocation(address?.countryName.orEmpty(), city, location.longitude, location.latitude)
            }
        }.start()
    }
}
