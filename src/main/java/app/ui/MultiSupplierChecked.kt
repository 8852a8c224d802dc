/*
 * Runs one of several actions on the owner given at construction, chosen by a case index that
 * never changes. Case 0 keeps a ripple node on a host in step with the ripple config local: it
 * removes the node when no config is provided and creates one only while none is attached. Case 2
 * opens a store whose path combines the package name with "elk_store", after checking that the
 * owner's config outcome succeeded. The remaining cases convert 125 with a density, run a wrapped
 * block, report the first locale language, read the current selection, or read a ripple state.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import node.LocalLookup
import outcome.Outcomes
import providers.LocaleLanguageSupplier
import providers.StoreProvider
import ripple.FallbackRippleNode
import ripple.PlatformRippleNode
import ripple.RippleFlags
import ripple.RippleNode
import ripple.RippleState
import runtime.MutableStateHolder
import storage.StoreConfig
import storage.StoreFactory
import strings.StringJoins
import textselection.SelectionSource
import units.PixelDensity

/**
 * Supplies a value taken from [owner], chosen by [caseIndex].
 */
class MultiSupplierChecked : Lambda<Any?>, () -> Any? {
    /**
     * Wraps a block as case 3, so invoking runs the block, drops its result and returns Unit.
     */
    constructor(
        block: ()->Unit
    )
    :super (0) {
        caseIndex = 3
        owner = block
    }

    constructor(
        owner: Any?,
        caseIndex: Int
    )
    :super(0){
        this.caseIndex = caseIndex
        this.owner = owner
    }

    val caseIndex: Int
    val owner: Any?
    override fun invoke() :Any?{
        return when(caseIndex){
            0 ->
            ((owner as RippleNodeHost).run{
                // With no ripple config provided, any attached ripple node is detached.
                if (LocalLookup.currentValueOf(this, RippleSupport.localRippleConfig) == null) {
                    val node = rippleNode
                    if (node != null) {
                        removeNode(node)
                    }
                } else {
                    // A node is created only while none is attached, so repeated calls never add a
                    // second one.
                    if (rippleNode == null) {
                        val hVar: RippleNode
                        val g = RippleHostColor(this)
                        // The node gets its ripple values from a MultiSupplier in case 0 on the
                        // same host.
                        val h = MultiSupplier(this, /* index = */ 0)
                        // The flag picks the platform or fallback node, and both get the same
                        // arguments.
                        hVar = if (RippleFlags.usePlatformRipple) {
                            PlatformRippleNode(this.interactionSource,this.bounded,this.radius,g,h)
                        }else {
                            FallbackRippleNode(this.interactionSource,this.bounded,this.radius,g,h)
                        }
                        addNode(hVar)
                        // Stored so later calls find the node and skip creating or know what to
                        // remove.
                        rippleNode = hVar
                    }
                }
            })
            1 ->
                (owner as PixelDensity).convertPixels(125)
            2 ->
                ((owner as StoreProvider).context.let {
                        applicationContext ->
                    val rawPath = StringJoins.combine(applicationContext.packageName, "elk_store")
                    val config = owner.config
                    // Throws if the config outcome is a failure, so the cast below only runs on a
                    // successful result.
                    Outcomes.throwIfFailure(config)
                    StoreFactory.open(
                        applicationContext,
                        rawPath,
                        (config as StoreConfig).options)
            })
            3 ->{
                (owner as () -> Any?)()
                Unit
            }
            4 ->{
                "${
                    if ((owner as LocaleLanguageSupplier).context.resources.configuration.locales.isEmpty)
                        "UNKNOWN"
                    else
                        owner.context.resources.configuration.locales.get(0).language
                }"
            }
            5 ->
                (owner as SelectionSource).current()
            else ->
                (owner as MutableStateHolder<*>).value as RippleState
        }
    }
}
