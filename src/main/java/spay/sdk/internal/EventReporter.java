/*
 * Turns one MetricEvent into a stored metric entry. sendEvent first gathers named string
 * attributes into an insertion-ordered map: session data from the data store, view and event names
 * mapped from their numeric codes, optional error details and action parameters. It copies those
 * attributes into a MetricRecord and converts that into a MetricEntry. Device context from the
 * analytics repository's helpers (battery, last known location, network type, IP address, carrier)
 * is then set on the entry, each value only when it is non-empty. Finally the entry is queued in
 * the events storage, which may flush under its lock.
 */
package spay.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import app.core2.CoreUtils;
import app.domain.ProfileHolder;
import app.mapping.EventsStorage;
import app.metrics.MetricsDependencies;
import app.notification.NotificationParams;
import app.text.StringBuilders;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EventReporter {
    /**
     * Source of the metric dependencies: its helper holder supplies the device collectors, and its
     * storage holder supplies the events storage the entry is queued in.
     */
    public final AuthRepositoryImpl analytics;
    /**
     * Read on every call for the order number, merchant login and both session ids; nothing is
     * written back to it.
     */
    public final SPayDataStore session;

    public EventReporter(AuthRepositoryImpl authRepositoryImpl, SPayDataStore sPayDataStore) {
        this.analytics = authRepositoryImpl;
        this.session = sPayDataStore;
    }

    /**
     * Runs entirely on the caller's thread, including the system-service lookups; only the final
     * queueing step is locked. An event whose view or event code lies outside 1 to 17 fails before
     * anything is stored.
     */
    public final void sendEvent(MetricEvent metricEvent) {
        String networkOperator = null;

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String orderNumber = this.session.getOrderNumber();
        // A null order number or merchant login leaves its key out rather than storing an empty
        // value.
        if (orderNumber != null) {
            linkedHashMap.put("OrderNumber", orderNumber);
        }
        String merchantLogin = this.session.getMerchantLogin();
        if (merchantLogin != null) {
            linkedHashMap.put("MerchLogin", merchantLogin);
        }
        String viewName;
        // Each view code from 1 to 17 maps to a fixed name; for example, 3 gives "AuthView". Any
        // other value reaches throw null, which raises a NullPointerException.
        switch (metricEvent.viewType) {
            case 1:
                viewName = "None";
                break;
            case 2:
                viewName = "MerchantView";
                break;
            case 3:
                viewName = "AuthView";
                break;
            case 4:
                viewName = "PayView";
                break;
            case 5:
                viewName = "ListCardView";
                break;
            case 6:
                viewName = "BNPLView";
                break;
            case 7:
                viewName = "PartPayView";
                break;
            case 8:
                viewName = "WebView";
                break;
            case 9:
                viewName = "OTPView";
                break;
            case 10:
                viewName = "StatusView";
                break;
            case 11:
                viewName = "ProfileView";
                break;
            case 12:
                viewName = "HelpersView";
                break;
            case 13:
                viewName = "NoActiveCardsView";
                break;
            case 14:
                viewName = "OtpReviewView";
                break;
            case 15:
                viewName = "ReviewHintView";
                break;
            case 16:
                viewName = "DenyView";
                break;
            case 17:
                viewName = "DenyBlockView";
                break;
            default:
                throw null;
        }
        linkedHashMap.put("View", viewName);
        String name;
        // Event codes use the same 1 to 17 range and the same failure rule; for example, 5 gives
        // "RQFail".
        switch (metricEvent.eventType) {
            case 1:
                name = "None";
                break;
            case 2:
                name = "Touch";
                break;
            case 3:
                name = "RQ";
                break;
            case 4:
                name = "RQGood";
                break;
            case 5:
                name = "RQFail";
                break;
            case 6:
                name = "RSGood";
                break;
            case 7:
                name = "RSFail";
                break;
            case 8:
                name = "STGetGood";
                break;
            case 9:
                name = "STGetFail";
                break;
            case 10:
                name = "STSave";
                break;
            case 11:
                name = "STRemove";
                break;
            case 12:
                name = "LC";
                break;
            case 13:
                name = "LCStart";
                break;
            case 14:
                name = "LCEnd";
                break;
            case 15:
                name = "MA";
                break;
            case 16:
                name = "MAC";
                break;
            case 17:
                name = "SC";
                break;
            default:
                throw null;
        }
        linkedHashMap.put("Event", name);
        Number httpCode = metricEvent.httpCode;
        // Only the integer part is kept, so an httpCode of 404 is stored as the string "404".
        if (httpCode != null) {
            linkedHashMap.put("HttpCode", String.valueOf(httpCode.intValue()));
        }
        String errorCode = metricEvent.errorCode;
        if (errorCode != null) {
            linkedHashMap.put("ErrorCode", errorCode);
        }
        String parsingError = metricEvent.parsingError;
        if (parsingError != null) {
            linkedHashMap.put("ParsingError", parsingError);
        }
        linkedHashMap.put("SDKVersion", "2.2.5");

        // Each map entry is appended as a Pair of key and value followed by "; ", building one
        // string across the loop, so two entries give two "; "-terminated segments in the map's
        // iteration order.
        String actionParams = "";
        Map<String, String> map = metricEvent.actionParams;
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                actionParams = StringBuilders.startingWith(actionParams).append(new Pair(entry.getKey(), entry.getValue()))
                        .append("; ").toString();
            }
        }
        // A null or empty map leaves the string blank, and the ActionParams key is then omitted.
        if (actionParams == null || StringsKt.isBlank(actionParams)) {
            actionParams = null;
        }
        if (actionParams != null) {
            linkedHashMap.put("ActionParams", actionParams);
        }
        // Both ids pass through SessionIdFormatter, and a null result omits the key; the local id
        // is taken from the current value of the local session holder's flow.
        String sessionId = SessionIdFormatter.format(this.session.getSessionId());
        if (sessionId != null) {
            linkedHashMap.put("SessionId", sessionId);
        }
        String localSessionId = SessionIdFormatter.format((String) this.session.getLocalSessionHolder().flow.getValue());
        if (localSessionId != null) {
            linkedHashMap.put("LocalSessionId", localSessionId);
        }
        AuthRepositoryImpl repository = this.analytics;
        // The record takes its privacy value from the event; its name and timestamp are read back
        // when the MetricEntry is built below.
        MetricRecord record = new MetricRecord(metricEvent.privacy.getValue());

        // At most 64 fields are copied into the record
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (record.fields.size() >= 64) {
                break;
            }
            // Keys and values go through MetricRecord.sanitize, with "unknownKey" as the fallback
            // for keys and an empty string as the fallback for values.
            record.fields.put(MetricRecord.sanitize(key, "unknownKey"), MetricRecord.sanitize(value, ""));
        }
        MetricsDependencies dependencies = repository.dependencies;
        HelperHolder helperHolder = (HelperHolder) dependencies.helperHolder;
        Iterable iterable = record.fields.entrySet();

        // Each record field becomes a MetricField in the record's iteration order; the list is
        // presized to the field count.
        ArrayList fieldList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            fieldList.add(new MetricField((String) entry.getKey(), (String) entry.getValue()));
        }

        MetricEntry metricEntry = new MetricEntry(record.name, record.privacy, record.timestamp, fieldList);
        DeviceInfoCollector collector = helperHolder.helpers;
        Intent intent = collector.battery.intent;
        String carrier = "";
        String batteryLevel;

        if (intent != null) {
            // The battery percent is level × 100 divided by scale, with the float cast applied
            // before the division: level 45 and scale 50 give 4500 / 50, stored as "90.0". Without
            // a battery intent the string is empty and batteryLevel is left unset.
            batteryLevel = String.valueOf((float) (intent.getIntExtra("level", -1) * 100) / intent.getIntExtra("scale", -1));
        } else {
            batteryLevel = "";
        }
        if (batteryLevel.length() > 0) {
            metricEntry.batteryLevel = batteryLevel;
        }

        Context context = collector.context;
        Location lastKnownLocation;
        // Falls back from gps to network to passive provider
        try {
            // Location is read only when fine or coarse location permission is granted. Any
            // exception in the lookup, including a SecurityException from the provider calls,
            // yields no location.
            if (CoreUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    || CoreUtils.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                LocationManager locationManager = (LocationManager) context.getSystemService("location");
                if (locationManager != null) {
                    if (locationManager.isProviderEnabled("gps")) {
                        lastKnownLocation = locationManager.getLastKnownLocation("gps");
                    } else {
                        lastKnownLocation = null;
                    }
                    if (lastKnownLocation == null) {
                        if (locationManager.isProviderEnabled("network")) {
                            lastKnownLocation = locationManager.getLastKnownLocation("network");
                        } else {
                            lastKnownLocation = null;
                        }
                        if (lastKnownLocation == null) {
                            if (locationManager.isProviderEnabled("passive")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("passive");
                            } else {
                                lastKnownLocation = null;
                            }
                            if (lastKnownLocation == null) {
                                lastKnownLocation = null;
                            }
                        }
                    }
                } else {
                    lastKnownLocation = null;
                }
            } else {
                lastKnownLocation = null;
            }
        } catch (Exception e) {
            lastKnownLocation = null;
        }
        // Latitude and longitude are stored as decimal strings, and only together; with no fix,
        // both stay unset.
        if (lastKnownLocation != null) {
            String latitude = String.valueOf(lastKnownLocation.getLatitude());
            Intrinsics.checkNotNullParameter(latitude, "<set-?>");
            metricEntry.latitude = latitude;
            String longitude = String.valueOf(lastKnownLocation.getLongitude());
            Intrinsics.checkNotNullParameter(longitude, "<set-?>");
            metricEntry.longitude = longitude;
        }

        NotificationParams networkInfo = collector.networkInfo;
        // The network type is read twice. The second read decides which IP lookup runs, "WIFI" or
        // "CELLULAR"; any other type gets no address.
        String currentNetworkType = networkInfo.getNetworkType();
        if (currentNetworkType.length() > 0) {
            metricEntry.networkType = currentNetworkType;
        }
        String networkType = networkInfo.getNetworkType();
        boolean isWifi = networkType.equals("WIFI");
        Context appContext = (Context) networkInfo.data;
        String hostAddress = null;
        if (isWifi) {
            WifiManager wifiManager = (WifiManager) appContext.getSystemService("wifi");
            WifiInfo info;

            if (wifiManager != null) {
                // Connection info is requested only when ACCESS_WIFI_STATE is granted, and a
                // SecurityException from that call counts as no info.
                boolean canReadWifiState = false;
                try {
                    canReadWifiState = CoreUtils.hasPermission(appContext, "android.permission.ACCESS_WIFI_STATE");
                } catch (Exception e) {
                    // a failed permission check counts as not granted
                }
                if (canReadWifiState) {
                    try {
                        info = wifiManager.getConnectionInfo();
                    } catch (SecurityException e) {
                        info = null;
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }

            if (info != null) {
                // The address int holds the first octet in its lowest byte, so 0x0100A8C0 prints
                // as 192.168.0.1.
                int ipAddress = info.getIpAddress();
                hostAddress = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
            } else {
                hostAddress = null;
            }

        } else if (networkType.equals("CELLULAR")) {
            // A SocketException while listing interfaces leaves no address. The chosen address may
            // be IPv4 or IPv6, in getHostAddress text form.
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    // The first non-loopback address of any interface is used
                    search:
                    while (networkInterfaces.hasMoreElements()) {
                        Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                        while (inetAddresses.hasMoreElements()) {
                            InetAddress address = inetAddresses.nextElement();
                            if (!address.isLoopbackAddress()) {
                                hostAddress = address.getHostAddress();
                                break search;
                            }
                        }
                    }
                }
            } catch (SocketException e) {
                hostAddress = null;
            }
        }

        // A null from either branch becomes an empty string, and an empty address leaves ipAddress
        // unset.
        if (hostAddress == null) {
            hostAddress = "";
        }
        if (hostAddress.length() > 0) {
            metricEntry.ipAddress = hostAddress;
        }

        // The operator name is read only when READ_PHONE_STATE is granted. A missing telephony
        // service or a null name leaves the carrier empty and operatorName unset.
        if (CoreUtils.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
            if (telephonyManager != null) {
                networkOperator = telephonyManager.getNetworkOperatorName();
            }

            if (networkOperator != null) {
                carrier = networkOperator;
            }
        }
        if (carrier.length() > 0) {
            metricEntry.operatorName = carrier;
        }
        // The events storage is reached through the dependencies' storage holder.
        EventsStorage eventsStorage = (EventsStorage) ((ProfileHolder) dependencies.storageHolder).profileSource;

        // Adding the entry and deciding whether to flush happen under the storage lock, so
        // concurrent senders cannot interleave between the add and the size check.
        synchronized (eventsStorage.lock) {
            ((ArrayList) eventsStorage.pending).add(metricEntry);
            // A "sensitive" entry is flushed at once; other entries wait until ten are pending, so
            // the tenth queued entry triggers the flush.
            if (Intrinsics.areEqual(metricEntry.privacy, "sensitive")) {
                eventsStorage.flush();
            } else if (((ArrayList) eventsStorage.pending).size() >= 10) {
                eventsStorage.flush();
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
