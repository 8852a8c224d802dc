/*
 * Builds a root scope from the shared ROOT_SCOPE value and the given object, and records that
 * value as the first scope id.
 */
package app.di

import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: Qb.a_2) {
  companion object RootScopeHolder {
    /**
     * Created once in the companion, so every ScopeRegistry shares it.
     */
    private val ROOT_SCOPE = Xb.b_2(0)
    fun getRoot(): Xb.b_2 = ROOT_SCOPE
  }
  val rootScope: Zb.b_2 = Zb.b_2(ROOT_SCOPE, _koin)

  val scopeIds = HashSet<Xb.a_2>().also {
    it += ROOT_SCOPE
  }

  init {
    // The root scope is registered under "_root_".
    val instanceContext = ConcurrentHashMap<String, Zb.b_2>()
    instanceContext["_root_"] = rootScope
  }
}
