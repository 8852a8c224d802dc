/*
 * Shows a bottom sheet where the user reviews four required agreements and an optional advertising
 * consent, then reports the chosen flags. Each flag lives in its own remembered state seeded from
 * the incoming model. An "accept all" item sets the four required flags together, and
 * combineAgreements recomputes it after any single required flag changes. Required items are built
 * by buildLinkText, whose underlined part runs a handler that opens the related document, followed
 * by a green asterisk. Closing the sheet and pressing the submit button both run the same
 * UserAgreementsDismiss, which packs the current flags into a model for onDismissRequest.
 */
@file:JvmName("UserAgreementsKt")
package app.agreements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.ActionButton
import app.ui3.AppBottomSheet
import app.ui3.ChoiceItem
import app.ui.ChoiceToggleItem
import app.ui.DividerShape
import app.util.edgePadding
import ru.zennetix.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserAgreements(
    model: UserAgreementsModel,
    onDismissRequest: (UserAgreementsModel) -> Unit
) {
    // Read once here because the link handlers are plain lambdas and cannot read LocalContext
    // themselves; it is passed to the show calls behind each link.
    val context = LocalContext.current

    // The model is read only on first composition, since remember has no keys, so a new model
    // passed later does not reset these flags. Ads is left out of the aggregate: a model with the
    // four required flags true starts with accept all checked whatever ads is.
    val allState = remember { mutableStateOf(
        model.agreement && model.privacy && model.loyalty && model.operatePrivacy) }
    val agreementState = remember { mutableStateOf(model.agreement) }
    val privacyState = remember { mutableStateOf(model.privacy) }
    val loyaltyState = remember { mutableStateOf(model.loyalty) }
    val operatePrivacyState = remember { mutableStateOf(model.operatePrivacy) }
    val adsState = remember { mutableStateOf(model.ads) }

    // Keyed on the callback, so a new onDismissRequest yields a new adapter; the state objects
    // stay the same, so the adapter always sees the current flags.
    val dismiss = remember(onDismissRequest) {
        UserAgreementsDismiss(onDismissRequest, agreementState, privacyState, loyaltyState, operatePrivacyState, adsState)
    }
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    AppBottomSheet(
        onDismissRequest = dismiss,
        sheetState = sheetState,
        content = {
            Column (
                modifier = Modifier.padding(top = 10.dp)
            ) {
                BasicText(
                    text = "Соглашения и правила",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = TextStyles.title
                )
                BasicText(
                    text = buildAnnotatedString {
                        // The green asterisk here is the legend for the asterisks buildLinkText
                        // appends to each required item.
                        append("Необходимо для использования приложения")
                        withStyle(SpanStyle(color = AppColors.Green)) {
                            append(" *")
                        }
                    },
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = TextStyles.body
                )

                // "Accept all" item
                ChoiceItem(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("Принять всё")
                        }
                    },
                    allState.value,
                    Modifier.fillMaxWidth(),
                    true,
                    PaddingValues(20.dp, 10.dp),
                    R.drawable.ic_status_done,
                    {
                        // The new value comes from the aggregate, not from the items: with three
                        // of four checked the aggregate is false, so a tap checks all four, and
                        // with all four checked a tap clears them. The advertising flag is not
                        // touched.
                        val value = !allState.value
                        allState.value = value
                        agreementState.value = value
                        privacyState.value = value
                        loyaltyState.value = value
                        operatePrivacyState.value = value
                    }
                )

                // A 1dp tall filled Spacer acts as the divider between accept all and the
                // individual items.
                Spacer(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .height(1.dp)
                        .background(AppColors.Divider, DividerShape)
                )

                // Each required item flips its own flag and then recomputes the aggregate, so
                // unchecking any one of them also unchecks accept all.
                ChoiceItem(
                    title = buildLinkText("Соглашаюсь с ", "пользовательским соглашением") {
                        showUserAgreement(context)
                    },
                    checked = agreementState.value,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = contentPadding,
                    onClick = {
                        agreementState.value = !agreementState.value
                        combineAgreements(agreementState, privacyState, operatePrivacyState, loyaltyState, allState)
                    }
                )

                ChoiceItem(
                    title = buildLinkText("Соглашаюсь с ", "политикой в отношении обработки персональных данных") {
                        showPrivacyPolicy(context)
                    },
                    checked = privacyState.value,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = contentPadding,
                    onClick = {
                        privacyState.value = !privacyState.value
                        combineAgreements(agreementState, privacyState, operatePrivacyState, loyaltyState, allState)
                    }
                )

                ChoiceItem(
                    title = buildLinkText("Соглашаюсь с ", "программой поощрения клиентов Примерон") {
                        showLoyaltyProgram(context)
                    },
                    checked = loyaltyState.value,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = contentPadding,
                    onClick = {
                        loyaltyState.value = !loyaltyState.value
                        combineAgreements(agreementState, privacyState, operatePrivacyState, loyaltyState, allState)
                    }
                )

                ChoiceItem(
                    title = buildLinkText("Даю согласие на ", "обработку персональных данных") {
                        showPersonalDataConsent(context)
                    },
                    checked = operatePrivacyState.value ,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = contentPadding,
                    onClick = {
                        operatePrivacyState.value = !operatePrivacyState.value
                        combineAgreements(agreementState, privacyState, operatePrivacyState, loyaltyState, allState)
                    }
                )

                // Advertising is optional: its toggle does not call combineAgreements, so it never
                // affects accept all.
                ChoiceToggleItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Соглашаюсь на получение рекламных сообщений",
                    checked = adsState.value,
                    contentPadding = contentPadding,
                    onClick = {
                        adsState.value = !adsState.value
                    }
                )

                // Submitting goes through the same dismiss adapter as closing the sheet, so both
                // report the flags as they stand; the button is enabled whichever items are
                // checked.
                ActionButton(
                    modifier = Modifier.edgePadding(10.dp).fillMaxWidth(),
                    enabled = true,
                    onClick = dismiss,
                    content = {
                        BasicText(text = "Указать выбранное")
                    }
                )
            }
        }
    )
}

@JvmField val contentPadding = PaddingValues(20.dp, 10.dp)

// "Accept all" is checked only while all four required agreements are checked
fun combineAgreements(
    agreementState: MutableState<Boolean>,
    privacyState: MutableState<Boolean>,
    operatePrivacyState: MutableState<Boolean>,
    loyaltyState: MutableState<Boolean>,
    allState: MutableState<Boolean>
) {
    // For example, agreement, privacy and loyalty true with operatePrivacy false gives false.
    allState.value = agreementState.value &&
            privacyState.value &&
            operatePrivacyState.value &&
            loyaltyState.value
}

/**
 * Returns the prefix as plain text, then the link text underlined and clickable, then a green
 * asterisk marking the item as required.
 */
fun buildLinkText(prefix: String, link: String, onClick: () -> Unit): AnnotatedString {
    return buildAnnotatedString {
        append(prefix)
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The listener only forwards to onClick, so what a tap opens is decided by the caller.
            pushLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    linkInteractionListener = {
                        onClick()
                    }
                )
            )
            append(link)
            // pop closes the link annotation before the asterisk is appended, so only the
            // underlined words respond to taps.
            pop()
        }
        withStyle(
            style = SpanStyle(
                color = AppColors.Green
            )
        ) {
            append(" *")
        }
    }
}
