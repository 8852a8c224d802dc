/*
 * Zero-argument action that writes a Boolean into one MutableState. Variant 1 sets true after
 * touching the coin inline content map; 0 and any other value set false.
 */
package ui.inventory.list;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.text.InlineTextContent;

import ui.main.CoinInlineContentKt;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.Unit;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * Arguments come state first, variant second.
     */
    public ResetFlagAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Each branch returns Unit right after its single write, so exactly one value is stored
        // per invoke.
        switch (this.variant) {
            case 0: {
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                // Reading the map makes sure its holder is initialized.
                Map<String, InlineTextContent> coinTypes = CoinInlineContentKt.getCoinInlineContent();
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
