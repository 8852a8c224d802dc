/*
 * Reads the Parcelable stored under the "uri" key of a Bundle as a Uri and returns it untyped.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public final class BundleUtilsKt {
    // Bundle.getParcelable(String, Class) requires API 33
    public static Object readUri(Bundle bundle) {
        return bundle.getParcelable("uri", Uri.class);
    }
}
