package app.camera

/**
 * Picker entry whose uri defaults to empty and whose thumbnail may be absent.
 */
data class ImagePickerItem(
  val uri: String = "",
  val thumbnail: String? = null
) {
  /** The image file the picker hands on. */
  val path: String get() = uri
}
