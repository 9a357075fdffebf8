/*
 * Runs a WorkManager job whose work is done in managed code: WorkManager builds the worker with a
 * context and its WorkerParameters, the constructor passes both to the managed object, and doWork
 * returns the managed result.
 */
package velranex;

import mono.android.IGCUserPeer;

public class VIKIBeaconMonitoringProcessBeaconsWorker
	extends androidx.work.Worker
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_doWork:()Landroidx/work/ListenableWorker$Result;:GetDoWorkHandler\n";
		mono.android.Runtime.register ("VIKI2.Droid.VIKIBeaconMonitoringProcessBeaconsWorker, VIKI2.Android", VIKIBeaconMonitoringProcessBeaconsWorker.class, __md_methods);
	}


	public VIKIBeaconMonitoringProcessBeaconsWorker (android.content.Context context, androidx.work.WorkerParameters parameters)
	{
		super (context, parameters);
		if (getClass () == VIKIBeaconMonitoringProcessBeaconsWorker.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.VIKIBeaconMonitoringProcessBeaconsWorker, VIKI2.Android", "Android.Content.Context, Mono.Android:AndroidX.Work.WorkerParameters, Xamarin.AndroidX.Work.Runtime", this, new java.lang.Object[] { context, parameters });
	}

	/**
	 * WorkManager calls this on a background thread; the returned Result, success, failure or
	 * retry, decides whether the work is done or tried again.
	 */
	public androidx.work.ListenableWorker.Result doWork ()
	{
		return n_doWork ();
	}

	private native androidx.work.ListenableWorker.Result n_doWork ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
