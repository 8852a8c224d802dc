/*
 * Value declaration exposing a receiver value and substitution through b.
 */
package declarations;

import Ga.k0_2;

public interface ReceiverDeclaration extends ErrorIntent {
    T9.g_2 b(k0_2 substitutor);

    Aa.g_2 getValue();
}
