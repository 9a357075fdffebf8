/*
 * Provides the process's Application object and forwards its onCreate, onTerminate and onLowMemory
 * lifecycle callbacks to native methods listed in the method table.
 */
package velranex;

import mono.MonoPackageManager;
import mono.android.IGCUserPeer;

public class MainApplication
	extends android.app.Application
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:()V:GetOnCreateHandler\n" +
			"n_onTerminate:()V:GetOnTerminateHandler\n" +
			"n_onLowMemory:()V:GetOnLowMemoryHandler\n";
	}


	/**
	 * Android constructs the Application before calling its onCreate, so the context is in place
	 * before any forwarded callback runs.
	 */
	public MainApplication ()
	{
		// Hands the application context to the Mono runtime loader
		MonoPackageManager.setContext (this);
	}

	public void onCreate ()
	{
		n_onCreate ();
	}

	private native void n_onCreate ();


	public void onTerminate ()
	{
		// Android does not call onTerminate on production devices, only in emulated processes, so
		// cleanup should not rely on it.
		n_onTerminate ();
	}

	private native void n_onTerminate ();


	public void onLowMemory ()
	{
		n_onLowMemory ();
	}

	private native void n_onLowMemory ();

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
