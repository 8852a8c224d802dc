/*
 * Describes a parking location as a tree: the location holds periods, each period holds a date
 * range and a list of rates, and each rate holds a list of places. Every class has private setters
 * and compares and hashes by all its fields. Comparison reaches down the tree through List
 * equality, which calls each element's equals in order. Every property is lateinit, so a key
 * missing from the source data leaves it unset, and any read of it, including equals, hashCode or
 * toString, throws UninitializedPropertyAccessException.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ParkingLocationModel {
    lateinit var guid: String
        private set
    lateinit var title: String
        private set
    lateinit var periods: List<Period>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkingLocationModel) return false

        if (guid != other.guid) return false
        if (title != other.title) return false
        // Two locations are equal only if their period lists have the same length and
        // pairwise-equal periods in the same order.
        if (periods != other.periods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + title.hashCode()
        // Hashing a location hashes the whole tree, so the cost grows with the number of periods,
        // rates and places.
        result = 31 * result + periods.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParkingLocationModel(" +
                "guid=$guid, " +
                "title=$title, " +
                "periods=$periods" +
                ")"
    }

    class Period {
        lateinit var title: String
            private set
        lateinit var date: PeriodDate
            private set
        lateinit var rates: List<Rate>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false

            if (title != other.title) return false
            // Date equality delegates to PeriodDate.equals, which compares the begin and end text.
            if (date != other.date) return false
            if (rates != other.rates) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + rates.hashCode()
            return result
        }

        override fun toString(): String {
            return "Period(" +
                    "title=$title, " +
                    "date=$date, " +
                    "rates=$rates" +
                    ")"
        }

        /**
         * begin and end stay as raw strings. Nothing here parses or orders them, so equality is an
         * exact text match.
         */
        class PeriodDate {
            lateinit var begin: String
                private set
            lateinit var end: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PeriodDate) return false

                if (begin != other.begin) return false
                if (end != other.end) return false

                return true
            }

            override fun hashCode(): Int {
                var result = begin.hashCode()
                result = 31 * result + end.hashCode()
                return result
            }

            override fun toString(): String {
                return "Date(begin=$begin, end=$end)"
            }
        }

        class Rate {
            lateinit var guid: String
                private set
            lateinit var title: String
                private set
            /**
             * place is private with no getter, so callers can read only the places list, yet place
             * still takes part in equals, hashCode and toString.
             */
            private lateinit var place: String
            lateinit var price: String
                private set
            /**
             * Read from the key amount_days. Like price and cost, it is kept as a String, not a
             * number.
             */
            @field:SerializedName("amount_days")
            lateinit var amountDays: String
                private set
            lateinit var cost: String
                private set
            lateinit var places: List<Place>
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Rate) return false

                if (guid != other.guid) return false
                if (title != other.title) return false
                if (place != other.place) return false
                if (price != other.price) return false
                if (amountDays != other.amountDays) return false
                if (cost != other.cost) return false
                if (places != other.places) return false

                return true
            }

            override fun hashCode(): Int {
                var result = guid.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + place.hashCode()
                result = 31 * result + price.hashCode()
                result = 31 * result + amountDays.hashCode()
                result = 31 * result + cost.hashCode()
                // places is hashed last as a whole list, so reordering the list changes the rate's
                // hash as well as its equality.
                result = 31 * result + places.hashCode()
                return result
            }

            override fun toString(): String {
                return "Rate(" +
                        "guid=$guid, " +
                        "title=$title, " +
                        "place=$place, " +
                        "price=$price, " +
                        "amountDays=$amountDays, " +
                        "cost=$cost, " +
                        "places=$places" +
                        ")"
            }
        }

        /**
         * A Place identifies one spot within a rate by guid and place, and two Place objects are
         * equal only when both strings match.
         */
        class Place() {
            lateinit var guid: String
                private set
            lateinit var place: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Place) return false

                if (guid != other.guid) return false
                if (place != other.place) return false

                return true
            }

            /**
             * For guid "a" and place "b" this gives 31 * 97 + 98 = 3105.
             */
            override fun hashCode(): Int {
                var result = guid.hashCode()
                result = 31 * result + place.hashCode()
                return result
            }

            override fun toString(): String {
                return "Place(guid=$guid, place=$place)"
            }
        }
    }
}
