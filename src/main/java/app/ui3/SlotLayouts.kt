/*
 * Builds header-plus-body screens in three layers. TitledSection turns a plain title and optional
 * back handlers into arguments for TitleBlock, TitleBlock fills the slots of SlotColumn, and
 * SlotColumn stacks a header Box above the body. In the header, the top slot is drawn first and
 * the centred content after it, so the title paints over any icon it overlaps. The content passed
 * to TitleBlock ends up as SlotColumn's bottom slot.
 */
@file:JvmName("SlotLayouts")
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.style.AppColors
import ru.zennetix.R

/**
 * Generic layout container for slot screens
 */
@Composable
fun SlotColumn(
	content: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	top: (@Composable BoxScope.() -> Unit)?,
	bottom: (@Composable () -> Unit)?
) {
	Column(
		modifier = modifier
	) {
		// The header is at least 48 dp tall but grows with its tallest child. fillMaxWidth makes
		// it span the column, so the CenterStart and CenterEnd alignments reach its edges.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.background(color = AppColors.background, shape = RectangleShape)
				.heightIn(min = 48.dp)
		) {
			// Passing this gives top its BoxScope receiver, which TitleBlock uses to align its
			// icon and trailing boxes.
			top?.invoke(this)

			// Main content is always centred inside the header bar
			Box(
				modifier = Modifier.align(Alignment.Center)
			) {
				content()
			}
		}

		// A null bottom leaves the column with only the header.
		bottom?.invoke()
	}
}

/**
 * If both onBackClick and onNavigateBack are given, onBackClick wins and replaces onClick on the
 * icon box. onBack is separate: TitleBlock attaches it to the title text, not the arrow.
 */
@Composable
fun TitledSection(
	title: String,
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {},
	trailing: @Composable (() -> Unit)? = null,
	onBack: (() -> Unit)? = null,
	padding: PaddingValues = PaddingValues(0.dp),
	onBackClick: (() -> Unit)? = null,
	onNavigateBack: (() -> Unit)? = null,
	content: @Composable () -> Unit,
) {
	// A screen given onBackClick (or onNavigateBack) gets a back arrow at the start of the header.
	val back = onBackClick ?: onNavigateBack
	// The plain string becomes an unstyled AnnotatedString; the back arrow sits at the start of the
	// header and trailing at its end.
	TitleBlock(
		title = buildAnnotatedString { append(title) },
		modifier = modifier,
		onClick = back ?: onClick,
		icon = back?.let { { LabeledIcon(R.drawable.ic_arrow_back, Modifier.padding(10.dp), label = "Назад") } },
		onBack = onBack,
		padding = padding,
		trailing = trailing,
		content = content
	)
}

/**
 * Overload without trailing that forwards null, so no end slot is drawn.
 */
@Composable
fun TitleBlock(
	title: AnnotatedString,
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
	icon: (@Composable () -> Unit)? = null,
	onBack: (() -> Unit)? = null,
	padding: PaddingValues = PaddingValues(0.dp),
	content: @Composable () -> Unit
) = TitleBlock(title, modifier, onClick, icon, onBack, padding, null, content)

/** [TitleBlock] with [trailing] at the end of the header. */
@Composable
fun TitleBlock(title: AnnotatedString, modifier: Modifier, onClick: () -> Unit, icon: (@Composable () -> Unit)?, onBack: (() -> Unit)?,
	padding: PaddingValues, trailing: (@Composable () -> Unit)?, content: @Composable () -> Unit) {
	SlotColumn(
		content = {
			BasicText(
				text = title,
				modifier = Modifier
					.padding(padding)
					.then(if (onBack != null) Modifier.clickable(onClick = onBack) else Modifier)
			)
		},
		modifier = modifier,
		top = {
			Box(
				modifier = Modifier
					.align(Alignment.CenterStart)
					.clickable(onClick = onClick)
			) {
				// With a null icon the clickable Box has no content and so takes no space.
				icon?.invoke()
			}
			if (trailing != null) Box(modifier = Modifier.align(Alignment.CenterEnd)) { trailing() }
		},
		bottom = content
	)
}
