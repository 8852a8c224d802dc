/*
 * Names the three modes a vehicle list can open in.
 */
package ru.zennetix.ui.car

import androidx.annotation.Keep

@Keep
enum class CarListVariant {
    SHOW,
    SERVICE, INSURANCE;

    companion object
}
