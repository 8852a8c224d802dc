package app.common

import app.source.w_2

/**
 * Sets Authorization to "Bearer " plus value through e; value is passed as is.
 */
fun w_2.a_2.addBearerHeader(value: String) {
    e("Authorization", "Bearer $value")
}
