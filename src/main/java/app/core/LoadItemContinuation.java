/*
 * Static helpers for a Compose-based UI layer and its support code. They cover shimmer skeleton
 * blocks, theme-dependent colour getters, text styles, a title, an error screen, a spinner, images
 * with placeholders, a link row and a button, along with hex decoding, host and URL resolution,
 * shared-preferences retries, a repeating timer and view-model lookup. Each composable that takes
 * a Composer and an int changed works the same way. It folds the caller's flags and per-argument
 * checks into a dirty mask. When the masked value equals its all-unchanged pattern and u() returns
 * true, it calls x() instead of running its body. Either way it ends by storing a restart object
 * with its arguments on the scope X() returns, when that scope is not null. hexToString feeds
 * resolveUrl and isSchemeUnhandled, and the theme getters supply colours to ErrorScreen, LinkRow
 * and ImageWithPlaceholder.
 */
package app.core;

import parsing.ComposeState;
import parsing.Composer;
import parsing.Composer.ComposerCompanion.ComposerEmpty;
import parsing.ComposerImpl;
import parsing.CompositionLocalKey;
import parsing.ErrorParser;
import parsing.MutableState3;
import parsing.MutationPolicies;
import parsing.ScopeUpdateScope;
import parsing.SidComposables;
import parsing.SkippableUpdater;
import parsing.StateUpdateLambda;
import parsing.Updater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import alignment.Alignment;
import alignment.BiasAlignment;
import animation.AnimationSpecKt;
import animation.Easing;
import animation.Easings;
import animation.InfiniteRepeatableSpec;
import animation.InfiniteTransition;
import animation.InfiniteTransitionKt;
import animation.RepeatMode;
import callbacks.ErrorCallbackLambda;
import charsets.Charsets;
import collections.CollectionSizes;
import colors.Colors;
import combine.BooleanHashCombiner;
import compat.FontCompat;
import draw.ClipKt;
import app.viewmodel2.ScopedViewModelFactory;
import functions.Function0;
import functions.Function1;
import graphics.AndroidBlendMode;
import graphics.BlendModeColorFilter;
import graphics.BlendModeColorFilterHelper;
import graphics.Color;
import graphics.RectangleShapeKt;
import hashing.HashCodes;
import app.core.ComposeHelpers;
import image.ImageKt;
import internal.ComposableLambda;
import internal.ComposableLambdaKt;
import jvm.ClassUtils;
import app.notification.Intrinsics;
import layout.Arrangement;
import layout.BoxKt;
import layout.BoxMeasurePolicy;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.IntrinsicSize;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScopeInstance;
import material.ButtonColors;
import material.ButtonDefaults;
import material.ButtonKt;
import material.StateFlagLambda;
import material.SuccessStateLambda;
import material.TextKt;
import measure.ContentScale;
import measure.LayoutKt;
import node.ComposeUiNode;
import node.LayoutNode;
import app.ui.Painter;
import platform.CompositionLocalsKt;
import platform.InspectableValueKt;
import platform.ViewConfiguration;
import rootkey.NamedValue;
import reflect.VmClassHolder;
import res.PainterResources;
import resources.FontResources;
import resources.StringResources;
import results.Func0;
import results.Result;
import results.ResultKt;
import scope.Scope;
import shape.RoundedCornerShapeKt;
import style.LineHeightStyle;
import style.TextAlign;
import text.Font;
import text.FontListFontFamily;
import text.FontWeight;
import textstyle.PlatformTextStyle;
import textstyle.TextStyle;
import unit.Density;
import unit.LayoutDirection;
import util.KotlinHelpers;
import viewmodel.CreationExtras;
import viewmodel.ViewModelProvider;
import wrappers.ValueWrapper;

import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.StandName;
import sid.sdk.ui.models.root.Click;
import sid.sdk.ui.utils.UiColorHandlerKt;
import sid.sdk.ui.utils.extensions.ArrangementExtensionsKt;
import sid.sdk.ui.utils.extensions.AsyncImageExtensionsKt;
import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

/**
 * Holds only static members and is abstract, so no instance of it is created; callers use the
 * methods directly.
 */
public abstract class LoadItemContinuation {
  /**
   * Returns true only when the URI's host equals one entry of the configured trusted-host list,
   * ignoring case; subdomains do not match, so a host "api.example.org" fails against an entry
   * "example.org".
   */
  public static final boolean isWhitelistedHost(Uri uri) {
     String host = uri.getHost();
     // Android's Uri.getHost returns null for URIs without an authority, such as opaque "mailto:"
     // forms, and those fall straight through to false without reading the configuration.
     if (host != null) {
        // The settings are read through the lazy holder on every call, so a change to trustedHosts
        // after startup is seen by the next check; the first match ends the loop, so list order
        // and duplicates do not change the result.
        Iterator iterator = ((RevokeTokenContinuation) ((Func0) DeepLinkConfig.lazyConfig).getValue()).getSettings().trustedHosts.iterator();
        while (iterator.hasNext()) {
           if (host.equalsIgnoreCase((String) iterator.next())) {
              return true;
           }
        }
     }
     return false;
  }

  // Decodes a hex string, two characters per byte.
  public static final byte[] hexToBytes(String hex) {
     // Rejects odd lengths up front with IllegalStateException, so "abc" fails before any parsing
     // while "0a1b" goes on to yield two bytes.
     if (hex.length() % 2 != 0) {
        throw new IllegalStateException("Must have an even length");
     }
     int length = hex.length();
     int pairCount = length / 2;
     int remainder = length % 2;
     int index = 0;
     // After the even-length check remainder is zero, so extra is 0 and the chunk list is sized to
     // exactly length / 2 entries.
     int extra = remainder == 0 ? 0 : 1;
     ArrayList chunks = new ArrayList<>(pairCount + extra);
     int next;
     // Walks the string in steps of two; the start >= 0 test also stops the loop if start + 2 ever
     // wrapped past Integer.MAX_VALUE, and the clamp on next keeps subSequence inside the string
     // for a short final chunk.
     for (int start = 0; start >= 0 && start < length; start = next) {
        next = start + 2;
        CharSequence chunk = (CharSequence) hex.subSequence(start, next >= 0 && next <= length ? next : length);
        Intrinsics.g(chunk, "it");
        // Each chunk is two characters, e.g. "0aFF" splits into "0a" and "FF" in their original
        // order.
        chunks.add(chunk.toString());
     }
     ArrayList byteList = new ArrayList<>(CollectionSizes.X(chunks, 10));
     for (String pair : (ArrayList<String>) chunks) {
        KotlinHelpers.q(16);
        // Integer.parseInt with radix 16 accepts upper or lower case digits and throws
        // NumberFormatException on any other character; the byte cast wraps, so "FF" parses to 255
        // and is stored as -1, and a signed pair such as "-f" parses to -15.
        byteList.add(Byte.valueOf((byte) Integer.parseInt(pair, 16)));
     }
     // Copies the boxed Byte list into a primitive array in list order, using index as the write
     // position.
     byte[] bytes = new byte[byteList.size()];
     Iterator iterator = byteList.iterator();
     while (iterator.hasNext()) {
        bytes[index] = ((Number) iterator.next()).byteValue();
        index++;
     }
     return bytes;
  }

