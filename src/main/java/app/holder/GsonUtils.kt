package app.holder

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/**
 * Screen plumbing: reads a type-safe navigation route back from a SavedStateHandle.
 */
object GsonUtils {

    @JvmStatic
    fun <T : Any> decode(handle: SavedStateHandle, route: KClass<T>): T = handle.toRoute(route)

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

    inline fun <reified T : Any> restore(handle: SavedStateHandle): T = decode(handle, T::class)

    inline fun <reified T : Any> fromSavedState(handle: SavedStateHandle): T = decode(handle, T::class)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun rememberRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
        rememberPullRefreshState(refreshing, onRefresh)
}
