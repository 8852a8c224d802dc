package app.ui.extras

import androidx.fragment.app.Fragment

/** Reads the motorcycle catalog's brands from its fragment's arguments. */
class ExtraArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> String? {
    override fun invoke() = fragment.requireArguments().getString("moto_catalog_brand")
}
