package app.ui.keys

import androidx.fragment.app.Fragment

/** Reads the motorcycle catalog's category from its fragment's arguments. */
class KeyArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> String? {
    override fun invoke() = fragment.requireArguments().getString("moto_catalog_category")
}
