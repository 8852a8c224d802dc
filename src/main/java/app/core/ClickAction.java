/*
 * Zero-argument callback that passes a stored phone block and click to a two-argument handler and
 * returns Unit.
 */
package app.core;

import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.models.root.ELKData;

public final class ClickAction extends Lambda1Base implements Function0 {
    public final Function2 onClick;
    public final ELKData.PhoneBlock block;
    public final Click click;

    public ClickAction(Function2 function2, ELKData.PhoneBlock phoneBlock, Click click) {
        super(0);
        this.onClick = function2;
        this.block = phoneBlock;
        this.click = click;
    }

    /**
     * The handler gets the block first and the click second; its result is discarded.
     */
    @Override
    public final Object invoke() {
        ELKData.PhoneBlock phoneBlock = this.block;
        Click click = this.click;
        this.onClick.invoke(phoneBlock, click);
        return Unit.INSTANCE;
    }
}
