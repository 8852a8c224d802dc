/*
 * Holds two composable lambdas drawing a LabeledIcon: a check icon at 20dp height and an error
 * icon filling the width.
 */
package ui.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.zennetix.R
import app.ui3.LabeledIcon

/**
 * Composable-лямбды с иконками экрана.
 */
internal object MainScreenComposables {
	val iconContent: @Composable () -> Unit = {
		LabeledIcon(R.drawable.ic_check_round, Modifier.height(20.dp))
	}

	val titleContent: @Composable (String) -> Unit = {
		LabeledIcon(R.drawable.ic_error, Modifier.fillMaxWidth())
	}
}
