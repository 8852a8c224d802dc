/*
 * Descriptor holder that exposes its constructors as an untyped ArrayList.
 */
package app.metadata

import java.util.ArrayList

interface ConstructorContainer : DescriptorHolder {
    val constructors: ArrayList<*>
}
