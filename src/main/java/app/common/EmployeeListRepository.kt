package app.common

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Packs two ints into the Long that Compose's IntOffset and IntSize hold: x in the high 32 bits,
 * y in the low 32 bits. The app calls it under several names.
 */
object EmployeeListRepository {

    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun packOffset(x: Int, y: Int): Long = pack(x, y)

    @JvmStatic
    fun packIntOffset(x: Int, y: Int): Long = pack(x, y)

    @JvmStatic
    fun packInts(x: Int, y: Int): Long = pack(x, y)

    @JvmStatic
    fun intOffset(x: Int, y: Int): Long = pack(x, y)

    @JvmStatic
    fun offset(x: Int, y: Int): Long = pack(x, y)

    @JvmStatic
    fun toOffset(x: Int, y: Int): Long = pack(x, y)

    /** A back-stack entry is its own ViewModelStoreOwner: the `viewModelStoreOwner = { entry }` lambdas hand it back. */
    @JvmStatic
    fun fromEntry(entry: NavBackStackEntry): ViewModelStoreOwner = entry

    /** [fromEntry] under the name the checkpoint's lambdas use. */
    @JvmStatic
    fun storeOwner(entry: NavBackStackEntry): ViewModelStoreOwner = entry

    /** Hands [refresh] back to the checkpoint's list (app.blockpost.EventHandlerLambda), which BlockPostNavGraph reads as "refresh". */
    @JvmStatic
    fun setResult(entry: NavBackStackEntry, refresh: Boolean) {
        entry.savedStateHandle["refresh"] = refresh
    }
}

/** The same packing under the name some lambdas use. */
object OffsetUtils {
    @JvmStatic
    fun intOffset(x: Int, y: Int): Long = EmployeeListRepository.pack(x, y)
}
