package core

import app.repository.AppIcon

/** The launcher icons the app settings offer, each one of the manifest's launcher components ([AppIcon]). */
enum class AppIconType(val appIcon: AppIcon) {
    MAIN(AppIcon.MainIcon),
    BLUE(AppIcon.BlueIcon),
    VALENTINE(AppIcon.FourteenFebruaryIcon),
    FEBRUARY(AppIcon.TwentyFourFebruaryIcon),
    MARCH(AppIcon.EightMarchIcon),
    MAY(AppIcon.NineMayIcon),
    NY(AppIcon.NewYearIcon),
    CLASSIC(AppIcon.ClassicIcon);

    companion object {
        fun of(icon: AppIcon): AppIconType = entries.first { it.appIcon == icon }
    }
}
