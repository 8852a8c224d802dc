/*
 * Shows the body of a profile settings card, and the instance itself is the composable lambda that
 * a card calls with its scope, composer and an int flag word. When the UI state holds addresses,
 * it emits one layout node built from a measure policy, composition locals, a key hash and a
 * modifier, then places one item per address inside it. When the list is empty, it shows a single
 * add-address entry wired to onAddAddress.
 */
package app.profile.settings

import alignment.Alignments
import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.common.ModifierExtensionsKt
import app.notification.ComposeUtils
import layout.Arrangement
import layout.BoxLayouts
import layout.CardScope
import node.ComposeUiNode
import parsing.Composables
import parsing.Composer
import parsing.Updater
import app.concurrency.CardStyle

internal class ProfileSettingsCardContent(
    private val uiState: ProfileSettingsUIState,
    private val onAddAddress: () -> Unit,
    private val configuration: Configuration,
) : (CardScope, Composer, Int) -> Unit {

    override fun invoke(scope: CardScope, composer: Composer, intValue: Int) {
        // Nothing changed since the last composition: skip the content
        if ((intValue and 0x11) == 16 && composer.u()) {
            composer.x()
            return
        }
        val addresses = uiState.addresses
        val modifierCompanion = Modifier
        // The address list alone picks the branch. An empty list always leads to the add-address
        // entry further down, whatever the loading flag is.
        if (addresses.isNotEmpty()) {
            composer.M(-436097884)
            val paddedModifier = PaddingKt.j(
                modifierCompanion,
                0f,
                20f,
                0f,
                0f,
                13
            )
            val cardShape = CardStyle.B(paddedModifier, CardStyle.L(composer))
            val measurePolicy = BoxLayouts.b(
                Arrangement.b,
                Alignments.Alignment.j,
                composer,
                0
            )
            // Read once, before the node is emitted, so that the comparison with composer.g()
            // below uses the value from this composition.
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materializedModifier =
                ComposedModifierKt.c(composer, cardShape)
            val nodeConstructor = ComposeUiNode.ComposeUiNodeCompanion.Constructor
            if (composer.w() == null) {
                Composables.b()
            }
            // Emit the layout node holding the address cards
            composer.t()
            if (composer.o()) {
                composer.y(nodeConstructor)
            } else {
                composer.B()
            }
            Updater.I(
                composer,
                measurePolicy,
                ComposeUiNode.ComposeUiNodeCompanion.SetMeasurePolicy
            )
            Updater.I(
                composer,
                localMap,
                ComposeUiNode.ComposeUiNodeCompanion.SetResolvedCompositionLocals
            )
            val setCompositeKeyHash =
                ComposeUiNode.ComposeUiNodeCompanion.SetCompositeKeyHash
            // ComposeUtils.f receives the hash only when o() is true or when g() differs from the
            // hash read above. Otherwise the stored hash is left as it is.
            if (composer.o() || composer.g() != compositeKeyHash) {
                ComposeUtils.f(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            Updater.I(
                composer,
                materializedModifier,
                ComposeUiNode.ComposeUiNodeCompanion.SetModifier
            )
            composer.M(-862476809)
            var index = 0
            // index counts positions so the first address can be told apart from the rest.
            for (profileAddressModel in addresses) {
                val nextIndex = index + 1
                // The first address gets 20f as its first padding argument and every later one
                // gets 0f, while all of them get 20f as the third. The size value is the screen
                // width in dp minus 80, so a 360 dp screen passes 280f.
                ProfileSettingsScreen.b(
                    SizeKt.l(
                        PaddingKt.j(
                            modifierCompanion,
                            if (index == 0) 20f else 0f,
                            0f,
                            20f,
                            0f,
                            10
                        ),
                        configuration.screenWidthDp.toFloat() -
                                80f
                    ),
                    profileAddressModel,
                    composer,
                    0
                )
                index = nextIndex
            }
            composer.D()
            composer.J()
            composer.D()
            return
        }
        // This branch is reached only with an empty address list.
        composer.M(-435145905)
        // The add-address callback is paired with !uiState.loading, so the flag passed alongside
        // it is false while the state is still loading.
        ProfileSettingsScreen.a(
            48,
            composer,
            ModifierExtensionsKt.c(
                ModifierExtensionsKt.j(modifierCompanion, 0),
                !uiState.loading,
                onAddAddress
            ),
            "Добавить адрес"
        )
        composer.D()
    }
}
