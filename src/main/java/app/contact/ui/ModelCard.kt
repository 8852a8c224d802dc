/*
 * Renders a two-page horizontal pager for a driveway's images. The first page stacks two captioned
 * images, and the second shows a scheme whose size is copied from the first page. Page 0 writes
 * its measured content size into a state, and page 1 draws nothing until that size is non-zero.
 * After that, the scheme takes the same width and that height less 17 dp. Swiping is enabled only
 * when isCompact is true; otherwise the user cannot swipe to the scheme, and only its 40 dp peek
 * shows. In inspection mode, a plain coloured block is drawn in place of SchemeImage.
 */
package app.contact.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.style.AppColors
import app.style.TextStyles
import coil.compose.AsyncImage
import density.pxToDp
import util.dpToSp
import app.ui3.Corners
import widgets.SchemeImage

/**
 * isPreview defaults to LocalInspectionMode, which is true when the composable is rendered by a
 * preview or inspection tool, so callers normally leave it unset.
 */
@Composable
fun ModelCardContent(
    model: DrivewayModel.Images,
    isCompact: Boolean,
    gap: Int,
    isPreview: Boolean = LocalInspectionMode.current
) {
    // Size of the first page, reused to size the scheme page
    val contentSize = remember { mutableStateOf(IntSize.Zero) }

    // The page count is fixed at two, whatever the model holds.
    val pagerState = rememberPagerState(pageCount = { 2 })

    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(end = 40.dp),
        beyondViewportPageCount = 1,
        modifier = Modifier.padding(top = 10.dp),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = isCompact
    ) { page ->
        if (page == 0) {
            // onSizeChanged sits inside the padding, so the stored size excludes the 20 dp start
            // and 10 dp bottom padding. Writing this state recomposes page 1 with the new size.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, bottom = 10.dp)
                    .onSizeChanged { contentSize.value = it }
            ) {
                // The width fills the page and the height follows from the 1.668 ratio; for
                // example, 334 px wide gives about 200 px tall. Crop fills that box and cuts the
                // overflow, while the second image uses Inside, which only scales down and never
                // enlarges.
                AsyncImage(
                    model = model.imageResource1,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.668f)
                        .clip(Corners.cornerLarge)
                        .background(AppColors.imageBackground),
                    contentScale = ContentScale.Crop
                )
                // The fixed 37 dp box keeps the second image at the same offset whatever length
                // text1 has.
                Box(modifier = Modifier.height(37.dp)) {
                    BasicText(
                        text = model.text1,
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .fillMaxWidth(),
                        style = TextStyles.caption.copy(fontSize = dpToSp(10.dp), textAlign = TextAlign.Center)
                    )
                }
                AsyncImage(
                    model = model.imageResource2,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.668f)
                        .clip(Corners.cornerLarge)
                        .background(AppColors.imageBackground),
                    contentScale = ContentScale.Inside
                )
                BasicText(
                    text = model.text2,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .height(12.dp)
                        .fillMaxWidth(),
                    style = TextStyles.caption.copy(fontSize = dpToSp(10.dp), textAlign = TextAlign.Center)
                )
            }
        } else {
            // While page 0 is unmeasured, the size is zero and this page stays empty. Once it is
            // known, if pxToDp gives 160 dp by 200 dp, the scheme becomes 160 dp by 183 dp.
            if (contentSize.value != IntSize.Zero) {
                Column(modifier = Modifier.padding(start = 20.dp)) {
                    // In preview, a clipped background block of the same computed size replaces
                    // SchemeImage, so no video or scheme loading happens there.
                    if (isPreview) {
                        Spacer(
                            modifier = Modifier
                                .clip(Corners.cornerLarge)
                                .size(
                                    pxToDp(contentSize.value.width),
                                    pxToDp(contentSize.value.height) - 17.dp
                                )
                                .background(AppColors.imageBackground)
                        )
                    } else {
                        // SchemeImage gets videoUrl, the same isCompact flag that controls
                        // swiping, and gap, with its size set before it is clipped.
                        SchemeImage(
                            model.videoUrl,
                            isCompact,
                            Modifier
                                .size(
                                    pxToDp(contentSize.value.width),
                                    pxToDp(contentSize.value.height) - 17.dp
                                )
                                .clip(Corners.cornerLarge),
                            gap
                        )
                    }
                    // The fixed 12 dp height and 5 dp top padding match the text2 caption on page
                    // 0, so both pages line up.
                    BasicText(
                        text = "\u0421\u0445\u0435\u043c\u0430",
                        modifier = Modifier
                            .padding(top = 5.dp, bottom = 20.dp)
                            .height(12.dp)
                            .fillMaxWidth(),
                        style = TextStyles.caption.copy(fontSize = dpToSp(10.dp), textAlign = TextAlign.Center)
                    )
                }
            }
        }
    }

}
