/*
 * Shared ready-made lambdas: a predicate that always returns true, a mapper to null, do-nothing
 * sinks for one to three arguments, and identity.
 */
package app.functions2

object Functions {

  val TrueFunction: (Any) -> Boolean = { true }

  val NullFunction: (Any) -> Any? = { null }

  val UnitFunction1: (Any?) -> Unit = {}

  val UnitFunction2: (Any?, Any?) -> Unit = { _, _ -> }

  val UnitFunction3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

  val IdentityFunction: (Any?) -> Any? = { it }
}
