package app.parking.screen

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import app.navhost.FragmentHost
import kotlin.properties.ReadOnlyProperty
import ui.service.ServiceFragment

/**
 * A fragment argument read under its property's name in snake case (`vehicleId` reads "vehicle_id", the key that the
 * garage list and the main screen's openers put).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.inputProperty() = ReadOnlyProperty<Fragment, T> { fragment, property ->
    fragment.requireArguments().get(property.name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()) as T
}

/** The card's new service visit: the service booking for the vehicle [vin] in the main screen's current tab. */
fun FragmentActivity.navigateToLink(vin: String) {
    val host = supportFragmentManager.fragments.filterIsInstance<FragmentHost>().firstOrNull() ?: return
    host.getContentFragmentManager().commit {
        replace(host.getCurrentTab(), ServiceFragment().apply { arguments = bundleOf("vin" to vin) }, "ServiceFragment")
        addToBackStack("ServiceFragment")
    }
}
