/*
 * Checks through TypeManager.peerOf which managed type, parameter signature and arguments the
 * renderer, chrome client and bridge were activated with. It also checks that the renderer lays a
 * child out over its bounds and that the bridge forwards a JavaScript string to a fake assembly's
 * handler.
 */
package velranex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web view renderer, its chrome client and its JavaScript bridge, created as the managed
 * renderer creates them.
 */
@RunWith (RobolectricTestRunner.class)
public class WebViewTest
{
	// JUnit makes a new test instance for each test, so each test gets a fresh Activity as its
	// context.
	final Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();

	@After
	public void unload ()
	{
		Runtime.load (null);
	}

	@Test
	public void rendererActivatesThroughEachConstructorAndLaysOutItsNativeView ()
	{
		AttributeSet attrs = Robolectric.buildAttributeSet ().build ();
		// Pieces of the expected signatures: each constructor parameter adds one managed type, and
		// every type after the first is led by a colon.
		String context = "Android.Content.Context, Mono.Android", set = ":Android.Util.IAttributeSet, Mono.Android";
		TypeManager.ManagedPeer peer = TypeManager.peerOf (new FormsWebViewRenderer (activity));
		assertEquals ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", peer.type);
		assertEquals (context, peer.signature);
		assertArrayEquals (new Object[] { activity }, peer.args);
		peer = TypeManager.peerOf (new FormsWebViewRenderer (activity, attrs));
		assertEquals (context + set, peer.signature);
		assertArrayEquals (new Object[] { activity, attrs }, peer.args);
		FormsWebViewRenderer renderer = new FormsWebViewRenderer (activity, attrs, 7);
		peer = TypeManager.peerOf (renderer);
		assertEquals (context + set + ":System.Int32, mscorlib", peer.signature);
		assertArrayEquals (new Object[] { activity, attrs, 7 }, peer.args);

		WebView webView = new WebView (activity);
		renderer.addView (webView);
		// ViewRenderer_2's onLayout measures each child EXACTLY to r-l by b-t, here 320 by 200,
		// and places it at 0,0.
		renderer.layout (0, 0, 320, 200);
		// WebView sets its frame through its provider, which Robolectric leaves out: its measure shows the bounds.
		assertEquals (320, webView.getMeasuredWidth ());
		assertEquals (200, webView.getMeasuredHeight ());
	}

	@Test
	public void chromeClientIsActivatedForItsRendererAndSetOnAWebView ()
	{
		FormsWebViewRenderer renderer = new FormsWebViewRenderer (activity);
		FormsWebViewChromeClient client = new FormsWebViewChromeClient (renderer);
		TypeManager.ManagedPeer peer = TypeManager.peerOf (client);
		assertEquals ("VIKI2.Droid.FormsWebViewChromeClient, VIKI2.Android", peer.type);
		assertEquals ("VIKI2.Droid.FormsWebViewRenderer, VIKI2.Android", peer.signature);
		// The chrome client's one constructor parameter is the renderer, whose managed type forms
		// the whole signature.
		assertArrayEquals (new Object[] { renderer }, peer.args);
		WebView webView = new WebView (activity);
		webView.setWebChromeClient (client);
		assertSame (client, shadowOf (webView).getWebChromeClient ());
	}

	@Test
	public void bridgeHandsJavaScriptDataToTheManagedBridgeOfItsRenderer ()
	{
		FormsWebViewRenderer renderer = new FormsWebViewRenderer (activity);
		List<Object> calls = new ArrayList<> ();
		// Each log entry holds the bridge's managed type, its handler name, whether the bridge was
		// activated with this renderer, and the string passed.
		Runtime.load ((type, handler) -> (self, args) -> calls.add (type + " " + handler + " " + TypeManager.peerOf (self).args [0].equals (renderer) + " " + args [0]));
		WebView webView = new WebView (activity);
		// The shadow keeps the registered object, so invoking it directly takes the place of page
		// script calling bridge.invokeAction.
		webView.addJavascriptInterface (new FormsWebViewBridge (renderer), "bridge");
		((FormsWebViewBridge) shadowOf (webView).getJavascriptInterface ("bridge")).invokeAction ("{\"action\":1}");
		assertEquals (List.of ("VIKI2.Droid.FormsWebViewBridge, VIKI2.Android __export__ true {\"action\":1}"), calls);
	}
}
