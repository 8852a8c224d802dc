/*
 * Wraps a single city string as a request body. city has no getter, so outside code sees it only
 * via toString or reflection. Two bodies are equal when their city strings match exactly.
 */
package app.model

class RegionRequestBody(private val city: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionRequestBody) return false

        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        return city.hashCode()
    }

    override fun toString(): String {
        return "RegionRequestBody(city=$city)"
    }


}
