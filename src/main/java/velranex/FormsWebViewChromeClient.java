/*
 * Supplies a WebChromeClient for the web view renderer; its method table is empty, so it overrides
 * nothing and keeps every WebChromeClient default, serving only to carry a managed object. Either
 * constructor activates that object, one of them passing the renderer.
 */
package velranex;

import mono.android.IGCUserPeer;

public class FormsWebViewChromeClient
	extends android.webkit.WebChromeClient
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		// No native callbacks are bound, so adding an override here needs both a table entry and a
		// native method.
		__md_methods = 
			"";
		mono.android.Runtime.register ("VIKI2.Droid.FormsWebViewChromeClient, VIKI2.Android", FormsWebViewChromeClient.class, __md_methods);
	}

	
	public FormsWebViewChromeClient ()
	{
		super ();
		 
		if (getClass () == FormsWebViewChromeClient.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewChromeClient, VIKI2.Android", "", this, new java.lang.Object[] {  });
	}


	public FormsWebViewChromeClient (velranex.FormsWebViewRenderer renderer)
	{
		super ();
		 
		if (getClass () == FormsWebViewChromeClient.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewChromeClient, VIKI2.Android", "VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", this, new java.lang.Object[] { renderer });
	}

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
