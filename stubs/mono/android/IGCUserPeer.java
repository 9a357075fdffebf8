// Stand-in for the Xamarin.Android runtime's mono.android.IGCUserPeer, which no registry serves.
package mono.android;

/**
 * A Java peer whose managed twin's references the GC bridge keeps reachable from Java.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
