/*
 * Captured call that redraws an info card. Invoked with a composer, it forwards the stored card,
 * modifier, content and two slot lambdas to InfoCardComponentsKt.showInfoCard. The constructor
 * keeps every argument, so the same call can be replayed whenever invoke runs.
 */
package app.core;

import sid.sdk.ui.models.root.ELKData;

public final class InfoCardComposable extends A9.q_2 implements z9.p_2 {
    public final ELKData.InfoCard card;
    public final androidx.compose.ui.e_2 modifier;
    public final z9.p_2 content;
    public final z9.l_2 leadingSlot;
    public final z9.l_2 trailingSlot;
    public final int changedFlags;
    public final int extraFlags;

    public InfoCardComposable(ELKData.InfoCard card, androidx.compose.ui.e_2 modifier, z9.p_2 content, z9.l_2 leadingSlot, z9.l_2 trailingSlot, int changedFlags, int extraFlags) {
        super(2);
        this.card = card;
        this.modifier = modifier;
        this.content = content;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 $composer = (D0.l_2) obj;
        // The lowest bit of changedFlags is forced on before D0.x1_2.c, while extraFlags is passed
        // through unchanged; the second invoke argument is ignored.
        int updateChangedFlags = D0.x1_2.c(changedFlags | 1);

        z9.l_2 leadingSlot = this.leadingSlot;
        z9.l_2 trailingSlot = this.trailingSlot;

        InfoCardComponentsKt.showInfoCard(
            card, modifier, content, leadingSlot, trailingSlot, 
            $composer, updateChangedFlags, extraFlags
        );

        return m9.E_2.a;
    }
}
