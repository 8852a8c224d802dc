/*
 * Reads type-safe navigation routes back from a SavedStateHandle through toRoute, behind several
 * entry points that behave the same. It also returns a fragment's activity as its AppNavigator and
 * a remembered pull-refresh state.
 */
package app.holder

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import navigation.AppNavigator

/**
 * Screen plumbing: reads a type-safe navigation route back from a SavedStateHandle.
 */
object GsonUtils {

    /** The activity's navigator, which opens the legacy screens (AppActivity). */
    @JvmStatic
    fun navigator(fragment: Fragment): AppNavigator = fragment.requireActivity() as AppNavigator

    /**
     * The only reader of the route. Every other route method here ends in this call.
     */
    @JvmStatic
    fun <T : Any> decode(handle: SavedStateHandle, route: KClass<T>): T = handle.toRoute(route)

    /**
     * This and the four methods after it only forward to decode with the same handle and class.
     */
    @JvmStatic
    fun <T : Any> decodeRoute(handle: SavedStateHandle, route: KClass<T>): T = decode(handle, route)

    @JvmStatic
    fun <T : Any> restore(handle: SavedStateHandle, route: KClass<T>): T = decode(handle, route)

    @JvmStatic
    fun <T : Any> fromSavedState(handle: SavedStateHandle, route: KClass<T>): T = decode(handle, route)

    @JvmStatic
    fun <T : Any> fromHandle(handle: SavedStateHandle, route: KClass<T>): T = decode(handle, route)

    @JvmStatic
    fun <T : Any> get(handle: SavedStateHandle, route: KClass<T>): T = decode(handle, route)

    /**
     * The reified forms take the class from the type argument and still go through decode.
     */
    inline fun <reified T : Any> restore(handle: SavedStateHandle): T = decode(handle, T::class)

    inline fun <reified T : Any> fromSavedState(handle: SavedStateHandle): T = decode(handle, T::class)

    /**
     * Pull-refresh is experimental in Material, so the opt-in is required here.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
        rememberPullRefreshState(refreshing, onRefresh)
}
