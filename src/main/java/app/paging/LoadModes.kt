package app.paging

/** PagingController.resultForMode under the name some lambdas call. */
object LoadModes {
    @JvmStatic
    fun resultForMode(mode: LoadMode, dialog: () -> Any?): Any? = PagingController.resultForMode(mode, dialog)
}
