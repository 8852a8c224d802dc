/*
 * Wraps one untyped data object whose real type depends on the constructor: a copied Bundle of
 * notification keys, a Context, an ArrayList, or a package fragment provider passed through the
 * Object constructor. Each method casts data to the type it needs, so it works only on an instance
 * built with that type and otherwise throws ClassCastException. Bundle readers go through
 * getValue, which falls back from the short gcm.n. prefix to gcm.notification. Typed readers parse
 * that string and log, then return null, on bad input. The localized lookup layers a resource
 * string with format arguments on top of the plain lookup.
 */
package app.notification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

import app.lazy.StackTraceTrimmer;
import app.metadata.ClassDescriptor;
import app.metadata.ClassifierDescriptor;
import collections.CollectionsKt___CollectionsKt;
import javapackage.LazyJavaPackageFragment;
import javastructure.JavaClassInfo;
import lazyjava.JavaPackageFragmentProvider;
import lookup.LookupLocationKind;
import naming.QualifiedName;
import permissions.AppSessionManager;
import reflectjava.ReflectedJavaClass;
import scopes.MemberScope;

public final class NotificationParams {
    public final Object data;

    public NotificationParams(Object data) {
        this.data = data;
    }

    /**
     * True when the event flag equals "1" under either the short or the long prefix; a missing key
     * or any other value gives false.
     */
    public static boolean isEventFlagSet(Bundle bundle) {

        return ("1".equals(bundle.getString("gcm.n.e")) ||
                "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))));
    }

    /**
     * Returns "" without the network-state permission or a connectivity service; otherwise the
     * first network whose capabilities report transport 1 or 0 decides, labeled WIFI or CELLULAR,
     * with WIFI checked first for each network.
     */
    public String getNetworkType() {
        Context context = (Context) this.data;
        if (!AppSessionManager.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "";
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm != null) {

            Network[] networks = cm.getAllNetworks();

            Intrinsics.checkNotNullExpressionValue(networks, "cm.allNetworks");
            // first network that reports a Wi-Fi or cellular transport
            String findFirst = null;
            for (Network object : networks) {
                NetworkCapabilities nCapabilities = cm.getNetworkCapabilities(object);
                String transport;
                if (nCapabilities != null) {

                    if (nCapabilities.hasTransport(1)) {

                        transport = "WIFI";
                    } else if (nCapabilities.hasTransport(0)) {

                        transport = "CELLULAR";
                    } else {

                        transport = null;
                    }
                } else {

                    transport = null;
                }
                if (transport != null) {
                    findFirst = transport;
                    break;
                }
            }
            if (findFirst != null) {
                return findFirst;
            }
            // When no network matches, the active network type is used the same way: type 0 gives
            // CELLULAR, type 1 gives WIFI, and any other type or no active network gives "".
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "";
            }
            int connectivityType = activeNetworkInfo.getType();
            if (connectivityType == 0) {
                return "CELLULAR";
            }
            if (connectivityType == 1) {
                return "WIFI";
            }
            return "";
        }
        return "";
    }

    public void add2(Object element) {
        ((ArrayList) this.data).add(element);
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator to the list; null is
     * ignored and any other type throws. Collection is tested before Iterable so it uses addAll,
     * and an empty array is skipped before capacity is reserved.
     */
    public void addSpread(Object keyValue) {
        if (keyValue == null) {

            return;
        }
        ArrayList collection = (ArrayList) this.data;
        if (keyValue instanceof Object[]) {

            Object[] objK = (Object[]) keyValue;
            if (objK.length > 0) {
                collection.ensureCapacity(collection.size() + objK.length);
                Collections.addAll(collection, objK);
            }
        } else if (keyValue instanceof Collection) {

            collection.addAll((Collection) keyValue);
        } else if (keyValue instanceof Iterable) {
            for (Object smth : (Iterable) keyValue) {
                collection.add(smth);
            }
        } else if (keyValue instanceof Iterator) {
            Iterator itr = (Iterator) keyValue;
            while (itr.hasNext()) {
                collection.add(itr.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + keyValue.getClass());
        }
    }


    public boolean getBoolean(String key) {
        // True for "1" or any letter case of "true"; a missing key gives null, which parses as
        // false.
        String propertyS = getValue(key);
        return ("1".equals(propertyS) || Boolean.parseBoolean(propertyS));
    }

    public Integer getInteger(String key) {
        Integer iParsed = null;
        String val = getValue(key);
        // A missing or empty value gives null, and a non-numeric one such as "abc" is logged and
        // also gives null.
        if (TextUtils.isEmpty(val)) {

            return null;
        }

        try {
            iParsed = Integer.parseInt(val);
        } catch (NumberFormatException e) {

            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + val + ") into an int");
        }
        return iParsed;
    }

    public JSONArray getJsonArray(String key) {

        String val = getValue(key);
        // Empty or malformed JSON gives null, so callers treat a bad array the same as an absent
        // one.
        if (TextUtils.isEmpty(val)) {

            return null;
        }

        try {
            return new JSONArray(val);
        } catch (JSONException e) {

            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + val + ", falling back to default");
            return null;
        }
    }

