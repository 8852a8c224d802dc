/*
 * Declares one conversion step that turns a pa.EmployeeParkingCallback into an
 * EnterPinCodeViewModel.
 */
package app.mapping;

public interface ResultTransformer {
    EnterPinCodeViewModel transform(pa.EmployeeParkingCallback callback);
}
