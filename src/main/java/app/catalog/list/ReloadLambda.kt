package app.catalog.list

class ReloadLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : A9.l_2(arity, flags, owner, receiver, name, signature), () -> Unit {

    /**
     * Reloads the model list without changing the state here.
     */
    override fun invoke() {
        (b as CatalogModelListViewModel).loadModels()
    }
}
