/*
 * Pairs a code string with a zone string in one value.
 */
package api.response

data class ZoneResponse(val code: String, val zone: String)
