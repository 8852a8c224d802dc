/*
 * Exposes app.model.BonusHistory's fields under a second set of names, getter-style and
 * descriptive. Each extension only returns the field it names, so code using either naming reads
 * the same values.
 */
package app.bonus

import app.model.BonusHistory

/*
 * The names under which the legacy bonus screens read app.model.BonusHistory's fields (Java-style getters in
 * BonusDetailCallback, the row's words in app.ui.adapter.TransactionAdapter).
 */
fun BonusHistory.getDate(): String = date
/**
 * getIconResId and iconRes both return iconResId, so a row and a detail screen that use different
 * names show the same icon.
 */
fun BonusHistory.getIconResId(): Int = iconResId
fun BonusHistory.getDocName(): String = doc_name
fun BonusHistory.getDocNumb(): String = doc_numb
fun BonusHistory.getPayType(): String = pay_type
fun BonusHistory.getSumm(): String = summ
fun BonusHistory.getSummType(): Int = summ_type
fun BonusHistory.getSummCashback(): String? = summ_cashback
fun BonusHistory.getSummCashbackType(): Int? = summ_cashback_type
fun BonusHistory.getTravelCnt(): String? = travel_cnt
fun BonusHistory.getLinkDoc(): String? = link_doc
fun BonusHistory.getLinkReceipt(): String? = link_receipt
fun BonusHistory.getManager(): String? = manager

/**
 * title, subtitle, comment, amount and operationType repeat the getters for doc_name, doc_numb,
 * pay_type, summ and summ_type.
 */
val BonusHistory.title: String get() = doc_name
val BonusHistory.subtitle: String get() = doc_numb
val BonusHistory.comment: String get() = pay_type
val BonusHistory.iconRes: Int get() = iconResId
val BonusHistory.operationType: Int get() = summ_type
val BonusHistory.amount: String get() = summ
