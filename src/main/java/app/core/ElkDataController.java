/*
 * Starts the load for a piece of ELKData and cancels the load started earlier for the same key.
 * Root data goes to RootScreenLoader and any other data goes to JobRegistry. Each keeps its own
 * ConcurrentHashMap of running jobs. A new launch cancels the job stored under its key, then
 * stores the new job in its place, so at most one job per key stays recorded.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.models.root.ELKRootTypes;

public final class ElkDataController {

    public final RootScreenLoader rootScreenLoader;

    public final JobRegistry jobRegistry;

    public final ServiceHolder3 serviceHolder;

    public final ServiceBundle2 serviceBundle2;

    public final ApiHolder apiHolder;

    public final StoreHolder storeHolder;

    public final ConfigWrapper configWrapper;

    public final DataSourceHolder dataSourceHolder;

    public final AttachmentContinuation attachment;

    public final ElkDataLauncher dataLauncher;

    public final DataCacheHolder dataCacheHolder;

    public final ServiceBundle serviceBundle;

    public ElkDataController(RootScreenLoader rootScreenLoader, JobRegistry jobRegistry, ServiceHolder3 serviceHolder, ServiceBundle2 serviceBundle2, ApiHolder apiHolder, StoreHolder storeHolder, ConfigWrapper configWrapper, DataSourceHolder dataSourceHolder, AttachmentContinuation attachment, ElkDataLauncher dataLauncher, DataCacheHolder dataCacheHolder, ServiceBundle serviceBundle) {
        this.rootScreenLoader = rootScreenLoader;
        this.jobRegistry = jobRegistry;
        this.serviceHolder = serviceHolder;
        this.serviceBundle2 = serviceBundle2;
        this.apiHolder = apiHolder;
        this.storeHolder = storeHolder;
        this.configWrapper = configWrapper;
        this.dataSourceHolder = dataSourceHolder;
        this.attachment = attachment;
        this.dataLauncher = dataLauncher;
        this.dataCacheHolder = dataCacheHolder;
        this.serviceBundle = serviceBundle;
    }

    /**
     * requestId may be null. For Root data it becomes the key "", and for any other data the call
     * returns without launching anything.
     */
    public final void loadData(String requestId, ELKData elkData) {
        Intrinsics.checkNotNullParameter(elkData, "elkData");
        if (elkData instanceof ELKData.Root) {
            ELKRootTypes rootType = ((ELKData.Root) elkData).getRootType();
            RootScreenLoader rootScreenLoader = this.rootScreenLoader;
            Intrinsics.checkNotNullParameter(rootType, "rootType");
            // Both callbacks are bound to the loader and request id and are handed to
            // LoadRootScreenBlock.
            UpdateTextCoroutine updateText = new UpdateTextCoroutine(rootScreenLoader, requestId, null);
            SaveNameLambda saveName = new SaveNameLambda(rootScreenLoader, requestId, null);
            ConcurrentHashMap jobs = rootScreenLoader.jobs;
            String key;
            if (requestId == null) {
                // A null id maps to "", so two Root loads without an id share a key and the second
                // cancels the first.
                key = "";
            } else {
                key = requestId;
            }
            Ua.F_2 scope = ((ScopeProvider) rootScreenLoader.scopeProvider).getScope();
            // Cancel the job still running for this key before starting a new one
            Ua.r0_2 previousJob = (Ua.r0_2) jobs.get(key);
            if (previousJob != null) {
                previousJob.c(null);
            }
            // The job returned by Ua.f_2.e, given the loader's scope and the block, replaces the
            // cancelled one under the same key.
            jobs.put(key, Ua.f_2.e(scope, null, new LoadRootScreenBlock(saveName, updateText, null, rootScreenLoader, requestId, rootType), 3));
        } else {
            // Non-root data needs a request id to key its job, so a missing id skips the load.
            if (requestId == null) {
                return;
            }
            JobRegistry jobRegistry = this.jobRegistry;
            ResetStateCoroutine resetState = new ResetStateCoroutine(jobRegistry, requestId, null);
            RemoveKeyLambda removeKey = new RemoveKeyLambda(jobRegistry, requestId, null);
            ConcurrentHashMap jobs = jobRegistry.jobs;
            Ua.F_2 scope = ((ScopeProvider) jobRegistry.scopeProvider).getScope();
            // Same cancel-then-replace order as the Root path, keyed directly by requestId in
            // JobRegistry's map.
            Ua.r0_2 previousJob = (Ua.r0_2) jobs.get(requestId);
            if (previousJob != null) {
                previousJob.c(null);
            }
            jobs.put(requestId, Ua.f_2.e(scope, null, new LoadDataBlock(removeKey, resetState, null, jobRegistry, requestId, elkData), 3));
        }
    }
}
