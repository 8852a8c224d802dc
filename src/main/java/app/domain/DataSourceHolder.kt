/*
 * Gives each holder the single CatalogRepositoryImpl, creating it and storing it in the shared
 * instance slot when none exists yet.
 */
package app.domain

import app.repository.CatalogRepositoryImpl
import app.repository.RepositoryContract as CombinedDataSource

class DataSourceHolder {
    /**
     * Exposed only through the RepositoryContract interface.
     */
    val repository: CombinedDataSource

    init {
        // Creates the shared repository on first use
        var instance = CatalogRepositoryImpl.instance
        if (instance == null) {
            instance = CatalogRepositoryImpl()
            CatalogRepositoryImpl.instance = instance
        }
        repository = instance
    }
}
