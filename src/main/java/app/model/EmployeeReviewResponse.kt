/*
 * Adds a nullable rating payload to the fields inherited from ApiResponse.
 */
package app.model

data class EmployeeReviewResponse(
    val data: Data?
) : ApiResponse() {


    data class Data(
        val rating: Float
    )
}
