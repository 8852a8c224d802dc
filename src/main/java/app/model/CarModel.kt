/*
 * Pairs a model name with a VIN; both start as empty text and can be assigned only from inside the
 * class, while equals, hashCode and toString cover exactly those two fields.
 */
package app.model

class CarModel {
    var model: String = ""
        private set
    var vin: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarModel) return false

        if (model != other.model) return false
        if (vin != other.vin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = model.hashCode()
        result = 31 * result + vin.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarModel(" +
                "model=$model, " +
                "vin=$vin" +
                ")"
    }
}
