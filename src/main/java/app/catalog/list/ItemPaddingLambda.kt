package app.catalog.list

// List item content: a fixed-size spacer between entries.
internal object ItemPaddingLambda : Function3<m0.e_2, D0.l_2, Int, Unit> {
    override operator fun invoke(item: m0.e_2, composer: D0.l_2, changed: Int) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (changed and 0x11 != 0x10 || !composer.u()) {
            B4.e_2.i(composer, androidx.compose.foundation.layout.i_2.d(androidx.compose.ui.e_2.a_2.a, 10))
        } else {
            // Inputs are unchanged and skipping is allowed, so the previous content is kept.
            composer.x()
        }
    }
}
