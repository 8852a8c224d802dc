package ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.repository.ApiRequests
import app.style.TextStyles

/**
 * The home tab's screen (MainFragment's start route). Its graph (the bonus card and the menu,
 * ui/bonus/adding/ColleagueDetailsScreenUpdate case 2) is the home part's: until it joins, the tab shows the
 * signed-in client by name.
 */
@Composable
fun ScaffoldScreen(@Suppress("UNUSED_PARAMETER") navController: NavHostController) {
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        BasicText("Главная", style = TextStyles.labelStyle)
        ApiRequests.currentUser?.let { user ->
            BasicText(listOfNotNull(user.nameNew?.firstName, user.nameNew?.lastName).joinToString(" "), Modifier.padding(top = 10.dp), style = TextStyles.labelStyle)
        }
    }
}
