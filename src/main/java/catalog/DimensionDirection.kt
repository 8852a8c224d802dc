package catalog

/** Where a body dimension's label sits against the drawing: above, below, beside it, or turned upright. */
enum class DimensionDirection { TOP, BOTTOM, LEFT, RIGHT, VERTICAL }
