/*
 * Starts other apps' screens for the app: the dialer, browser, maps, mail, share sheet, contacts,
 * calendar and settings. It also sends the app's own broadcasts and reads device states such as
 * GPS and notifications. Most methods build an Intent and pass it to start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context holds no Activity. Many methods are just other names for
 * one another, so a change to a base method reaches every name that calls it.
 */
package app.common

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/** The company's phone, dialled for support and, with an extension, for a colleague's work phone. */
const val DEFAULT_PHONE = "+70000000000"

/**
 * Intents the screens send to other apps (dialer, browser, maps, calendar, contacts...) and the
 * app's own broadcasts.
 */
object IntentUtils {

    /**
     * setPackage limits delivery to this app's own receivers. send and sendBroadcast below do the
     * same.
     */
    @JvmStatic
    fun sendBroadcastToSelf(context: Context, intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    @JvmStatic
    fun send(context: Context, intent: Intent) = sendBroadcastToSelf(context, intent)

    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) = sendBroadcastToSelf(context, intent)

    /**
     * Opens the system's details screen for this app's package, where the user can grant the
     * permissions they refused.
     */
    @JvmStatic
    fun openAppSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    @JvmStatic
    fun openSettings(context: Context) = openAppSettings(context)

    @JvmStatic
    fun open(context: Context) = openAppSettings(context)

