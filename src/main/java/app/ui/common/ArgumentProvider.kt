package app.ui.common

import androidx.fragment.app.Fragment
import ru.zennetix.domain.CatalogFilterType

/** Reads the motorcycle catalog's stock type from its fragment's arguments (sent by the constant's name). */
class ArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> CatalogFilterType {
    override fun invoke() = CatalogFilterType.valueOf(fragment.requireArguments().getString("moto_catalog_type")!!)
}
