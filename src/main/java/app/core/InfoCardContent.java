/*
 * Stores the arguments of an expandable info card call so that
 * InfoCardComposables.InfoCardExpandable can be run again with the same inputs. invoke takes a
 * Composer and an int whose value it discards, and sets bit 0 of the saved change mask. It then
 * passes the fields in constructor order, with the Composer and the mask added at the end.
 */
package app.core;

import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.lang.Unit;
import app.notification.Lambda1Base;
import parsing.Companion;
import parsing.Composer;
import sid.sdk.ui.models.root.ELKData;

public final class InfoCardContent extends Lambda1Base implements Function2 {
    public final Function2 content;
    public final ELKData.InfoCardLong infoCard;
    public final Modifier.Companion modifier;
    public final long color1;
    public final long color2;
    /**
     * This action is passed straight through to the composable and is never called by this class.
     */
    public final ClearErrorAction clearAction;
    public final int changed;

    public InfoCardContent(ELKData.InfoCardLong infoCardLong, Function2 function2, Modifier.Companion modifierCompanion, long j, long j2, ClearErrorAction clearErrorAction, int i) {
        super(2);
        this.infoCard = infoCardLong;
        this.content = function2;
        this.modifier = modifierCompanion;
        this.color1 = j;
        this.color2 = j2;
        this.clearAction = clearErrorAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A saved mask of 0 becomes 1 before updateChangedFlags adjusts it.
        int i2 = Companion.updateChangedFlags(this.changed | 1);
        ELKData.InfoCardLong infoCardLong = this.infoCard;
        Function2 function2 = this.content;
        Modifier.Companion modifierCompanion = this.modifier;
        long j2 = this.color1;
        long j3 = this.color2;
        ClearErrorAction clearErrorAction = this.clearAction;
        InfoCardComposables.InfoCardExpandable(infoCardLong, function2, modifierCompanion, j2, j3, clearErrorAction, composer, i2);
        return Unit.INSTANCE;
    }
}
