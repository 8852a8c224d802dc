package app.model

import app.repository.ApiRequests
import ru.zennetix.domain.Range
import com.google.gson.annotations.SerializedName

/**
 * Every property starts null and has a private setter, and nothing in this class assigns one, so
 * values can only arrive by reflection, as Gson does with the SerializedName-annotated JSON keys
 * used below. A null property and an empty list are different values to equals() and hashCode().
 */
class CatalogFilterParameters {
    var bodyTypes: List<TitleValue>? = null
        private set
    var ptsType: List<TitleValue>? = null
        private set
    var vatType: List<TitleValue>? = null
        private set
    var engineTypes: List<TitleValue>? = null
        private set
    var gearboxTypes: List<TitleValue>? = null
        private set
    var driveTypes: List<TitleValue>? = null
        private set
    var brandList: List<Brand>? = null
        private set
    var brands: List<Brand>? = null
        private set
    var price: Range<Int>? = null
        private set
    var engineVolume: Range<Int>? = null
        private set
    var enginePower: Range<Int>? = null
        private set
    var mileage: Range<Int>? = null
        private set
    var electricRange: Range<Int>? = null
        private set
    var batteryCapacity: Range<Int>? = null
        private set
    /**
     * List properties such as seats and year compare element by element in order, so [2, 5] and
     * [5, 2] make two parameter sets unequal.
     */
    var seats: List<Int>? = null
        private set
    var bodyColors: List<ColorValue>? = null
        private set
    var bodyCondition: List<TitleValue>? = null
        private set
    var availability: List<Status>? = null
        private set
    var sorting: List<SortValue>? = null
        private set
    var year: List<Int>? = null
        private set
    var ownersCount: List<Int>? = null
        private set
    var categories: List<Category>? = null
        private set
    var motoTypes: List<TitleValue>? = null
        private set

    /**
     * title has no public getter at all, yet equals(), hashCode() and toString() read it, so two
     * colors with the same value and hex but different titles are unequal.
     */
    class ColorValue {
        private lateinit var title: String
        lateinit var value: String
            private set
        lateinit var hex: String
            private set

        /**
         * Reading a lateinit property that was never set throws
         * UninitializedPropertyAccessException, so equals() and hashCode() only work on instances
         * whose three fields were all filled.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColorValue) return false

            if (title != other.title) return false
            if (value != other.value) return false
            if (hex != other.hex) return false

            return true
        }

        /**
         * The standard 31-multiplier fold: for title "a", value "b", hex "c" it gives 97, then
         * 31*97+98 = 3105, then 31*3105+99 = 96354.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + hex.hashCode()
            return result
        }

        override fun toString(): String {
            return "ColorValue(title=$title, value=$value, hex=$hex)"
        }
    }

    /**
     * Same value-equality pattern as ColorValue, with color in place of hex, and all three fields
     * are publicly readable.
     */
    class Status {
        lateinit var title: String
            private set
        lateinit var value: String
            private set
        lateinit var color: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Status) return false

            if (title != other.title) return false
            if (value != other.value) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + color.hashCode()
            return result
        }

