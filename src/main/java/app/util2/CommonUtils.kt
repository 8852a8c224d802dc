/*
 * Groups static helpers in a companion object, next to one override of p from i7.e_2. The helpers
 * form separate groups. One group parses unsigned decimals and rejects overflow instead of
 * wrapping. Another holds precondition checks that throw on a false or null input. There are
 * binary searches over x1.k paragraph lists keyed by character, line or vertical ranges, copies
 * between android.graphics.Matrix's nine values and a 16-slot array, and Kotlin reflection
 * erasure. forEachParagraphInRange builds on findParagraphByIndex, and wrapLike combines
 * wrappedTypeOf with wrapWith, while the only mutable shared state is cachedValue.
 */
package app.util2

import Ga.C_2
import Ga.H_2
import Ga.K_2
import Ga.b0_2
import Ga.d0_2
import Ga.e0_2
import Ga.f0_2
import Ga.m0_2
import Ga.n0_2
import Ga.o0_2
import Ga.p0_2
import Ga.w_2
import Ga.y_2
import K9.N_2
import K9.Q_2
import Q9.Z_2
import Q9.e_2
import Q9.f_2
import W0.h0_2
import W0.j0_2
import android.graphics.Matrix
import android.view.KeyEvent
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import app.domain.CallbackTextHelper
import app.domain.RangeField
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.javaType

class CommonUtils() : i7.e_2 {

    // Secondary constructor; the argument is not used.
    constructor(flag: Int) : this()

