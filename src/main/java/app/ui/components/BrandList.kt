package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.style.AppColors
import app.ui.actions.BrandsList

/** A promotion's brands in one row (the promotion card, app.ui.action.ContactCardContent): the start-up list's tags in the accent colour. */
@Composable
fun BrandList(brands: List<String>, modifier: Modifier) =
    BrandsList(brands, modifier, AppColors.accent, AppColors.divider)
