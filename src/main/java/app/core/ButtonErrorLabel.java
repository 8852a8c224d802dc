/*
 * A button content lambda that shows the button-error text from the held SIDPreferences as a
 * TitleText, unless the skip path (same intValue & 81 test as the other content lambdas) is taken.
 */
package app.core;

import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

public final class ButtonErrorLabel extends A9.q_2 implements z9.q_2 {
    public final SIDPreferences preferences;

    public ButtonErrorLabel(SIDPreferences preferences) {
        super(3);
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.m0_2 buttonScope = (l0.m0_2) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(buttonScope, "$this$Button");
        if ((intValue & 81) == 16 && composer.u()) {
            composer.x();
        } else {
            SIDPreferences prefs = this.preferences;
            SIDTexts texts;
            String buttonError;
            // A null at any step (preferences, getTexts() or getButtonError()) falls back to an
            // empty string, so TitleText never receives null. For example, prefs whose texts are
            // null shows an empty label.
            if (prefs == null || (texts = prefs.getTexts()) == null || (buttonError = texts.getButtonError()) == null) {
                buttonError = "";
            }
            AbstractSerialCoder.TitleText(buttonError, null, 0L, 0L, composer, 0, 14);
        }
        return m9.E_2.a;
    }
}
