package app.insurance

import app.extensions.getParcelableC
import app.model.Car

/** TypeListFragment's car: the one its opener passed under "insurance_car", or null when none was chosen yet. */
internal class VehicleChangeCallback(private val fragment: TypeListFragment) : () -> Car? {
    override fun invoke(): Car? = fragment.arguments?.getParcelableC<Car>("insurance_car")
}
