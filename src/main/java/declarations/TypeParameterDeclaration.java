/*
 * Type-parameter contract with reified and captured flags, a variance, an int index, upper bounds,
 * a storage manager, and a narrowed type constructor and original.
 */
package declarations;

import Ga.p0_2;

import java.util.List;

public interface TypeParameterDeclaration extends EnterPinCodeViewModel, Ja.l_2 {
    boolean isReified();

    p0_2 getVariance();

    @Override
    Ga.Y_2 getTypeConstructor();

    boolean isCapturedFromOuterDeclaration();

    Fa.m_2 getStorageManager();

    int getIndex();

    TypeParameterDeclaration getOriginal();

    List<Ga.C_2> getUpperBounds();
}
