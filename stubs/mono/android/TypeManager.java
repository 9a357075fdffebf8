// Stand-in for the Xamarin.Android runtime's mono.android.TypeManager, which no registry serves.
package mono.android;

public class TypeManager
{
	/**
	 * The managed twin of a Java-created peer: its managed type, the colon-separated managed
	 * types of its constructor's parameters, and the arguments.
	 */
	public static final class ManagedPeer
	{
		public final String type, signature;
		public final java.lang.Object[] args;

		ManagedPeer (String type, String signature, java.lang.Object[] args)
		{
			this.type = type;
			this.signature = signature;
			this.args = args;
		}
	}

	private static final java.util.Map<java.lang.Object, ManagedPeer> peers = new java.util.WeakHashMap<> ();

	public static synchronized void Activate (String typeName, String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		// Only records the call, whereas Xamarin.Android's Activate creates the managed instance
		// for the peer.
		peers.put (instance, new ManagedPeer (typeName, sig, parameterList));
	}

	/**
	 * What the managed side sees of the peer that Java created; null if it was never activated.
	 */
	public static synchronized ManagedPeer peerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}
}
