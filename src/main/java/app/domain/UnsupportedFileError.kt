/*
 * Exception carrying a file extension; data-class equality compares that extension.
 */
package app.domain

data class UnsupportedFileError(val fileExtension: String): Exception()
