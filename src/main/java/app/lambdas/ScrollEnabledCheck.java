/*
 * Returns true only when scrollState.b() is exactly 0.0f and both listState.d() and listState.c()
 * return true. The && short-circuits, so d and c are not called once b is non-zero; because the
 * comparison is exact, a value such as 0.001f gives false. All three mode branches evaluate the
 * same expression.
 */
package app.lambdas;

/** Reports whether scrolling is possible while the offset is at rest. */
public final class ScrollEnabledCheck implements z9.a_2 {

    /**
     * Modes 0 and 1 have their own branches and any other value takes default; the result does not
     * depend on mode.
     */
    public final int mode;

    public final y0.m_2 scrollState;
    public final m0.D_2 listState;

    public ScrollEnabledCheck(final y0.m_2 scrollState,
            final m0.D_2 listState, int mode) {
        this.mode = mode;
        this.scrollState = scrollState;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                boolean result = this.scrollState.b() == 0.0f && this.listState.d()
                        && this.listState.c();
                return result;
            }
            case 1: {
                boolean result = this.scrollState.b() == 0.0f && this.listState.d()
                        && this.listState.c();
                return result;
            }
            default: {
                boolean result = this.scrollState.b() == 0.0f && this.listState.d()
                        && this.listState.c();
                return result;
            }
        }

    }
}
