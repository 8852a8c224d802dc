/*
 * Immutable record of one document; the private nautor still counts in equals, hashCode and
 * toString.
 */
package model

data class ElecDoc(val id: String, val sautor: String, private val nautor: Int, val sname: String, val ntype: Int, val stype: String, val snumb: String, val sdate: String, val nsumm: String, val doc_type_font_color: String, val doc_type_bg_color: String)
