/*
 * Draws the button's error label inside a Button row, using text from the stored preferences and
 * drawing it through RequestQueue.TitleText in the color from ComposeHelpers.getIconColor; invoke
 * receives the row scope, composer and a flags integer and returns m9.E_2.a in every case.
 */
package app.core;

import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

public final class ButtonErrorLambda extends A9.q_2 implements z9.q_2 {
    public final SIDPreferences preferences;

    public ButtonErrorLambda(SIDPreferences preferences) {
        super(3);
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.m0_2 rowScope = (l0.m0_2) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(rowScope, "$this$Button");
        // When the flags masked with 81 equal 16 and composer.u() is true, only composer.x() runs
        // and no text is drawn.
        if ((intValue & 81) == 16 && composer.u()) {
            composer.x();
        } else {
            SIDPreferences preferences = this.preferences;
            SIDTexts texts;
            String buttonError;
            // A null preferences object, null texts or null error string each fall back to an
            // empty label instead of failing.
            if (preferences == null || (texts = preferences.getTexts()) == null || (buttonError = texts.getButtonError()) == null) {
                buttonError = "";
            }
            int ignored = W0.I_2.j;
            RequestQueue.TitleText(buttonError, null, ComposeHelpers.getIconColor(composer), 0L, composer, 0, 10);
        }
        return m9.E_2.a;
    }
}
