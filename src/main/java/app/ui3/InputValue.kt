/*
 * A string value, either Plain or Flagged with an enabled flag.
 */
package app.ui3

sealed class InputValue(val value: String) {
    class Flagged(value: String, val enabled: Boolean) : InputValue(value)
    class Plain(value: String) : InputValue(value)
}
