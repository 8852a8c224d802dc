/*
 * The kit's info block and filled button in the forms the manager's panel (PanelContent.kt) calls
 * them: the block reports the index of the clicked line, the button takes its colours, padding and
 * label.
 */
package app.contact2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.ui3.AppButton
import app.ui3.BorderedBox
import app.ui3.EmployeeInfoBlockModel
import app.ui3.appButtonColors
import app.ui3.statusListCard

@Composable
internal fun EmployeeInfoBlock(uiModel: EmployeeInfoBlockModel, isEnabled: Boolean, onClick: (Int) -> Unit, modifier: Modifier = Modifier) =
    BorderedBox(modifier = modifier) { statusListCard(uiModel, isEnabled, onClick) }

@Composable
internal fun ActionButton(
    modifier: Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit,
    colors: ButtonColors = appButtonColors(AppColors.primaryButton),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
    content: @Composable RowScope.() -> Unit,
) = AppButton(modifier = modifier, onClick = onClick, enabled = isEnabled, colors = colors, contentPadding = contentPadding, content = content)
