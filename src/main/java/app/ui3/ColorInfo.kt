package app.ui3

import androidx.compose.ui.graphics.Color

/** One body colour of the catalog's colour filter (ColorFilterModel.colors): SwatchSection draws each as a swatch of that colour. */
typealias ColorInfo = Color