    /**
     * Expects exactly three entries, a color string followed by two ints; for example, ["#FF0000",
     * 100, 200] yields the parsed red color, 100 and 200.
     */
    public int[] getLightSettings() {
        JSONArray lightSettingsJson = getJsonArray("gcm.n.light_settings");
        if (lightSettingsJson == null) {

            return null;
        }
        int[] lightSettings = new int[3];
        try {
            if (lightSettingsJson.length() != 3) {
                // Thrown only to reach the shared JSONException handler below, which logs and
                // returns null.
                throw new JSONException("lightSettings don't have all three fields");
            }
            lightSettings[0] = Color.parseColor(lightSettingsJson.optString(0));
            // A parsed color equal to this value is rejected; an unparsable color string also
            // throws IllegalArgumentException from parseColor, and both cases are caught below.
            if (lightSettings[0] == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            // optInt yields 0 for a missing or non-numeric entry rather than failing.
            lightSettings[1] = lightSettingsJson.optInt(1);
            lightSettings[2] = lightSettingsJson.optInt(2);
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsJson + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e2) {
            Log.w("NotificationParams", "LightSettings is invalid: " + lightSettingsJson + ". " + e2.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
        return lightSettings;
    }

    public Object[] getLocArgs(String key) {
        // Reads key plus "_loc_args" as a JSON array and turns each entry into a string; for
        // "gcm.n.body" that key is "gcm.n.body_loc_args".
        JSONArray jsonArray = getJsonArray(key + "_loc_args");
        if (jsonArray == null) {

            return null;
        }
        int count = jsonArray.length();
        String[] locArgs = new String[count];
        for (int i = 0; i < count; i++) {
            locArgs[i] = jsonArray.optString(i);
        }
        return locArgs;
    }

    public String getLocKey(String key) {

        // The suffix is appended before getValue runs, so the gcm.n. prefix fallback still applies
        // to the loc key.
        return getValue(key + "_loc_key");
    }

    public Long getEventTime() {
        Long lParsed = null;
        String val = getValue("gcm.n.event_time");
        // Follows the same parsing rule as getInteger but for a long: empty gives null, and a
        // non-numeric value is logged and gives null.
        boolean isEmpty = TextUtils.isEmpty(val);

        if (isEmpty) {
            return null;
        }
        try {
            lParsed = Long.parseLong(val);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + val + ") into a long");
        }

        return lParsed;
    }

    public String GetLocalizedKeyValue(Resources resources, String packageName, String key) {

        // A literal value wins; only when it is empty is the _loc_key resource name resolved
        // against the package's string resources.
        String valueF = getValue(key);
        String valueResult = null;
        if (!TextUtils.isEmpty(valueF)) {

            return valueF;
        }
        String val = getLocKey(key);
        boolean isEmpty = TextUtils.isEmpty(val);
        if (!isEmpty) {
            String key2 = key + "_loc_key";
            int identifier = resources.getIdentifier(val, "string", packageName);

            // Identifier 0 means no such resource; this is logged and leaves the result null.
            if (identifier != 0) {
                Object[] getedLocArgs = getLocArgs(key);
                // Without loc args the plain string is used; with them the string is formatted,
                // and a missing format argument is logged and yields null.
                if (getedLocArgs == null) {
                    valueResult = resources.getString(identifier);
                } else {
                    try {
                        valueResult = resources.getString(identifier, getedLocArgs);
                    } catch (MissingFormatArgumentException e) {

                        String str = "NotificationParams";
                        StringBuilder sb = new StringBuilder();
                        sb.append("Missing format argument for ");
                        sb.append(stripNotificationPrefix(key));
                        sb.append(": ");
                        sb.append(Arrays.toString(getedLocArgs));
                        sb.append(" Default value will be used.");
                        Log.w(str, sb.toString(), e);
                    }
                }
            } else {
                String str2 = "NotificationParams";
                StringBuilder sb2 = new StringBuilder();
                sb2.append(stripNotificationPrefix(key2));
                sb2.append(" resource not found: ");
                sb2.append(key);
                sb2.append(" Default value will be used.");
                Log.w(str2, sb2.toString());
            }
        }
        return valueResult;
    }

    public String getValue(String key) {
        Bundle localbundle = (Bundle) this.data;
        String key2 = key;
        // An exact hit, or any key without the short prefix, is read directly. If "gcm.n.title" is
        // missing, "gcm.notification.title" is tried, and if neither exists the original key reads
        // as null.
        if (localbundle.containsKey(key) || !key2.startsWith("gcm.n.")) {

            return localbundle.getString(key2);
        }
        String key3;
        if (!key2.startsWith("gcm.n.")) {
            key3 = key2;
        } else {
            key3 = key2.replace("gcm.n.", "gcm.notification.");
        }


        if (localbundle.containsKey(key3)) {
            key2 = key3;
        }

        return localbundle.getString(key2);
    }

    public long[] getVibrateTimings() {
        JSONArray vibrateTimingsJSONArray = getJsonArray("gcm.n.vibrate_timings");
        if (vibrateTimingsJSONArray == null) {

            return null;
        }
        try {
            // At least two timings are required, so a single entry or an empty array is rejected;
            // optLong turns non-numeric entries into 0.
            if (vibrateTimingsJSONArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int len = vibrateTimingsJSONArray.length();
            long[] vibrateTimings = new long[len];
            for (int i = 0; i < len; i++) {
                vibrateTimings[i] = vibrateTimingsJSONArray.optLong(i);
            }
            return vibrateTimings;
        } catch (JSONException | NumberFormatException e2) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimingsJSONArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public Bundle filterReservedKeys() {
        Bundle localbundle = (Bundle) this.data;
        // Keys are removed from a copy while iterating the original's key set, so the iteration is
        // not disturbed; only keys starting with "google.c.a." and the "from" key remain.
        Bundle filteredBundle = new Bundle(localbundle);
        Iterator localIterator = localbundle.keySet().iterator();
        while (localIterator.hasNext()) {
            String key = (String) localIterator.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filteredBundle.remove(key);
            }
        }
        return filteredBundle;
    }

    /**
     * A nested class resolves its outer class recursively and looks up its own name in that
     * class's inner-classes scope, returning null if any step is missing or the classifier is not
     * a class.
     */
    public ClassDescriptor findClassDescriptor(JavaClassInfo javaClass) {

        QualifiedName fqName = javaClass.getFqName();
        ReflectedJavaClass outerClass = javaClass.getOuterClass();
        ClassDescriptor eOrigin = null;

        if (outerClass != null) {
            // nested class: look it up in the inner-classes scope of its resolved outer class
            ClassDescriptor ownerDescriptor = findClassDescriptor(outerClass);
            MemberScope unsubstitutedInnerClassesScope;
            if (ownerDescriptor != null) {
                unsubstitutedInnerClassesScope = ownerDescriptor.getUnsubstitutedInnerClassesScope();
            } else {
                unsubstitutedInnerClassesScope = null;
            }
            ClassifierDescriptor classifier;
            if (unsubstitutedInnerClassesScope != null) {
                classifier = unsubstitutedInnerClassesScope.getContributedClassifier(javaClass.getName(), LookupLocationKind.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : eOrigin;
        }

        // A top-level class is found through the first package fragment for its parent package
        // name; with no fragment the result is null.
        QualifiedName fqParent = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(fqParent, "fqName.parent()");
        LazyJavaPackageFragment packageFragment = CollectionsKt___CollectionsKt.firstOrNull(((JavaPackageFragmentProvider) data).getPackageFragments(fqParent));
        if (packageFragment != null) {
            eOrigin = packageFragment.packageScope.javaScope.findClassifierByJavaClass(javaClass.getName(), javaClass);
        }
        return eOrigin;
    }

    public NotificationParams(Context context, StackTraceTrimmer tracesTrimmer) {
        this.data = context;

    }


    public NotificationParams(int size) {

        this.data = new ArrayList(size);
    }

    /**
     * The bundle is copied, so keys the caller later adds or removes are not seen; a null bundle
     * throws a NullPointerException naming data.
     */
    public NotificationParams(Bundle bundle) {
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.data = new Bundle(bundle);
    }

    public static String stripNotificationPrefix(String key) {
        // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are returned
        // unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }
}
