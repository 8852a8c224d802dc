package app.actions

/** A button's content slot (ClickableCard's row). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
