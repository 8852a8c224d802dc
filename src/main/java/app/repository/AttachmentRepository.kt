package app.repository

import android.app.Application
import android.net.Uri
import api.response.requireResponse
import api.response.unwrapBody
import app.common.RequestResult
import app.common.execute
import app.domain.DocumentInfo
import app.domain.LLC
import app.domain.LLCBrand
import app.domain.RequestType
import app.llc.LLCSparesRequest
import app.llc.LLCServiceRequest
import app.llc.BrandModel
import common.getNetworkSettings
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.zennetix.data.network.BackendApi

/** Documents a client attaches to a service or spare-parts request, and the brands such a request can name. */
class AttachmentRepository(private val app: Application) {
    private var brands: List<BrandModel>? = null

    /** Where the first commit's getDocumentInfo (GetDocumentInfoContinuation.kt) reads a picked document. */
    internal val context get() = app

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

    /** The brands of the list whose ids are given, in the list's order. */
    suspend fun filterByIds(vararg ids: String): List<LLCBrand> = loadCachedItems().filter { it.id in ids }

    /** Organisations matching an INN, OGRN or name. */
    suspend fun search(query: String): RequestResult<List<LLC>> =
        execute { getNetworkSettings().searchOrganizations(query).requireData() }

    /** Sends a company's service request for its fleet of the given brands. */
    suspend fun sendLlcRequest(
        selectedOrganization: LLC,
        organizationBrand: List<LLCBrand>,
        quantity: Int,
        comment: String?,
        organizationName: String,
        phone: String,
        email: String,
    ): Boolean = getNetworkSettings().addServiceOrganization(
        LLCServiceRequest(
            selectedOrganization.inn,
            LLCServiceRequest.Auto(organizationBrand.map { it.name }, quantity),
            comment.orEmpty(),
            LLCServiceRequest.Contact(organizationName, phone, email),
        )
    ).requireData()

    /** Organisations matching an INN, OGRN or name, for the spare-parts request. */
    suspend fun searchItems(query: String): List<LLC> = getNetworkSettings().searchOrganizations(query).requireData()

    /** Sends a company's spare-parts request with the URLs of the documents uploaded for it; a blank comment is sent as none. */
    suspend fun cache(
        organization: LLC,
        comment: String,
        type: RequestType,
        person: String,
        phone: String,
        email: String,
        fileUrls: List<String>,
    ): Boolean = getNetworkSettings().addServiceSpares(
        LLCSparesRequest(organization.inn, type.ordinal, comment.ifBlank { null }, LLCSparesRequest.Contact(person, phone, email), fileUrls)
    ).requireData()

    companion object {
        var instance: AttachmentRepository? = null
    }
}
