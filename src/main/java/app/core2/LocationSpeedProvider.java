/*
 * Supplies the device's last known speed as a decimal string, keeping it in the RequestQueue given
 * as cache. compute first looks in that cache under the interval's key. If that does not settle
 * the answer, it takes the best last location from the LocationManager and stores the fresh value.
 * Each failure along the way surfaces as a LocationException.
 */
package app.core2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import core.RequestQueue;
import fields.FieldKey;
import fields.Interval;
import app.lambda.ComposerUtils;

import java.io.Serializable;

public final class LocationSpeedProvider extends BaseRequest implements CachingSupplier<String> {

    public final Context context;
    public final RequestQueue cache;
    public final Interval interval;
    public final LocationManager locationManager;

    public LocationSpeedProvider(final Context context,
                                 final RequestQueue cache,
                                 final LocationManager locationManager,
                                 final Interval interval) {
        super(FieldKey.LocationSpeed);
        this.context = context;
        this.cache = cache;
        this.locationManager = locationManager;
        this.interval = interval;
    }

    @Override
    public final RequestQueue getCache() {
        return this.cache;
    }

    @Override
    public final Serializable compute() throws ProviderException {
        String speed = (String) this.load(this.interval.cacheKey);
        LocationManager manager = this.locationManager;
        // A cached speed is returned only while GPS is off or there is no manager. With GPS on, a
        // fresh location is read even if the cache already holds a value.
        if (speed != null) {
            if (manager == null || !DeviceUtils.isGpsEnabled(manager)) {
                return speed;
            }
        }
        // The permission check runs before the null-manager check, so a missing permission is the
        // error reported when both apply.
        if (!ComposerUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            throw new LocationException("permission ACCESS_FINE_LOCATION was not granted");
        } else if (manager == null) {
            throw new LocationException("mLocationManager == null");
        } else {
            Location location = DeviceUtils.getBestLastLocation(manager);
            if (location == null) {
                throw new LocationException("bestLocation == null");
            } else {
                // Location.getSpeed gives metres per second as a float. Widening it to double
                // exposes float rounding, so 0.1f becomes "0.10000000149011612".
                speed = Double.toString((double) location.getSpeed());
                this.store(speed);
                return speed;
            }
        }
    }
}
