/*
 * Forwards the selected value to the repository to load its models.
 */
package catalog.moto.list

internal suspend fun MotoCatalogViewModel.select(value: String) {
    repository.loadModels(value)
}
