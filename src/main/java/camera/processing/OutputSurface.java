/*
 * Immutable value holding a required EGL surface and its width and height, exposed through the
 * m_2.a_2 accessors and compared by value.
 */
package camera.processing;

import android.opengl.EGLSurface;

public final class OutputSurface extends m_2.a_2 {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eGLSurface, int i, int i2) {
        if (eGLSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eGLSurface;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final EGLSurface a() {
        return this.eglSurface;
    }

    /**
     * b returns the height and c the width; equals below relies on the same mapping.
     */
    @Override
    public final int b() {
        return this.height;
    }

    @Override
    public final int c() {
        return this.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof m_2.a_2) {
            m_2.a_2 output = (m_2.a_2) obj;
            return this.eglSurface.equals(output.a()) && this.width == output.c() && this.height == output.b();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the surface hash, width and height in that order, each step an XOR followed by a
        // multiply by 1000003, over the same fields that equals compares.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public final String toString() {
        return "OutputSurface{eglSurface=" + this.eglSurface + ", width=" + this.width + ", height=" + this.height + "}";
    }
}
