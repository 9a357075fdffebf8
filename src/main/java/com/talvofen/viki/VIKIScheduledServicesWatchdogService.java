/*
 * Hosts another JobScheduler service whose behaviour is entirely managed: class loading registers
 * the callback table, construction activates the managed object, and both job callbacks delegate
 * to native methods with the framework's JobParameters.
 */
package com.talvofen.viki;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class VIKIScheduledServicesWatchdogService extends JobService implements IGCUserPeer {
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    /**
     * Holds plain Java references to objects the runtime adds, keeping them reachable from the
     * Java side until monodroidClearReferences empties it.
     */
    private ArrayList refList;

    static {
        // Binds this Java peer to its managed implementation
        mono.android.Runtime.register("VIKI2.Droid.VIKIScheduledServicesWatchdogService, VIKI2.Android",
                VIKIScheduledServicesWatchdogService.class, __md_methods);
    }

    public VIKIScheduledServicesWatchdogService() {
        // Subclasses activate their own managed peer
        if (getClass() == VIKIScheduledServicesWatchdogService.class) {
            TypeManager.Activate("VIKI2.Droid.VIKIScheduledServicesWatchdogService, VIKI2.Android", "", this,
                    new Object[0]);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        // The JobParameters handed over carry the job id and extras; the boolean follows the
        // JobService contract, true meaning the work continues after this returns.
        return n_onStartJob(jobParams);
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        return n_onStopJob(jobParams);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clearing keeps the list object for reuse; a null list means nothing was ever added,
            // so there is nothing to release.
            refList.clear();
        }
    }

    private native boolean n_onStartJob(JobParameters jobParams);

    private native boolean n_onStopJob(JobParameters jobParams);
}
