package app.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.AppIconButton
import ru.zennetix.R

/** An empty field of the profile's cards: the add mark and what to add («Добавить ФИО»). */
@Composable
fun AddFieldItem(modifier: Modifier, text: String) = AppIconButton(R.drawable.add_field, text, modifier)
