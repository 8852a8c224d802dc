/*
 * Immutable detail record for one document, where every field except id may be null.
 */
package model

/**
 * Private fields cannot be read from outside, yet they still take part in the generated equals,
 * hashCode and toString, so callers must null-check every field but id.
 */
data class ElecDocDetail(val id: String, private val pid: String?, val stype: String?, val ntype: Int?, val snumb: String?, val ddate: String?, val pay_date: String?, val pay_date2: String?, val sautor: String?, private val nautor: Int?, private val sname: String?, private val spay_type: String?, private val spay_detail: String?, val sagent_from: String?, val sagent_to: String?, private val sstatus: String?, val nsumm_doc: String?, val spsdivision: String?, private val spscharge: String?, private val spssupply: String?, val spsnote: String?, private val spnplan: String?, private val doc_type_font_color: String?, val doc_type_bg_color: String?)
