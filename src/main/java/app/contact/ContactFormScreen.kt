/*
 * Lays out the whole contact form as one screen. A scrollable column holds four cards
 * (organization, cars, comments, contact person), a submit button sits below the scroll area, and
 * a loading indicator is stacked on top. The screen owns no state: every value and callback comes
 * from the constructor and is passed unchanged to the section classes, which all read the same
 * ContactFormState. The three layout-size states, the selected index and the expanded flag go only
 * to OrganizationCard.
 */
package app.contact

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.Color
import app.contact.ServiceComposables.sendButtonContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.common.defaultPadding
import app.common.topPadding
import app.ui3.ClickableCard
import app.ui3.DefaultCard
import app.ui3.Indicator

/** Contact form screen: scrollable section cards, submit button and loading indicator */
class ContactFormScreen(
    val state: ContactFormState,
    val onSubmit: () -> Unit,
    val firstLayoutState: MutableState<IntSize>,
    val selectedIndex: MutableIntState,
    val secondLayoutState: MutableState<IntSize>,
    val onOrganizationClick: () -> Unit,
    val onOrganizationQueryChange: (TextFieldValue) -> Unit,
    val thirdLayoutState: MutableState<IntSize>,
    val organizationOptions: OrganizationOptions,
    val onIndexChange: (Int) -> Unit,
    val expanded: MutableState<Boolean>,
    val onCodeChange: (String) -> Unit,
    val onCarsClick: () -> Unit,
    val onCommentChange: (String) -> Unit,
    val onNameChange: (String) -> Unit,
    val onPhoneChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A Box is used so that the Indicator, drawn last, sits over the column instead of below
        // it.
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                // weight(1f) gives the scrollable part all the height left after the button, so
                // the button stays on screen however long the cards grow.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), Arrangement.Top, Alignment.Start) {
                    DefaultCard(Modifier.topPadding(0f)) {
                        // Each section object is built and invoked at once with the current scope.
                        // Because it is recreated on every recomposition, it keeps nothing between
                        // passes.
                        OrganizationCard(
                            state,
                            firstLayoutState,
                            selectedIndex,
                            secondLayoutState,
                            onOrganizationClick,
                            onOrganizationQueryChange,
                            thirdLayoutState,
                            organizationOptions,
                            onIndexChange,
                            expanded
                        )(this)
                    }
                    DefaultCard(Modifier.topPadding(0f)) {
                        CarsSectionContent(state, onCodeChange, onCarsClick)(this)
                    }
                    DefaultCard(Modifier.topPadding(0f)) {
                        CommentsSectionContent(state, onCommentChange)(this)
                    }
                    DefaultCard(Modifier.topPadding(0f)) {
                        ContactFieldsContent(state, onNameChange, onPhoneChange, onEmailChange).apply { invoke() }
                    }
                    Spacer(Modifier.height(20.dp))
                }
                // Submit is enabled only when no load is running and state.isSubmitEnabled is
                // true. For example, isLoading set to true disables the button even when the form
                // is otherwise ready.
                val enabled = !state.isLoading && state.isSubmitEnabled
                ClickableCard(
                    Modifier.defaultPadding()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    enabled,
                    onSubmit
                ) {
                    sendButtonContent()
                }
            }
            // The Indicator receives isLoading, the same flag that disables the submit button and
            // the contact fields.
            Indicator(state.isLoading)
        }
    }
}
