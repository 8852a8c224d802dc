/*
 * Renders a fixed user-info card as the three-argument content lambda of a UserInfoContainer
 * scope. In order, it emits an image, a spacer, an info row with built-in text, another spacer,
 * and a row of the first four hot keys from HotKeysStub separated by equal gaps. All content is
 * constant; nothing comes from the instance. The static initializer sets DEFAULT_VALUE to 0 and
 * constructs one instance.
 */
package app.core;

import java.util.List;
import sid.sdk.ui.models.root.ELKData;

public final class UserInfoSection extends A9.q_2 implements z9.q_2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new UserInfoSection(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.t_2 cardScope = (l0.t_2) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(cardScope, "$this$UserInfoContainer");
        // This uses the same skip test as the other content lambdas: for example, intValue 16 may
        // skip when composer.u() is true, while 17 always builds.
        if ((intValue & 81) == 16 && composer.u()) {
            composer.x();
        } else {
            ComposeHelpers.ImageWithPlaceholder("https://vk.com/sticker/1-6157-512", null, 0.0f, 0.0f, null, 0.0f, 0L, null, composer, 6, 1022);
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_2.a;
            // The two spacers come from B4.e_2.i with i_2.d sizes 16 and 24: the first sits
            // between the image and the info row, the second before the hot-key row.
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.d(modifier, 16));
            ComposeHelpers.InfoRow(null, "Клиент В.", "+7 (999) 999-99-99", W0.I_2.e, null, null, null, composer, 3504, 113);
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.d(modifier, 24));
            androidx.compose.ui.e_2 fillerModifier = androidx.compose.foundation.layout.i_2.c(modifier, 1.0f);
            l0.d_2.c arrangement = l0.d_2.e;
            composer.f(693286680);
            // measurePolicy is built from arrangement with flag 6, and fillerModifier, made with
            // 1.0f, becomes the row's modifier.
            l0.l0_2 measurePolicy = l0.k0_2.b(arrangement, P0.b_2.a_2.j, composer, 6);
            composer.f(-1323940314);
            J1.b_2 density = (J1.b_2) composer.c(p1.k0_2.f_4);
            J1.l_2 layoutDirection = (J1.l_2) composer.c(p1.k0_2.l_3);
            p1.q1_2 viewConfiguration = (p1.q1_2) composer.c(p1.k0_2.q_3);
            o1.g_2.a_2 constructor = o1.g_2.m0;
            constructor.getClass();
            o1.z_2.a factory = o1.g_2.a_2.b_5;
            L0.b_2 composable = m1.A_2.a(fillerModifier);
            // If composer.w() is null, D0.x1_2.b() is called, and should it return, throw null
            // raises a NullPointerException.
            if (composer.w() == null) {
                D0.x1_2.b();
                throw null;
            }
            composer.t();
            if (composer.o()) {
                composer.y(factory);
            } else {
                composer.B();
            }
            composer.v();
            D0.y1_2.I(composer, measurePolicy, o1.g_2.a_2.g_5);
            D0.y1_2.I(composer, density, o1.g_2.a_2.e_4);
            D0.y1_2.I(composer, layoutDirection, o1.g_2.a_2.h_4);
            ComposeHelpers.invokeContent(composable, ComposeHelpers.provideCompositionLocal(constructor, composer, viewConfiguration, composer, composer), composer);
            // hotKeys must hold at least four entries; on a shorter list, get with index 3 or
            // lower throws IndexOutOfBoundsException.
            List hotKeys = HotKeysStub.hotKeys;
            ELKData.HotKey key = (ELKData.HotKey) hotKeys.get(0);
            long highlight = W0.I_2.g;
            // The last argument of the four HotKey calls runs 18, 22, 18, 30 as more arguments are
            // passed as 0L or null: 22 adds 4 where the colour is 0L, and 30 adds 8 where the
            // wrapped colour is also null. The first and third keys swap the roles of highlight
            // and textColor.
            HotKeyComposables.HotKey(key, null, highlight, W0.J_2.a_2.a(W0.I_2.b), null, composer, 3456, 18);
            float spacing = Dimens.dimen24_1;
            // The same spacing, Dimens.dimen24_1, sits between each neighbouring pair, giving
            // three spacers for four keys.
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.l(modifier, spacing));
            ELKData.HotKey key1 = (ELKData.HotKey) hotKeys.get(1);
            long textColor = W0.I_2.f;
            HotKeyComposables.HotKey(key1, null, 0L, W0.J_2.a_2.a(textColor), null, composer, 3072, 22);
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.l(modifier, spacing));
            HotKeyComposables.HotKey((ELKData.HotKey) hotKeys.get(2), null, textColor, W0.J_2.a_2.a(highlight), null, composer, 3456, 18);
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.l(modifier, spacing));
            HotKeyComposables.HotKey((ELKData.HotKey) hotKeys.get(3), null, 0L, null, null, composer, 0, 30);
            composer.I();
            composer.J();
            composer.I();
            composer.I();
        }
        return m9.E_2.a;
    }

    public UserInfoSection(int i) {
        super(i);
    }
}
