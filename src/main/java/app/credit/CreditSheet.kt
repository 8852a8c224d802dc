package app.credit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.TextStyles

/** The loan sheet's view model under the name its screen uses. */
typealias CreditViewModel = CreditBottomSheetViewModel

/** The loan form bound to the view model's state and actions (CreditSheetContent's lambda). */
@Composable
fun CreditSheetContent(state: CreditBottomSheetUIState, viewModel: CreditViewModel) = creditForm(
    state, viewModel::onPriceChanged, viewModel::onPriceFocusLeft, viewModel::onPercentChanged, viewModel::onPercentFocusLeft,
    viewModel::onPriceNormalizedValueChanged, viewModel::onPeriodChanged, viewModel::onPeriodFocusLeft,
    viewModel::onPeriodNormalizedValueChanged, viewModel::onKaskoClick, viewModel::onOsagoClick, viewModel::onNextClick,
)

/** The "calculate" button's label, with a spinner over it while the request runs (CreditButtonContent's lambda). */
@Composable
fun CreditButtonContent(form: CreditBottomSheetUIState) = Box(Modifier.fillMaxWidth().height(45.dp), contentAlignment = Alignment.Center) {
    Text("Рассчитать кредит", color = Color.White, style = TextStyles.labelStyle)
    if (form.loading) CircularProgressIndicator(color = Color.White)
}
