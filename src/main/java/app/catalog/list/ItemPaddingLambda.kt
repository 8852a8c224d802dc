package app.catalog.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// List item content: a fixed-size spacer between entries.
internal val ItemPaddingLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(10.dp))
}
