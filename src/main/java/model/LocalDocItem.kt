/*
 * Record of one document entry; only dins_date, sstatus and sday are non-null.
 */
package model

data class LocalDocItem(val dins_date: String, val dvis_date: String?, val svisiter: String?, val sexecutor: String?, val snote: String?, private val sstatus: String, private val sday: Int)
