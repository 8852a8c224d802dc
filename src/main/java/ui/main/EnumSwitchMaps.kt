/*
 * Lookup tables indexed by enum ordinal. map0 gives 1 for MOTO; map1 gives 1, 2 and 3 for SHOW,
 * INSURANCE and SERVICE. Every other constant reads 0.
 */
package ui.main

import ru.zennetix.domain.ServiceType
import ru.zennetix.ui.car.CarListVariant

object EnumSwitchMaps {
    val map0 = IntArray(ServiceType.values().size);

    init {
        map0[ServiceType.MOTO.ordinal] = 1;

    }

    val map1 = IntArray(CarListVariant.values().size);

    init {
        map1[CarListVariant.SHOW.ordinal] = 1;
        map1[CarListVariant.INSURANCE.ordinal] = 2;
    map1[CarListVariant.SERVICE.ordinal] = 3;
    }
}
