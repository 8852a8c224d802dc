/*
 * Shared size constants: float values from 0 to 300, many repeated under numbered names, plus long
 * values each computed once by app.core2.Q0_2.w from a small integer. Repeated names chain to one
 * base, so dimen24_2 through dimen24_8 all trace back to dimen24_1 and all equal 24, and changing
 * a base changes every alias after it. The longs are set in the order written when the class is
 * first initialized, after a static block that calls w(11).
 */
package app.core;

/**
 * Declared abstract, so the class is not instantiated directly and its members are reached
 * statically.
 */
public abstract class Dimens {

    /**
     * Integer literals such as 56 widen to float without a cast. Every float here is a
     * compile-time constant, so other classes that read it hold the value fixed when they were
     * compiled, and a change needs them rebuilt.
     */
    public static final float dimen56_1 = 56;
    public static final float dimen64_1 = 64;
    /**
     * Alias of dimen56_1; dimen56_1, dimen56_2 and dimen56_3 all hold 56.
     */
    public static final float dimen56_2 = dimen56_1;
    /**
     * Base of the dimen8 chain: dimen8_2 to dimen8_7 each copy the one before, so all seven equal
     * 8.
     */
    public static final float dimen8_1 = 8;
    public static final float dimen8_2 = dimen8_1;
    /**
     * Base of the longest chain, which runs through dimen24_8; all eight fields equal 24.
     */
    public static final float dimen24_1 = 24;
    public static final float dimen24_2 = dimen24_1;
    public static final float dimen32_1 = 32;
    public static final float dimen40_1 = 40;
    public static final float dimen14_1 = 14;
    public static final float dimen90_1 = 90;
    public static final float dimen40_2 = dimen40_1;
    public static final float dimen32_2 = dimen32_1;
    public static final float dimen14_2 = dimen14_1;
    public static final float dimen28_1 = 28;
    public static final float dimen160_1 = 160;
    public static final float dimen28_2 = dimen28_1;
    public static final float dimen138_1 = 138;
    public static final float dimen24_3 = dimen24_2;
    public static final float dimen20_1 = 20;
    public static final float dimen20_2 = dimen20_1;
    public static final float dimen18_1 = 18;
    public static final float dimen164_1 = 164;
    public static final float dimen18_2 = dimen18_1;
    public static final float dimen114_1 = 114;
    public static final float dimen78_1 = 78;
    public static final float dimen48_1 = 48;
    public static final float dimen24_4 = dimen24_3;
    public static final float dimen24_5 = dimen24_4;
    public static final float dimen120_1 = 120;
    public static final float dimen300_1 = 300;
    public static final float dimen50_1 = 50;
    public static final float dimen18_3 = dimen18_2;
    public static final float dimen164_2 = dimen164_1;
    public static final float dimen18_4 = dimen18_3;
    public static final float dimen71_1 = 71;
    public static final float dimen8_3 = dimen8_2;
    public static final float dimen2_1 = 2;
    public static final float dimen28_3 = dimen28_2;
    public static final float dimen14_3 = dimen14_2;
    public static final float dimen18_5 = dimen18_4;
    public static final float dimen192_1 = 192;
    public static final float dimen4_1 = 4;
    /**
     * Here the base carries suffix 3 and dimen44_2 copies it, with no dimen44_1, so the numbering
     * does not show the order of the chain.
     */
    public static final float dimen44_3 = 44;
    public static final float dimen260_1 = 260;
    public static final float dimen60_1 = 60;
    public static final float dimen40_3 = dimen40_2;
    public static final float dimen16_1 = 16;
    public static final float dimen8_4 = dimen8_3;
    public static final float dimen16_2 = dimen16_1;
    public static final float dimen56_3 = dimen56_2;
    /**
     * The only fractional value; it needs the f suffix because 0.5 alone is a double literal, and
     * a double is not narrowed to float without a cast.
     */
    public static final float dimen0p5_1 = 0.5f;
    public static final float dimen36_1 = 36;
    public static final float dimen22_1 = 22;
    /**
     * Copies dimen44_3, declared earlier, so both hold 44.
     */
    public static final float dimen44_2 = dimen44_3;
    public static final float dimen22_2 = dimen22_1;
    public static final float dimen132_1 = 132;
    public static final float dimen20_3 = dimen20_2;
    public static final float dimen196_1 = 196;
    public static final float dimen40_4 = dimen40_3;
    public static final float dimen32_3 = dimen32_2;
    /**
     * Base of the zero chain: dimen0_2 to dimen0_5 each copy the one before, so all five equal 0.
     */
    public static final float dimen0_1 = 0;
    public static final float dimen0_2 = dimen0_1;
    public static final float dimen16_3 = dimen16_2;
    public static final float dimen248_1 = 248;
    public static final float dimen16_4 = dimen16_3;
    public static final float dimen0_3 = dimen0_2;
    public static final float dimen2_2 = dimen2_1;
    /**
     * There is no dimen4_2; dimen4_3 and dimen4_4 both trace back to dimen4_1 and equal 4.
     */
    public static final float dimen4_3 = dimen4_1;
    public static final float dimen6_1 = 6;
    public static final float dimen8_5 = dimen8_4;
    public static final float dimen12_1 = 12;
    public static final float dimen16_5 = dimen16_4;
    public static final float dimen24_6 = dimen24_5;
    public static final float dimen32_4 = dimen32_3;
    public static final float dimen48_2 = dimen48_1;
    public static final float dimen64_2 = dimen64_1;
    public static final float dimen78_2 = dimen78_1;
    public static final float dimen0_4 = dimen0_3;
    public static final float dimen8_6 = dimen8_5;
    public static final float dimen12_2 = dimen12_1;
    public static final float dimen16_6 = dimen16_5;
    public static final float dimen24_7 = dimen24_6;
    public static final float dimen32_5 = dimen32_4;
    public static final float dimen40_5 = dimen40_4;
    public static final float dimen100_1 = 100;
    public static final float dimen4_4 = dimen4_3;
    public static final float dimen6_2 = dimen6_1;
    public static final float dimen8_7 = dimen8_6;
    public static final float dimen12_3 = dimen12_2;
    public static final float dimen16_7 = dimen16_6;
    public static final float dimen24_8 = dimen24_7;
    public static final float dimen36_2 = dimen36_1;
    public static final float dimen64_3 = dimen64_2;
    public static final float dimen0_5 = dimen0_4;
    /**
     * The only 1 in the class, with no aliases.
     */
    public static final float dimen1_1 = 1;

