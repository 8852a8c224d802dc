package app.common

import app.navhost.NetworkClients

/** The main backend's API under the name FormatUtils uses (NetworkClients.mpApi, as getNetworkSettings gives). */
object Api {
    val method get() = NetworkClients.instance.mpApi
}
