/*
 * Composable callback that draws a ThemedCard from four stored strings, attaching three actions
 * that each capture the stored ContentHost and Uri. invoke first checks the flags passed as its
 * second argument and may skip drawing. Otherwise it builds a DescriptionAction, a
 * LoginWithPhoneAction and a Zb.a_2 title action, then calls AbstractSerialCoder.ThemedCard with
 * flags 0.
 */
package app.core;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentRenderer extends Lambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final String description;
    public final String buttonText;
    public final ContentHost source;
    public final Uri uri;

    public ContentRenderer(String title, String subtitle, String description, String buttonText, ContentHost source, Uri uri) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.source = source;
        this.uri = uri;
    }

    public final Object invoke(Object obj, Object obj2) {
        D0.l_2 composer = (D0.l_2) obj;
        // Skip check: drawing is skipped only when the flags masked with 0xb equal 2 and
        // composer.u() is true, in which case composer.x() runs and nothing is built. For example,
        // flags 2 give 2, so skipping is possible, while flags 3 give 3 and the card is always
        // drawn.
        if ((((Number) obj2).intValue() & 0xb) == 2) {
            if (composer.u()) {
                composer.x();
                return Unit.INSTANCE;
            }
        }
        String titleText = title;
        String subtitleText = subtitle;
        String descriptionText = description;
        // The three actions are created anew on every invoke that reaches here; each pairs the
        // source with one text (description, button text or title), and the first two also take
        // the uri.
        DescriptionAction descriptionAction = new DescriptionAction(source, descriptionText, uri);
        String button = buttonText;
        LoginWithPhoneAction loginAction = new LoginWithPhoneAction(source, button, uri);
        Zb.a_2 titleAction = new Zb.a_2(1, source, titleText);
        AbstractSerialCoder.ThemedCard(titleText, subtitleText, descriptionText, descriptionAction, button, loginAction, titleAction, composer, 0);
        return Unit.INSTANCE;
    }
}
