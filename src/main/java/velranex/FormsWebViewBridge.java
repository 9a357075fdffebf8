/*
 * Gives web page scripts a way to call into managed code: invokeAction, marked as a JavaScript
 * interface, forwards the page's string to a native method bound through the export entry in the
 * method table. The renderer-taking constructor creates the managed object with that renderer as
 * its argument.
 */
package velranex;

import mono.android.IGCUserPeer;

public class FormsWebViewBridge
	extends java.lang.Object
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_InvokeAction:(Ljava/lang/String;)V:__export__\n";
		mono.android.Runtime.register ("VIKI2.Droid.FormsWebViewBridge, VIKI2.Android", FormsWebViewBridge.class, __md_methods);
	}

	
	public FormsWebViewBridge ()
	{
		super ();
		 
		if (getClass () == FormsWebViewBridge.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewBridge, VIKI2.Android", "", this, new java.lang.Object[] {  });
	}


	public FormsWebViewBridge (velranex.FormsWebViewRenderer renderer)
	{
		super ();
		 
		if (getClass () == FormsWebViewBridge.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewBridge, VIKI2.Android", "VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", this, new java.lang.Object[] { renderer });
	}

	// Called from JavaScript in the web view
	@android.webkit.JavascriptInterface

	public void invokeAction (java.lang.String data)
	{
		// WebView runs JavaScript interface methods on a background thread rather than the UI
		// thread, so the managed handler must not assume UI access.
		n_InvokeAction (data);
	}

	private native void n_InvokeAction (java.lang.String data);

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
