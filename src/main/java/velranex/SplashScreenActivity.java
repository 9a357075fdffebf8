/*
 * Runs an AppCompat activity whose onCreate is handled in managed code: the bundle Android passes,
 * null on a fresh launch, goes straight to a native method. Both constructors create the managed
 * object, the second also forwarding a layout resource id.
 */
package velranex;

import mono.android.IGCUserPeer;

public class SplashScreenActivity
	extends androidx.appcompat.app.AppCompatActivity
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register ("VIKI2.Droid.SplashScreenActivity, VIKI2.Android", SplashScreenActivity.class, __md_methods);
	}


	public SplashScreenActivity ()
	{
		super ();
		if (getClass () == SplashScreenActivity.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.SplashScreenActivity, VIKI2.Android", "", this, new java.lang.Object[] {  });
	}


	/**
	 * AppCompatActivity inflates contentLayoutId as the content view during creation; the id is
	 * boxed and declared to the managed side as System.Int32.
	 */
	public SplashScreenActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SplashScreenActivity.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.SplashScreenActivity, VIKI2.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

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
