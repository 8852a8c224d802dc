package common

/** The OK callback of AppActivity's alert dialog: runs the alert's close action. */
class DialogAction(private val onClose: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
