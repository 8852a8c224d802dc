/*
 * Holds one parking history entry as a value. Every setter is private and cnt_travel has no
 * accessor, so outside code can read only five fields, while equals, hashCode and toString cover
 * all six.
 */
package app.model

class ParkingHistoryItem {
    lateinit var date_doc: String
        private set
    lateinit var from_zone: String
        private set
    lateinit var to_zone: String
        private set
    lateinit var type_limit: String
        private set
    var add_travel: Int? = null
        private set
    /**
     * cnt_travel defaults to 0 and is read only by equals, hashCode and toString.
     */
    private var cnt_travel: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingHistoryItem) return false

        if (date_doc != other.date_doc) return false
        if (from_zone != other.from_zone) return false
        if (to_zone != other.to_zone) return false
        if (type_limit != other.type_limit) return false
        if (add_travel != other.add_travel) return false
        if (cnt_travel != other.cnt_travel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date_doc.hashCode()
        result = 31 * result + from_zone.hashCode()
        result = 31 * result + to_zone.hashCode()
        result = 31 * result + type_limit.hashCode()
        // A null add_travel hashes as 0, the same as an add_travel of 0, but equals still tells
        // the two apart.
        result = 31 * result + (add_travel?.hashCode() ?: 0)
        result = 31 * result + cnt_travel
        return result
    }

    override fun toString(): String {
        return "ParkingHistoryItem(" +
                "date_doc=$date_doc, " +
                "from_zone=$from_zone, " +
                "to_zone=$to_zone, " +
                "type_limit=$type_limit, " +
                "add_travel=$add_travel, " +
                "cnt_travel=$cnt_travel" +
                ")"
    }
}
