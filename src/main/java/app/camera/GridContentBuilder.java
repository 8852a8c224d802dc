/*
 * Content builder for a LazyVerticalGrid. When Compose runs it inside the grid scope, it declares
 * one cell per item in uiState.items. Each cell gets a PhotoListItem composable that carries the
 * cell size, the two boolean states, the context, the preview view, both launchers and both
 * callbacks captured here.
 */
package app.camera;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import parsing.MutableState3;

public final class GridContentBuilder implements Function1 {

    public final ImagePickerUiState uiState;

    public final MutableState3 firstState;

    public final MutableState3 secondState;

    public final PreviewView previewView;

    /**
     * Cell size, passed unchanged to every PhotoListItem.
     */
    public final float itemSize;

    public final Context context;

    public final Function1 firstCallback;

    public final ActivityResultLauncher firstLauncher;

    public final ActivityResultLauncher secondLauncher;

    public final Function1 secondCallback;

    /**
     * The argument order differs from the field order: the float size comes first, and the two
     * launchers come before the two callbacks.
     */
    public GridContentBuilder(float f2, ImagePickerUiState imagePickerUiState, MutableState3 mutableState3, MutableState3 mutableState32, Context context, PreviewView previewView, ActivityResultLauncher activityResultLauncher, ActivityResultLauncher activityResultLauncher2, Function1 function1, Function1 function12) {
        this.uiState = imagePickerUiState;
        this.itemSize = f2;
        this.context = context;
        this.firstCallback = function1;
        this.firstLauncher = activityResultLauncher;
        this.secondLauncher = activityResultLauncher2;
        this.secondCallback = function12;
        this.firstState = mutableState3;
        this.secondState = mutableState32;
        this.previewView = previewView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyGridScope lazyGridScope = (LazyGridScope) obj;
        // Fails fast if the grid scope receiver is null.
        Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
        // One grid cell per picked item, no keys and no content type.
        lazyGridScope.items(this.uiState.items.size(), null, index -> null, new ComposableLambdaImpl(1873905893, true, new PhotoListItem(this.itemSize, this.uiState, this.firstState, this.secondState, this.context, this.previewView, this.firstLauncher, this.secondLauncher, this.firstCallback, this.secondCallback)));
        return Unit.INSTANCE;
    }
}
