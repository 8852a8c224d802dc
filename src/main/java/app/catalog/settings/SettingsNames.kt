/*
 * Gives the settings screen its own names for the catalog filter's values. It adds read-only
 * aliases over CatalogFilter, FilterValue and CatalogFilterParameters, a Bounds view of an integer
 * range, and copy overloads that write those names back. Nothing is stored here: each getter reads
 * the underlying property on every access, and the copies build new objects through withCurrent or
 * the type's own copy with its original parameter names.
 */
package app.catalog.settings

import app.domain.CatalogFilter
import app.domain.FilterValue
import app.model.CatalogFilterParameters
import ru.zennetix.domain.Range

// The settings screen names the filter's parts as the screen shows them; these are the same
// values of CatalogFilter, FilterValue and CatalogFilterParameters under those names.

/** A range with both ends known (a missing end reads as 0). */
data class Bounds(val min: Int, val max: Int)

/** The range the catalog offers and the one chosen in it. */
val FilterValue<Int>.total: Bounds get() = Bounds(limit.min ?: 0, limit.max ?: 0)
/**
 * Example: a current range with min 100 and max null reads as Bounds(100, 0), so a 0 here looks
 * the same as a missing end.
 */
val FilterValue<Int>.selected: Bounds get() = Bounds(current.min ?: 0, current.max ?: 0)
/**
 * Writes only the chosen range back, through withCurrent. Both ends go into the Range as they are,
 * so a 0 that came from a missing end is written as 0. There is no matching setter for total.
 */
fun FilterValue<Int>.copy(selected: Bounds): FilterValue<Int> = withCurrent(Range(selected.min, selected.max))

/**
 * Each alias returns the filter's property under the screen's name. Where the names differ,
 * gearboxIndex reads the transmission index, ownersIndex the owner index, powerReserve the
 * electric range and selectedBrands the status set.
 */
val CatalogFilter.engineIndex get() = selectedEngineIndex
val CatalogFilter.driveIndex get() = selectedDriveIndex
val CatalogFilter.gearboxIndex get() = selectedTransmissionIndex
val CatalogFilter.bodyIndex get() = selectedBodyIndex
val CatalogFilter.motoTypeIndex get() = selectedMotoTypeIndex
val CatalogFilter.yearIndex get() = selectedYearIndex
val CatalogFilter.conditionIndex get() = selectedConditionIndex
val CatalogFilter.seatsIndex get() = selectedSeatsIndex
val CatalogFilter.ownersIndex get() = selectedOwnerIndex
val CatalogFilter.ptsIndex get() = selectedPtsIndex
val CatalogFilter.vatIndex get() = selectedVatIndex
val CatalogFilter.engineVolume get() = volume
val CatalogFilter.batteryCapacity get() = battery
val CatalogFilter.powerReserve get() = electricRange
/**
 * These getters return the stored sets, while copy takes lists and turns them back into sets, so
 * duplicate entries in a passed list collapse into one.
 */
val CatalogFilter.selectedColors get() = colors
val CatalogFilter.selectedBrands get() = status

/** A copy with one or more of the settings screen's values changed. */
fun CatalogFilter.copy(
    engineIndex: Int = selectedEngineIndex,
    driveIndex: Int = selectedDriveIndex,
    gearboxIndex: Int = selectedTransmissionIndex,
    bodyIndex: Int = selectedBodyIndex,
    motoTypeIndex: Int = selectedMotoTypeIndex,
    yearIndex: Int = selectedYearIndex,
    conditionIndex: Int = selectedConditionIndex,
    seatsIndex: Int = selectedSeatsIndex,
    ownersIndex: Int = selectedOwnerIndex,
    ptsIndex: Int = selectedPtsIndex,
    vatIndex: Int = selectedVatIndex,
    engineVolume: FilterValue<Int>? = volume,
    batteryCapacity: FilterValue<Int>? = battery,
    powerReserve: FilterValue<Int>? = electricRange,
    selectedColors: List<Int> = colors.toList(),
    selectedBrands: List<Int> = status.toList(),
): CatalogFilter = copy(
    selectedEngineIndex = engineIndex, selectedDriveIndex = driveIndex, selectedTransmissionIndex = gearboxIndex,
    selectedBodyIndex = bodyIndex, selectedMotoTypeIndex = motoTypeIndex, selectedYearIndex = yearIndex,
    selectedConditionIndex = conditionIndex, selectedSeatsIndex = seatsIndex, selectedOwnerIndex = ownersIndex,
    selectedPtsIndex = ptsIndex, selectedVatIndex = vatIndex, volume = engineVolume, battery = batteryCapacity,
    electricRange = powerReserve, colors = selectedColors.toSet(), status = selectedBrands.toSet(),
)

/**
 * The parameters' values under the screen's names; conditions reads bodyCondition and owners reads
 * ownersCount.
 */
val CatalogFilterParameters.years get() = year
val CatalogFilterParameters.conditions get() = bodyCondition
val CatalogFilterParameters.engines get() = engineTypes
val CatalogFilterParameters.drives get() = driveTypes
val CatalogFilterParameters.gearboxes get() = gearboxTypes
val CatalogFilterParameters.bodies get() = bodyTypes
val CatalogFilterParameters.colors get() = bodyColors
val CatalogFilterParameters.owners get() = ownersCount
val CatalogFilterParameters.pts get() = ptsType
val CatalogFilterParameters.vat get() = vatType
