package app.repository

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import api.response.requireResponse
import api.response.unwrapBody
import app.domain.DocumentInfo
import app.llc.BrandModel
import common.getNetworkSettings
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.zennetix.data.network.BackendApi

/** Documents a client attaches to a service or spare-parts request, and the brands such a request can name. */
class AttachmentRepository(private val app: Application) {
    private var brands: List<BrandModel>? = null

    /** The name and type of a picked document (a content or file URI). */
    fun getDocumentInfo(path: String): DocumentInfo {
        val uri = Uri.parse(path)
        val name = app.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        return DocumentInfo(name, app.contentResolver.getType(uri) ?: "application/octet-stream", path)
    }

    /** Uploads the document to the main API and returns its URL there. */
    suspend fun uploadImage(info: DocumentInfo): String {
        val bytes = app.contentResolver.openInputStream(Uri.parse(info.uri))!!.use { it.readBytes() }
        val image = MultipartBody.Part.createFormData("image", info.name, bytes.toRequestBody(info.mimeType.toMediaTypeOrNull()))
        val section = MultipartBody.Part.createFormData("section", BackendApi.InventorySection.SPARES.getValue())
        val response = getNetworkSettings().uploadImage(image, section).unwrapBody()
        check(response.status)
        return response.url ?: throw NullPointerException("url is null")
    }

    /** The brands of the service request form, loaded once. */
    suspend fun loadCachedItems(): List<BrandModel> =
        brands ?: getNetworkSettings().getServiceOrganizationBrands().requireData().also { brands = it }

    companion object {
        var instance: AttachmentRepository? = null
    }
}
