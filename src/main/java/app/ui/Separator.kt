package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.AppColors

/** A thin line across a card between its parts. */
@Composable
fun Separator(modifier: Modifier = Modifier) = Box(modifier.fillMaxWidth().height(1.dp).background(AppColors.border))
