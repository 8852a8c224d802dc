/*
 * Wraps the client's network API calls for the signed-in session and turns failed or empty
 * responses into exceptions, and it also builds cached thumbnails for the device's gallery images.
 * Most request methods read the token from SessionHolder, pass the reply through checkResponse,
 * and then require a non-null response field. Status and user lookups publish into the shared
 * authFlow, tokenFlow and statusEvents holders. Logout paths clear stored preferences and
 * SessionHolder and then reset tokenFlow to null. Thumbnails are written under thumbnailDir after
 * a one-time cleanup that is marked done through a stored version value.
 */
package app.repository

import android.app.Application
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import api.response.BaseResponse
import api.response.unwrapBody
import app.common.AppPreferences
import ru.zennetix.data.network.ZennetixApi
import app.common.DisplayedException
import app.common.formatDate
import app.common.toPriceValue
import app.domain.AuthStatus
import app.domain.BonusLevel
import app.domain.Bonuses
import app.domain.Contact
import app.domain.Driveways
import app.domain.LocalImage
import app.domain.RegistrationType
import app.domain.UserEmailResult
import app.model.ApiResponse
import app.model.User
import app.model.SendTokenBody
import app.util.logcat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.zennetix.data.network.ApiCallbackWrapper
import java.io.File
import java.util.Date

class SessionRepository(val app: Application, private val preferences: AppPreferences) {
    /**
     * Holds the level from the last client card fetched by fetchAuthToken, and is set back to null
     * by both logout paths.
     */
    val tokenFlow: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Refers to the same MutableStateFlow as tokenFlow, not a read-only view, so callers can also
     * write through it. authState relates to authFlow in the same way.
     */
    val tokenState = tokenFlow
    val authFlow: MutableStateFlow<AuthStatus?> = MutableStateFlow(null)
    val authState = authFlow
    /**
     * refreshAuthState records each status here against the session token, and later calls can
     * read it back through valueFor.
     */
    val statusEvents = EventChannel<AuthStatus>()

    /** Директория для миниатюр (внутреннее хранилище) */
    val thumbnailDir: File = app.filesDir.resolve(".thumbnails")

    /** true, пока миниатюры не переведены на версию 1.0 */
    private var thumbnailsMigrated = preferences.thumbnailsVersion != "1.0"

    /**
     * Starts empty and is never read or written by this class.
     */
    var cachedItems: List<Contact> = listOf()

    /**
     * Runs before any null check on the payload, so an error message from the server surfaces as a
     * DisplayedException rather than a bare null failure.
     */
    private fun checkResponse(response: BaseResponse) {
        val error = response.error
        if (error != null) throw DisplayedException(error)
    }

    /**
     * The trailing also blocks return the whole response. checkNotNull only fails the call, with
     * an IllegalStateException, when its response field is null.
     */
    suspend fun sendCode(token: String): ApiResponse {
        return ZennetixApi.networkApi.updateClientAddress(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            token)
            .also { checkResponse(it) }
            .also { checkNotNull(it.response) }
    }

    /**
     * Unlike sendCode, this uses let, so only the non-null response field is wrapped into
     * UserEmailResult.
     */
    suspend fun fetchStatus(email: String): UserEmailResult {
        return UserEmailResult(ZennetixApi.networkApi.updateUserEmail(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            email)
            .also { checkResponse(it) }
            .let { checkNotNull(it.response) })
    }

    suspend fun fetchProfile(token: String): ApiResponse {
        return ZennetixApi.networkApi.registerClientImage(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            token)
            .also { checkResponse(it) }
            .also { checkNotNull(it.response) }
    }

    /**
     * Local state is cleared only after the request succeeds. If the call or a check throws, the
     * preferences, SessionHolder and tokenFlow are left as they were.
     */
    suspend fun logoutRemote() {
        ZennetixApi.networkApi.getClientBlockRegistration(
            SessionHolder.token ?: throw NullPointerException("Token is null")
        ).also { checkResponse(it) }.let { checkNotNull(it.response) }
        preferences.prefs.edit().clear().apply()
        SessionHolder.reset()
        tokenFlow.update {
            null
        }
    }

    /**
     * Reads bonus levels from the settings service and maps each one to BonusLevel(percent,
     * value). The list keeps the server's order.
     */
    suspend fun fetchContacts(): List<BonusLevel> {
        return ZennetixApi.networkSettings.getBonusLevels().unwrapBody().map {
                BonusLevel(it.percent, it.value)
            }
    }

    /**
     * Logs the raw response. A missing limit throws instead of falling back to a default.
     */
    suspend fun fetchLimit(): Int {
        val s = SessionHolder.requireToken()
        val response = ZennetixApi.networkApi.getBonusLimit(s)
        logcat(response)
        return response.limit?.toInt() ?: throw NullPointerException("limit is null")
    }

