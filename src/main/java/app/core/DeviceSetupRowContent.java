/*
 * Draws a loading placeholder inside a UserInfoContainer scope: two placeholder pieces separated
 * by spacers, then a full-width row of four shimmer cards. The row is emitted by hand through the
 * composer's group, node and layout calls. Every start call therefore needs its matching end call
 * at the bottom.
 */
package app.core;

import app.lambda.ComposerUtils;
import o1.z_2$a;

import sid.sdk.ui.utils.extensions.ArrangementExtensionsKt;

public final class DeviceSetupRowContent extends A9.q_2 implements z9.q_2 {
    /**
     * Shared instance built with 3, which matches the three arguments invoke takes.
     */
    public static final DeviceSetupRowContent INSTANCE = new DeviceSetupRowContent(3);

    public DeviceSetupRowContent(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.t_2 UserInfoContainer = (l0.t_2) obj;
        D0.l_2 composer2 = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(UserInfoContainer, "$this$UserInfoContainer");
        // Skip when nothing changed and the composer allows skipping.
        if ((intValue & 81) == 16 && composer2.u()) {
            composer2.x();
        } else {
            D0.s1_2.s(null, composer2, 0);
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
            ComposerUtils.spacer(composer2, androidx.compose.foundation.layout.i_2.d(companion, Dimens.contentSpacing));
            D0.s1_2.r(null, composer2, 0);
            ComposerUtils.spacer(composer2, androidx.compose.foundation.layout.i_2.d(companion, Dimens.sectionSpacing));
            // The arrangement picked for the device setup only decides whether spacers go between
            // the cards. The row's own measure policy is built from top.
            l0.d_2.e_2 horizontalArrangementFromDeviceSetup = ArrangementExtensionsKt.getHorizontalArrangementFromDeviceSetup(l0.d_2.a, composer2, 6);
            androidx.compose.ui.e_2 fillModifier = androidx.compose.foundation.layout.i_2.c(companion, 1.0f);
            RowArrangement top = l0.d_2.f;
            // Each group started from here on must be closed by the end calls after the loop, in
            // reverse order. Removing a start or an end unbalances the composer.
            composer2.f(693286680);
            l0.l0_2 columnMeasureStrategy = l0.k0_2.b(top, P0.b_2.a_2.j, composer2, 6);
            composer2.f(-1323940314);
            J1.b_2 density = (J1.b_2) composer2.c(p1.k0_2.f_4);
            J1.l_2 layoutDirection = (J1.l_2) composer2.c(p1.k0_2.l_3);
            p1.q1_2 viewConfiguration = (p1.q1_2) composer2.c(p1.k0_2.q_3);
            o1.g_2.a_2 nodeCompanion = o1.g_2.m0;
            nodeCompanion.getClass();
            z_2$a factory = o1.g_2.a_2.b_5;
            L0.b_2 composableLambdaInstance = m1.A_2.a(fillModifier);
            // The node is emitted only when composer2.w() is non-null. Otherwise the method ends
            // in a throw before any node is created.
            if (composer2.w() == null) {
                D0.x1_2.b();
                throw null;
            }
            composer2.t();
            // While inserting, the node is created from factory; during recomposition the existing
            // node is reused instead.
            if (composer2.o()) {
                composer2.y(factory);
            } else {
                composer2.B();
            }
            composer2.v();
            D0.y1_2.I(composer2, columnMeasureStrategy, o1.g_2.a_2.g_5);
            D0.y1_2.I(composer2, density, o1.g_2.a_2.e_4);
            D0.y1_2.I(composer2, layoutDirection, o1.g_2.a_2.h_4);
            ComposeHelpers.invokeComposable(composableLambdaInstance, ComposeHelpers.rowClickHandler(nodeCompanion, composer2, viewConfiguration, composer2, composer2), composer2);
            composer2.f(398327219);
            // Draws four cards. With arrangement e, a spacer of itemSpacing follows every card
            // except the last: i5 = 0, 1 and 2 get one, and i5 = 3 does not.
            for (int i5 = 0; i5 < 4; i5++) {
                ComposeHelpers.ShimmerCard(null, composer2, 0);
                if (A9.o_2.b(horizontalArrangementFromDeviceSetup, l0.d_2.e) && 4 != i5 + 1) {
                    ComposerUtils.spacer(composer2, androidx.compose.foundation.layout.i_2.l(companion, Dimens.itemSpacing));
                }
            }
            // Closes the groups and the node opened above, innermost first.
            composer2.I();
            composer2.I();
            composer2.J();
            composer2.I();
            composer2.I();
        }
        return m9.E_2.a;
    }
}
