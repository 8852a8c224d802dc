/*
 * Reads the current CreditBottomSheetUIState from state and passes it to creditForm together with
 * eleven bound callbacks on viewModel. Each callback is stored through remembered under its own
 * fixed key, so later passes reuse the same reference unless viewModel changes. state.value must
 * hold a CreditBottomSheetUIState, or the cast throws.
 */
package app.credit

import D0.q0_2
import l0.t_2

class CreditSheetContent(
    @JvmField val state: q0_2<*>,
    @JvmField val viewModel: CreditViewModel
) : (t_2, D0.l_2, Int) -> Unit {

    override fun invoke(scope: t_2, composer: D0.l_2, changed: Int) {
        // Uses the same mask test as the button: with changed = 0x10 and composer.u() true, only
        // composer.x() runs and creditForm is not called.
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.x()
        } else {
            val uiState = state.value as CreditBottomSheetUIState
            val onPriceChanged = remembered(composer, 962307441) { viewModel::onPriceChanged } as (String) -> Unit
            val onPriceFocusLeft = remembered(composer, 962309299) { viewModel::onPriceFocusLeft } as () -> Unit
            val onPercentChanged = remembered(composer, 962311219) { viewModel::onPercentChanged } as (String) -> Unit
            val onPercentFocusLeft = remembered(composer, 962313205) { viewModel::onPercentFocusLeft } as () -> Unit
            val onPriceNormalizedValueChanged =
                remembered(composer, 962315616) { viewModel::onPriceNormalizedValueChanged } as (Float) -> Unit
            val onPeriodChanged = remembered(composer, 962317906) { viewModel::onPeriodChanged } as (String) -> Unit
            val onPeriodFocusLeft = remembered(composer, 962319828) { viewModel::onPeriodFocusLeft } as () -> Unit
            val onPeriodNormalizedValueChanged =
                remembered(composer, 962322241) { viewModel::onPeriodNormalizedValueChanged } as (Float) -> Unit
            val onKaskoClick = remembered(composer, 962324463) { viewModel::onKaskoClick } as () -> Unit
            val onOsagoClick = remembered(composer, 962326127) { viewModel::onOsagoClick } as () -> Unit
            val onNextClick = remembered(composer, 962327758) { viewModel::onNextClick } as () -> Unit
            creditForm(
                uiState,
                onPriceChanged,
                onPriceFocusLeft,
                onPercentChanged,
                onPercentFocusLeft,
                onPriceNormalizedValueChanged,
                onPeriodChanged,
                onPeriodFocusLeft,
                onPeriodNormalizedValueChanged,
                onKaskoClick,
                onOsagoClick,
                onNextClick,
                composer,
                0
            )
        }
    }

    // Returns the value remembered in a group keyed by [key], recreating it when the view model changed or nothing is stored.
    private inline fun remembered(composer: D0.l_2, key: Int, create: () -> Any): Any? {
        // Each key opens its own group, which composer.D closes before the value is returned, so
        // every callback keeps a separate slot.
        composer.M(key)
        val viewModelChanged = composer.m(viewModel)
        var value = composer.g()
        // Example: on the first pass the slot holds the marker D0.l_2.a_2.a, so create() runs and
        // composer.E stores the result. On a later pass with composer.m false, the stored
        // reference is returned unchanged.
        if (viewModelChanged || value === D0.l_2.a_2.a) {
            value = create()
            composer.E(value)
        }
        composer.D()
        return value
    }
}
