package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat

/** Dials [phone] (IntentUtils.dialNumber). */
fun Context.callPhone(phone: String) = IntentUtils.dialNumber(this, phone, null)

/** A link from a screen's text: a "tel:" link dials, any other opens in the app that handles it. */
fun Context.handleLink(uri: String) {
    if (uri.startsWith("tel:")) callPhone(uri.removePrefix("tel:")) else IntentUtils.openUrlSafely(this, uri)
}

fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** A short toast (CommonUtilsKt's Context.showToast). */
fun showToast(context: Context, message: String) = context.showToast(message)

/** The picture at [url] in [view] (CommonUtilsKt's ImageView.loadImageWithPlaceholder). */
fun loadImageWithPlaceholder(view: android.widget.ImageView, url: String) = view.loadImageWithPlaceholder(url)

/** A temp image file in the app's files (CommonUtilsKt's Context.createImageTempFile). */
fun createImageTempFile(context: Context) = context.createImageTempFile()

/** The FileProvider uri of [file] (CommonUtilsKt's Context.getFileUri). */
fun getFileUri(context: Context, file: java.io.File) = context.getFileUri(file)

object UiHelper {
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** The permission that reads the user's photos on this Android version. */
object MediaPermissions {
    val mediaImagesPermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    val PERMISSION: String = mediaImagesPermission
}