    /**
     * Unlike openUrlSafely, this lets ActivityNotFoundException reach the caller when no app
     * handles the url. openLink and openInTelegram open any url the same way.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun openLink(context: Context, url: String) = openUrl(context, url)

    @JvmStatic
    fun openInTelegram(context: Context, url: String) = openUrl(context, url)

    /** Returns false when no app can open [url]. */
    @JvmStatic
    fun openUrlSafely(context: Context, url: String): Boolean =
        try {
            // Only ActivityNotFoundException is caught. A malformed url or any other failure still
            // throws.
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    @JvmStatic
    fun openDownloadedFile(context: Context, downloadId: Long) {
        // Returns without doing anything when there is no DownloadManager or no uri for the id.
        // The read grant lets the viewing app open the content uri.
        val manager = context.getSystemService(DownloadManager::class.java) ?: return
        val uri = manager.getUriForDownloadedFile(downloadId) ?: return
        start(context, Intent(Intent.ACTION_VIEW).setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @JvmStatic
    fun openRoute(context: Context, latitude: Double, longitude: Double, label: String?) {
        // The label goes in parentheses after the coordinates inside the query, and the whole
        // query is encoded. Example: 55.7, 37.6 and "Gate 2" give q=55.7%2C37.6(Gate%202), because
        // Uri.encode escapes commas and spaces but leaves parentheses.
        val query = Uri.encode("$latitude,$longitude" + if (label != null) "($label)" else "")
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$query")))
    }

    /** Opens the dialer with [phone]; [additional] (an extension) is dialled after a pause. */
    @JvmStatic
    fun dialNumber(context: Context, phone: String, additional: String?) {
        // A null or blank extension dials the plain number. Otherwise the comma asks the dialer to
        // pause before the extension. Example: "123" with "45" becomes tel:123%2C45 once encoded.
        val number = if (additional.isNullOrBlank()) phone else "$phone,$additional"
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
    }

    @JvmStatic
    fun callPhone(context: Context, phone: String, additional: String?) = dialNumber(context, phone, additional)

    /**
     * The company phone plus the colleague's extension. callDefaultPhone, dialSupport and
     * callSupport dial the company phone alone.
     */
    @JvmStatic
    fun callWorkPhone(context: Context, extension: String?) = dialNumber(context, DEFAULT_PHONE, extension)

    @JvmStatic
    fun callDefaultPhone(context: Context) = dialNumber(context, DEFAULT_PHONE, null)

    @JvmStatic
    fun dialSupport(context: Context) = callDefaultPhone(context)

    @JvmStatic
    fun callSupport(context: Context) = callDefaultPhone(context)

    @JvmStatic
    fun openWhatsApp(context: Context, phone: String, text: String?) {
        // Keeps only the digits for the wa.me link, so "+7 (900) 12" becomes 790012. The text,
        // when given, is encoded into the query.
        val digits = phone.filter { it.isDigit() }
        openUrl(context, "https://wa.me/$digits" + if (text != null) "?text=" + Uri.encode(text) else "")
    }

    @JvmStatic
    fun sendEmail(context: Context, email: String) {
        // SENDTO with a mailto uri matches only mail apps. The address goes into the uri without
        // encoding.
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    @JvmStatic
    fun shareText(context: Context, text: String) {
        // The chooser has no title and makes the user pick an app each time.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(send, null))
    }

    /** Shares a vCard file; the file is served through the app's FileProvider ("<package>.provider"). */
    @JvmStatic
    fun shareVcard(context: Context, file: File) {
        // The authority must match the FileProvider declared for the package. FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val send = Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, Intent.createChooser(send, null))
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // The text is used both as the clip's label and as its content. Nothing happens when there
        // is no clipboard service.
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Opens the contacts app with a new contact filled in from [contact]. */
    @JvmStatic
    fun addContact(context: Context, contact: Contact) {
        // PHONE takes the mobile number, or the work number when there is no mobile.
        val intent = Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.NAME, contact.name)
            .putExtra(ContactsContract.Intents.Insert.COMPANY, contact.org)
            .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.title)
            .putExtra(ContactsContract.Intents.Insert.PHONE, contact.mobile ?: contact.phones)
            .putExtra(ContactsContract.Intents.Insert.EMAIL, contact.emails)
        // Only when both numbers exist is the work number added as the secondary phone, so neither
        // number is lost.
        if (contact.mobile != null && contact.phones != null) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, contact.phones)
        }
        // The photo and the website have no Insert extras of their own, so they travel as data
        // rows. With neither present the list is sent empty.
        val data = ArrayList<ContentValues>()
        contact.icon?.let {
            data += ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.Photo.PHOTO, it)
            }
        }
        contact.urls?.let {
            data += ContentValues().apply {
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.Website.URL, it)
            }
        }
        start(context, intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data))
    }

    /** Times are milliseconds since the epoch. */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String, begin: Long, end: Long, description: String?) {
        // A null description leaves the field empty in the calendar app's new-event form.
        start(context, Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
            .putExtra(CalendarContract.Events.DESCRIPTION, description))
    }

    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        // A one-shot vibration at the default strength. Nothing happens when the device has no
        // vibrator service. vibrateShort uses 50 ms.
        context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun vibrateShort(context: Context) = vibrate(context, 50L)

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * False when there is no LocationManager, as well as when the GPS provider is off.
     */
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean =
        context.getSystemService(LocationManager::class.java)?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    /** Runs [onGranted] when [permission] is held, else asks for it through [launcher]. */
    @JvmStatic
    fun requestPermission(context: Context, permission: String, launcher: ActivityResultLauncher<String>, onGranted: () -> Unit) {
        // onGranted runs only when the permission is already held. After a request, the result
        // arrives in the launcher's own callback, which must handle it.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) onGranted()
        else launcher.launch(permission)
    }

    /** Runs [onGranted] when all [permissions] are held, else asks for the missing ones through [launcher]. */
    @JvmStatic
    fun requestPermissions(context: Context, permissions: List<String>, launcher: ActivityResultLauncher<Array<String>>, onGranted: () -> Unit) {
        // Only the permissions not yet granted are requested. Example: with camera held and
        // storage missing, the launcher asks for storage alone.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onGranted() else launcher.launch(missing.toTypedArray())
    }

    /** Starts the app's launcher activity as a new task, dropping the current screens. */
    @JvmStatic
    fun restartApp(context: Context) {
        // Returns silently when the package has no launch intent. NEW_TASK together with
        // CLEAR_TASK removes every screen of the current task before the launcher activity opens.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? {
        // Unwraps ContextWrapper layers until an Activity is found. An application context, or a
        // wrapper chain with no Activity in it, gives null.
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or
        // startActivity throws.
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * Extension and top-level forms of the company and support dialling for callers outside
 * IntentUtils.
 */
fun Context.callDefaultPhone() = IntentUtils.callDefaultPhone(this)

fun dialSupport(context: Context) = IntentUtils.dialSupport(context)

fun Context.startDialSupport() = IntentUtils.dialSupport(this)
