package app.ui3

/** Which side of its target a DirectionalLabel sits on (its arrow points the other way). */
enum class LabelPosition { RIGHT, LEFT, BOTTOM, TOP }
