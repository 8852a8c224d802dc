package app.ui.details

import androidx.fragment.app.Fragment

/** Reads the motorcycle catalog's models from its fragment's arguments. */
class DetailArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> String? {
    override fun invoke() = fragment.requireArguments().getString("moto_catalog_model")
}
