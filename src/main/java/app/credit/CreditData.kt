/*
 * Bundles a car, a credit PriceRange and the osago and kasko flags into one value; equals,
 * hashCode and toString all cover these four properties.
 */
package app.credit

import app.model.NewCar

class CreditData(val car: NewCar, val credit: PriceRange, val osago: Boolean, val kasko: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditData) return false

        if (car != other.car) return false
        if (credit != other.credit) return false
        if (osago != other.osago) return false
        if (kasko != other.kasko) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so the order of the fields affects the result.
        var result = car.hashCode()
        result = 31 * result + credit.hashCode()
        result = 31 * result + osago.hashCode()
        result = 31 * result + kasko.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditData(car=$car, credit=$credit, osago=$osago, kasko=$kasko)"
    }
}
