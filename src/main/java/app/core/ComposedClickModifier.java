package app.core;

import androidx.compose.ui.Modifier;
import callbacks.ClickCallback;
import helpers.ComposeNodeHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class ComposedClickModifier extends Lambda implements Function3 {
    public final Function2 content;
    public final ELKData.InfoCard card;
    public final Click click;

    public ComposedClickModifier(Function2 content2, ELKData.InfoCard card2, Click click2) {
        super(3);
        this.content = content2;
        this.card = card2;
        this.click = click2;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier paramModifier = (Modifier) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paramModifier, "$this$composed");
        composer.f(134775515);
        composer.f(-492369756);
        Object k;
        Object localObj = composer.g();
        // Nothing remembered yet: create and remember a new value
        if (localObj == D0.l_2.a_2.a) {
            k = ComposeNodeHelper.rememberNew(composer);
            localObj = k;
        }
        composer.I();
        // localObj is either the object g() returned or, when g() returned the D0.l_2.a_2.a
        // sentinel, the new one from ComposeNodeHelper.rememberNew; a value that is not a k0.k
        // fails this cast.
        k0.k remembered = (k0.k) localObj;
        ELKData.InfoCard card = this.card;
        Click click = this.click;
        Function2 function2 = this.content;
        paramModifier = androidx.compose.foundation.b_2.b(paramModifier, remembered, null, false, new ClickCallback(function2, card, click, 2), 28);
        composer.I();
        return paramModifier;
    }
}
