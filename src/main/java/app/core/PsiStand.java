package app.core;

/**
 * Stand whose equality depends only on type.
 */
public final class PsiStand extends NamedPair {
   public static final PsiStand INSTANCE = new PsiStand(
      "4e7a51305a6d4d324d6a517759544269596a5a6a596a426b59544a694e6a566b4f446c6a596d45334d4445355a6a597a4f5451314d6d466b4e6d45324f54526d4d4759774d6d4d34595463784e6a51344e6a633359673d3d",
      "6148523063484d364c79397763326c6a62476c6a61334e30636d5668625335305a584e30623235736157356c4c6e4e695a584a69595735724c6e4a314f6a67774f54637662575630636d6c6a63793970626d356c6369317759584a30626d56796379397a596d56794c576c6b"
   );

   public PsiStand(String var1, String var2) {
      super(var1, var2);
   }

   /**
    * Any two PsiStand instances are equal whatever strings they hold. The constant hashCode keeps
    * that consistent.
    */
   @Override
   public final boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (var1 instanceof PsiStand) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 948490104;
   }

   @Override
   public final String toString() {
      // This text appears in the stands log line.
      return "PSI";
   }
}