  /**
   * Draws a loading skeleton: a top-start column that holds a full-width, fixed-height padded row,
   * a box inside it built from the row scope, two rounded shimmer bars of title and subtitle size,
   * and a divider.
   */
  public static final void ShimmerLoadingRow(Modifier.Companion modifier, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(2022542767);
     // Worked flags: with changed = 0 the modifier check yields 2 or 4; 2 & 0xb is 2, so the body
     // can be skipped when u() is true, while 4 & 0xb is 0 and forces the body; a caller that
     // already set bits in 0xe has its own value used instead.
     if ((((changed & 0xe) == 0 ? (composerImpl.L(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.u()) {
        composerImpl.x();
     } else {
        composerImpl.f(-483455358);
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.m, composerImpl, 0);
        composerImpl.f(-1323940314);
        CompositionLocalKey localDensity = CompositionLocalsKt.f_4;
        Density density = (Density) composerImpl.c(localDensity);
        CompositionLocalKey localLayoutDirection = CompositionLocalsKt.l_3;
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        CompositionLocalKey localViewConfiguration = CompositionLocalsKt.q_3;
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda columnContent = LayoutKt.a(modifier);
        composerImpl.t();
        // Field O picks between y(constructor) and B(); the sequence t(), that choice, then x =
        // false comes before the Updater.I calls for every node in this file and keeps that order
        // each time.
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        ComposeUiNode.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.g_5;
        // Pushes the measure policy, density and layout direction into the node with their
        // matching setter objects; rememberCompositionContext then adds the view configuration, so
        // all four locals read above end up on the node.
        Updater.I(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeUiNode.Companion.SetDensity setDensity = ComposeUiNode.Companion.e_4;
        Updater.I(composerImpl, density, setDensity);
        ComposeUiNode.Companion.SetLayoutDirection setLayoutDirection = ComposeUiNode.Companion.h_4;
        Updater.I(composerImpl, layoutDirection, setLayoutDirection);
        // Runs the modifier-derived content lambda and then opens the group with the shared key
        // that composeContent uses for every node here.
        composeContent(columnContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        Modifier.Companion companion = Modifier.Companion.a;
        // The row fills the full width (fraction 1.0), takes shimmerRowHeight as its height and is
        // padded by screenPadding.
        Modifier rowModifier = PaddingKt.f(SizeKt.d(SizeKt.c(companion, 1.0F), DimensCompanion.shimmerRowHeight), DimensCompanion.screenPadding);
        composerImpl.f(693286680);
        RowMeasurePolicy rowPolicy = RowKt.b(Arrangement.b, Alignment.Companion.j, composerImpl, 0);
        composerImpl.f(-1323940314);
        Density rowDensity = (Density) composerImpl.c(localDensity);
        LayoutDirection rowLayoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        ViewConfiguration rowViewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposableLambda rowContent = LayoutKt.a(rowModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, rowPolicy, setMeasurePolicy);
        Updater.I(composerImpl, rowDensity, setDensity);
        Updater.I(composerImpl, rowLayoutDirection, setLayoutDirection);
        composeContent(rowContent, rememberCompositionContext(nodeCompanion, composerImpl, rowViewConfiguration, composerImpl, composerImpl), composerImpl);
        // Built from the row scope with factor 1.0F and flag true, then used as the modifier of
        // the box that holds the shimmer bars.
        Modifier weightedModifier = RowScopeInstance.a.a(companion, 1.0F, true);
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density boxDensity = (Density) composerImpl.c(localDensity);
        LayoutDirection boxLayoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        ViewConfiguration boxViewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposableLambda boxContent = LayoutKt.a(weightedModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, setMeasurePolicy);
        Updater.I(composerImpl, boxDensity, setDensity);
        Updater.I(composerImpl, boxLayoutDirection, setLayoutDirection);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, boxViewConfiguration, composerImpl, composerImpl), composerImpl);
        // The title bar size comes from shimmerTitleHeight and shimmerTitleWidth and is clipped
        // with shimmerCornerRadius before the shimmer effect is applied; the subtitle bar below
        // reuses the same radius.
        Modifier titleModifier = SizeKt.l(SizeKt.d(companion, DimensCompanion.shimmerTitleHeight), DimensCompanion.shimmerTitleWidth);
        float cornerRadius = DimensCompanion.shimmerCornerRadius;
        ComposeHelpers.i(composerImpl, ModifierExtensionsKt.shimmerEffect(ClipKt.y(titleModifier, RoundedCornerShapeKt.a(cornerRadius))));
        composerImpl.V(false);
        composerImpl.V(true);
        composerImpl.V(false);
        composerImpl.V(false);
        ComposeHelpers.i(composerImpl,
                ModifierExtensionsKt.shimmerEffect(ClipKt.y(SizeKt.l(SizeKt.d(companion,
                DimensCompanion.shimmerSubtitleHeight), DimensCompanion.shimmerSubtitleWidth), RoundedCornerShapeKt.a(cornerRadius))));
        composerImpl.V(false);
        composerImpl.V(true);
        composerImpl.V(false);
        composerImpl.V(false);
        // Trailing 7 sets the low three bits of the defaults mask, which by the convention
        // TitledTextBlock reads for its own defaults covers Divider's first three parameters.
        SidWidgets.Divider(null, 0L, 0.0F, composerImpl, 0, 7);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     // The restart keeps the original modifier and changed value, so a later re-run repeats this
     // call with the same inputs.
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ShimmerLoadingRowRestart(modifier, changed);
     }
  }

  /**
   * Draws a centred card skeleton: a square-ish shimmer block, a cardSpacing gap, and a full-width
   * shimmer line, stacked in a horizontally centred column.
   */
  public static final void ShimmerCard(Modifier modifier, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(327678188);
     // Bits 1 and 2 are forced on, so with changed = 0 the masked value is 6 & 0xb = 2 and
     // skipping depends only on u(); changed = 1 gives 7 & 0xb = 3, and any set bit 0 or bit 3
     // forces the body to run.
     if (((changed | 6) & 0xb) == 2 && composerImpl.u()) {
        composerImpl.x();
     } else {
        // In the body the modifier parameter is replaced by Modifier.Companion.a, so the layout is
        // built from the empty modifier and the restart below receives that replacement rather
        // than the caller's value.
        modifier = Modifier.Companion.a;
        // cardSize sizes the column here and the image block below, so changing it resizes both
        // together.
        float cardSize = DimensCompanion.cardSize;
        Modifier columnModifier = SizeKt.l(modifier, cardSize);
        BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
        composerImpl.f(-483455358);
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, centerHorizontally, composerImpl, 48);
        composerImpl.f(-1323940314);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda columnContent = LayoutKt.a(columnModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, columnPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(columnContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        Modifier imageModifier = SizeKt.i(modifier, cardSize);
        float cornerRadius = DimensCompanion.smallCornerRadius;
        // Image block and text line are clipped with the same smallCornerRadius, so changing the
        // radius keeps their corners matched.
        ComposeHelpers.i(composerImpl, ModifierExtensionsKt.shimmerEffect(ClipKt.y(imageModifier, RoundedCornerShapeKt.a(cornerRadius))));
        ComposeHelpers.i(composerImpl, SizeKt.d(modifier, DimensCompanion.cardSpacing));
        ComposeHelpers.i(composerImpl,
                SizeKt.c(ModifierExtensionsKt.shimmerEffect(ClipKt.y(SizeKt.d(modifier,
                DimensCompanion.cardLineHeight), RoundedCornerShapeKt.a(cornerRadius))), 1.0F));
        composerImpl.V(false);
        composerImpl.V(true);
        composerImpl.V(false);
        composerImpl.V(false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new CardRestartLambda(modifier, changed, 1);
     }
  }

  /**
   * Draws a header skeleton: a row with a rounded avatar shimmer, an avatarSpacing gap and a
   * column from the row scope that stacks a title bar, a headerLineSpacing gap and a subtitle bar.
   */
  public static final void ShimmerHeader(Modifier modifier, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(-358950517);
     if ((((changed & 0xe) == 0 ? (composerImpl.L(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.u()) {
        composerImpl.x();
     } else {
        composerImpl.f(-483455358);
        // top and start are kept in locals because the outer column and the inner text column are
        // both measured with this same arrangement and alignment.
        Arrangement.TopArrangement top = Arrangement.d;
        BiasAlignment.Horizontal start = Alignment.Companion.m;
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(top, start, composerImpl, 0);
        composerImpl.f(-1323940314);
        CompositionLocalKey localDensity = CompositionLocalsKt.f_4;
        Density density = (Density) composerImpl.c(localDensity);
        CompositionLocalKey localLayoutDirection = CompositionLocalsKt.l_3;
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        CompositionLocalKey localViewConfiguration = CompositionLocalsKt.q_3;
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda columnContent = LayoutKt.a(modifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        ComposeUiNode.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.g_5;
        Updater.I(composerImpl, columnPolicy, setMeasurePolicy);
        ComposeUiNode.Companion.SetDensity setDensity = ComposeUiNode.Companion.e_4;
        Updater.I(composerImpl, density, setDensity);
        ComposeUiNode.Companion.SetLayoutDirection setLayoutDirection = ComposeUiNode.Companion.h_4;
        Updater.I(composerImpl, layoutDirection, setLayoutDirection);
        composeContent(columnContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        composerImpl.f(693286680);
        Modifier.Companion companion = Modifier.Companion.a;
        RowMeasurePolicy rowPolicy = RowKt.b(Arrangement.b, Alignment.Companion.j, composerImpl, 0);
        composerImpl.f(-1323940314);
        Density rowDensity = (Density) composerImpl.c(localDensity);
        LayoutDirection rowLayoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        ViewConfiguration rowViewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposableLambda rowContent = LayoutKt.a(companion);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, rowPolicy, setMeasurePolicy);
        Updater.I(composerImpl, rowDensity, setDensity);
        Updater.I(composerImpl, rowLayoutDirection, setLayoutDirection);
        composeContent(rowContent, rememberCompositionContext(nodeCompanion, composerImpl, rowViewConfiguration, composerImpl, composerImpl), composerImpl);
        RowScopeInstance rowScope = RowScopeInstance.a;
        // Avatar is sized by avatarSize and clipped with the shape held in RoundedCornerShapeKt.a,
        // unlike the bars, which build shapes from shimmerCornerRadius.
        ComposeHelpers.i(composerImpl,
                ModifierExtensionsKt.shimmerEffect(ClipKt.y(SizeKt.i(companion, DimensCompanion.avatarSize),
                RoundedCornerShapeKt.a)));
        ComposeHelpers.i(composerImpl, SizeKt.i(companion, DimensCompanion.avatarSpacing));
        Modifier textColumnModifier = rowScope.a(companion, 1.0F, true);
        composerImpl.f(-483455358);
        ColumnMeasurePolicy textColumnPolicy = ColumnKt.a(top, start, composerImpl, 0);
        composerImpl.f(-1323940314);
        Density textColumnDensity = (Density) composerImpl.c(localDensity);
        LayoutDirection textColumnLayoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        ViewConfiguration textColumnViewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposableLambda textColumnContent = LayoutKt.a(textColumnModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, textColumnPolicy, setMeasurePolicy);
        Updater.I(composerImpl, textColumnDensity, setDensity);
        Updater.I(composerImpl, textColumnLayoutDirection, setLayoutDirection);
        composeContent(textColumnContent, rememberCompositionContext(nodeCompanion, composerImpl, textColumnViewConfiguration, composerImpl, composerImpl), composerImpl);
        // Title and subtitle bar dimensions come from separate width and height constants, so each
        // bar can be resized without touching the other.
        Modifier titleModifier = SizeKt.d(SizeKt.l(companion, DimensCompanion.headerTitleWidth), DimensCompanion.headerTitleHeight);
        float cornerRadius = DimensCompanion.shimmerCornerRadius;
        ComposeHelpers.i(composerImpl, ModifierExtensionsKt.shimmerEffect(ClipKt.y(titleModifier, RoundedCornerShapeKt.a(cornerRadius))));
        ComposeHelpers.i(composerImpl, SizeKt.i(companion, DimensCompanion.headerLineSpacing));
        ComposeHelpers.i(composerImpl,
                ModifierExtensionsKt.shimmerEffect(ClipKt.y(SizeKt.d(SizeKt.l(companion,
                DimensCompanion.headerSubtitleWidth), DimensCompanion.headerSubtitleHeight), RoundedCornerShapeKt.a(cornerRadius))));
        composerImpl.V(false);
        composerImpl.V(true);
        BooleanHashCombiner.f(composerImpl, false, false, false, true);
        BooleanHashCombiner.f(composerImpl, false, false, false, true);
        composerImpl.V(false);
        composerImpl.V(false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ModifierRestartLambda(modifier, changed, 1);
     }
  }

  /**
   * The colour getters open a group with their own fixed key through startGroup, choose one ARGB
   * constant for dark theme and another for light, convert it through Colors.d and call
   * composer.I() before returning; keep the open and the I() call paired when editing.
   */
  public static final long getAccentColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, -1625642760);
     // isDarkTheme is read on each call, so the returned colour follows a theme switch on the next
     // composition.
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4294967295L : 4283918453L);
     composer.I();
     return color;
  }

  public static final long getBackgroundColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, 2131546358);
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4294967295L : 4278190080L);
     composer.I();
     return color;
  }

  public static final long getBadgeColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, -1353407018);
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4280229663L : 4294967295L);
     composer.I();
     return color;
  }

  public static final long getBorderColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, -1982529674);
     // Both constants here carry a different alpha byte from the other getters' values, so this
     // colour draws with partial opacity in both themes.
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 2164260863L : 2148009992L);
     composer.I();
     return color;
  }

  public static final long getDividerColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, -1133390046);
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4280595006L : 4279537451L);
     composer.I();
     return color;
  }

  public static final long getIconColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, 2122611598);
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4280756007L : 4294967295L);
     composer.I();
     return color;
  }

  /**
   * isDarkTheme is still called, but the same constant is returned in both themes, so this colour
   * does not change with the theme.
   */
  public static final long getSubtitleColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, -129247434);
     UiColorHandlerKt.isDarkTheme(composer, 0);
     long color = Colors.d(4284799554L);
     composer.I();
     return color;
  }

  public static final long getTitleColor(Composer composer) {
     int colorMarker = Color.j;
     startGroup(composer, 1367966932);
     long color = Colors.d(UiColorHandlerKt.isDarkTheme(composer, 0) ? 4294967295L : 4281548616L);
     composer.I();
     return color;
  }

  /**
   * Decodes a hex string to text via hexToBytes and Charsets.b; any Throwable, such as odd length
   * or a non-hex pair like "zz", becomes a Result failure and the method returns an empty string,
   * so callers cannot tell a failure from an empty decoding.
   */
  public static final String hexToString(String hex) {
     Intrinsics.g(hex, "<this>");
     Object result;
     try {
        byte[] bytes = hexToBytes(hex);
        result = ValueWrapper.a(new String(bytes, Charsets.b));
     } catch (Throwable e) {
        result = ResultKt.a(e);
     }
     // A failure value maps to null here, which the next line turns into the empty string instead
     // of propagating the exception.
     String decoded = (String) (result instanceof Result.Failure ? null : result);
     return decoded == null ? "" : decoded;
  }

  /**
   * Called at every node after the measure policy, density and layout direction updates: it adds
   * the view configuration through the setter in ComposeUiNode.Companion.i, calls i() on
   * nodeComposer and wraps updaterComposer in a new SkippableUpdater; every call site passes the
   * same composer for all three Composer arguments.
   */
  public static SkippableUpdater rememberCompositionContext(ComposeUiNode.Companion nodeCompanion, Composer composer,
          ViewConfiguration viewConfiguration, Composer nodeComposer, Composer updaterComposer) {
     nodeCompanion.getClass();
     Updater.I(composer, viewConfiguration, ComposeUiNode.Companion.i);
     nodeComposer.i();
     return new SkippableUpdater<>(updaterComposer);
  }

  /**
   * Used by the colour getters to open their keyed group; each caller closes it with composer.I()
   * after computing its colour.
   */
  public static void startGroup(Composer composer, int key) {
     int colorMarker = Color.j;
     composer.f(key);
  }

  // Runs the node content and opens its replaceable group.
  public static void composeContent(ComposableLambda content, SkippableUpdater updater, Composer composer) {
     // The content lambda receives the updater built by rememberCompositionContext and 0 as its
     // flags, and only then is the shared group key opened, so the two steps must stay in this
     // order.
     content.invoke(updater, composer, Integer.valueOf(0));
     composer.f(2058660585);
  }

  // Retries the provider up to ten times; from the fourth try on, failures clear the session store.
  public static SharedPreferences getSharedPreferencesWithRetry(SessionStore sessionStore, Context context, int attempt,
          Function0 provider) {
     // attempt counts from the caller, so tryCount is one-based; attempts after the first are
     // logged under "SPTry" with their count.
     int tryCount = attempt + 1;
     Object fallback = null;
     if (tryCount > 1) {
        ErrorParser.t("SPTry", "count of try - " + tryCount, null);
     }
     // The stop check is an exact match, so it triggers only when attempt is 9, and returns null
     // without calling the provider.
     if (10 == tryCount) {
        return null;
     }
     Object result;
     try {
        // Any Throwable from the provider, including a ClassCastException from the cast, is
        // captured as a Result failure instead of escaping.
        result = (SharedPreferences) provider.invoke();
     } catch (Throwable e) {
        result = ResultKt.a(e);
     }
     boolean failed = result instanceof Result.Failure;
     if (failed && tryCount > 3) {
        // Clears the preferences file named by the package name with "session_store" appended
        // directly, with no separator, in mode 0; apply() writes in the background, so the clear
        // may not yet be on disk when the retry runs.
        context.getSharedPreferences(context.getPackageName() + "session_store", 0).edit().clear().apply();
     }
     // A provider that returns null without throwing is not a failure, so nothing is cleared, but
     // preferences is still null and the next retry follows.
     SharedPreferences preferences = (SharedPreferences) (!failed ? result : fallback);
     if (preferences != null) {
        return preferences;
     }
     // Retry continues through the session store with the new count; whether the loop stops at ten
     // depends on that method passing tryCount back as the next attempt.
     return sessionStore.retryGetPreferences(tryCount, context, provider);
  }

  /**
   * Picks a base URL for a key: a matching override, else fallbackUrl, else the decoded default
   * for the configured stand, and returns the non-default choice only when URLUtil.isValidUrl
   * accepts it.
   */
  public static final String resolveUrl(ConfigEntity config, String key) {
     // Locale.ROOT keeps lowercasing independent of the device locale, so keys compare the same
     // way on every device; override keys are lowercased the same way below.
     String lowerKey = key.toLowerCase(Locale.ROOT);
     Intrinsics.f(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
     StandName standName = config.standName;
     String url;
     // A missing stand, or one whose getUrl returns null, falls back to the PROM stand's URL.
     if (standName == null || (url = standName.getUrl()) == null) {
        url = StandName.PROM.getUrl();
     }
     // Stand URLs are stored hex-encoded; if decoding fails, hexToString returns an empty string
     // and that becomes the default used in the final comparison.
     String defaultUrl = hexToString(url);
     Map overrides = config.urlOverrides;
     String value;
     lookup: {
        if (overrides != null) {
           Iterable entries = overrides.entrySet();
           if (entries != null) {
              Iterator iterator = entries.iterator();
              Object candidate;
              String candidateKey;
              // Scans entries in the map's iteration order and stops at the first key equal to the
              // lowercased lookup key; candidate is set to null when the entries run out.
              do {
                 if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                 }
                 candidate = iterator.next();
                 candidateKey = ((String) ((Map.Entry) candidate).getKey()).toLowerCase(Locale.ROOT);
                 Intrinsics.f(candidateKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
              } while (!candidateKey.equals(lowerKey));
              Map.Entry entry = (Map.Entry) candidate;
              // When a matching entry holds a null value, the lookup does not try other entries
              // whose keys differ only in case; it drops straight to fallbackUrl.
              if (entry != null) {
                 value = (String) entry.getValue();
                 if (value != null) {
                    break lookup;
                 }
              }
           }
        }
        // Reached when there are no overrides, no key matched, or the match held null.
        value = config.fallbackUrl;
        if (value == null) {
           value = defaultUrl;
        }
     }
     // Worked case: an override equal to the decoded default, or one that URLUtil.isValidUrl
     // rejects, both end in returning defaultUrl, so invalid configuration never replaces the
     // default.
     if (!value.equals(defaultUrl) && URLUtil.isValidUrl(value)) {
        return value;
     }
     return defaultUrl;
  }

  /**
   * Starts a repeating task on the registry: registry must be a TimerRegistryImpl or the cast
   * throws ClassCastException, and the tick holds the registry and the default finish trigger.
   */
  public static void startTimer(TimerRegistry registry, long period) {
     SessionController onFinishTrigger = Defaults.finishTrigger;
     TimerRegistryImpl registryImpl = (TimerRegistryImpl) registry;
     Intrinsics.g(onFinishTrigger, "onFinishTrigger");
     TimerTick tick = new TimerTick(0, registryImpl, onFinishTrigger);
     // The false flag makes this a non-daemon timer thread, which keeps running until the timer is
     // cancelled.
     Timer timer = new Timer(false);
     // Timer.schedule with a delay and a period is fixed-delay, so the first tick runs after one
     // period and the following ones run period milliseconds after each previous run; a period of
     // zero or less makes schedule throw IllegalArgumentException.
     timer.schedule(new TimerTaskRunner(tick), period, period);
     // The timer and its toString value are stored on the registry, which is how other code can
     // reach this timer later.
     registryImpl.timer = timer;
     registryImpl.timerName = timer.toString();
  }

  /**
   * Looks up or builds a view model in the given store through a factory that carries the class,
   * scope, qualifier and parameter supplier, so the factory has what it needs when an instance
   * must be created.
   */
  public static ViewModel createViewModel(VmClassHolder vmClass, ViewModelStore viewModelStore, CreationExtras extras,
          NamedValue qualifier, Scope scope, Function0 parameters) {
     Intrinsics.g(vmClass, "vmClass");
     Intrinsics.g(viewModelStore, "viewModelStore");
     Intrinsics.g(scope, "scope");
     Class javaClass = ClassUtils.l(vmClass);
     ScopedViewModelFactory factory = new ScopedViewModelFactory(vmClass, scope, qualifier, parameters);
     ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
     ViewModel viewModel;
     // With a qualifier, its value alone is the store key, so two classes under the same qualifier
     // value share one key.
     if (qualifier != null) {
        String value = qualifier.getValue();
        Intrinsics.g(value, "key");
        viewModel = provider.a(ClassUtils.o(javaClass), value);
     } else {
        VmClassHolder kotlinClass = ClassUtils.o(javaClass);
        String qualifiedName = kotlinClass.a();
        // Local and anonymous classes have no qualified name, so they are refused with
        // IllegalArgumentException before any lookup.
        if (qualifiedName == null) {
           throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Unqualified requests use the same "DefaultKey:" plus qualified-name form as androidx's
        // ViewModelProvider default key, so they resolve to the same entry as a plain provider
        // lookup of that class in this store.
        viewModel = provider.a(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
     }
     return viewModel;
  }

  /**
   * Builds an 11-unit medium-weight style backed by one configured font, falling back to a fixed
   * font when loading fails; a new TextStyle is built on every call.
   */
  public static final TextStyle getMediumTextStyle() {
     TextStyle defaultStyle = TextStyle.d;
     // The font configuration is read through lazy holders each call, so a change to the theme's
     // fonts is picked up the next time the style is built.
     SIDFonts fonts = ((UiConfigProviderImpl) (UiConfigProvider) ((Func0) FontDefaults.lazyConfigProvider).getValue()).getConfig().theme.getFonts();
     Object result;
     try {
        // The FontCompat.a call sits inside the try, so if it throws for the configured resource
        // id the method takes the fallback path below.
        Number mediumResID = fonts.getMediumResID();
        if (mediumResID != null) {
           int intValue = mediumResID.intValue();
           FontCompat.a((Context) ((Func0) FontDefaults.lazyContext).getValue(), intValue);
        }
        Integer mediumResID1 = fonts.getMediumResID();
        // Without a configured id a fixed resource id is used, still with weight FontWeight.f.
        result = FontResources.e(mediumResID1 != null ? mediumResID1.intValue() : 2131296269, FontWeight.f, 0, 8);
     } catch (Throwable e) {
        result = ResultKt.a(e);
     }
     Font font = (Font) (result instanceof Result.Failure ? null : result);
     // On failure the error is logged under "FontError" with the configured id in the message, and
     // fallbackMediumFont replaces the font, so a style is returned in either case.
     if (font == null) {
        ErrorParser.t("FontError",
                "\u0428\u0440\u0438\u0444\u0442 id - " + fonts.getMediumResID()
                + ", \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d \u043d\u0435\u0443\u0441\u043f\u0435\u0448\u043d\u043e",
                null);
        font = FontDefaults.fallbackMediumFont;
     }
     Font[] fontArray = {font};
     FontListFontFamily fontFamily = new FontListFontFamily(KotlinHelpers.m(fontArray));
     FontWeight weight = FontWeight.f;
     // Size 11 and line height 14 pass through FontResources.w, and LineHeightStyle gets 17 with
     // Trim.a; the semibold style below uses the same line-height settings.
     long fontSize = FontResources.w(11);
     long lineHeight = FontResources.w(14);
     PlatformTextStyle platformStyle = new PlatformTextStyle();
     LineHeightStyle lineHeightStyle = new LineHeightStyle(17, LineHeightStyle.Trim.a);
     return new TextStyle(fontSize, weight, fontFamily, lineHeight, platformStyle, lineHeightStyle);
  }

  public static int combineHash(int hash, String value) {
     // Passes the running hash, the multiplier 31 and the value on to HashCodes.f unchanged.
     return HashCodes.f(hash, 31, value);
  }

  public static final HashMap copyHashMap(HashMap map) {
     Intrinsics.g(map, "<this>");
     // HashMap's copy constructor makes a shallow copy: later puts on either map do not affect the
     // other, but keys and values are the same objects.
     return new HashMap<>(map);
  }

  /**
   * Same steps as getMediumTextStyle but with the semibold resource id, weight FontWeight.h, its
   * own fallback resource id and fallback font, and size 15 with line height 24.
   */
  public static final TextStyle getSemiBoldTextStyle() {
     TextStyle defaultStyle = TextStyle.d;
     SIDFonts fonts = ((UiConfigProviderImpl) (UiConfigProvider) ((Func0) FontDefaults.lazyConfigProvider).getValue()).getConfig().theme.getFonts();
     Object result;
     try {
        Number semiBoldResID = fonts.getSemiBoldResID();
        if (semiBoldResID != null) {
           int intValue = semiBoldResID.intValue();
           FontCompat.a((Context) ((Func0) FontDefaults.lazyContext).getValue(), intValue);
        }
        Integer semiBoldResID1 = fonts.getSemiBoldResID();
        result = FontResources.e(semiBoldResID1 != null ? semiBoldResID1.intValue() : 2131296270, FontWeight.h, 0, 8);
     } catch (Throwable e) {
        result = ResultKt.a(e);
     }
     Font font = (Font) (result instanceof Result.Failure ? null : result);
     if (font == null) {
        ErrorParser.t("FontError",
                "\u0428\u0440\u0438\u0444\u0442 id - " + fonts.getSemiBoldResID()
                + ", \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d \u043d\u0435\u0443\u0441\u043f\u0435\u0448\u043d\u043e",
                null);
        font = FontDefaults.fallbackSemiBoldFont;
     }
     Font[] fontArray = {font};
     FontListFontFamily fontFamily = new FontListFontFamily(KotlinHelpers.m(fontArray));
     FontWeight weight = FontWeight.h;
     long fontSize = FontResources.w(15);
     long lineHeight = FontResources.w(24);
     PlatformTextStyle platformStyle = new PlatformTextStyle();
     LineHeightStyle lineHeightStyle = new LineHeightStyle(17, LineHeightStyle.Trim.a);
     return new TextStyle(fontSize, weight, fontFamily, lineHeight, platformStyle, lineHeightStyle);
  }

  /**
   * Draws one line of title text, full width and padded, with a fixed colour and titleFontSize.
   */
  public static final void TitleText(int textAlign, int changed, Composer composer, Modifier modifier, String text) {
     ComposerImpl composerImpl = composer.r(-479657106);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     // Text bits sit in 0x70 and the alignment slot is marked 0x80 unconditionally; with changed =
     // 0 and no other change the mask becomes 2 | 16 | 128 = 146, the skip pattern tested next.
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.L(text) ? 32 : 16;
     }
     if ((changed & 0x380) == 0) {
        dirty |= 0x80;
     }
     if ((dirty & 0x2db) == 146 && composerImpl.u()) {
        composerImpl.x();
     } else {
        composerImpl.q0();
        int dirtyWithoutAlign;
        // Only when bit 0 of changed is set and c0() returns false is the caller's textAlign kept;
        // otherwise it is replaced by 1, and that value also goes into the restart.
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           dirtyWithoutAlign = dirty & ~0x380;
        } else {
           textAlign = 1;
           dirtyWithoutAlign = dirty & ~0x380;
        }
        composerImpl.W();
        // Width fraction 1.0 is applied first, then SizeKt.o with 3, before the padding, so the
        // padding sits inside the full-width bounds.
        Modifier sizedModifier = SizeKt.o(SizeKt.c(modifier, 1.0F), 3);
        float horizontalPadding = DimensCompanion.contentPadding;
        Modifier paddedModifier = PaddingKt.i(sizedModifier, horizontalPadding, DimensCompanion.titleTopPadding,
                horizontalPadding, DimensCompanion.titleBottomPadding);
        FontWeight weight = FontWeight.i;
        long fontSize = DimensCompanion.titleFontSize;
        int colorMarker = Color.j;
        composerImpl.f(116281974);
        long color = Colors.d(4278716424L);
        composerImpl.V(false);
        // dirtyWithoutAlign >> 3 & 0xe moves the text bits from 0x70 into slot 0, because text is
        // TextKt.b's first argument; e.g. a text bit of 32 becomes 4.
        TextKt.b(text, paddedModifier, color, fontSize, weight, 0L, null, new TextAlign(textAlign), 0L, 0, false, 0, 0, null,
                null, composerImpl, dirtyWithoutAlign >> 3 & 0xe | 0x30c00, 0, 130512);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new TitleTextRestart(textAlign, changed, modifier, text);
     }
  }

  /**
   * Full-screen error layout: a box backed by getIconColor, holding a centred column with an
   * illustration, a contentPadding gap and a refresh button, plus a back control placed with
   * Alignment.Companion.a.
   */
  public static final void ErrorScreen(long contentColor, Function0 onBackClick, Function0 onRefreshClick, Composer composer,
          int changed) {
     // onRefreshClick is checked up front, while onBackClick is passed along without a check.
     Intrinsics.g(onRefreshClick, "onRefreshClick");
     ComposerImpl composerImpl = composer.r(-1994010949);
     int dirty;
     // Color bits go in 0xe, onBackClick in 0x70 and onRefreshClick in 0x380; with nothing changed
     // the mask is 2 | 16 | 128 = 146.
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.k(contentColor) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.m(onBackClick) ? 32 : 16;
     }
     if ((changed & 0x380) == 0) {
        dirty |= composerImpl.m(onRefreshClick) ? 256 : 128;
     }
     if ((dirty & 0x2db) == 146 && composerImpl.u()) {
        composerImpl.x();
     } else {
        Modifier.Companion companion = Modifier.Companion.a;
        int colorMarker = Color.j;
        // The background uses the icon colour getter, and fillMaxSize is reused below as the
        // column modifier, so the column spans the whole box.
        Modifier backgroundModifier = BackgroundKt.b(companion, getIconColor(composerImpl), RectangleShapeKt.a);
        FillElement fillMaxSize = SizeKt.c;
        Modifier boxModifier = backgroundModifier.l(fillMaxSize);
        BiasAlignment center = Alignment.Companion.e;
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = BoxKt.f(center, composerImpl, 6);
        composerImpl.f(-1323940314);
        CompositionLocalKey localDensity = CompositionLocalsKt.f_4;
        Density density = (Density) composerImpl.c(localDensity);
        CompositionLocalKey localLayoutDirection = CompositionLocalsKt.l_3;
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        CompositionLocalKey localViewConfiguration = CompositionLocalsKt.q_3;
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        ComposeUiNode.Companion.SetMeasurePolicy setMeasurePolicy = ComposeUiNode.Companion.g_5;
        Updater.I(composerImpl, boxPolicy, setMeasurePolicy);
        ComposeUiNode.Companion.SetDensity setDensity = ComposeUiNode.Companion.e_4;
        Updater.I(composerImpl, density, setDensity);
        ComposeUiNode.Companion.SetLayoutDirection setLayoutDirection = ComposeUiNode.Companion.h_4;
        Updater.I(composerImpl, layoutDirection, setLayoutDirection);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
        Arrangement.CenterArrangement centerArrangement = Arrangement.e;
        composerImpl.f(-483455358);
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(centerArrangement, centerHorizontally, composerImpl, 54);
        composerImpl.f(-1323940314);
        Density columnDensity = (Density) composerImpl.c(localDensity);
        LayoutDirection columnLayoutDirection = (LayoutDirection) composerImpl.c(localLayoutDirection);
        ViewConfiguration columnViewConfiguration = (ViewConfiguration) composerImpl.c(localViewConfiguration);
        ComposableLambda columnContent = LayoutKt.a(fillMaxSize);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, columnPolicy, setMeasurePolicy);
        Updater.I(composerImpl, columnDensity, setDensity);
        Updater.I(composerImpl, columnLayoutDirection, setLayoutDirection);
        composeContent(columnContent, rememberCompositionContext(nodeCompanion, composerImpl, columnViewConfiguration, composerImpl, composerImpl), composerImpl);
        float screenPadding = DimensCompanion.screenPadding;
        SidWidgets.ErrorIllustration(PaddingKt.h(companion, screenPadding, 0.0F, 2), 0L, composerImpl, 54);
        ComposeHelpers.i(composerImpl, SizeKt.i(companion, DimensCompanion.contentPadding));
        Modifier buttonModifier = PaddingKt.h(companion, screenPadding, 0.0F, 2);
        int shiftedDirty = dirty << 6;
        // dirty >> 6 & 0xe moves the refresh-callback bits from 0x380 to slot 0, and (dirty << 6)
        // & 0x380 moves the colour bits from 0xe to 0x380, matching SidComposables.q's argument
        // order; e.g. a colour bit of 4 becomes 256.
        SidComposables.q(onRefreshClick, buttonModifier, contentColor, composerImpl, dirty >> 6 & 0xe | 0x30 | shiftedDirty & 0x380);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
        // The drawable id here is the same one LinkRow uses for its arrow, passed with 180.0F;
        // (dirty << 6) & 0x1c00 moves the back-callback bits from 0x70 into the fourth slot.
        SidComposables.j(PaddingKt.j(boxScope.a(companion, Alignment.Companion.a), DimensCompanion.backButtonStartPadding, screenPadding, 0.0F, 0.0F, 12),
                180.0F, 2131231093, onBackClick, composerImpl, shiftedDirty & 0x1c00 | 0x30);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ErrorScreenRestart(contentColor, onBackClick, onRefreshClick, changed);
     }
  }

  /**
   * Full-width box with one rounded shimmer bar of shimmerBoxHeight by shimmerBoxWidth placed with
   * the same alignment ErrorScreen names center; as in ShimmerCard, the body builds from
   * Modifier.Companion.a instead of the argument.
   */
  public static final void ShimmerCenteredBox(Modifier.Companion modifier, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(801054635);
     if (((changed | 6) & 0xb) == 2 && composerImpl.u()) {
        composerImpl.x();
     } else {
        modifier = Modifier.Companion.a;
        Modifier boxModifier = SizeKt.c(modifier, 1.0F);
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        ComposeHelpers.i(composerImpl,
                ModifierExtensionsKt.shimmerEffect(BoxScopeInstance.a.a(ClipKt.y(SizeKt.l(SizeKt.d(modifier,
                DimensCompanion.shimmerBoxHeight), DimensCompanion.shimmerBoxWidth), RoundedCornerShapeKt.a(DimensCompanion.smallCornerRadius)), Alignment.Companion.e)));
        composerImpl.V(false);
        composerImpl.V(true);
        composerImpl.V(false);
        composerImpl.V(false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ShimmerBoxRestart(modifier, changed);
     }
  }

  /**
   * Box of the given height at full width with a RotatingSpinner in the colour passed in; bits 1
   * and 2 are forced into dirty, so only color and height changes are checked by value.
   */
  public static final void LoadingBox(Modifier modifier, long color, float height, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(926195959);
     int dirty = changed | 6;
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.k(color) ? 32 : 16;
     }
     if ((changed & 0x380) == 0) {
        dirty |= composerImpl.h(height) ? 256 : 128;
     }
     Modifier resolvedModifier;
     if ((dirty & 0x2db) == 146 && composerImpl.u()) {
        composerImpl.x();
        resolvedModifier = modifier;
     } else {
        composerImpl.q0();
        Modifier.Companion companion = Modifier.Companion.a;
        // The caller's modifier is kept only when bit 0 of changed is set and c0() returns false;
        // otherwise Modifier.Companion.a is used, and that value is what the restart receives.
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           resolvedModifier = modifier;
        } else {
           resolvedModifier = companion;
        }
        composerImpl.W();
        Modifier boxModifier = SizeKt.c(SizeKt.g(resolvedModifier, height), 1.0F);
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        // Only color's bits (0x70) are forwarded, since color is the second parameter of both this
        // method and RotatingSpinner; the spinner's other arguments are null or 0.
        RotatingSpinner(BoxScopeInstance.a.a(companion, Alignment.Companion.e), color, null, null, 0, null, null, composerImpl,
                dirty & 0x70);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new LoadingBoxRestart(resolvedModifier, color, height, changed);
     }
  }

  /**
   * Endless 0 to 360 rotation of a tinted image sized by spinnerSize, with duration, easing and
   * repeat mode configurable.
   */
  public static final void RotatingSpinner(Modifier modifier, long color, String contentDescription, Painter painter,
          int durationMillis, Easing easing, RepeatMode repeatMode, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(-74994824);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.k(color) ? 32 : 16;
     }
     if ((changed & 0x380) == 0) {
        dirty |= 0x80;
     }
     // Painter's slot is marked 0x400, and 0x2400 also marks the duration slot when changed has no
     // bits in 0xe000; 0x10000 and 0x180000 mark easing and repeat mode, so only modifier and
     // color are checked by value.
     int dirtyWithDefaults = dirty | 0x400;
     if ((0xe000 & changed) == 0) {
        dirtyWithDefaults = dirty | 0x2400;
     }
     String resolvedDescription;
     Painter resolvedPainter;
     Easing resolvedEasing;
     RepeatMode resolvedRepeatMode;
     // 599186 is 0x92492, the value in which every three-bit slot covered by 0x2db6db holds only
     // its middle bit.
     if (((0x180000 | ((0x70000 & changed) == 0 ? dirtyWithDefaults | 0x10000 : dirtyWithDefaults)) & 0x2db6db) == 599186
             && composerImpl.u()) {
        composerImpl.x();
        resolvedDescription = contentDescription;
        resolvedPainter = painter;
        resolvedEasing = easing;
        resolvedRepeatMode = repeatMode;
     } else {
        composerImpl.q0();
        // Caller values survive only when bit 0 of changed is set and c0() returns false;
        // otherwise description, painter, easing and repeat mode come from fixed resources and
        // constants, and durationMillis is reset to 1000.
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           resolvedDescription = contentDescription;
           resolvedPainter = painter;
           resolvedEasing = easing;
           resolvedRepeatMode = repeatMode;
        } else {
           resolvedDescription = StringResources.i(composerImpl, 2131952200);
           resolvedPainter = PainterResources.a(2131231382, 0, composerImpl);
           resolvedEasing = Easings.d;
           resolvedRepeatMode = RepeatMode.Restart;
           durationMillis = 1000;
        }
        composerImpl.W();
        // The transition runs from 0.0F to 360.0F over durationMillis with the chosen easing and
        // repeat mode, and a label taken from a string resource.
        InfiniteTransition.TransitionAnimationState rotation = InfiniteTransitionKt.a(InfiniteTransitionKt.c("RotateSpinnerTransition", composerImpl, 0), 0.0F, 360.0F,
                new InfiniteRepeatableSpec<>(AnimationSpecKt.d(durationMillis, 0, resolvedEasing, 2), resolvedRepeatMode, 0),
                StringResources.i(composerImpl, 2131952201), composerImpl, 4536, 0);
        // Mode 5 is handed to both branches: API 29 and above take the BlendModeColorFilterHelper
        // path, and older versions build a PorterDuffColorFilter from the colour's Colors.R form.
        BlendModeColorFilter colorFilter = new BlendModeColorFilter(color, 5,
                Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.a.a(color, 5)
                : new PorterDuffColorFilter(Colors.R(color), AndroidBlendMode.b(5)));
        // The current animated float is read for each composition and passed into Colors.L along
        // with the sized modifier.
        ImageKt.a(resolvedPainter, resolvedDescription,
                Colors.L(SizeKt.i(modifier, DimensCompanion.spinnerSize),
                ((Number) rotation.d.getValue()).floatValue()), null, null, 0.0F, colorFilter, composerImpl, 8, 56);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new SpinnerRestart(modifier, color, resolvedDescription, resolvedPainter, durationMillis, resolvedEasing,
                resolvedRepeatMode, changed);
     }
  }

  /**
   * Thin wrapper that passes its modifier bits to SurfaceContainer.Content with colour 0L and the
   * shared surface content lambda.
   */
  public static final void DefaultSurface(Modifier modifier, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(40734059);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((dirty & 0xb) == 2 && composerImpl.u()) {
        composerImpl.x();
     } else {
        // Defaults mask 2 marks Content's second parameter as default, matching the 0L passed in
        // that position.
        SurfaceContainer.Content(modifier, 0L, DefaultContentLambdas.surfaceContent, composerImpl, dirty & 0xe | 0x180, 2);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ModifierRestartLambda(modifier, changed, 2);
     }
  }

  /**
   * Column that shows a title only when title is non-null and a description block only when
   * description is non-null; with both null it lays out an empty column.
   */
  public static final void TitledTextBlock(Modifier modifier, String title, String description, long color, String linkText,
          Click click, Function1 onClick, Composer composer, int changed, int defaults) {
     ComposerImpl composerImpl = composer.r(2067753238);
     // defaults bits: 1 for modifier, 0x10 for linkText, 0x20 for click and 0x40 for onClick; a
     // set bit marks that slot unchanged in dirty and replaces the argument with the empty
     // modifier or null in the body.
     int defaultModifier = defaults & 1;
     int dirty;
     if (defaultModifier != 0) {
        dirty = changed | 6;
     } else if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(modifier) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.L(title) ? 32 : 16;
     }
     if ((changed & 0x380) == 0) {
        dirty |= composerImpl.L(description) ? 256 : 128;
     }
     if ((changed & 0x1c00) == 0) {
        dirty |= composerImpl.k(color) ? 2048 : 1024;
     }
     int defaultLinkText = defaults & 0x10;
     String resolvedLinkText;
     if (defaultLinkText != 0) {
        dirty |= 0x6000;
        resolvedLinkText = linkText;
     } else if ((changed & 0xe000) == 0) {
        resolvedLinkText = linkText;
        dirty |= composerImpl.L(linkText) ? 16384 : 8192;
     } else {
        resolvedLinkText = linkText;
     }
     int defaultClick = defaults & 0x20;
     Click resolvedClick;
     if (defaultClick != 0) {
        dirty |= 0x30000;
        resolvedClick = click;
     } else if ((changed & 0x70000) == 0) {
        resolvedClick = click;
        dirty |= composerImpl.L(click) ? 131072 : 65536;
     } else {
        resolvedClick = click;
     }
     int defaultOnClick = defaults & 0x40;
     Function1 resolvedOnClick;
     if (defaultOnClick != 0) {
        dirty |= 0x180000;
        resolvedOnClick = onClick;
     } else {
        resolvedOnClick = onClick;
        if ((changed & 0x380000) == 0) {
           dirty |= composerImpl.m(onClick) ? 1048576 : 524288;
        }
     }
     Modifier resolvedModifier;
     if ((dirty & 0x2db6db) == 599186 && composerImpl.u()) {
        composerImpl.x();
        resolvedModifier = modifier;
     } else {
        Modifier.Companion companion = Modifier.Companion.a;
        if (defaultModifier != 0) {
           resolvedModifier = companion;
        } else {
           resolvedModifier = modifier;
        }
        // Worked case: defaults = 0x10 makes linkText null in the body whatever the caller passed,
        // and that null is also what the restart receives.
        if (defaultLinkText != 0) {
           resolvedLinkText = null;
        }
        if (defaultClick != 0) {
           resolvedClick = null;
        }
        if (defaultOnClick != 0) {
           resolvedOnClick = null;
        }
        BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
        composerImpl.f(-483455358);
        ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, centerHorizontally, composerImpl, 48);
        composerImpl.f(-1323940314);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda columnContent = LayoutKt.a(resolvedModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, columnPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(columnContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        composerImpl.f(-92978277);
        if (title != null) {
           // dirty >> 3 & 0xe moves the title bits from 0x70 into slot 0 for BlockTitle.
           SidWidgets.BlockTitle(dirty >> 3 & 0xe, composerImpl, null, title);
        }
        composerImpl.V(false);
        composerImpl.f(-58845481);
        if (description != null) {
           ComposeHelpers.i(composerImpl, SizeKt.d(companion, DimensCompanion.descriptionSpacing));
           int shiftedDirty = dirty >> 3;
           // Each slot moves down one position to follow DescriptionText's argument order:
           // description 0x380 to 0xe, color 0x1c00 to 0x380, linkText 0xe000 to 0x1c00, click
           // 0x70000 to 0xe000 and onClick 0x380000 to 0x70000.
           SidWidgets.DescriptionText(description, null, color, resolvedLinkText, resolvedClick, resolvedOnClick, composerImpl,
                   dirty >> 6 & 0xe | shiftedDirty & 0x380 | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty | shiftedDirty & 0x70000);
        }
        BooleanHashCombiner.f(composerImpl, false, false, true, false);
        composerImpl.V(false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new TitledTextBlockRestart(resolvedModifier, title, description, color, resolvedLinkText, resolvedClick,
                resolvedOnClick, changed, defaults);
     }
  }

  /**
   * Rounded square image loaded from url over a tinted background, showing either a placeholder
   * icon or initials until loadedState becomes true.
   */
  public static final void ImageWithPlaceholder(String url, Modifier modifier, float size, float cornerRadius,
          ContentScale.Companion.DefaultContentScale contentScale, float alpha, long tint, String initials, Composer composer,
          int changed, int defaults) {
     ComposerImpl composerImpl = composer.r(-1373539454);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(url) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     // defaults bits: 2 for modifier, 4 for size, 0x100 for tint and 0x200 for initials; 0xdb6c00
     // marks the corner radius, scale and alpha slots as unchanged without checking their values.
     int defaultModifier = 2 & defaults;
     Modifier resolvedModifier;
     if (defaultModifier != 0) {
        dirty |= 0x30;
        resolvedModifier = modifier;
     } else if ((changed & 0x70) == 0) {
        resolvedModifier = modifier;
        dirty |= composerImpl.L(modifier) ? 32 : 16;
     } else {
        resolvedModifier = modifier;
     }
     int defaultSize = 4 & defaults;
     if (defaultSize != 0) {
        dirty |= 0x180;
     } else if ((changed & 0x380) == 0) {
        dirty |= composerImpl.h(size) ? 256 : 128;
     }
     int dirtyAll = dirty | 0xdb6c00;
     if ((0xe000000 & changed) == 0) {
        int tintBits;
        if ((defaults & 0x100) == 0 && composerImpl.k(tint)) {
           tintBits = 67108864;
        } else {
           tintBits = 33554432;
        }
        dirtyAll |= tintBits;
     }
     int defaultInitials = defaults & 0x200;
     String resolvedInitials;
     if (defaultInitials != 0) {
        dirtyAll |= 0x30000000;
        resolvedInitials = initials;
     } else if ((0x70000000 & changed) == 0) {
        resolvedInitials = initials;
        dirtyAll |= composerImpl.L(initials) ? 536870912 : 268435456;
     } else {
        resolvedInitials = initials;
     }
     ContentScale.Companion.DefaultContentScale resolvedScale;
     // 306783378 is 0x12492492, the value in which every three-bit slot covered by the mask holds
     // only its middle bit.
     if ((dirtyAll & 0x5b6db6db) == 306783378 && composerImpl.u()) {
        composerImpl.x();
        resolvedScale = contentScale;
     } else {
        composerImpl.q0();
        Modifier.Companion companion = Modifier.Companion.a;
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           resolvedScale = contentScale;
           // When the caller's values are kept but tint was defaulted, the tint bits are cleared
           // so the default tint is not reported as a caller value.
           dirtyAll = (0x100 & defaults) != 0 ? dirtyAll & 0xf1ffffff : dirtyAll;
        } else {
           if (defaultModifier != 0) {
              resolvedModifier = companion;
           }
           if (defaultSize != 0) {
              size = DimensCompanion.logoSize;
           }
           // On this path cornerRadius, contentScale and alpha are reset to logoCornerRadius,
           // ContentScale.Companion.a and 1.0F whatever was passed, while size and tint are reset
           // only when their defaults bits are set.
           cornerRadius = DimensCompanion.logoCornerRadius;
           resolvedScale = ContentScale.Companion.a;
           if ((0x100 & defaults) != 0) {
              int defaultTintMarker = Color.j;
              tint = getSubtitleColor(composerImpl);
              dirtyAll &= 0xf1ffffff;
           }
           if (defaultInitials != 0) {
              resolvedInitials = null;
              alpha = 1.0F;
           } else {
              alpha = 1.0F;
           }
        }
        composerImpl.W();
        composerImpl.f(-492369756);
        // g() returning the Composer.ComposerCompanion.a sentinel means nothing is stored yet, so
        // a false boolean state is created once and stored with E(); later compositions get the
        // same state object back.
        Object remembered = composerImpl.g();
        ComposerEmpty empty = Composer.ComposerCompanion.a;
        if (remembered == empty) {
           remembered = ComposeHelpers.K(Boolean.FALSE, MutationPolicies.b);
           composerImpl.E(remembered);
        }
        composerImpl.V(false);
        ComposeState loadedState = (MutableState3) remembered;
        Modifier boxModifier = ClipKt.y(SizeKt.d(SizeKt.l(resolvedModifier, size), size), RoundedCornerShapeKt.a(cornerRadius));
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        Modifier backgroundModifier = SizeKt.b(SizeKt.c(companion, 1.0F), 1.0F);
        int colorMarker = Color.j;
        composerImpl.f(-1170623690);
        // The backing layer uses a theme-dependent constant, then a second background from
        // Color.b(0.1F, tint) on top, so the tint shows faintly over that base.
        long backgroundColor = Colors.d(UiColorHandlerKt.isDarkTheme(composerImpl, 0) ? 4281545523L : 4294967295L);
        composerImpl.V(false);
        RectangleShapeKt.Rectangle rectangle = RectangleShapeKt.a;
        BoxKt.a(BackgroundKt.b(BackgroundKt.b(backgroundModifier, backgroundColor, rectangle),
                Color.b(0.1F, tint), rectangle), composerImpl, 0);
        BiasAlignment center = Alignment.Companion.e;
        // Three cases: no initials and not loaded draws the tinted placeholder drawable, initials
        // and not loaded draws InitialsText, and once loadedState is true neither is drawn; each
        // branch opens its own keyed group.
        if (resolvedInitials == null && !(Boolean) loadedState.getValue()) {
           composerImpl.f(-242978172);
           Painter placeholder = PainterResources.a(2131231408, 0, composerImpl);
           BlendModeColorFilter colorFilter = new BlendModeColorFilter(tint, 5,
                   Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.a.a(tint, 5)
                   : new PorterDuffColorFilter(Colors.R(tint), AndroidBlendMode.b(5)));
           ImageKt.a(placeholder, null,
                   boxScope.a(SizeKt.o(SizeKt.q(companion), 3),
                   center), null, null, 0.0F, colorFilter, composerImpl, 56, 56);
           composerImpl.V(false);
        } else if (resolvedInitials != null && !(Boolean) loadedState.getValue()) {
           composerImpl.f(-242977699);
           // dirtyAll >> 27 & 0xe moves the initials bits from 0x70000000 to slot 0, and dirtyAll
           // >> 18 & 0x380 moves the tint bits from 0xe000000 to 0x380, matching InitialsText's
           // argument order.
           SidWidgets.InitialsText(resolvedInitials, boxScope.a(companion, center), tint, composerImpl,
                   dirtyAll >> 27 & 0xe | dirtyAll >> 18 & 0x380);
           composerImpl.V(false);
        } else {
           composerImpl.f(-242977454);
           composerImpl.V(false);
        }
        Modifier imageModifier = SizeKt.d(SizeKt.l(companion, size), size);
        composerImpl.f(1157296644);
        boolean stateChanged = composerImpl.L(loadedState);
        Object successCallback = composerImpl.g();
        // The success callback is rebuilt only when the L(loadedState) check returns true or
        // nothing is stored yet, and it is handed the state, which is the only shown route by
        // which loadedState can change.
        if (stateChanged || successCallback == empty) {
           successCallback = new StateFlagLambda(loadedState, 5);
           composerImpl.E(successCallback);
        }
        composerImpl.V(false);
        // url's bits stay in slot 0 and dirtyAll >> 6 & 0x70 moves the modifier bits into the
        // third slot; the same image size is used as the outer box's.
        AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(url, null, imageModifier, null, null, null, null,
                (Function1) successCallback, null, null, resolvedScale, alpha, null, 0, composerImpl,
                dirtyAll & 0xe | dirtyAll >> 6 & 0x70, dirtyAll >> 15 & 0x3fe, 9080);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ImageWithPlaceholderRestart(url, resolvedModifier, size, cornerRadius, resolvedScale, alpha, tint,
                resolvedInitials, changed, defaults);
     }
  }

  /**
   * Loads url into a square of size, clipped with cornerRadius, filled with backgroundColor and
   * padded by imagePadding, wiring the caller's success and error callbacks into the loader.
   */
  public static final void RoundedAsyncImage(String url, Modifier modifier, float size, long backgroundColor, float cornerRadius,
          ContentScale.Companion.DefaultContentScale contentScale, float alpha, BlendModeColorFilter colorFilter,
          Function0 onSuccess, Function0 onError, Composer composer, int changed, int changed1) {
     ComposerImpl composerImpl = composer.r(-1930737448);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(url) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     int unchangedBit = 16;
     // 0x180 marks size as unchanged, and 0xdb6000 and 0x10000000 do the same for corner radius,
     // scale, alpha and the slots past the colour filter, so only url, modifier, background colour
     // and colour filter are checked in the first mask.
     int dirtyWithModifier = ((changed & 0x70) == 0 ? dirty | (composerImpl.L(modifier) ? 32 : 16) : dirty) | 0x180;
     int dirtyWithColor = ((changed & 0x1c00) == 0 ? dirtyWithModifier | (composerImpl.k(backgroundColor) ? 2048 : 1024)
             : dirtyWithModifier) | 0xdb6000;
     int dirtyAll = ((0xe000000 & changed) == 0 ? dirtyWithColor | (composerImpl.L(colorFilter) ? 67108864 : 33554432)
             : dirtyWithColor) | 0x10000000;
     // changed1 is a second flags word: 6 marks its first slot, and its second and third slots
     // track onSuccess and onError.
     int dirtyCallbacks = changed1 | 6;
     if ((changed1 & 0x70) == 0) {
        dirtyCallbacks |= composerImpl.m(onSuccess) ? 32 : unchangedBit;
     }
     int dirtyCallbacksAll = (changed1 & 0x380) == 0 ? dirtyCallbacks | (composerImpl.m(onError) ? 256 : 128) : dirtyCallbacks;
     ContentScale.Companion.DefaultContentScale resolvedScale;
     // Skips only when both words match their unchanged patterns, 306783378 for the first and 146
     // for the second, and u() returns true.
     if ((0x5b6db6db & dirtyAll) == 306783378 && (dirtyCallbacksAll & 0x2db) == 146 && composerImpl.u()) {
        composerImpl.x();
        resolvedScale = contentScale;
     } else {
        composerImpl.q0();
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           resolvedScale = contentScale;
        } else {
           // On this path size, cornerRadius, contentScale and alpha are reset to imageSize,
           // smallCornerRadius, ContentScale.Companion.a and 1.0F, so those arguments take effect
           // only when bit 0 of changed is set and c0() returns false.
           size = DimensCompanion.imageSize;
           cornerRadius = DimensCompanion.smallCornerRadius;
           resolvedScale = ContentScale.Companion.a;
           alpha = 1.0F;
        }
        composerImpl.W();
        Modifier boxModifier = PaddingKt.f(BackgroundKt.b(ClipKt.y(SizeKt.i(modifier,
                size), RoundedCornerShapeKt.a(cornerRadius)), backgroundColor, RectangleShapeKt.a), DimensCompanion.imagePadding);
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        composerImpl.f(-492369756);
        Object remembered = composerImpl.g();
        ComposerEmpty empty = Composer.ComposerCompanion.a;
        if (remembered == empty) {
           remembered = ComposeHelpers.K(Boolean.FALSE, MutationPolicies.b);
           composerImpl.E(remembered);
        }
        composerImpl.V(false);
        MutableState3 loadedState = (MutableState3) remembered;
        composerImpl.f(-1614660445);
        composerImpl.V(false);
        Modifier imageModifier = boxScope.b();
        composerImpl.f(1157296644);
        // The loading callback is keyed on L(null), so in practice it is built once and reused
        // from the slot table.
        boolean nullChanged = composerImpl.L(null);
        Object loadingCallback = composerImpl.g();
        if (nullChanged || loadingCallback == empty) {
           loadingCallback = new LoadingStateLambda(1);
           composerImpl.E(loadingCallback);
        }
        composerImpl.V(false);
        Function1 onLoading = (Function1) loadingCallback;
        composerImpl.f(511388516);
        // Rebuilt when either the state or onSuccess reports a change, so a new onSuccess lambda
        // from the caller replaces the old one in the success callback.
        boolean successChanged = composerImpl.L(loadedState) | composerImpl.L(onSuccess);
        Object successCallback = composerImpl.g();
        if (successChanged || successCallback == empty) {
           successCallback = new SuccessStateLambda(onSuccess, loadedState);
           composerImpl.E(successCallback);
        }
        composerImpl.V(false);
        Function1 onImageSuccess = (Function1) successCallback;
        composerImpl.f(1157296644);
        boolean errorChanged = composerImpl.L(onError);
        Object errorCallback = composerImpl.g();
        if (errorChanged || errorCallback == empty) {
           errorCallback = new ErrorCallbackLambda(onError, 5);
           composerImpl.E(errorCallback);
        }
        composerImpl.V(false);
        // Unlike the placeholder variants, this passes a loading callback, an error callback and
        // the caller's colour filter; dirtyAll >> 9 & 0x70 moves the modifier-related bits into
        // the image call's third slot.
        AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(url, null, imageModifier, null, null, null, onLoading, onImageSuccess,
                (Function1) errorCallback, null, resolvedScale, alpha, colorFilter, 0, composerImpl,
                dirtyAll & 0xe | dirtyAll >> 9 & 0x70, dirtyAll >> 18 & 0x3fe, 8760);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new RoundedAsyncImageRestart(url, modifier, size, backgroundColor, cornerRadius, resolvedScale, alpha,
                colorFilter, onSuccess, onError, changed, changed1);
     }
  }

  /**
   * Fixed-size variant of ImageWithPlaceholder: size is avatarSize, there is no defaults mask, and
   * the initials text size follows the device screen-scale check.
   */
  public static final void SmallImageWithPlaceholder(String url, Modifier modifier, float cornerRadius,
          ContentScale.Companion.DefaultContentScale contentScale, float alpha, long tint, String initials, Composer composer,
          int changed) {
     float imageSize = DimensCompanion.avatarSize;
     ComposerImpl composerImpl = composer.r(-608622974);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.L(url) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.L(modifier) ? 32 : 16;
     }
     // The fixed size still passes through h() so its slot carries a real changed bit instead of
     // being forced.
     int dirtyWithSize = ((changed & 0x380) == 0 ? dirty | (composerImpl.h(imageSize) ? 256 : 128) : dirty) | 0xdb6c00;
     if ((0xe000000 & changed) == 0) {
        dirtyWithSize |= composerImpl.k(tint) ? 67108864 : 33554432;
     }
     int dirtyAll = (0x70000000 & changed) == 0 ? dirtyWithSize | (composerImpl.L(initials) ? 536870912 : 268435456)
             : dirtyWithSize;
     ContentScale.Companion.DefaultContentScale resolvedScale;
     if ((dirtyAll & 0x5b6db6db) == 306783378 && composerImpl.u()) {
        composerImpl.x();
        resolvedScale = contentScale;
     } else {
        composerImpl.q0();
        if ((changed & 1) != 0 && !composerImpl.c0()) {
           composerImpl.x();
           resolvedScale = contentScale;
        } else {
           // Same reset as in ImageWithPlaceholder, but size is never replaced because it is not a
           // parameter here.
           cornerRadius = DimensCompanion.logoCornerRadius;
           resolvedScale = ContentScale.Companion.a;
           alpha = 1.0F;
        }
        composerImpl.W();
        composerImpl.f(-492369756);
        Object remembered = composerImpl.g();
        ComposerEmpty empty = Composer.ComposerCompanion.a;
        if (remembered == empty) {
           remembered = ComposeHelpers.K(Boolean.FALSE, MutationPolicies.b);
           composerImpl.E(remembered);
        }
        composerImpl.V(false);
        ComposeState loadedState = (MutableState3) remembered;
        Modifier boxModifier = ClipKt.y(SizeKt.d(SizeKt.l(modifier, imageSize), imageSize), RoundedCornerShapeKt.a(cornerRadius));
        composerImpl.f(733328855);
        BoxMeasurePolicy boxPolicy = SidComposables.g(composerImpl);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda boxContent = LayoutKt.a(boxModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, boxPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(boxContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        Modifier.Companion companion = Modifier.Companion.a;
        Modifier backgroundModifier = SizeKt.b(SizeKt.c(companion, 1.0F), 1.0F);
        int colorMarker = Color.j;
        composerImpl.f(-1170623690);
        long backgroundColor = Colors.d(UiColorHandlerKt.isDarkTheme(composerImpl, 0) ? 4281545523L : 4294967295L);
        composerImpl.V(false);
        RectangleShapeKt.Rectangle rectangle = RectangleShapeKt.a;
        BoxKt.a(BackgroundKt.b(BackgroundKt.b(backgroundModifier, backgroundColor, rectangle),
                Color.b(0.1F, tint), rectangle), composerImpl, 0);
        BiasAlignment center = Alignment.Companion.e;
        if (initials == null && !(Boolean) loadedState.getValue()) {
           composerImpl.f(-2066099200);
           Painter placeholder = PainterResources.a(2131231408, 0, composerImpl);
           BlendModeColorFilter colorFilter = new BlendModeColorFilter(tint, 5,
                   Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.a.a(tint, 5)
                   : new PorterDuffColorFilter(Colors.R(tint), AndroidBlendMode.b(5)));
           // The placeholder icon is sized by placeholderIconSize instead of filling the box as in
           // ImageWithPlaceholder.
           ImageKt.a(placeholder, null, boxScope.a(SizeKt.i(companion, DimensCompanion.placeholderIconSize), center), null, null, 0.0F,
                   colorFilter, composerImpl, 56, 56);
           composerImpl.V(false);
        } else if (initials != null && !(Boolean) loadedState.getValue()) {
           composerImpl.f(-2066098762);
           // When the screen-scale check returns true the initials use scaledInitialsFontSize
           // instead of initialsFontSize, so the initials stay within the avatar.
           long fontSize = ArrangementExtensionsKt.isDeviceScreenScaleWasChanged(composerImpl, 0)
                   ? DimensCompanion.scaledInitialsFontSize : DimensCompanion.initialsFontSize;
           SidWidgets.ScaledInitialsText(initials, boxScope.a(companion, center), tint, fontSize, composerImpl,
                   dirtyAll >> 27 & 0xe | dirtyAll >> 18 & 0x380);
           composerImpl.V(false);
        } else {
           composerImpl.f(-2066098420);
           composerImpl.V(false);
        }
        Modifier imageModifier = SizeKt.d(SizeKt.l(companion, imageSize), imageSize);
        composerImpl.f(1157296644);
        boolean stateChanged = composerImpl.L(loadedState);
        Object successCallback = composerImpl.g();
        if (stateChanged || successCallback == empty) {
           // Same caching rule as ImageWithPlaceholder's success callback, but built as
           // StateUpdateLambda with 2 instead of StateFlagLambda.
           successCallback = new StateUpdateLambda(loadedState, 2);
           composerImpl.E(successCallback);
        }
        composerImpl.V(false);
        AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(url, null, imageModifier, null, null, null, null,
                (Function1) successCallback, null, null, resolvedScale, alpha, null, 0, composerImpl,
                dirtyAll & 0xe | dirtyAll >> 6 & 0x70, dirtyAll >> 15 & 0x3fe, 9080);
        BooleanHashCombiner.f(composerImpl, false, true, false, false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new SmallImageRestart(url, modifier, cornerRadius, resolvedScale, alpha, tint, initials, changed);
     }
  }

  /**
   * Clickable row with an optional icon, text in a colour chosen by whether click is null, and an
   * arrow shown only when onClick, click and showArrow are all set.
   */
  public static final void LinkRow(String text, Modifier modifier, long color, String iconUrl, boolean showArrow, Click click,
          Function1 onClick, Composer composer, int changed) {
     ComposerImpl composerImpl = composer.r(-2036298759);
     // 0x30 marks the modifier slot unchanged, and in the body the modifier argument is replaced
     // by one built from Modifier.Companion.a, so the caller's modifier is used only on the skip
     // path and its restart.
     int dirty = ((changed & 0xe) == 0 ? (composerImpl.L(text) ? 4 : 2) | changed : changed) | 0x30;
     if ((changed & 0x380) == 0) {
        dirty |= composerImpl.k(color) ? 256 : 128;
     }
     if ((changed & 0x1c00) == 0) {
        dirty |= composerImpl.L(iconUrl) ? 2048 : 1024;
     }
     if ((0xe000 & changed) == 0) {
        dirty |= composerImpl.d(showArrow) ? 16384 : 8192;
     }
     if ((0x70000 & changed) == 0) {
        dirty |= composerImpl.L(click) ? 131072 : 65536;
     }
     int dirtyAll = (0x380000 & changed) == 0 ? dirty | (composerImpl.m(onClick) ? 1048576 : 524288) : dirty;
     Modifier resolvedModifier;
     if ((dirtyAll & 0x2db6db) == 599186 && composerImpl.u()) {
        composerImpl.x();
        resolvedModifier = modifier;
     } else {
        Modifier.Companion companion = Modifier.Companion.a;
        resolvedModifier = IntrinsicKt.b(companion, IntrinsicSize.Max);
        // The click modifier is built through ComposedModifierKt.a from onClick and click, so each
        // composition can produce it fresh for this row.
        ClickModifierFactory clickFactory = new ClickModifierFactory(onClick, click);
        Modifier rowModifier = ComposedModifierKt.a(resolvedModifier, InspectableValueKt.a_6, clickFactory);
        BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
        composerImpl.f(693286680);
        RowMeasurePolicy rowPolicy = RowKt.b(Arrangement.b, centerVertically, composerImpl, 48);
        composerImpl.f(-1323940314);
        Density density = (Density) composerImpl.c(CompositionLocalsKt.f_4);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.c(CompositionLocalsKt.l_3);
        ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.c(CompositionLocalsKt.q_3);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.m0;
        nodeCompanion.getClass();
        LayoutNode.Constructor constructor = ComposeUiNode.Companion.b_5;
        ComposableLambda rowContent = LayoutKt.a(rowModifier);
        composerImpl.t();
        if (composerImpl.O) {
           composerImpl.y(constructor);
        } else {
           composerImpl.B();
        }
        composerImpl.x = false;
        Updater.I(composerImpl, rowPolicy, ComposeUiNode.Companion.g_5);
        Updater.I(composerImpl, density, ComposeUiNode.Companion.e_4);
        Updater.I(composerImpl, layoutDirection, ComposeUiNode.Companion.h_4);
        composeContent(rowContent, rememberCompositionContext(nodeCompanion, composerImpl, viewConfiguration, composerImpl, composerImpl), composerImpl);
        RowScopeInstance rowScope = RowScopeInstance.a;
        composerImpl.f(-937257597);
        if (iconUrl != null) {
           ContentScale iconScale = ContentScale.Companion.e;
           // Icon gets fixed linkIconWidth by linkIconHeight and is followed by a linkIconSpacing
           // gap; dirtyAll >> 9 & 0xe moves the iconUrl bits from 0x1c00 into slot 0.
           AsyncImageExtensionsKt.AsyncImageWithCache_ylYTKUw(iconUrl, null,
                   SizeKt.d(SizeKt.l(companion, DimensCompanion.linkIconWidth),
                   DimensCompanion.linkIconHeight), null, null, null, null, null, null, null, iconScale, 0.0F, null, 0, composerImpl,
                   dirtyAll >> 9 & 0xe | 0x1b0, 6, 15352);
           ComposeHelpers.i(composerImpl, SizeKt.i(companion, DimensCompanion.linkIconSpacing));
        }
        composerImpl.V(false);
        composerImpl.f(-937257157);
        long textColor;
        // With no click the text uses getBorderColor instead of the caller's colour, so rows
        // without an action read differently from linked ones.
        if (click == null) {
           int colorMarker = Color.j;
           textColor = getBorderColor(composerImpl);
        } else {
           textColor = color;
        }
        composerImpl.V(false);
        SidWidgets.LinkText(text, rowScope.a(companion, 1.0F, true), textColor, DimensCompanion.linkFontSize, composerImpl,
                dirtyAll & 0xe | 0x6000);
        composerImpl.f(1551144000);
        // The arrow uses the same tint path as the spinner: mode 5 through
        // BlendModeColorFilterHelper on API 29 and above, PorterDuffColorFilter below that.
        if (onClick != null && click != null && showArrow) {
           Modifier arrowModifier = SizeKt.i(companion, DimensCompanion.linkArrowSize);
           ImageKt.a(PainterResources.a(2131231093, 0, composerImpl), StringResources.i(composerImpl, 2131952205), arrowModifier, null,
                   null, 0.0F,
                   new BlendModeColorFilter(color, 5,
                   Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.a.a(color, 5)
                   : new PorterDuffColorFilter(Colors.R(color), AndroidBlendMode.b(5))), composerImpl, 392, 56);
        }
        BooleanHashCombiner.f(composerImpl, false, false, true, false);
        composerImpl.V(false);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new LinkRowRestart(text, resolvedModifier, color, iconUrl, showArrow, click, onClick, changed);
     }
  }

  /**
   * Filled button with a rounded shape and text content, colours taken from containerColor through
   * ButtonDefaults.a.
   */
  public static final void ActionButton(Function0 onClick, Modifier modifier, long containerColor, float cornerRadius,
          String text, long textColor, Composer composer, int changed, int defaults) {
     ComposerImpl composerImpl = composer.r(-621410806);
     int dirty;
     if ((changed & 0xe) == 0) {
        dirty = (composerImpl.m(onClick) ? 4 : 2) | changed;
     } else {
        dirty = changed;
     }
     if ((changed & 0x70) == 0) {
        dirty |= composerImpl.L(modifier) ? 32 : 16;
     }
     // 0xc00 marks cornerRadius unchanged without checking it, because the body resets it to
     // buttonCornerRadius on every run; 74898 (0x12492) is the all-middle-bit pattern for mask
     // 0x5b6db.
     int dirtyAll = ((changed & 0x380) == 0 ? dirty | (composerImpl.k(containerColor) ? 256 : 128) : dirty) | 0xc00;
     if ((0xe000 & changed) == 0) {
        dirtyAll |= composerImpl.L(text) ? 16384 : 8192;
     }
     int defaultTextColor = defaults & 0x20;
     if (defaultTextColor != 0) {
        dirtyAll |= 0x30000;
     } else if ((0x70000 & changed) == 0) {
        dirtyAll |= composerImpl.k(textColor) ? 131072 : 65536;
     }
     if ((0x5b6db & dirtyAll) == 74898 && composerImpl.u()) {
        composerImpl.x();
     } else {
        cornerRadius = DimensCompanion.buttonCornerRadius;
        // Only when defaults bit 0x20 is set is the caller's textColor replaced by Color.i.
        textColor = defaultTextColor != 0 ? Color.i : textColor;
        ButtonColors buttonColors = ButtonDefaults.a(containerColor, 0L, composerImpl, 14);
        // The content lambda captures text, textColor and the dirty mask, and the flags pass
        // onClick's bits from slot 0 and the modifier's from 0x70 unchanged.
        ButtonKt.a(onClick, modifier, false, RoundedCornerShapeKt.a(cornerRadius), buttonColors, null, null, null,
                ComposableLambdaKt.b(composerImpl, 2057752058, new ActionButtonContent(text, textColor, dirtyAll)),
                composerImpl, dirtyAll & 0xe | 0x30000000 | dirtyAll & 0x70, 484);
     }
     ScopeUpdateScope scope = composerImpl.X();
     if (scope != null) {
        scope.d = new ActionButtonRestart(onClick, modifier, containerColor, cornerRadius, text, textColor, changed, defaults);
     }
  }

  // True when no activity can open a VIEW intent for the encoded scheme and authority.
  public static final boolean isSchemeUnhandled(Context context) {
     Intrinsics.g(context, "context");
     // Scheme and authority are kept hex-encoded and decoded with hexToString on each call; if
     // decoding fails, that part becomes an empty string.
     Uri uri = new Uri.Builder().scheme(hexToString("63324a6c636d4a68626d74705a4778765a326c75"))
             .authority(hexToString("63324a6c636d4a68626d74705a413d3d")).build();
     // Flags 0 applies no match filter; on Android 11 and later the result also depends on the
     // app's declared package visibility, so an installed handler that is not visible still makes
     // this return true.
     return context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", uri), 0)
             .isEmpty();
  }
}
