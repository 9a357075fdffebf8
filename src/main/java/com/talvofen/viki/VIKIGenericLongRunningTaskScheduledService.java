/*
 * Backs a second JobScheduler service with managed code in the same way: the static block binds
 * the class and its two native callbacks to a managed type, the constructor creates that managed
 * object, and onStartJob and onStopJob return what the native side decides.
 */
package com.talvofen.viki;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class VIKIGenericLongRunningTaskScheduledService extends JobService implements IGCUserPeer {
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    private ArrayList refList;

    static {
        // Binds this Java peer to its managed implementation
        mono.android.Runtime.register("VIKI2.Droid.VIKIGenericLongRunningTaskScheduledService, VIKI2.Android",
                VIKIGenericLongRunningTaskScheduledService.class, __md_methods);
    }

    public VIKIGenericLongRunningTaskScheduledService() {
        // Subclasses activate their own managed peer
        if (getClass() == VIKIGenericLongRunningTaskScheduledService.class) {
            // The empty second argument names the parameterless managed constructor, and the empty
            // Object array supplies its zero arguments.
            TypeManager.Activate("VIKI2.Droid.VIKIGenericLongRunningTaskScheduledService, VIKI2.Android", "", this,
                    new Object[0]);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        return n_onStartJob(jobParams);
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        // Called when the system stops the job early; true asks JobScheduler to reschedule it,
        // false drops it.
        return n_onStopJob(jobParams);
    }

    @Override
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            // Created on first use, so an instance the runtime never references carries no list.
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native boolean n_onStartJob(JobParameters jobParams);

    private native boolean n_onStopJob(JobParameters jobParams);
}