    /**
     * Chooses a projection from the ordinal of attributes.c. Ordinal 2 gives an INVARIANT
     * projection of erasedUpperBound. Ordinals 0 and 1 depend on receiver.W().b: when false, the
     * result is an INVARIANT projection of wa.b_2.e(receiver).m(); when true, it is an
     * OUT_VARIANCE projection if erasedUpperBound.c0() has parameters, and m0_2.l(receiver,
     * attributes) otherwise. Any other ordinal throws NoWhenBranchMatchedException.
     */
    override fun p(
        receiver: Z_2,
        typeAttr: ea.a_2,
        typeParameterUpperBoundEraser: b0_2,
        erasedUpperBound: C_2
    ): d0_2 {
        if (typeAttr !is ea.a_2) {
            return f0_2(erasedUpperBound, p0_2.OUT_VARIANCE)
        }
        var attributes = typeAttr
        // When attributes.d is false, the attributes are replaced with a copy built by ea.a_2.a
        // carrying ea.b_2.INFLEXIBLE, and that copy is what m0_2.l later receives.
        if (!attributes.d) {
            attributes = ea.a_2.a(attributes, ea.b_2.INFLEXIBLE, false, null, null, 61)
        }
        val ordinal = attributes.c.ordinal
        val projection: e0_2
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            projection = f0_2(erasedUpperBound, p0_2.INVARIANT)
        } else if (!receiver.W().b) {
            projection = f0_2(wa.b_2.e(receiver).m(), p0_2.INVARIANT)
        } else {
            val parameters: List<Z_2> = erasedUpperBound.c0().parameters
            projection = if (parameters.isNotEmpty()) {
                f0_2(erasedUpperBound, p0_2.OUT_VARIANCE)
            } else {
                m0_2.l(receiver, attributes)
            }
        }
        return projection
    }

    companion object {
        /**
         * A mutable static that starts as null and is not assigned anywhere in this class, so
         * readers must handle null.
         */
        @JvmField
        var cachedValue: CallbackTextHelper? = null

        const val slotCountD = 5

        const val slotCountC = 10

        const val slotCountB = 6

        const val slotCountA = 9

        /**
         * Reads two components of j through V0.a_2.b and V0.a_2.c, subtracts f from each, clamps
         * each at zero and repacks them with C1.L_2.d. For example, components 10 and 3 with f = 4
         * become 6 and 0.
         */
        @JvmStatic
        fun shrink(f: Float, j: Long): Long {
            return C1.L_2.d(Math.max(0.0f, V0.a_2.b(j) - f), Math.max(0.0f, V0.a_2.c(j) - f))
        }

        /** Parses a non-negative decimal number (optionally prefixed with '+') as an unsigned int. */
        @JvmStatic
        fun parseUIntOrNull(str: String): UInt? {
            vc.p0_2.q(10)
            val length = str.length
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = str[0]
            val start: Int
            // Any first character below '0' counts as a sign: only '+' followed by at least one
            // more character is accepted, so "+", "-5" and " 5" return null. Letters above '9'
            // fall through to the digit loop and fail there.
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }
            var limit = 119304647
            for (index in start until length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, so such
                // characters parse as digits too.
                val digit = Character.digit(str[index].code, 10)
                if (digit < 0) {
                    return null
                }
                // Guard against overflow before multiplying by the radix
                if (java.lang.Integer.compareUnsigned(result, limit) > 0) {
                    // The limit can be raised only once, to the unsigned maximum divided by 10. If
                    // the result exceeds even that, the next multiplication would overflow, so the
                    // method returns null.
                    if (limit != 119304647) {
                        return null
                    }
                    limit = java.lang.Integer.divideUnsigned(-1, 10)
                    if (java.lang.Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                }
                val product = result * 10
                result = digit + product
                // Adding the digit can still wrap past the unsigned maximum; a wrapped sum
                // compares below product. For example, "4294967295" parses, but "4294967296" ends
                // with product 4294967290, and adding 6 wraps to 0, which returns null.
                if (java.lang.Integer.compareUnsigned(result, product) < 0) {
                    return null
                }
            }
            // The Int holds the raw unsigned bits, so values above Int.MAX_VALUE are negative
            // until this conversion.
            return result.toUInt()
        }

        /** Parses a non-negative decimal number (optionally prefixed with '+') as an unsigned long. */
        @JvmStatic
        fun parseULongOrNull(str: String): ULong? {
            // Follows the same steps as parseUIntOrNull with 64-bit arithmetic, so
            // "18446744073709551615" parses while "18446744073709551616" wraps in the last
            // addition and returns null.
            vc.p0_2.q(10)
            val length = str.length
            if (length != 0) {
                var index = 0
                val firstChar = str[0]
                if (firstChar < '0') {
                    index = 1
                    if (length == 1 || firstChar != '+') {
                        return null
                    }
                }
                val radix = 10L
                var result = 0L
                var limit = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(str[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    // Guard against overflow before multiplying by the radix
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                        if (limit != 512409557603043100L) {
                            return null
                        }
                        limit = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                            return null
                        }
                    }
                    val product = result * radix
                    result = (digit.toLong() and 0xffffffffL) + product
                    if (java.lang.Long.compareUnsigned(result, product) < 0) {
                        return null
                    }
                    index++
                }
                return result.toULong()
            }
            // An empty string returns null.
            return null
        }

        /**
         * Puts '+' only between items, never before the first one. Appending "a" then "b" to an
         * empty builder gives "a+b".
         */
        @JvmStatic
        fun appendWithPlus(str: String, sb: StringBuilder) {
            if (sb.length > 0) {
                sb.append('+')
            }
            sb.append(str)
        }

        /**
         * Unwraps any n0_2 layers through T(), even when baseVal is null. It then wraps the
         * unwrapped type with baseVal only when baseVal is non-null and not equal to it: H_2
         * becomes K_2, w_2 becomes y_2, and any other type throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun wrapWith(type: o0_2, baseVal: C_2?): o0_2 {
            if (type is n0_2) {
                return wrapWith(type.T(), baseVal)
            }
            if (baseVal != null && baseVal != type) {
                return when (type) {
                    is H_2 -> K_2(type, baseVal)
                    is w_2 -> y_2(type, baseVal)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return type
        }

        /** Packs the float bits into the high 32 bits and the flag into the low 32 bits. */
        @JvmStatic
        fun packFloatAndFlag(x: Float, y: Boolean): Long {
            // For example, x = 1.0f (bits 0x3F800000) with y = true gives 0x3F80000000000001.
            // Masking the flag keeps it from touching the float bits.
            return ((if (y) 1L else 0L) and 0xffffffffL) or (x.toBits().toLong() shl 32)
        }

        @JvmStatic
        fun isKey(key: Int, keyEvent: KeyEvent): Boolean {
            // Compares only the upper 32 bits of the value g1.c_2.i returns for the event; the
            // lower half is ignored.
            return (g1.c_2.i(keyEvent) shr 32).toInt() == key
        }

        /** Builds type information for the first type argument of the given type. */
        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        fun firstTypeArgumentInfo(typeInfo: f9.a_2): f9.a_2 {
            val kotlinType = typeInfo.c!!
            val argumentType = kotlinType.arguments[0].type!!
            val classifier = argumentType.classifier as KClass<*>
            val javaType = argumentType.javaType
            return f9.a_2(classifier, argumentType, javaType)
        }

        /**
         * Wraps j in j0_2 and appends the border element with then, so the border comes after
         * every modifier already on receiver.
         */
        @JvmStatic
        fun border(receiver: Modifier, f: Float, j: Long, brush: h0_2): Modifier {
            val solidColor = j0_2(j)
            return receiver.then(BorderModifierNodeElement(f, solidColor, brush))
        }

        @JvmStatic
        fun withMax(field: RangeField, value: Int?): RangeField {
            // Builds a new RangeField through RangeField.a; only max in field.a changes and field
            // itself is left unmodified.
            return RangeField.a(field, field.a.copy(max = value))
        }

        @JvmStatic
        fun withMin(field: RangeField, value: Int?): RangeField {
            // Mirrors withMax for the min bound.
            return RangeField.a(field, field.a.copy(min = value))
        }

        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) {
                // A null message becomes the text "null", because Any?.toString() renders null
                // that way.
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Long, parameterName: String) {
            if (value < 0L) {
                // For example, parameterName "count" with value -1 gives the message "count (-1)
                // must be >= 0".
                throw IllegalArgumentException(parameterName + " (" + value + ") must be >= 0")
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(obj: Any?) {
            if (obj == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(obj: Any?, str: String?) {
            if (obj == null) {
                // A null str produces an exception with a null message.
                throw IllegalStateException(str)
            }
        }

        @JvmStatic
        fun resetMax(field: RangeField): RangeField {
            // Copies max from field.b back into field.a, undoing an earlier withMax.
            val max = field.b.max
            return RangeField.a(field, field.a.copy(max = max))
        }

        @JvmStatic
        fun resetMin(field: RangeField): RangeField {
            val min = field.b.min
            return RangeField.a(field, field.a.copy(min = min))
        }

        /** Binary search over paragraphs by character index; returns -(insertion point + 1) if absent. */
        @JvmStatic
        fun findParagraphByIndex(index: Int, paragraphs: List<x1.k>): Int {
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves low + high correctly even if the sum overflows Int.
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                val comparison = if (paragraph.b > index) {
                    1
                } else if (paragraph.c <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Binary search over paragraphs by line index; returns -(insertion point + 1) if absent. */
        @JvmStatic
        fun findParagraphByLineIndex(lineIndex: Int, paragraphs: ArrayList<x1.k>): Int {
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                val comparison = if (paragraph.d > lineIndex) {
                    1
                } else if (paragraph.e <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Binary search over paragraphs by vertical position, clamped to the first and last paragraph. */
        @JvmStatic
        fun findParagraphByY(paragraphs: ArrayList<x1.k>, y: Float): Int {
            // Positions at or above zero but before the last g are searched; a list must be
            // non-empty for positive y, since last() throws on an empty list.
            if (y <= 0.0f) {
                return 0
            }
            if (y >= paragraphs.last().g) {
                return paragraphs.lastIndex
            }
            var high = paragraphs.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val paragraph = paragraphs[mid]
                // Each paragraph covers [f, g) vertically, so a y exactly on a boundary belongs to
                // the lower paragraph.
                val comparison = if (paragraph.f > y) {
                    1
                } else if (paragraph.g <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /** Invokes the action for every non-empty paragraph that overlaps the given range. */
        @JvmStatic
        fun forEachParagraphInRange(paragraphs: ArrayList<x1.k>, range: Long, action: (x1.k) -> Unit) {
            // Starts at the paragraph found for x1.C_2.e(range), walks forward and stops at the
            // first paragraph whose b reaches x1.C_2.d(range). Paragraphs with b equal to c are
            // skipped without calling action.
            var index = findParagraphByIndex(x1.C_2.e(range), paragraphs)
            val size = paragraphs.size
            while (index < size) {
                val paragraph = paragraphs[index]
                if (paragraph.b >= x1.C_2.d(range)) {
                    break
                }
                if (paragraph.b != paragraph.c) {
                    action(paragraph)
                }
                index++
            }
        }

        @JvmStatic
        fun wrappedTypeOf(baseVal: C_2): C_2? {
            // Returns what an n0_2 wraps through z(); every other value gives null.
            return if (baseVal is n0_2) baseVal.z() else null
        }

        @JvmStatic
        fun jvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw Q_2("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first upper bound that is a class (not an interface or annotation)
            val bound = upperBounds.firstOrNull {
                // Each bound must be an N_2 or the cast throws; descriptors that are not e_2 fail
                // the filter instead of throwing.
                val descriptor = (it as N_2).a.c0().r() as? e_2
                descriptor != null && descriptor.i() != f_2.INTERFACE && descriptor.i() != f_2.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            return if (bound != null) jvmErasure(bound) else Any::class
        }

        @JvmStatic
        fun jvmErasure(type: KType): KClass<*> {
            // A type without a classifier throws Q_2 rather than returning a default.
            val classifier = type.classifier
            if (classifier != null) {
                return jvmErasure(classifier)
            }
            throw Q_2("Cannot calculate JVM erasure for type: $type")
        }

        @JvmStatic
        fun wrapLike(type: o0_2, origin: C_2): o0_2 {
            // When origin is not an n0_2, baseVal is null, so type is returned with only its n0_2
            // layers removed.
            return wrapWith(type, wrappedTypeOf(origin))
        }

        /** Sets a 3x3 matrix from a 4x4 column-major array, restoring the array afterwards. */
        @JvmStatic
        fun setValuesFrom4x4(matrix: Matrix, values: FloatArray) {
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            val v12 = values[12]
            val v13 = values[13]
            val v15 = values[15]
            values[0] = v0
            values[1] = v4
            values[2] = v12
            values[3] = v1
            values[4] = v5
            values[5] = v13
            values[6] = v3
            values[7] = v7
            values[8] = v15
            matrix.setValues(values)
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }

        /** Reads a 3x3 matrix and writes it into the array as a 4x4 column-major matrix. */
        @JvmStatic
        fun getValuesAs4x4(matrix: Matrix, values: FloatArray) {
            // All nine values are read into locals before any write, because the 16-slot layout
            // overwrites those same slots. The z axis is set to identity, with slot 10 at 1 and
            // its other entries at 0, and the array must hold at least 16 elements.
            matrix.getValues(values)
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            values[0] = v0
            values[1] = v3
            values[2] = 0.0f
            values[3] = v6
            values[4] = v1
            values[5] = v4
            values[6] = 0.0f
            values[7] = v7
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = v2
            values[13] = v5
            values[14] = 0.0f
            values[15] = v8
        }
    }
}