    /**
     * Example: an active value of 1250 has a remainder of 50, so 1200 is returned. A value of 1300
     * stays as it is. A value whose remainder is zero or negative is returned unchanged.
     */
    suspend fun fetchPrices(): Bonuses {
        val response = ZennetixApi.networkApi.getBonusInfo(
            SessionHolder.token ?: throw NullPointerException("Token is null")
        )
        checkResponse(response)
        val active = response.active.toPriceValue()
        val passive = response.passive.toPriceValue()
        // округление вниз до сотен
        return Bonuses(
                if (active % 100 > 0) active - active % 100 else active,
                if (passive % 100 > 0) passive - passive % 100 else passive
        )
    }

    suspend fun fetchBalance(): Driveways {
        val response = ZennetixApi.networkApi.getTravelCount(
            SessionHolder.token ?: throw NullPointerException("Token is null"))
        // The first and second list entries fill the two fields in that order. A missing entry, or
        // a cnt_travel that does not parse as an Int, gives 0.
        return Driveways(
                response.getOrNull(0)?.cnt_travel?.toIntOrNull() ?: 0,
                response.getOrNull(1)?.cnt_travel?.toIntOrNull() ?: 0
        )
    }

    /**
     * Returns up to pageSize gallery images, newest first by DATE_ADDED. Each image carries a
     * square thumbnail path when one could be made.
     */
    suspend fun loadThumbnails(page: Int, pageSize: Int, size: Int): List<LocalImage> {
        val resolver = app.contentResolver

        // Migration only
        if (thumbnailsMigrated) {
            // This runs while the stored version differs from "1.0". It empties the folder, saves
            // the new version and clears the flag, so later calls and later instances skip it. A
            // null file list is skipped.
            if (thumbnailDir.exists()) {
                coroutineScope {
                    thumbnailDir.listFiles()?.forEach { it.delete() }
                }
            }
            preferences.thumbnailsVersion = "1.0"
            thumbnailsMigrated = false
        }

        val sortOrder = MediaStore.Images.Media.DATE_ADDED
        val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID
        )
        // On Android R and above, paging and sorting go through query-argument bundles, with page
        // passed as the offset.
        val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    bundleOf(
                            ContentResolver.QUERY_ARG_LIMIT to pageSize,
                            ContentResolver.QUERY_ARG_OFFSET to page,
                            ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(sortOrder),
                            ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    ),
                    null
            )
        } else {
            // Before R, page and pageSize are written into the URI's encoded query as
            // "limit=page,pageSize", and sorting uses an SQL-style order string.
            resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon()
                            .encodedQuery("limit=$page,$pageSize")
                            .build(),
                    projection,
                    null, null,
                    "$sortOrder DESC"
            )
        }
        // A null cursor from the resolver gives an empty list rather than an error.
        if (cursor == null) return listOf()
        val photos = ArrayList<LocalImage>()
        cursor.use {
            val photoColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val photoIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Each row supplies the DATA path and the numeric _ID. Later code uses photo.uri as
            // the file path for decoding and naming.
            while (cursor.moveToNext()) {
                val file = cursor.getString(photoColumn)
                val uri = cursor.getLong(photoIdColumn)
                photos.add(LocalImage(file, null, uri))
            }
        }

        if (!thumbnailDir.exists()) thumbnailDir.mkdir()
        val list = ArrayList<Deferred<LocalImage>>(photos.size)
        for (photo in photos) {
            val deferred = coroutineScope {
                async(Dispatchers.IO) {
                    // The cached thumbnail is named after a hash of the source file's full path
                    // and its last path segment, and an existing file with that name is reused
                    // and never regenerated.
                    val target = File(thumbnailDir,
                        "${photo.uri.hashCode().toUInt()}_${photo.uri.substringAfterLast('/')}")
                    if (!target.exists()) {
                        // decodeFile returns null for a file it cannot decode. In that case
                        // nothing is written, and the image is returned without a thumb.
                        BitmapFactory.decodeFile(photo.uri)?.let { bitmap ->
                            val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, size, size)
                            target.outputStream().use {
                                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            }
                        }
                    }
                    // extractThumbnail scales and centre-crops the bitmap to size by size pixels.
                    // The result is saved as JPEG at quality 100.
                    if (target.exists()) photo.copy(thumb = target.path) else photo
                }
            }
            list.add(deferred)
        }
        // awaitAll keeps the order of list, so the results follow the cursor's newest-first order.
        return list.awaitAll()
    }

    /**
     * With useCache false, a status that statusEvents already holds for the current session token
     * is returned without a request. Otherwise the server is asked.
     */
    suspend fun refreshAuthState(useCache: Boolean): AuthStatus {
        if (!useCache) {
            statusEvents.valueFor(SessionHolder.session?.data?.token)?.let { return it }
        }
        val response = ZennetixApi.networkApi.getClientStatus(
            SessionHolder.requireToken()
        )
        checkResponse(response)
        // A reset flag in the response overrides the numeric status. Codes 0 to 3 map to the four
        // states, and any other code throws IllegalArgumentException.
        val status = if (response.isResetAuth) {
            AuthStatus.NEED_AUTHORIZATION
        } else when (response.status) {
            0 -> AuthStatus.USER_NOT_CREATED
            1 -> AuthStatus.DATA_IN_WORK
            2 -> AuthStatus.REGISTERED
            3 -> AuthStatus.REGISTRATION_REFUSED
            else -> throw IllegalArgumentException(
                    "Неизвестное значение статуса пользователя " +
                            "(${response.status})")
        }
        // The status is recorded against the token before authFlow changes, so a later call with
        // useCache false can reuse it.
        statusEvents.send(status, SessionHolder.session?.data?.token)
        authFlow.update {
            status
        }
        return status
    }

    /**
     * With useCache false, an already stored SessionHolder.currentUser is returned. Otherwise the
     * client card is fetched, its level is pushed to tokenFlow, and it is stored as the current
     * user.
     */
    suspend fun fetchAuthToken(useCache: Boolean): User {
        if (!useCache) {
            SessionHolder.currentUser?.let {
                return it
            }
        }
        val response = ZennetixApi.networkApi.getClientCard(
                SessionHolder.token ?: throw NullPointerException("Token is null")
        )
          .also { checkResponse(it) }
        tokenFlow.update {
            response.level
        }
        SessionHolder.setUser(response)
        return response
    }

    /**
     * Unlike logoutRemote, this does not wait for the server. The ClientLogout event is enqueued
     * asynchronously, and local state is cleared right away.
     */
    fun clearSession() {
        // The token is read before SessionHolder.reset, because after the reset it would no longer
        // be available for the logout event.
        SessionHolder.token?.let {
            SessionHolder.api!!.sendEvent(it, "ClientLogout").enqueue(ApiCallbackWrapper(ClientLogoutCallback(), true))
        }
        AppPreferences.getInstance().clearAuth()
        SessionHolder.reset()
        preferences.prefs.edit().clear().apply()
        tokenFlow.update {
            null
        }
    }

    suspend fun submitRegistration(
        firstName: String,
        lastName: String,
        middleName: String,
        date: Date,
        type: RegistrationType
    ): ApiResponse {
        // The endpoint takes lastName before firstName. The date goes through formatDate, and the
        // type is sent as its code.
        return ZennetixApi.networkApi.registerClientBasic(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            lastName, firstName, middleName,
            date.formatDate(), type.code
        ).also { checkResponse(it) }.also { checkNotNull(it.response) }
    }

    suspend fun updateRegistration(
        firstName: String,
        lastName: String,
        middleName: String,
        date: Date,
        type: RegistrationType
    ): ApiResponse {
        // Sends the same fields in the same order as submitRegistration, but to the
        // registerClientPerson endpoint.
        return ZennetixApi.networkApi.registerClientPerson(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            lastName, firstName, middleName,
            date.formatDate(), type.code
        ).also { checkResponse(it) }.also { checkNotNull(it.response) }
    }

    suspend fun logFailure(token: String) {
        // Sends the given token wrapped in SendTokenBody to the settings service's saveDevice
        // call. requireData is then applied to the reply.
        ZennetixApi.networkSettings.saveDevice(SendTokenBody(token)).requireData()
    }

    suspend fun uploadPhoto(file: String, photoType: Int): ApiResponse {
        val photoFile = File(file)
        if(!photoFile.exists())
            throw DisplayedException("Не найдено изображение ($file)")
        // The part is always labelled image/jpeg, whatever the file's real format. It is sent as
        // the form field "file" under the file's own name, along with photoType.
        val requestFile = photoFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", photoFile.name, requestFile)
        return ZennetixApi.networkApi.uploadPrivatePhoto1(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            photoType,
            body
        )
            .also { checkResponse(it) }
            .also { checkNotNull(it.response) }
    }

    /**
     * The annotation exposes DisplayedException to Java callers. A missing file fails before any
     * request is made.
     */
    @Throws(DisplayedException::class)
    suspend fun uploadPhotoFile(file: String): String? {
        val photoFile = File(file)
        if(!photoFile.exists())
            throw DisplayedException("Не найдено изображение ($file)")
        val requestFile = photoFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", photoFile.name, requestFile)
        // Returns the server's non-null response field. A null field throws rather than returning
        // null, despite the nullable return type.
        return ZennetixApi.networkApi.uploadPrivatePhoto5(
            SessionHolder.token ?: throw NullPointerException("Token is null"),
            body
        )
            .also { checkResponse(it) }
            .let { checkNotNull(it.response) }
    }

    companion object {
        /**
         * A mutable, nullable shared holder that this class never assigns itself.
         */
        var instance: SessionRepository? = null
    }
}
