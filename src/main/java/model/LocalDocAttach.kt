/*
 * Immutable attachment record; every field is a non-null String, and nuser is private.
 */
package model

data class LocalDocAttach(val sfile: String, val id_doc: String, val suser: String, private val nuser: String, val ddate: String, val source: String)
