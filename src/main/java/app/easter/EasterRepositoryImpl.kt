package app.easter

/** Whether the checkpoint's shake surprise was already found in this run. */
class EasterRepositoryImpl {
    var found = false

    companion object {
        var instance: EasterRepositoryImpl? = null
    }
}
