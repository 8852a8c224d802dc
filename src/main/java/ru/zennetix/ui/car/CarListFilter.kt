/*
 * Chooses whether the vehicle list shows cars or motorcycles.
 */
package ru.zennetix.ui.car

import androidx.annotation.Keep

@Keep
enum class CarListFilter {
    AUTO, MOTO
}
