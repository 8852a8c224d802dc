package app.ui.parking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.client.Client
import app.client.showClientCard

// Card content showing the client
fun cardContentLambda(content: Client): @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier
        .padding(20.dp)
    showClientCard(content, modifier, false)
}
