package app.core;

public final class NoopLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * Shared zero-argument instance that does nothing and returns kotlin.Unit.INSTANCE.
    */
   public static final NoopLambda INSTANCE = new NoopLambda(0);

   public NoopLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return kotlin.Unit.INSTANCE;
   }
}
