package app.repository

/** The shared repository the insurance type list keeps (it loads through the network API itself). */
class Repository {
    companion object {
        var instance: Repository? = null
    }
}
