package common

import app.navhost.NetworkClients
import ru.zennetix.data.network.ApiService
import ru.zennetix.data.network.ArticlesApi
import ru.zennetix.data.network.BackendApi

/** The services NetworkClients built, under the names callers in this package's imports use. */
fun getNetworkApi(): ApiService = NetworkClients.instance.authApi

fun getNetworkSettings(): BackendApi = NetworkClients.instance.mpApi

fun getApiService(): ArticlesApi = NetworkClients.instance.siteApi
