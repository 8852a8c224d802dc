/*
 * Holds one article as read from JSON by Gson. Every property has a private setter, so outside the
 * class values arrive only through reflective field writes, and several fields are renamed from
 * their JSON keys. The nested Action, Tag, Images and Category types hold the grouped sub-objects.
 * Every class compares and hashes by all its fields, and nested objects take part through their
 * own equals and hashCode. The phone and text values feed the phoneLink extension, which returns
 * the text with a dialable link.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * When a key is absent, id stays 0 and the nullable fields stay null. title is lateinit, so if the
 * JSON lacks it, reading title throws UninitializedPropertyAccessException, and so do equals,
 * hashCode and toString.
 */
class Article {
    var id: Long = 0
        private set
    lateinit var title: String
        private set
    /**
     * JSON keys and property names cross over here: the key "category" fills type, while the key
     * "type" fills tag further down. Renaming either side means keeping both annotations in step.
     */
    @field:SerializedName("category")
    var type: Category? = null
        private set
    @field:SerializedName("image")
    var images: Images? = null
        private set
    var brands: List<String>? = null
        private set
    @field:SerializedName("type")
    var tag: Tag? = null
        private set
    @field:SerializedName("expirationDate")
    var validity: String? = null
        private set
    var specialPrice: String? = null
        private set
    var text: String? = null
        private set
    @field:SerializedName("actionPhone")
    var phone: String? = null
        private set
    @field:SerializedName("deeplink")
    var action: Action? = null
        private set
    /**
     * Gson parses this into a Date, and equals compares two dates by their millisecond instant.
     */
    @field:SerializedName("createdAt")
    var date: Date? = null
        private set

    class Action {
        @field:SerializedName("text")
        lateinit var title: String
            private set
        @field:SerializedName("link")
        lateinit var deepLink: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false

            if (title != other.title) return false
            if (deepLink != other.deepLink) return false

            return true
        }

        /**
         * This is the usual 31-multiplier fold. For title "a" and deepLink "b" it gives 31 * 97 +
         * 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + deepLink.hashCode()
            return result
        }

        override fun toString(): String {
            return "Action(title=$title, deepLink=$deepLink)"
        }
    }

    class Tag {
        @field:SerializedName("label")
        lateinit var title: String
            private set
        lateinit var color: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false

            if (title != other.title) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + color.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tag(title=$title, color=$color)"
        }
    }

    class Images {
        var normal: String? = null
            private set
        @field:SerializedName("mp")
        var narrow: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Images) return false

            if (normal != other.normal) return false
            if (narrow != other.narrow) return false

            return true
        }

        override fun hashCode(): Int {
            // A missing image variant hashes as 0, so an Images with both fields null has hash 0.
            // equals still treats null as equal only to null.
            var result = normal?.hashCode() ?: 0
            result = 31 * result + (narrow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Images(normal=$normal, narrow=$narrow)"
        }
    }

    class Category() {
        @field:SerializedName("label")
        lateinit var name: String
            private set

        lateinit var icon: String
            private set
        /**
         * value is the only optional Category field. name and icon are lateinit and throw on read
         * if their keys were absent.
         */
        var value: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            if (name != other.name) return false
            if (icon != other.icon) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Type(name=$name, icon=$icon, value=$value)"
        }
    }

    /**
     * Equality checks every field in declaration order and stops at the first difference. Nested
     * objects use their own equals, and brands compares lists element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Article) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (images != other.images) return false
        if (brands != other.brands) return false
        if (tag != other.tag) return false
        if (validity != other.validity) return false
        if (specialPrice != other.specialPrice) return false
        if (text != other.text) return false
        if (phone != other.phone) return false
        if (action != other.action) return false
        if (date != other.date) return false

        return true
    }

    /**
     * Fields are combined in the same order equals checks them, folding each with 31 and using 0
     * for null, so equal articles hash alike. The Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Article(id=$id, title=$title, type=$type, images=$images, brands=$brands, tag=$tag, validity=$validity, specialPrice=$specialPrice, text=$text, phone=$phone, action=$action, date=$date)"
    }
}
