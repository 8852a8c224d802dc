/*
 * Compresses a local image to JPEG and uploads it as multipart form data, returning the URL from
 * the response; sends a FeedbackModel built from an optional uuid, a token and optional photo
 * URLs; and loads menu 1 as a tree of feedback categories. All network calls go through
 * getNetworkSettings() and unwrapBody(). The companion object keeps one shared instance, created
 * on first request.
 */
package app.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.common.DisplayedException
import app.common.ImageUtils
import app.common.createImageTempFile
import common.getNetworkSettings
import app.domain.FeedbackCategory
import app.domain.FeedbackCategoryData
import app.domain.SplashRepository
import app.model.FeedbackModel
import app.model.MenuItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import api.response.unwrapBody
import ru.zennetix.data.network.ZennetixApi
import app.inventory4.ImageResponse
import java.io.File
import java.io.FileOutputStream

class FeedbackRepositoryImpl : SplashRepository {
    override suspend fun getStoredToken(file: String): String {
        val imageUtils = ImageUtils.instance ?: throw NullPointerException("ImageUtils is not set up")
        // Integer division truncates, so a 4.9 MB file counts as 4 and gets quality 70, while a
        // 5.0 MB file gets 60.
        val fileSizeInMB: Long = File(file).length() / (1024L * 1024L)
        // Larger source files are compressed harder
        val qualityPercentage: Int = if (fileSizeInMB in 0L until 5L) {
            70
        } else if (fileSizeInMB in 5L until 10L) {
            60
        } else {
            50
        }
        val myBitmap = BitmapFactory.decodeFile(file)

        // The re-encoded JPEG goes to a new temp file, so the source file at the given path is
        // never overwritten.
        val file1 = imageUtils.app.createImageTempFile()

        if (file1 == null) {
            throw NullPointerException("Temp file is null")
        } else {
            // use closes the stream even if compress throws, so the bytes are written out before
            // the file is wrapped for upload.
            FileOutputStream(file1).use { out ->
                myBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityPercentage,
                    out
                )
            }
        }

        if (!file1.exists()) {
            throw DisplayedException("Не найдено изображение ($file)")
        }

        val multipartRequest: RequestBody = file1.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image", file1.name, multipartRequest)
        // A second form field, "type", is sent with the image and carries the FEEDBACK section
        // value.
        val sectionRequest = MultipartBody.Part.createFormData("type", ru.zennetix.data.network.BackendApi.InventorySection.FEEDBACK.getValue())
        val response: ImageResponse = getNetworkSettings().uploadImage(part, sectionRequest).unwrapBody()

        // check throws IllegalStateException when status is false, so a failed upload never
        // returns a URL.
        check(response.status)

        return response.url ?: throw NullPointerException("url is null")
    }

    override suspend fun saveSettings(uuid: String?, token: String, photos: List<String>?) {
        // Succeeds only when the unwrapped body is non-null and non-empty; otherwise check throws
        // IllegalStateException.
        check(!getNetworkSettings().sendErrorReport(FeedbackModel(uuid, token, photos)).unwrapBody()
                .isNullOrEmpty()
        )
    }

    /**
     * The root placeholder becomes childrenType, or "" when null, and children are mapped
     * recursively through toFeedbackNode.
     */
    override suspend fun clearCache(): FeedbackCategoryData {
        val response: MenuItem = getNetworkSettings().getMenu(1).unwrapBody()

        return FeedbackCategoryData(
            childrenType = response.placeholder.orEmpty(),
            children = response.children
                ?.mapNotNull { toFeedbackNode(it) }
                .orEmpty()
        )
    }
    /**
     * Returning null for an item without a title makes mapNotNull drop that item and its whole
     * subtree; a titleless item with three children adds nothing. childrenType stays nullable
     * here, unlike at the root.
     */
    private fun toFeedbackNode(response: MenuItem): FeedbackCategory? {
        return FeedbackCategory(
            value = response.title ?: return null,
            childrenType = response.placeholder,
            children = response.children?.mapNotNull { toFeedbackNode(it) }.orEmpty()
        )
    }
    companion object {
        var instance: FeedbackRepositoryImpl? = null

        @JvmName("requireInstance")
        fun getInstance(): FeedbackRepositoryImpl = instance ?: FeedbackRepositoryImpl().also { instance = it }
    }
}
