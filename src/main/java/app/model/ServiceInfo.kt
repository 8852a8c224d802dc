/*
 * Carries a service line whose nomen comes from the constructor's header, while price, type and
 * allprice start as empty text and -1 and are vals, so nothing in the class changes them.
 */
package app.model

class ServiceInfo(header: String) {
    val nomen: String = header
    val price: String = ""
    val type: Int = -1
    val allprice: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceInfo) return false

        if (nomen != other.nomen) return false
        if (price != other.price) return false
        if (type != other.type) return false
        if (allprice != other.allprice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nomen.hashCode()
        result = 31 * result + price.hashCode()
        // type is an Int, so it is added directly; its own hash would be the same value.
        result = 31 * result + type
        result = 31 * result + allprice.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceInfo(" +
                "nomen=$nomen, " +
                "price=$price, " +
                "type=$type, " +
                "allprice=$allprice" +
                ")"
    }
}
