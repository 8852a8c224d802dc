/*
 * Declares an empty class that only carries an annotation.
 */
package app.serialization

@m9.d_2
class SerializationMarker
