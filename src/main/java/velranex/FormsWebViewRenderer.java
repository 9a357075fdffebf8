/*
 * Ties a view renderer to its managed implementation; the class adds no behaviour of its own, and
 * the empty method table means calls go to the inherited ViewRenderer_2 code. Its three
 * constructors mirror the standard Android view constructors and each passes its arguments on to
 * the managed constructor with the same signature.
 */
package velranex;

import mono.android.IGCUserPeer;

public class FormsWebViewRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", FormsWebViewRenderer.class, __md_methods);
	}

	
	public FormsWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		 
		// The colon-separated type list names each managed parameter in order and must line up
		// with the Object array that follows.
		if (getClass () == FormsWebViewRenderer.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public FormsWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		 
		// defStyle is boxed to an Integer in the array and declared as System.Int32 in the type
		// list.
		if (getClass () == FormsWebViewRenderer.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public FormsWebViewRenderer (android.content.Context context)
	{
		super (context);
		 
		if (getClass () == FormsWebViewRenderer.class)
			mono.android.TypeManager.Activate ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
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
