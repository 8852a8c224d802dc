/*
 * Adapts a two-argument action into a one-argument callback: each call casts its argument to Click
 * and passes the stored UserInfo and that Click to the action. When the action is null, every call
 * does nothing and still returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class ClickHandler extends Lambda implements Function1 {

    public final Function2 action;

    public final ELKData.UserInfo info;

    public ClickHandler(Function2 action, ELKData.UserInfo info) {
        super(1);
        this.action = action;
        this.info = info;
    }

    public final Object invoke(Object click) {
        // The cast runs before the null check on the action, so an argument that is neither null
        // nor a Click throws ClassCastException even when the action is null.
        Click param = (Click) click;

        Function2 function2 = this.action;
        if (function2 != null) {
            ELKData.UserInfo userInfo = this.info;
            function2.invoke(userInfo, param);
        }

        return Unit.INSTANCE;
    }
}
