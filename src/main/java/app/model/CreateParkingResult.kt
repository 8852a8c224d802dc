/*
 * Wraps a nested response holding an integer error code and a description.
 */
package app.model

data class CreateParkingResult(val response: Response) {
    data class Response(
        val error: Int,
        val description: String
    )
}
