/*
 * Builds a copy of an ElkLayoutMode with a partner Property's name, colours, spacing and error
 * type laid over the receiver's own preferences. Each colour string is parsed on its own. Light
 * and dark pairs, the two dimensions and the resolved error type then go to copyNotNull. A null
 * partnerName keeps the current name.
 */
package sid.sdk.ui.utils.extensions

import android.graphics.Color
import app.core.ElkLayoutMode
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences
import sid.sdk.ui.models.root.Property

fun ElkLayoutMode.copyFromProperty(property: Property): ElkLayoutMode {
    // Any parse failure, such as a null or unrecognised colour string, becomes null rather than an
    // exception, so one bad colour does not block the others.
    val themeColorLight = runCatching { Color.parseColor(property.themeColorLight) }.getOrNull()
    val themeColorDark = runCatching { Color.parseColor(property.themeColorDark) }.getOrNull()
    val textLightPrimary = runCatching { Color.parseColor(property.textLightPrimary) }.getOrNull()
    val textDarkPrimary = runCatching { Color.parseColor(property.textDarkPrimary) }.getOrNull()
    val textLightSecondary = runCatching { Color.parseColor(property.textLightSecondary) }.getOrNull()
    val textDarkSecondary = runCatching { Color.parseColor(property.textDarkSecondary) }.getOrNull()
    val widgetBackgroundLight = runCatching { Color.parseColor(property.widgetBackgroundLight) }.getOrNull()
    val widgetBackgroundDark = runCatching { Color.parseColor(property.widgetBackgroundDark) }.getOrNull()

    val errorType = property.errorType.toErrorType(
        showErrorOnMain = property.isShowErrorOnMain,
        lastValue = preferences.elkErrorType
    )

    // The preferences referenced inside this copy are the receiver's, so the partner values are
    // applied on top of this mode's existing settings.
    return this.copy(
        name = property.partnerName ?: this.name,
        preferences = preferences.copyNotNull(
            themeColor = preferences.themeColor.copyNotNull(themeColorLight, themeColorDark),
            primaryColor = preferences.primaryColor.copyNotNull(textLightPrimary, textDarkPrimary),
            secondaryColor = preferences.secondaryColor.copyNotNull(textLightSecondary, textDarkSecondary),
            widgetBackgroundColor = preferences.widgetBackgroundColor.copyNotNull(widgetBackgroundLight, widgetBackgroundDark),
            dimensions = preferences.dimensions.copyNotNull(
                horizontalPaddingDefault = property.elkHorizontalPadding,
                verticalSpaceSmall = property.elkSpaceUserInfoMini
            ),
            errorType = errorType
        )
    )
}

// An explicitly named error type wins; otherwise showErrorOnMain selects TYPE_1,
// and failing that the previous value (or NONE) is kept.
private fun String?.toErrorType(
    showErrorOnMain: Boolean?,
    lastValue: SIDErrorTypes?
): SIDErrorTypes = when {
    this == SIDErrorTypes.TYPE_1.named -> SIDErrorTypes.TYPE_1
    this == SIDErrorTypes.TYPE_2.named -> SIDErrorTypes.TYPE_2
    // showErrorOnMain is checked only when the string matched neither name; for example, a null
    // errorType with showErrorOnMain true gives TYPE_1, while false or null falls through to
    // lastValue.
    showErrorOnMain == true -> SIDErrorTypes.TYPE_1
    else -> lastValue ?: SIDErrorTypes.NONE
}
