package app.ui3

/** Where a remote photo's loading stands. */
enum class PhotoLoadStatus { LOADING, SUCCESS, ERROR }
