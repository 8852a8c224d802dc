package app.camera

/** Bound function reference that forwards an action to [CameraViewModel.onAction]. */
class ItemActionAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : A9.l_2(arity, flags, owner, receiver, name, signature), (CameraUiState.Action) -> Unit {
    /**
     * Each action is forwarded unchanged. The cast throws if the receiver is not a
     * CameraViewModel.
     */
    override fun invoke(p0: CameraUiState.Action) {
        (b as CameraViewModel).onAction(p0)
    }
}
