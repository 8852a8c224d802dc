package app.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CompletableDeferred
import java.io.IOException

internal suspend fun AuthRepositoryImpl.checkDevice(deviceId: String) {
    val connectivityManager =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network: Network? = connectivityManager.activeNetwork
    val networkCapabilities = network
        ?.let { connectivityManager.getNetworkCapabilities(it) }

    if (network != null
        && networkCapabilities != null
        && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    ) {
        // Mobile data is already the active network, so the default one is used.
        AuthRepository.sendDeviceCheck(deviceId, null)
        return
    }

    val requestNetwork = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val netCallback = CompletableDeferred<Unit>()
    val networkCallback = AuthCheckDeviceNetworkCallback(this, deviceId, netCallback)

    val connMgr = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Ask for a cellular network, giving up after 5 seconds.
    connMgr.requestNetwork(requestNetwork, networkCallback, 5000)

    // Resumes when onAvailable or onUnavailable completes the deferred; the 5 second timeout ends
    // in onUnavailable, so this wait is bounded.
    try {
        netCallback.await()
    } finally {
        // Unregistering after the wait, even when it is cancelled, releases the cellular request once
        // the check has gone out or failed.
        connMgr.unregisterNetworkCallback(networkCallback)
    }
}

private class AuthCheckDeviceNetworkCallback(
    private val repository: AuthRepositoryImpl,
    private val deviceId: String,
    private val callback: CompletableDeferred<Unit>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Runs before complete, so the check starts before checkDevice resumes.
        try {
            AuthRepository.sendDeviceCheck(deviceId, network)
            callback.complete(Unit)
        } catch (e: IOException) {
            callback.completeExceptionally(e)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()

        // No cellular network came up in time, so no device check is sent and checkDevice returns
        // anyway.
        callback.complete(Unit)
    }
}
