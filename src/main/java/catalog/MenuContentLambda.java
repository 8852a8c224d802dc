/*
 * Holds a CatalogListItemModel, a modifier and nine Function0 callbacks. invoke forwards them in
 * constructor order to CatalogListItemView.Content, along with the Composer,
 * updateChangedFlags(49) and a trailing 0. The callbacks all share the Function0 type and are
 * positional, so reordering constructor or call arguments would compile yet attach the wrong
 * action to each slot.
 */
package catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuContentLambda implements Function2 {
    public final CatalogListItemModel model;
    public final Modifier modifier;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onLeft;
    public final Function0 onRight;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onCopy;

    public MenuContentLambda(CatalogListItemModel model, Modifier modifier, Function0 onOpen, Function0 onClose, Function0 onSave, Function0 onDelete, Function0 onLeft, Function0 onRight, Function0 onEdit, Function0 onShare, Function0 onCopy, int flags) {
        this.model = model;
        this.modifier = modifier;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A constant; the Integer unboxed just above does not feed into it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        CatalogListItemView.Content(this.model, this.modifier, this.onOpen, this.onClose, this.onSave, this.onDelete, this.onLeft, this.onRight, this.onEdit, this.onShare, this.onCopy, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
