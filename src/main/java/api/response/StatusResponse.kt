package api.response

/**
 * reset_auth stays private, so callers read it only through isResetAuth.
 */
data class StatusResponse(
  val status: Int,
  val time_remain: String,
  private val reset_auth: Int
) : BaseResponse() {

  // 1 is true, else false
  val isResetAuth get() = reset_auth == 1
}
