/*
 * Four two-argument callbacks chosen by kind. They navigate to a block post detail route, set a
 * float state, navigate to the add bonus screen, or update an animation target. Each branch casts
 * the target and its arguments to its own types, and each returns Unit.
 */
package app.blockpost;

import app.notification.Intrinsics;
import app.ui3.FloatAnimationState;
import functions.Function2;
import lang.Unit;
import navargs.FlowConversions;
import navigation.NavController;
import navigation.NavController2;
import parsing.MutableFloatState;
import text.Strings;
import ui.bonus.adding.AddBonus;

public final class ValueChangeLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ValueChangeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value, final Object o) {
        switch (this.kind) {
            case 0: {
                final String s = (String)value;
                final int intValue = (int)o;
                Intrinsics.checkNotNullParameter(s, "id");
                String route = BlockPostRoute.Routes.detail.route;
                // Fills both placeholders in the detail route, id with the string and number with
                // the integer's decimal text. For example, id a1 and number 3 fill them with a1
                // and 3.
                route = Strings.replace(Strings.replace(route, FlowConversions.placeholder("id"), s, false), FlowConversions.placeholder("number"), String.valueOf(intValue), false);
                NavController2.navigateToRoute((NavController2)this.target, route, null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableFloatState)this.target).setFloatValue((float)value);
                return Unit.INSTANCE;
            }
            case 2: {
                final String str = (String)value;
                final int intValue = (int)o;
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                // The destination is built from the integer with true as its second argument.
                final AddBonus addBonus = new AddBonus(intValue, true);
                NavController2.navigateTo((NavController)this.target, addBonus, null, 6);
                return Unit.INSTANCE;
            }
            default: {
                ((FloatAnimationState)this.target).updateTarget((float)value);
                return Unit.INSTANCE;
            }
        }
    }
}
