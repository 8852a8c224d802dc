/*
 * Collects unrelated static helpers: a suspending FCM token fetch, GPS and last-location queries
 * on a LocationManager, slider value snapping, UTF-8 validation, a recursive check on an entity's
 * classifier, and a Compose string lookup. The only shared state is decimalFormat, which
 * roundedProgress creates on first use and reuses afterwards. findMalformedUtf8 hands any
 * unfinished trailing sequence to decodeUtf8Char and decodeTwoBytes, which pack its bytes into one
 * Int.
 */
package app.core2

import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.messaging.FirebaseMessaging
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

object DeviceUtils {

    @JvmStatic
    suspend fun fetchFcmToken(): String? {
        // Bridges the callback-based Task into a suspend call: the success listener completes the
        // deferred with the token, and the failure listener stores the exception so await rethrows
        // it.
        val tokenDeferred = CompletableDeferred<String?>()
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            tokenDeferred.complete(it)
        }.addOnFailureListener {
            tokenDeferred.completeExceptionally(it)
        }
        return try {
            tokenDeferred.await()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun isGpsEnabled(locationManager: LocationManager): Boolean {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false
        }
        return try {
            locationManager.getProvider(LocationManager.GPS_PROVIDER) != null
        } catch (e: SecurityException) {
            false
        }
    }

    @JvmStatic
    fun getBestLastLocation(locationManager: LocationManager): Location? {
        val providerNamesList = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (providerName in providerNamesList) {
            val location = locationManager.getLastKnownLocation(providerName) ?: continue
            // Accuracy is an error radius, so the smaller value wins and a tie keeps the earlier
            // provider; fixes of 30 and 12 give the 12 one, and no cached fix gives null.
            if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                bestLocation = location
            }
        }
        return bestLocation
    }

    @JvmStatic
    fun roundedProgress(seekBar: s8.c_2, steps: Float, x: Float): Float {
        // English symbols with a '.' separator keep the formatted text parseable by toFloat
        // whatever the device locale.
        if (decimalFormat == null) {
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            decimalFormatSymbols.decimalSeparator = '.'
            decimalFormat = DecimalFormat("#.##", decimalFormatSymbols)
        }
        val decimalFormat: NumberFormat = decimalFormat!!
        // Snaps the position to a multiple of steps: left 0, width 200, x 130 and steps 0.25 give
        // fraction 0.65, which is 2.6 steps, rounded to 3, so 0.75.
        val realX = Math.round(decimalFormat.format(((x - seekBar.left) / seekBar.width).toDouble()).toFloat() / steps) * steps
        // The tag must hold an Int; tag 4 with 0.75 gives 4 - 0.25 = 3.75, again cut to two
        // decimals.
        return decimalFormat.format(((seekBar.tag as Int) - (1.0f - realX)).toDouble()).toFloat()
    }

    // State of the incomplete sequence that starts at index - 1 and runs to limit, or -1 if it is malformed
    @JvmStatic
    fun decodeUtf8Char(input: ByteArray, index: Int, limit: Int): Int {
        val byte1 = input[index - 1].toInt()
        // limit - index counts bytes after the lead; valid bytes are combined by xor at bit
        // offsets 0, 8 and 16, and more than two trailing bytes is an assertion failure.
        return when (limit - index) {
            0 -> if (byte1 > -12) -1 else byte1
            1 -> decodeTwoBytes(byte1, input[index].toInt())
            2 -> {
                val byte2 = input[index].toInt()
                val byte3 = input[index + 1].toInt()
                if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) (byte2 shl 8) xor byte1 xor (byte3 shl 16) else -1
            }
            else -> throw AssertionError()
        }
    }

    @JvmStatic
    fun decodeTwoBytes(b0: Int, b1: Int): Int = if (b0 <= -12 && b1 <= -65) b0 xor (b1 shl 8) else -1

    // Returns 0 when the bytes are complete UTF-8, -1 when malformed, otherwise the state of the trailing incomplete sequence
    @JvmStatic
    fun findMalformedUtf8(bytes: ByteArray, position: Int, size: Int): Int {
        var processedPosition = position
        while (processedPosition < size && bytes[processedPosition] >= 0) {
            processedPosition++
        }
        // Example: 0x41 followed by a lone lead -30 skips the 'A', finds fewer than two bytes
        // after the lead, and returns -30 from decodeUtf8Char.
        if (processedPosition < size) {
            while (processedPosition < size) {
                val next = processedPosition + 1
                val lead = bytes[processedPosition].toInt()
                if (lead >= 0) {
                    processedPosition = next
                    continue
                }
                // A lone lead at the end is returned as the state; leads below -62 fall through to
                // -1.
                if (lead < -32) {
                    if (next >= size) {
                        return lead
                    }
                    if (lead >= -62) {
                        processedPosition += 2
                        if (bytes[next] <= -65) {
                            continue
                        }
                    }
                } else if (lead < -16) {
                    if (next >= size - 1) {
                        return decodeUtf8Char(bytes, next, size)
                    }
                    val second = bytes[next].toInt()
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        processedPosition += 3
                        if (bytes[next + 1] <= -65) {
                            continue
                        }
                    }
                } else {
                    if (next >= size - 2) {
                        return decodeUtf8Char(bytes, next, size)
                    }
                    val second = bytes[next].toInt()
                    // The shifted sum rejects second bytes out of range for this lead and leads
                    // too large to start a sequence.
                    if (second <= -65 && ((second + 112) + (lead shl 28)) shr 30 == 0) {
                        if (bytes[next + 1] <= -65) {
                            processedPosition += 4
                            if (bytes[next + 2] <= -65) {
                                continue
                            }
                        }
                    }
                }
                return -1
            }
            return 0
        }
        return 0
    }

    @JvmField
    var decimalFormat: DecimalFormat? = null

    @JvmStatic
    fun hasMentionedUser(entity: Ga.C_2): Boolean {
        // Returns true at once when the classifier passes the three sa.k checks with a wa.b_2
        // result other than N9.m_2.g, or when sa.k.g accepts the entity.
        val descriptor = entity.c0().r()
        if (descriptor == null || ((!sa.k.b(descriptor) || !sa.k.e(descriptor) || wa.b_2.g(descriptor as Q9.e_2) == N9.m_2.g) && !sa.k.g(entity))) {
            // a type parameter is checked through the type obtained from it
            val typeParameter = entity.c0().r() as? Q9.Z_2
            if (typeParameter == null || !hasMentionedUser(B0.F_2.y(typeParameter))) {
                return false
            }
        }
        return true
    }

    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun getLocalizedString(resId: Int): String {
        // Reading the configuration local makes callers depend on it, so the string is looked up
        // again after changes such as a locale switch.
        LocalConfiguration.current
        val resources = LocalContext.current.resources
        return resources.getString(resId)
    }
}
