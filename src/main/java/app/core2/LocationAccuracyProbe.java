package app.core2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.core.AbstractSerialCoder;
import app.lambda.ComposerUtils;

import java.io.Serializable;

/**
 * Produces the last known location accuracy for field W as a whole-metre string. A fresh reading
 * is taken when nothing is cached or GPS is enabled; it needs ACCESS_FINE_LOCATION and a
 * LocationManager, lets DeviceUtils pick the best last known fix, and is stored through
 * CachedSource. When GPS is off and a value is cached, that string is returned unchanged. Every
 * failure to obtain a value is raised as LocationException.
 */
public final class LocationAccuracyProbe extends InfoProvider implements CachedSource<String> {
  public final Context context;
  public final LocationManager locationManager;
  public final fields.Interval policy;
  public final AbstractSerialCoder fallback;

  public LocationAccuracyProbe(
      Context context,
      AbstractSerialCoder queue,
      LocationManager locationManager,
      fields.Interval cachePolicy) {
    super(fields.FieldKey.W);
    this.context = context;
    this.fallback = queue;
    this.locationManager = locationManager;
    this.policy = cachePolicy;
  }

  @Override
  public final Serializable fetchValue() throws ProviderException {
    LocationAccuracyProbe self = this;
    // The cache key comes from the interval policy, so the policy decides which stored entry is
    // read.
    String metersStr = (String) lookup(policy.key);
    Location bestLocation;
    String locationAccuracyMeters;

    // Refresh when nothing is cached or GPS is available
    if (metersStr == null || self.locationManager != null && DeviceUtils.isGpsEnabled(self.locationManager)) {

      // Permission is checked before the manager, so a missing grant is reported even when the
      // manager is null.
      boolean hasPermission = ComposerUtils.hasPermission(self.context, "android.permission.ACCESS_FINE_LOCATION");
      if (hasPermission) {

        if (self.locationManager == null) {
          throw new LocationException("mLocationManager == null");
        }

        bestLocation = DeviceUtils.getBestLastLocation(self.locationManager);

        if (bestLocation == null) {
          throw new LocationException("bestLocation == null");
        }

        // getAccuracy is a float radius in metres; Math.round turns 12.6 into 13, stored and
        // returned as "13".
        locationAccuracyMeters = String.valueOf(Math.round(bestLocation.getAccuracy()));
        // Storing the fresh value lets a later call made with GPS disabled return it instead of
        // failing.
        self.store(locationAccuracyMeters);

      } else {
        throw new LocationException("permission ACCESS_FINE_LOCATION was not granted");
      }

    } else {
      // Use previously retrieved location accuracy
      locationAccuracyMeters = metersStr;
    }

    return locationAccuracyMeters;
  }

  @Override
  public final AbstractSerialCoder getQueue() {
    return this.fallback;
  }
}
