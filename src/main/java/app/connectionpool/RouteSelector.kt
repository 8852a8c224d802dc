/*
 * Builds the proxy list for an address once, at construction, and reports whether any proxy or
 * postponed route remains. A URI with no host gets only Proxy.NO_PROXY. Otherwise the proxies
 * selected for the URI are used, and a null or empty selection falls back to Proxy.NO_PROXY.
 */
package app.connectionpool

import app.domain.CallbackTextHelper
import java.net.Proxy

class RouteSelector(
    private val address: pb.a_2,
    private val routeDatabase: CallbackTextHelper,
    private val call: pb.d_2,
    private val eventListener: pb.`m_2$a`,
) {
    private var nextProxyIndex: Int = 0
    private var proxies: List<Proxy> = listOf()
    private var proxyResult: Any? = proxies

    val postponedRoutes = mutableListOf<Any?>()

    init {
        val uri = address.h.i()
        proxies =
            when {
                uri.host == null -> qb.b_2.m(Proxy.NO_PROXY)
                else ->
                    address.g.select(uri)?.takeIf { it.isNotEmpty() }?.let { qb.b_2.y(it) }
                        ?: qb.b_2.m(Proxy.NO_PROXY)
            }
        nextProxyIndex = 0
    }

    operator fun hasNext(): Boolean {
        return nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()
    }

    /**
     * Walks a list of routes with a cursor; hasNext turns false once nextIndex reaches the list
     * size.
     */
    class ProxySelection(val routes: ArrayList<Any>) {
        var nextIndex: Int = 0
        operator fun hasNext(): Boolean = nextIndex < routes.size
    }
}
