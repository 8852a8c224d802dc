package app.insurance

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import ru.zennetix.R

/**
 * The period list's Safe Args directions: the steps that follow a period for the types whose next step names them,
 * with the type's name, the period and, for some, the period again as the id. No graph in the app holds these actions
 * (their screens are not in the app), so [safeNavigate] finds none of them.
 */
object InsuranceDurationFragmentDirections {
    fun actionInsuranceDurationFragmentToInsuranceZhdRegionFragment(typeName: String, duration: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceZhdRegionFragment, "typeName" to typeName, "duration" to duration)

    fun actionInsuranceDurationFragmentToInsuranceMortgageTypeFragment(typeName: String, duration: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceMortgageTypeFragment, "typeName" to typeName, "duration" to duration)

    fun actionInsuranceDurationFragmentToInsuranceFinalFragment(typeName: String, duration: String, id: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceFinalFragment, "typeName" to typeName, "duration" to duration, "id" to id)

    fun actionInsuranceDurationFragmentToInsuranceSberZhdFragment(typeName: String, duration: String, id: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceSberZhdFragment, "typeName" to typeName, "duration" to duration, "id" to id)

    fun actionInsuranceDurationFragmentToInsuranceKudFragment(typeName: String, duration: String, id: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceKudFragment, "typeName" to typeName, "duration" to duration, "id" to id)

    fun actionInsuranceDurationFragmentToInsuranceDiscauntTypesFragment(typeName: String, duration: String, id: String) =
        action(R.id.action_insuranceDurationFragment_to_insuranceDiscauntTypesFragment, "typeName" to typeName, "duration" to duration, "id" to id)

    private fun action(id: Int, vararg args: Pair<String, String>): NavDirections = object : NavDirections {
        override val actionId = id
        override val arguments = bundleOf(*args)
    }
}

/** Navigates by [directions] only when the current destination holds its action. */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/** The Parcelable under [key], or null. */
fun Bundle.parcelable(key: String): Parcelable? = BundleCompat.getParcelable(this, key, Parcelable::class.java)
