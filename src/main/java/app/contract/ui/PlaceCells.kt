package app.contract.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/** A tariff's free places, one chip each; [index] is the tariff's row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlaceCells(
    item: EmployeeParkingPlaceUIState.Data.Rate,
    state: EmployeeParkingPlaceUIState,
    onItemClick: (Int, Int) -> Unit,
    index: Int,
    padding: Float,
) = ChipList(item, state, onItemClick, index, padding).invoke(this)
