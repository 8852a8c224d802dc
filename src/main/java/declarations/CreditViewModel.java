/*
 * Visitor contract with one typed method for FunctionDeclaration and twelve visit overloads for
 * other declaration types. Only visitFunction uses the R and D type parameters; the overloads take
 * and return Object. Java picks among the overloads at compile time from the argument's static
 * type.
 */
package declarations;

public interface CreditViewModel<R, D> {
    R visitFunction(FunctionDeclaration function, D data);

    Object visit(T9.m_2 declaration, Object data);

    Object visit(T9.F_2 declaration, Object data);

    Object visit(T9.n_2 declaration, Object data);

    Object visit(T9.h_2 declaration, Object data);

    Object visit(T9.H_2 declaration, Object data);

    Object visit(T9.g_2 declaration, Object data);

    Object visit(T9.O_2 declaration, Object data);

    Object visit(T9.P_2 declaration, Object data);

    Object visit(T9.a0_2 declaration, Object data);

    Object visit(T9.J_2 declaration, Object data);

    Object visit(T9.L_2 declaration, Object data);

    Object visit(T9.Q_2 declaration, Object data);
}
