/*
 * Effect callback that ignores its receiver and returns a new ElkRouter for the stored holder and
 * root each time it runs.
 */
package app.core;

import sid.sdk.ui.models.root.ELKData;

public final class RootEffect extends A9.q_2 implements z9.l_2 {
    public final ElkViewModelHolder holder;
    public final ELKData.Root root;

    public RootEffect(ElkViewModelHolder holder, ELKData.Root root) {
        super(1);
        this.holder = holder;
        this.root = root;
    }

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        return new ElkRouter(holder, root);
    }
}
