package format

import app.domain.Region
import app.util.displayName as regionName

/** The region as the settings show it. */
fun displayName(region: Region): String = region.regionName()
