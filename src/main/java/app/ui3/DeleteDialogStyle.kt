/*
 * Holds the title, subtitle, optional rich description and two button titles and colors for a
 * two-button confirmation dialog, and provides four ready-made presets in the companion object.
 * Any field not given falls back to its constructor default: a "Не надо" left button in the
 * neutral theme color, an accent right button and 16.sp button text. Default points at the
 * deleteAccount instance itself rather than a copy.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.style.AppColors as ThemePalette

/**
 * Texts and button styles of a confirmation dialog.
 */
data class DeleteDialogStyle(
    val title: String,
    val subtitle: String,
    val description: AnnotatedString? = null,
    val rightButtonTitle: String,
    val buttonTextSize: TextUnit = 16.sp,
    val leftButtonTitle: String = "Не надо",
    val leftButtonStyle: ButtonStyle = ButtonStyle(color = ThemePalette.neutral),
    val rightButtonStyle: ButtonStyle = ButtonStyle(color = ThemePalette.accent),
) {
    /**
     * Only the color lives here; button titles sit on the outer style, so one ButtonStyle value
     * can serve either the left or the right slot.
     */
    data class ButtonStyle(
        val color: Color,
    )

    companion object {

        /**
         * Uses every default button setting and is the only preset whose description mixes styles.
         */
        val deleteAccount = DeleteDialogStyle(
            title = "Удаление аккаунта",
            subtitle = "Вы действительно хотите удалить аккаунт?",
            description = buildAnnotatedString {
                // withStyle bolds just the text appended inside its lambda, and the trailing space
                // keeps this sentence apart from the plain one appended next.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Это действие нельзя отменить. ") }
                append("Все бонусы и проезды будут списаны и возврату не подлежат.")
            },
            rightButtonTitle = "Удалить",
        )

        /**
         * No description is passed, so it stays at its null default.
         */
        val exitAccount = DeleteDialogStyle(
            title = "Выход из аккаунта",
            subtitle = "Вы действительно хотите выйти из аккаунта?",
            rightButtonTitle = "Выйти",
        )

        /**
         * The only preset that lowers the button text to 14.sp; the others keep the 16.sp default.
         */
        val cancelRecord = DeleteDialogStyle(
            title = "Отмена записи",
            subtitle = "Вы действительно хотите отменить запись?",
            description = buildAnnotatedString {
                append("Если вам нужно перенести запись, воспользуйтесь кнопкой «Перенести»")
            },
            rightButtonTitle = "Отменить запись",
            buttonTextSize = 14.sp,
        )

        /**
         * Swaps both colors against the defaults, so the accent goes to the left "Выйти" button
         * and the neutral color to the right "Остаться" button.
         */
        val discardChanges = DeleteDialogStyle(
            title = "Изменения будут утеряны",
            subtitle = "Вы действительно хотите покинуть галерею?",
            description = buildAnnotatedString {
                append("Внесённые изменения не сохранятся.")
            },
            leftButtonTitle = "Выйти",
            rightButtonTitle = "Остаться",
            leftButtonStyle = ButtonStyle(color = ThemePalette.accent),
            rightButtonStyle = ButtonStyle(color = ThemePalette.neutral),
        )

        /** ConfirmDialog's default: the deletion this style is named for. */
        val Default = deleteAccount
    }
}
