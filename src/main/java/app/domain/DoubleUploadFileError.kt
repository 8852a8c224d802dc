/*
 * Exception that carries only a file name; data-class equality compares that name.
 */
package app.domain

data class DoubleUploadFileError(val fileName: String): Exception()
