/*
 * Shared callback that takes an S3.W_2 builder and sets its a flag to true, leaving the rest of
 * the builder as it was.
 */
package app.core;

public final class PopUpToConfigurer extends A9.q_2 implements z9.l_2 {
    public static final PopUpToConfigurer instance = new PopUpToConfigurer(1);

    @Override
    public final Object invoke(Object obj) {
        S3.W_2 popUpToBuilder = (S3.W_2) obj;
        A9.o_2.g(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.a = true;
        return m9.E_2.a;
    }

    public PopUpToConfigurer(int i) {
        super(i);
    }
}
