/*
 * Wraps each list of log entries into one batch with a device snapshot and request metadata, then
 * forwards it downstream. Device fields come from Build, the default locale and the device
 * source's current network flags. The device id is created and persisted once. An empty session is
 * filled with a generated prefix, a space and the device id before the metadata is read.
 */
package app.core

import android.os.Build
import app.events.EventProvider
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class EventEnrichingCollector(
    val collector: FlowCollector<LogFileBatch>,
    val enrichment: EventProvider
) : FlowCollector<List<BaseLogEntry>> {

    override suspend fun emit(value: List<BaseLogEntry>) {
        val sPay = enrichment.sources.deviceSource
        val networkInfo = sPay.networkInfo

        val deviceInfo = DeviceInfo(
            apiLevel = Build.VERSION.SDK_INT.toString(),
            locale = Locale.getDefault().toString(),
            deviceModel = Build.MANUFACTURER,
            deviceName = Build.MODEL,
            isCellular = sPay.cellular.value,
            isProxy = sPay.proxy.value,
            isVPN = sPay.vpn.value,
            isWifi = sPay.wifi.value,
            cloudId = networkInfo.cloudId
        )

        val metaSource = enrichment.sources.metaSource
        val deviceId = ensureDeviceId(metaSource.deviceIdStore)
        val sessionHolder = metaSource.sessionHolder
        // Only an empty session is built here, so once set it stays the same across later batches.
        if (sessionHolder.session.isEmpty()) {
            val builder = StringBuilder().append(SessionIdPrefix.generate()).append(' ')
            sessionHolder.session = builder.append(ensureDeviceId(sessionHolder.deviceIdStore)).toString()
        }

        val requestMetaInfo = RequestMeta(
            deviceId = deviceId,
            networkInfo = metaSource.networkInfo.value,
            session = sessionHolder.session,
            token = metaSource.token
        )

        val batch = LogFileBatch(
            deviceInfo = deviceInfo,
            meta = requestMetaInfo,
            logEntries = value
        )

        collector.emit(batch)
    }
}

// Generates and persists the device id once, then returns the stored value
private fun ensureDeviceId(store: DeviceIdStore): String {
    // The id is checked again under the store's lock so two threads cannot both generate and
    // persist one; the outer check skips locking once it exists.
    if (store.deviceId.isEmpty()) {
        synchronized(store) {
            if (store.deviceId.isEmpty()) {
                val deviceId = store.generateDeviceId()
                store.deviceId = deviceId
                store.context.getSharedPreferences("clickstream_lite_prefs_device_id", 0).edit()
                    .putString("deviceId", deviceId)
                    .apply()
            }
        }
    }
    return store.deviceId
}
