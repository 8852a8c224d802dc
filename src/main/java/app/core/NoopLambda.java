package app.core;

public final class NoopLambda extends A9.q_2 implements z9.a_2 {
   /**
    * Shared zero-argument instance that does nothing and returns m9.E_2.a.
    */
   public static final NoopLambda INSTANCE = new NoopLambda(0);

   public NoopLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return m9.E_2.a;
   }
}
