/*
 * Holds one credit offer: id, price, percent as text, period and nullable osago and kasko flags,
 * with equals and hashCode over all six properties.
 */
package app.credit

class Offer(val id: String, val price: Int, val percent: String, val period: Int, val osago: Boolean?, val kasko: Boolean?) {
    override fun toString(): String {
        return "Offer(id=$id, price=$price, percent=$percent, period=$period, osago=$osago, kasko=$kasko)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) return false

        if (id != other.id) return false
        if (price != other.price) return false
        if (percent != other.percent) return false
        if (period != other.period) return false
        if (osago != other.osago) return false
        if (kasko != other.kasko) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // price and period are Int values, so they join the hash directly without a hashCode call.
        result = 31 * result + price
        result = 31 * result + percent.hashCode()
        result = 31 * result + period
        // A null flag contributes 0, which agrees with equals, where null equals only null.
        result = 31 * result + (osago?.hashCode() ?: 0)
        result = 31 * result + (kasko?.hashCode() ?: 0)
        return result
    }
}
