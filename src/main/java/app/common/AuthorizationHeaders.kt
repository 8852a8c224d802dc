package app.common

import okhttp3.Request

/**
 * Sets Authorization to "Bearer " plus value; value is passed as is.
 */
fun Request.Builder.addBearerHeader(value: String) {
    header("Authorization", "Bearer $value")
}
