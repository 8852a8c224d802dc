/*
 * Function reference object for MemberDeserializer.loadFunction in kotlin-reflect's internal
 * deserialization. Name, JVM signature and owner describe that member to reflection.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference : FunctionReference(2), Function2<Any?, Any?, Any?> {
    override val name: String
        get() = "loadFunction"

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override fun invoke(deserializer: Any?, proto: Any?): Any? {
        // Casts both untyped arguments, so arguments of any other type fail here with
        // ClassCastException.
        return (deserializer as MemberDeserializer).loadFunction(proto as ProtoBuf.Function)
    }
}
