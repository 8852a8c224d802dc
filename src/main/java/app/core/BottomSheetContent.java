/*
 * Renders a bottom-sheet body as the three-argument content lambda of a BottomSheetContainer
 * scope, using the strings, icons and callback given to the constructor. invoke either takes the
 * skip path or emits its parts in order. First comes a block holding the buttonLabel caption next
 * to a padded box; inside that box, a bordered box wrapped with onAction shows a drawable. Then
 * come the title and two Badge rows: icon with subtitle, then tokenState with caption. flags is
 * never passed whole: its bit groups are shifted into the positions each child call reads.
 */
package app.core;

public final class BottomSheetContent extends A9.q_2 implements z9.q_2 {
    public final String title;
    public final int flags;
    public final IconSpec icon;
    public final String subtitle;
    public final LoginWithPhoneAction tokenState;
    public final String caption;
    public final String buttonLabel;
    public final Zb.a_2 onAction;

    /**
     * super(3) matches the three arguments invoke receives.
     */
    public BottomSheetContent(int flags, String title, String subtitle, String caption, String buttonLabel, IconSpec icon, LoginWithPhoneAction tokenState, Zb.a_2 onAction) {
        super(3);
        this.title = title;
        this.flags = flags;
        this.icon = icon;
        this.subtitle = subtitle;
        this.tokenState = tokenState;
        this.caption = caption;
        this.buttonLabel = buttonLabel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l0.t_2 cardScope = (l0.t_2) obj;
        D0.l_2 composer = (D0.l_2) obj2;
        int intValue = ((Number) obj3).intValue();
        A9.o_2.g(cardScope, "$this$BottomSheetContainer");
        // Skip path: when intValue & 81 is exactly 16 and composer.u() is true, only composer.x()
        // runs. For example, intValue 18 gives 18 & 81 = 16 and may skip, while 17 gives 17 and
        // always builds.
        if ((intValue & 81) == 16 && composer.u()) {
            composer.x();
        } else {
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_2.a;
            composer.f(693286680);
            // rowPolicy, density, layoutDirection and viewConfiguration are gathered first and
            // later passed to D0.y1_2.I in that same order. The two box blocks below repeat this
            // pattern with their own policies.
            l0.l0_2 rowPolicy = l0.k0_2.b(l0.d_2.b, P0.b_2.a_2.j, composer, 0);
            composer.f(-1323940314);
            D0.v1_2 densityKey = p1.k0_2.f_4;
            J1.b_2 density = (J1.b_2) composer.c(densityKey);
            D0.v1_2 layoutDirectionKey = p1.k0_2.l_3;
            J1.l_2 layoutDirection = (J1.l_2) composer.c(layoutDirectionKey);
            D0.v1_2 viewConfigKey = p1.k0_2.q_3;
            p1.q1_2 viewConfiguration = (p1.q1_2) composer.c(viewConfigKey);
            o1.g_2.a_2 constructor = o1.g_2.m0;
            constructor.getClass();
            o1.z_2.a factory = o1.g_2.a_2.b_5;
            L0.b_2 composable = m1.A_2.a(companion);
            // If composer.w() is null, D0.x1_2.b() is called, and should it return, throw null
            // raises a NullPointerException, so nothing after it is emitted.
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
            o1.g_2.a_2.d setMeasurePolicy = o1.g_2.a_2.g_5;
            D0.y1_2.I(composer, rowPolicy, setMeasurePolicy);
            o1.g_2.a_2.b setDensity = o1.g_2.a_2.e_4;
            D0.y1_2.I(composer, density, setDensity);
            o1.g_2.a_2.c setLayoutDirection = o1.g_2.a_2.h_4;
            D0.y1_2.I(composer, layoutDirection, setLayoutDirection);
            ComposeHelpers.invokeContent(composable, ComposeHelpers.provideCompositionLocal(constructor, composer, viewConfiguration, composer, composer), composer);
            androidx.compose.ui.e_2 weighted = l0.n0_2.a.a(companion, 1.0f, true);
            int i = this.flags;
            // (i << 3) & 112 moves flags bits of value 2, 4 and 8 up three places: flags 2 gives
            // 16, and flags 8 gives 64.
            ComposeHelpers.Caption(0, (i << 3) & 112, composer, weighted, this.buttonLabel);
            float horizontalPadding = Dimens.dimen24_6;
            float outerPadding = Dimens.dimen32_4;
            // outerPadding and horizontalPadding are reused below for the badge rows, so changing
            // either also moves those rows.
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.j(companion, 0.0f, outerPadding, horizontalPadding, 0.0f, 9);
            P0.d_2 alignment = P0.b_2.a_2.c;
            composer.f(733328855);
            l0.k boxPolicy = l0.j_2.f(alignment, composer, 6);
            composer.f(-1323940314);
            J1.b_2 density2 = (J1.b_2) composer.c(densityKey);
            J1.l_2 layoutDirection2 = (J1.l_2) composer.c(layoutDirectionKey);
            p1.q1_2 viewConfiguration2 = (p1.q1_2) composer.c(viewConfigKey);
            L0.b_2 materializer2 = m1.A_2.a(paddedModifier);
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
            D0.y1_2.I(composer, boxPolicy, setMeasurePolicy);
            D0.y1_2.I(composer, density2, setDensity);
            D0.y1_2.I(composer, layoutDirection2, setLayoutDirection);
            ComposeHelpers.invokeContent(materializer2, ComposeHelpers.provideCompositionLocal(constructor, composer, viewConfiguration2, composer, composer), composer);
            // The inner modifier chain is built from a size (dimen32_1), a shape (dimen8_6) and a
            // border colour at 0.5f. The ClickableModifierLambda around onAction is added last, on
            // top of the bordered modifier.
            androidx.compose.ui.e_2 filled = B.s_2.y(androidx.compose.foundation.layout.i_2.i(companion, Dimens.dimen32_1), r0.f_2.a(Dimens.dimen8_6));
            androidx.compose.ui.e_2 bordered = androidx.compose.foundation.a_2.b(filled, W0.I_2.b(0.5f, W0.I_2.c), W0.c0_2.a);
            ClickableModifierLambda clickLambda = new ClickableModifierLambda(this.onAction);
            androidx.compose.ui.e_2 clickableModifier = androidx.compose.ui.c_2.a(bordered, p1.D0_2.a_6, clickLambda);
            composer.f(733328855);
            l0.k centeredPolicy = D0.s1_2.g(composer);
            J1.b_2 density3 = (J1.b_2) composer.c(densityKey);
            J1.l_2 layoutDirection3 = (J1.l_2) composer.c(layoutDirectionKey);
            p1.q1_2 viewConfiguration3 = (p1.q1_2) composer.c(viewConfigKey);
            L0.b_2 materializer3 = m1.A_2.a(clickableModifier);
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
            D0.y1_2.I(composer, centeredPolicy, setMeasurePolicy);
            D0.y1_2.I(composer, density3, setDensity);
            D0.y1_2.I(composer, layoutDirection3, setLayoutDirection);
            ComposeHelpers.invokeContent(materializer3, ComposeHelpers.provideCompositionLocal(constructor, composer, viewConfiguration3, composer, composer), composer);
            b1.b_2 iconPainter = t1.b_2.a(2131231175, 0, composer);
            m1.j_2.a_2.a tint = m1.j_2.a_2.a;
            androidx.compose.ui.e_2 fillerModifier = androidx.compose.foundation.layout.i_2.c(companion, 1.0f);
            g0.U_2.a(iconPainter, null, fillerModifier, null, tint, 0.0f, null, composer, 25016, 104);
            composer.I();
            composer.J();
            composer.I();
            composer.I();
            composer.I();
            composer.J();
            composer.I();
            composer.I();
            composer.I();
            composer.J();
            composer.I();
            composer.I();
            // (i >> 3) & 14 brings flags bits of value 16, 32 and 64 down to 2, 4 and 8: flags 16
            // gives 2, and flags 48 gives 6.
            AbstractSerialCoder.CaptionText(0, (i >> 3) & 14, composer, null, this.title);
            androidx.compose.ui.e_2 modifierFiller = androidx.compose.foundation.layout.i_2.c(companion, 1.0f);
            float topPadding = Dimens.dimen12_1;
            float smallPadding = Dimens.dimen4_2;
            // Both badge rows pass horizontalPadding in the first and third positions. The first
            // row passes topPadding and smallPadding in the second and fourth positions; the
            // second row passes smallPadding and outerPadding there.
            androidx.compose.ui.e_2 paddedModifier2 = androidx.compose.foundation.layout.g_2.i(modifierFiller, horizontalPadding, topPadding, horizontalPadding, smallPadding);
            ComposeHelpers.startGroup(composer, 1343934166);
            long textColor = A.g_2.d(4279537451L);
            composer.I();
            // Flags bits of value 1024 to 4096 become 2 to 8, and bits of value 128 to 512 move up
            // to 8192 to 32768. For example, flags 1024 gives 2, and flags 256 gives 16384.
            ComposeHelpers.Badge(this.icon, paddedModifier2, textColor, 0.0f, this.subtitle, 0L, composer, ((i >> 9) & 14) | ((i << 6) & 57344), 40);
            androidx.compose.ui.e_2 paddedModifier3 = androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.i_2.c(companion, 1.0f), horizontalPadding, smallPadding, horizontalPadding, outerPadding);
            composer.f(-745680554);
            long mutedTextColor = A.g_2.d(4292934625L);
            composer.I();
            ComposeHelpers.startGroup(composer, 1343934166);
            long circleBgColor = A.g_2.d(4279537451L);
            composer.I();
            // Here flags bits of value 65536 to 262144 map to 2 to 8, and bits of value 8192 to
            // 32768 pass through unchanged: flags 65536 gives 2, and flags 16384 gives 16384.
            // circleBgColor is built from the same constant as the first badge's textColor.
            ComposeHelpers.Badge(this.tokenState, paddedModifier3, mutedTextColor, 0.0f, this.caption, circleBgColor, composer, ((i >> 15) & 14) | (i & 57344), 8);
        }
        return m9.E_2.a;
    }
}