    static {
        // The result is discarded.
        app.core2.Q0_2.w(11);
    }

    /**
     * Unlike the floats, these longs are not compile-time constants: each is computed by w when
     * the class is initialized, in the order written, after the w(11) call in the static block.
     */
    public static final long longValue12_1 = app.core2.Q0_2.w(12);
    public static final long longValue14_1 = app.core2.Q0_2.w(14);
    public static final long longValue13_1 = app.core2.Q0_2.w(13);
    public static final long longValue15_1 = app.core2.Q0_2.w(15);
    public static final long longValue16_1 = app.core2.Q0_2.w(16);
    public static final long longValue20_1 = app.core2.Q0_2.w(20);
    public static final long longValue24_1 = app.core2.Q0_2.w(24);
    public static final long longValue36_1 = app.core2.Q0_2.w(36);
    /**
     * Equal arguments are still computed separately: longValue16_1 and longValue16_2 come from two
     * calls with 16, and the two 20s and two 24s are computed the same way.
     */
    public static final long longValue16_2 = app.core2.Q0_2.w(16);
    public static final long longValue18_1 = app.core2.Q0_2.w(18);
    public static final long longValue20_2 = app.core2.Q0_2.w(20);
    public static final long longValue24_2 = app.core2.Q0_2.w(24);
    public static final long longValue46_1 = app.core2.Q0_2.w(46);
}
