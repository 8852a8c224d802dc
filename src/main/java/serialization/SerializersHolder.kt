/*
 * Keeps one shared PolymorphicModuleBuilder, built when the object is first accessed.
 */
package serialization

object SerializersHolder {
    val module = PolymorphicModuleBuilder()
}
