/*
 * Runs a JobScheduler job whose logic lives in managed code: loading the class registers its
 * native callback table with the Mono runtime, constructing it activates the matching managed
 * object, and the two JobService callbacks pass their parameters straight to native methods and
 * return whatever those report. The reference list is the only per-instance state.
 */
package com.talvofen.viki;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class VIKIContinuousRunningTaskScheduledService extends JobService implements IGCUserPeer {
    /**
     * Each newline-ended entry is Java method name, JNI signature and managed handler getter, so
     * renaming or retyping a native method below means changing its entry too.
     */
    public static final String __md_methods = "n_onStartJob:(Landroid/app/job/JobParameters;)Z:GetOnStartJob_Landroid_app_job_JobParameters_Handler\nn_onStopJob:(Landroid/app/job/JobParameters;)Z:GetOnStopJob_Landroid_app_job_JobParameters_Handler\n";
    private ArrayList refList;

    static {
        // Binds this Java peer to its managed implementation
        mono.android.Runtime.register("VIKI2.Droid.VIKIContinuousRunningTaskScheduledService, VIKI2.Android",
                VIKIContinuousRunningTaskScheduledService.class, __md_methods);
    }

    public VIKIContinuousRunningTaskScheduledService() {
        // Subclasses activate their own managed peer
        if (getClass() == VIKIContinuousRunningTaskScheduledService.class) {
            TypeManager.Activate("VIKI2.Droid.VIKIContinuousRunningTaskScheduledService, VIKI2.Android", "", this,
                    new Object[0]);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        // True tells JobScheduler the work goes on after this returns and must later be ended with
        // jobFinished; false ends the job now.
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
            refList.clear();
        }
    }

    private native boolean n_onStartJob(JobParameters jobParams);

    private native boolean n_onStopJob(JobParameters jobParams);
}
