/*
 * Builds an Android drag shadow from a packed size, a density and a caller-supplied draw block.
 * onProvideShadowMetrics sets the shadow dimensions and the touch point, and onDrawShadow paints
 * the block onto the canvas that Android passes in.
 */
package ui.draganddrop

import J1.c_2
import J1.l_2
import V0.f_2
import W0.n_2
import Y0.a_2
import Y0.d_2
import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class NodeDragShadowBuilder(
    val density: c_2,
    val size: Long,
    val drawBlock: d_2.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(shadowSize: Point, touchPoint: Point) {
        val width = f_2.d(size)
        val height = f_2.b(size)
        // Each dimension is divided by density.density and then passed through density.b1.
        shadowSize.set(
            density.b1(width / density.density),
            density.b1(height / density.density),
        )
        // The touch point is centred, so a 200 by 100 shadow gets (100, 50).
        touchPoint.set(shadowSize.x / 2, shadowSize.y / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        // Draws through a draw scope that uses this builder's density and size on a wrapper
        // around the given canvas, then restores the scope's previous parameters.
        val drawScope = a_2()
        val layoutDirection = l_2.Ltr
        val canvasHolder = n_2()
        canvasHolder.a = canvas
        val drawParams = drawScope.a
        val previousDensity = drawParams.a
        val previousLayoutDirection = drawParams.b
        val previousCanvas = drawParams.c
        val previousSize = drawParams.d
        drawParams.a = density
        drawParams.b = layoutDirection
        drawParams.c = canvasHolder
        drawParams.d = size
        // drawBlock runs only between canvasHolder.e() and canvasHolder.s().
        canvasHolder.e()
        drawBlock(drawScope)
        canvasHolder.s()
        // Putting the saved values back leaves drawScope's parameters as they were before this
        // call.
        drawParams.a = previousDensity
        drawParams.b = previousLayoutDirection
        drawParams.c = previousCanvas
        drawParams.d = previousSize
    }
}
