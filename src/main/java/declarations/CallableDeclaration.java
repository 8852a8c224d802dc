/*
 * Callable contract exposing its original and the callables it overrides, its value, type and
 * context parameters, return type, dispatch and extension receivers, and user data fetched by key.
 */
package declarations;

import Q9.W_2;
import Q9.d0_2;

import java.util.Collection;
import java.util.List;

public interface CallableDeclaration extends ColleagueDetailsContentUpdate, TextStyles, W_2<CallableDeclaration> {
    CallableDeclaration getOriginal();

    Collection<? extends CallableDeclaration> getOverriddenDescriptors();

    boolean hasSynthesizedParameterNames();

    List<d0_2> getValueParameters();

    Ga.C_2 getReturnType();

    ReceiverDeclaration getDispatchReceiverParameter();

    ReceiverDeclaration getExtensionReceiverParameter();

    List<TypeParameterDeclaration> getTypeParameters();

    List<ReceiverDeclaration> getContextReceiverParameters();

    <V> V getUserData(CallableDeclaration.UserDataKey<V> userDataKey);

    /**
     * An empty key type whose type argument V fixes the value type that getUserData returns for
     * that key.
     */
    public interface UserDataKey<V> {
    }
}
