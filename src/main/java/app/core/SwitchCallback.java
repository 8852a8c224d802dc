/*
 * Adapts one Function1 slot to one of several actions, chosen by switchCase, with the argument and
 * target cast to the types that case expects. Case 0 configures an HTTP request builder, case 1
 * forwards a click to an enabled toggle, and case 4 adds a Processor to a pipeline context. Cases
 * 5 and above finish a FileLoader job by recording any error and releasing its file path. A
 * mismatched target type throws ClassCastException on invoke.
 */
package app.core;

import app.base.Unit;
import app.datastore.ErrorValue;
import app.datastore.FileLoader;
import app.flow.MutableStateFlow;
import app.functions.Function1;
import app.geometry.OffsetUtils;
import app.imageviewer.ImageViewerDialog;
import app.notification.Intrinsics;
import app.notification.Lambda1Base;
import app.pipeline.Pipeline;
import app.processing.Processor;
import app.source.HttpClient;
import app.toggle.ToggleBase;
import app.toggle.ToggleState;
import java.util.List;

/**
 * Single-argument callback whose behaviour is chosen by {@code switchCase};
 * {@code target} holds the object the selected branch works on.
 */
public final class SwitchCallback extends Lambda1Base implements Function1 {
    public final int switchCase;
    public final Object target;

    public SwitchCallback(Object target, int switchCase) {
        super(1);
        this.switchCase = switchCase;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.switchCase) {
            case 0: {
                HttpClient.RequestBuilder requestBuilder = (HttpClient.RequestBuilder) p;
                Intrinsics.checkNotNullParameter(requestBuilder, "$this$null");
                TlsConfigurator.configureClient((TlsConfigurator) this.target, requestBuilder);
                // The same builder is returned after configuration, so the call can be chained.
                return requestBuilder;
            }
            case 1: {
                // The packed offset is read but not used; only the enabled flag decides whether
                // onClick fires.
                long offset = ((OffsetUtils) p).packedValue;
                ToggleBase toggle = (ToggleState) this.target;
                if (toggle.enabled) {
                    toggle.onClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int index = ((Number) p).intValue();
                ((List) this.target).get(index);
                return null;
            }
            case 3: {
                ((Number) p).intValue();
                ((ImageViewerDialog) this.target).config.getClass();
                return Unit.INSTANCE;
            }
            case 4: {
                Pipeline pipeline = (Pipeline) p;
                Intrinsics.checkNotNullParameter(pipeline, "it");
                // Returns a new context that combines the pipeline's current context with the
                // captured Processor.
                return pipeline.getContext().plus((Processor) this.target);
            }
            // Every switchCase value not matched above, such as 5, lands here.
            default: {
                Throwable th = (Throwable) p;
                if (th != null) {
                    MutableStateFlow state = ((FileLoader) this.target).state;
                    ErrorValue errorValue = new ErrorValue<>(th);
                    // compareAndSet from null records the error only if the state is still empty,
                    // so an earlier value is never overwritten.
                    state.compareAndSet(null, errorValue);
                }
                // The path is removed even when no throwable was given, and the shared lock guards
                // activeFiles against concurrent changes.
                Object lock = FileLoader.LOCK;
                FileLoader fileLoader = (FileLoader) this.target;
                synchronized (lock) {
                    FileLoader.activeFiles.remove(fileLoader.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
