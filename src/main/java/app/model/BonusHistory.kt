/*
 * Describes one bonus history entry: a dated payment with its type, document, sum, optional
 * cashback, trip count, links and manager. No constructor takes values and every setter is
 * private, so the fields are written only by reflection, as a JSON mapper does. Equality, hashing
 * and text form cover all fifteen fields. iconResId turns the payment type text into a drawable
 * resource id.
 */
package app.model

import ru.zennetix.R

class BonusHistory {
    /**
     * Reading a lateinit field before it is set throws UninitializedPropertyAccessException.
     * equals, hashCode and toString read all of them and iconResId reads pay_type, so an entry
     * lacking date, pay_id, pay_type, doc_numb, doc_name or summ fails there.
     */
    lateinit var date: String
        private set
    lateinit var pay_id: String
        private set
    lateinit var pay_type: String
        private set
    lateinit var doc_numb: String
        private set
    lateinit var doc_name: String
        private set
    /**
     * fio and manager_id have no getter at all, so outside this class they show up only through
     * equals, hashCode and toString.
     */
    private var fio: String? = null
    lateinit var summ: String
        private set
    /**
     * summ_type starts at 0 rather than null, while summ_cashback_type starts as null and then
     * adds 0 to the hash.
     */
    var summ_type: Int = 0
        private set
    var summ_cashback: String? = null
        private set
    var summ_cashback_type: Int? = null
        private set
    var travel_cnt: String? = null
        private set
    var link_doc: String? = null
        private set
    var link_receipt: String? = null
        private set
    var manager: String? = null
        private set
    private var manager_id: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusHistory) return false

        if (date != other.date) return false
        if (pay_id != other.pay_id) return false
        if (pay_type != other.pay_type) return false
        if (doc_numb != other.doc_numb) return false
        if (doc_name != other.doc_name) return false
        if (fio != other.fio) return false
        if (summ != other.summ) return false
        if (summ_type != other.summ_type) return false
        if (summ_cashback != other.summ_cashback) return false
        if (summ_cashback_type != other.summ_cashback_type) return false
        if (travel_cnt != other.travel_cnt) return false
        if (link_doc != other.link_doc) return false
        if (link_receipt != other.link_receipt) return false
        if (manager != other.manager) return false
        if (manager_id != other.manager_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Non-null fields hash directly and nullable ones add 0 when null. Each step multiplies
        // the running result by 31 before adding the next field, so field order changes the
        // result.
        var result = date.hashCode()
        result = 31 * result + pay_id.hashCode()
        result = 31 * result + pay_type.hashCode()
        result = 31 * result + doc_numb.hashCode()
        result = 31 * result + doc_name.hashCode()
        result = 31 * result + (fio?.hashCode() ?: 0)
        result = 31 * result + summ.hashCode()
        result = 31 * result + summ_type.hashCode()
        result = 31 * result + (summ_cashback?.hashCode() ?: 0)
        result = 31 * result + (summ_cashback_type?.hashCode() ?: 0)
        result = 31 * result + (travel_cnt?.hashCode() ?: 0)
        result = 31 * result + (link_doc?.hashCode() ?: 0)
        result = 31 * result + (link_receipt?.hashCode() ?: 0)
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (manager_id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BonusHistory(date=$date, pay_id=$pay_id, pay_type=$pay_type, doc_numb=$doc_numb, doc_name=$doc_name, fio=$fio, summ=$summ, summ_type=$summ_type, summ_cashback=$summ_cashback, summ_cashback_type=$summ_cashback_type, travel_cnt=$travel_cnt, link_doc=$link_doc, link_receipt=$link_receipt, manager=$manager, manager_id=$manager_id)"
    }


    // Drawable resource id for the payment type
    val iconResId: Int
        get() {
            // Matching is exact and case-sensitive on the raw pay_type text. "Кэшбек" and
            // "Пополнение" share the cashback icon, and any other value, including a spelling
            // variant, falls back to the other icon.
            return when (pay_type) {
                "Автомобиль/мото" -> R.drawable.ic_bonus_vehicle
                "Кафе" -> R.drawable.ic_bonus_cafe
                "МСО" -> R.drawable.ic_bonus_mso
                "Страхование" -> R.drawable.ic_bonus_insurance
                "Другое" -> R.drawable.ic_bonus_other
                "Парковка" -> R.drawable.ic_bonus_parking
                "Запчасти" -> R.drawable.ic_bonus_spares
                "Сервис" -> R.drawable.ic_bonus_service
                "Кэшбек" -> R.drawable.ic_bonus_cashback
                "Пополнение" -> R.drawable.ic_bonus_cashback
                else -> R.drawable.ic_bonus_other
            }
        }
}
