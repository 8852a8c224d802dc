/*
 * Class initialisation creates two lazy values through g1.c_2.m in SYNCHRONIZED mode, from
 * StoreApp.INSTANCE and SecondLazyInitializer.INSTANCE. It also creates two icons through
 * app.core2.Q0_2.e, each from a fixed number and a C1.D_2 value.
 */
package app.core;

public abstract class ResourceHolder {
   public static final C1.O_2 firstIcon;
   public static final Object firstLazy;
   public static final C1.O_2 secondIcon;
   public static final Object secondLazy;

   static {
      m9.j_2 mode = m9.j_2.SYNCHRONIZED;
      firstLazy = g1.c_2.m(mode, StoreApp.INSTANCE);
      secondLazy = g1.c_2.m(mode, SecondLazyInitializer.INSTANCE);
      firstIcon = app.core2.Q0_2.e(2131296269, C1.D_2.f, 0, 8);
      secondIcon = app.core2.Q0_2.e(2131296270, C1.D_2.h, 0, 8);
   }
}
