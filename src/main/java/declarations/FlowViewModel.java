/*
 * Variable declaration exposing its accessors, a getter, a SetterAccessor setter, backing and
 * delegate fields, a setter-projected flag, and substitution through b.
 */
package declarations;

import Ga.k0_2;

import Q9.b_2;

import java.util.ArrayList;

public interface FlowViewModel extends b_2, VariableDeclaration {
    boolean isSetterProjectedOut();

    FlowViewModel b(k0_2 substitutor);

    ArrayList getAccessors();

    T9.z_2 getBackingField();

    T9.z_2 getDelegateField();

    T9.P_2 getGetter();

    FlowViewModel getOriginal();

    SetterAccessor getSetter();
}
