package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.style.AppColors

data class MenuBlockModel(
    val title: String? = null,
    val items: List<Item> = emptyList()
) {
    /**
     * Border fields default to AppColors.border, 1.dp and ToggleShapes.default, so callers only
     * set them to override that look.
     */
    data class Item(
        val icon: Icon,
        val title: String,
        val subtitle: String? = null,
        val enabled: Boolean = true,
        val payload: Any? = null,
        val borderColor: Color = AppColors.border,
        val borderWidth: Dp = 1.dp,
        val borderShape: Shape = ToggleShapes.default
    ) {
        /**
         * Builds an Icon from the resource id alone, with no image and zero padding; the border
         * fields keep their defaults.
         */
        constructor(
            resourceId: Int,
            title: String,
            subtitle: String? = null,
            enabled: Boolean = true,
            payload: Any? = null
        ) : this(
            icon = Icon(resourceId = resourceId),
            title = title,
            subtitle = subtitle,
            enabled = enabled,
            payload = payload
        )

        /**
         * resourceId is required even when image is given.
         */
        data class Icon(
            val image: String? = null,
            val resourceId: Int,
            val paddingStart: Dp = 0.dp,
            val paddingEnd: Dp = 0.dp
        )
    }

    /**
     * An entry as the home tab's view model (HomeTabViewModel) writes it: a drawable, or one with padding, and its own
     * background, corners and title lines. A block built from these holds them as [Item]s.
     */
    data class MenuItem(
        val icon: MenuItemIcon, val title: String, val subtitle: String? = null,
        val background: Color? = null, val corners: Shape? = null, val titleMaxLines: Int? = null, val payload: Any? = null,
    ) {
        constructor(icon: Int, title: String, subtitle: String? = null, payload: Any? = null) :
            this(MenuItemIcon(icon), title, subtitle, payload = payload)

        data class MenuItemIcon(val icon: Int, val padding: Dp = 0.dp)

        fun toItem() = Item(
            Item.Icon(resourceId = icon.icon, paddingStart = icon.padding, paddingEnd = icon.padding), title, subtitle,
            payload = payload, borderShape = corners ?: ToggleShapes.default,
        )
    }

    companion object {
        operator fun invoke(title: String? = null, items: List<MenuItem>) = MenuBlockModel(title, items.map { it.toItem() })
    }
}
