package app.domain

import app.common.RequestResult

/**
 * Every call except openPhoto suspends and wraps its outcome in a RequestResult, so callers branch
 * on its success, error and empty cases.
 */
interface ParkingApi {
    suspend fun fetchPage(query: String, page: Int): RequestResult<List<Address>>
    suspend fun loadAll(): RequestResult<Unit>
    /**
     * Success may carry null, so a missing Address must be handled apart from an error.
     */
    suspend fun fetchDetails(id: String): RequestResult<Address?>
    suspend fun requestCode(phone: String): RequestResult<String>
    suspend fun verifyPhone(phone: String): RequestResult<Boolean>
    suspend fun confirmCode(code: String): RequestResult<Unit>
    suspend fun uploadPhotos(id: String, photos: ArrayList<UploadImageData>): RequestResult<Unit>
    suspend fun saveDocument(id: String): RequestResult<ImagePathData>
    suspend fun loadIcon(id: String): RequestResult<ImagePathData>
    suspend fun updateStatus(id: String, status: Int): RequestResult<Boolean>
    suspend fun setActive(id: String, active: Boolean): RequestResult<Boolean>
    suspend fun deleteItem(id: String): RequestResult<DeleteRequest>
    suspend fun registerEmployee(
        name: String,
        surname: String,
        patronymic: String,
        code: Int
    ): RequestResult<EmployeeRegistration>

    suspend fun setNotifications(enabled: Boolean): RequestResult<NotificationSettings>
    suspend fun checkStatus(id: String): RequestResult<AddressStatus>
    suspend fun fetchNumber(id: String): RequestResult<String?>
    suspend fun sendSms(phone: String): RequestResult<SmsResponse>
    /**
     * Neither suspends nor returns anything, so no outcome reaches the caller.
     */
    fun openPhoto(index: Int, data: String)
    suspend fun attachFile(id: String): RequestResult<UploadResult>
}