        override fun toString(): String {
            return "Status(title=$title, value=$value, color=$color)"
        }
    }

    /**
     * The JSON key "name" fills id and the key "title" fills name. The field: target puts
     * SerializedName on the backing field, where Gson looks for it.
     */
    class Brand(
        @field:SerializedName("name") val id: String,
        @field:SerializedName("title") val name: String,
        val slug: String,
        val icon: String?,
        val models: List<Model>
    ) {

        /**
         * Passes slug unchanged to ApiRequests.getCarLogoUrl and returns whatever that builds. The
         * slug property itself is not altered.
         */
        fun getNormalizedSlug() = ApiRequests.getCarLogoUrl(slug)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Brand) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (slug != other.slug) return false
            if (icon != other.icon) return false
            // models is compared element by element in order, so a brand and a copy with a
            // filtered model list are unequal even with the same id.
            if (models != other.models) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + slug.hashCode()
            // A null icon contributes 0, so brands differing only by null versus present icon
            // usually hash differently.
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + models.hashCode()
            return result
        }

        override fun toString(): String {
            return "Brand(id=$id, name=$name, slug=$slug, icon=$icon, models=$models)"
        }

        companion object {
            /**
             * Builds a new Brand with the same id, name, slug and icon but the given models. The
             * list is stored as passed, not copied, so later edits to that ArrayList show through
             * the new Brand. The original brand is left unchanged.
             */
            fun withModels(brand: Brand, models: ArrayList<Model>): Brand {
                return Brand(brand.id, brand.name, brand.slug, brand.icon, models)
            }

        }
    }

    /**
     * id is private but still part of equality and hashing, so two models with the same visible
     * name and slug can be unequal.
     */
    class Model {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Model) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (slug != other.slug) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + slug.hashCode()
            return result
        }

        override fun toString(): String {
            return "Model(id=$id, name=$name, slug=$slug)"
        }

        /**
         * As in Brand, the JSON key "name" fills id and "title" fills name.
         */
        @SerializedName("name") private lateinit var id: String
        @SerializedName("title") lateinit var name: String
            private set
        lateinit var slug: String
            private set
    }

    class SortValue {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortValue) return false

            if (title != other.title) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // value may be null and then adds 0. equals() compares it with null-safe !=, so two
            // sorts with equal titles and null values are equal.
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SortValue(title=$title, value=$value)"
        }

        lateinit var title: String
            private set
        var value: String? = null
            private set
    }

    /**
     * Equality covers all four fields, including the private id.
     */
    class Category {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (slug != other.slug) return false
            if (icon != other.icon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + icon.hashCode()
            return result
        }

        override fun toString(): String {
            return "Category(id=$id, title=$title, slug=$slug, icon=$icon)"
        }

        /**
         * id defaults to 0 when the JSON gives none, so categories missing an id compare equal on
         * that field.
         */
        private var id: Long = 0
        lateinit var title: String
            private set
        lateinit var slug: String
            private set
        /**
         * Filled from the JSON key "icon_url", not "icon".
         */
        @SerializedName("icon_url") lateinit var icon: String
            private set
    }

    /**
     * Covers all 23 properties, in a different order from their declarations, and returns false at
     * the first mismatch. A property added to the class must be added here, in hashCode() and in
     * toString(), or equal-looking sets will disagree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogFilterParameters) return false

        if (brandList != other.brandList) return false
        if (brands != other.brands) return false
        if (bodyTypes != other.bodyTypes) return false
        if (engineTypes != other.engineTypes) return false
        if (gearboxTypes != other.gearboxTypes) return false
        if (driveTypes != other.driveTypes) return false
        if (bodyColors != other.bodyColors) return false
        if (availability != other.availability) return false
        // The Range properties compare through Range's own equals().
        if (price != other.price) return false
        if (enginePower != other.enginePower) return false
        if (engineVolume != other.engineVolume) return false
        if (sorting != other.sorting) return false
        if (batteryCapacity != other.batteryCapacity) return false
        if (electricRange != other.electricRange) return false
        if (seats != other.seats) return false
        if (mileage != other.mileage) return false
        if (year != other.year) return false
        if (bodyCondition != other.bodyCondition) return false
        if (ownersCount != other.ownersCount) return false
        if (ptsType != other.ptsType) return false
        if (vatType != other.vatType) return false
        if (categories != other.categories) return false
        if (motoTypes != other.motoTypes) return false

        return true
    }

    /**
     * Folds the same 23 properties in the same order as equals(), mapping each null to 0, so equal
     * objects hash alike. Int overflow across 23 multiplications just wraps, which is harmless for
     * a hash.
     */
    override fun hashCode(): Int {
        var result = brandList?.hashCode() ?: 0
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (bodyTypes?.hashCode() ?: 0)
        result = 31 * result + (engineTypes?.hashCode() ?: 0)
        result = 31 * result + (gearboxTypes?.hashCode() ?: 0)
        result = 31 * result + (driveTypes?.hashCode() ?: 0)
        result = 31 * result + (bodyColors?.hashCode() ?: 0)
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (enginePower?.hashCode() ?: 0)
        result = 31 * result + (engineVolume?.hashCode() ?: 0)
        result = 31 * result + (sorting?.hashCode() ?: 0)
        result = 31 * result + (batteryCapacity?.hashCode() ?: 0)
        result = 31 * result + (electricRange?.hashCode() ?: 0)
        result = 31 * result + (seats?.hashCode() ?: 0)
        result = 31 * result + (mileage?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (bodyCondition?.hashCode() ?: 0)
        result = 31 * result + (ownersCount?.hashCode() ?: 0)
        result = 31 * result + (ptsType?.hashCode() ?: 0)
        result = 31 * result + (vatType?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (motoTypes?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested lists print through their elements' toString(), so Brand entries expand into their
     * full model lists and the output can get long.
     */
    override fun toString(): String {
        return "CatalogFilterParameters(brandList=$brandList, brands=$brands, bodyTypes=$bodyTypes, engineTypes=$engineTypes, gearboxTypes=$gearboxTypes, driveTypes=$driveTypes, bodyColors=$bodyColors, availability=$availability, price=$price, enginePower=$enginePower, engineVolume=$engineVolume, sorting=$sorting, batteryCapacity=$batteryCapacity, electricRange=$electricRange, seats=$seats, mileage=$mileage, year=$year, bodyCondition=$bodyCondition, ownersCount=$ownersCount, ptsType=$ptsType, vatType=$vatType, categories=$categories, motoTypes=$motoTypes)"
    }
}
