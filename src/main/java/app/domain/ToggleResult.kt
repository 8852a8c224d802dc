package app.domain

/** What switching the automatic icon change on did: nothing to show, or the launcher icon at [Index.index] of `AppIcon.icons` to show. */
sealed interface ToggleResult {
    data object Done : ToggleResult

    data class Index(val index: Int) : ToggleResult
}
