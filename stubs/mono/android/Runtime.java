// Stand-in for the Xamarin.Android runtime's mono.android.Runtime, which no registry serves. It binds
// the peers' n_ natives (through libmonodroid, stubs/monodroid.c) to their managed types and hands each
// call to the managed assembly that whoever loads it gave to load(); the start loads none.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Runtime
{
	/**
	 * A managed method: what a registered native does, given the peer and the native's arguments.
	 */
	public interface Handler
	{
		java.lang.Object invoke (java.lang.Object self, java.lang.Object[] args) throws Throwable;
	}

	/**
	 * A loaded managed assembly: the handler that a managed type gives under a handler name, or null
	 * where the type does not override the Java method.
	 */
	public interface Assembly
	{
		Handler handler (String managedType, String handlerName);
	}

	static {
		System.loadLibrary ("monodroid");
	}

	private static volatile Assembly assembly;
	// peer class -> native name -> { managed type, JNI signature, handler name }
	private static final java.util.Map<Class<?>, java.util.Map<String, String[]>> natives = new java.util.concurrent.ConcurrentHashMap<> ();

	public static void load (Assembly managed)
	{
		assembly = managed;
	}

	/**
	 * Binds each newline-ended "n_name:JNI-signature:handler" entry to a native of the class, or
	 * refuses the table as JNI's RegisterNatives does.
	 */
	public static void register (String managedType, Class<?> peer, String methods)
	{
		// Matches the table against the class's natives in Java and keeps it here, whereas
		// Xamarin.Android's Runtime.register is itself a native that hands the table to the
		// managed runtime.
		java.util.Map<String, String[]> bound = new java.util.HashMap<> ();
		for (String entry : methods.split ("\n")) {
			if (entry.isEmpty ())
				continue;
			String[] parts = entry.split (":");
			boolean found = false;
			for (Method m : peer.getDeclaredMethods ())
				found |= Modifier.isNative (m.getModifiers ()) && m.getName ().equals (parts [0])
					&& MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ().equals (parts [1]);
			if (!found)
				throw new NoSuchMethodError (managedType + ": " + peer.getName () + " has no native " + parts [0] + parts [1]);
			bound.put (parts [0], new String[] { managedType, parts [1], parts [2] });
		}
		natives.put (peer, bound);
	}

	/**
	 * Called by libmonodroid for the native name of peer, with its one argument or null: runs the
	 * managed handler where the assembly gives one, else the Java base method, as a managed class
	 * that does not override it does.
	 */
	static java.lang.Object dispatch (Class<?> peer, java.lang.Object self, String name, java.lang.Object arg) throws Throwable
	{
		String[] binding = natives.getOrDefault (peer, java.util.Map.of ()).get (name);
		if (binding == null)
			throw new UnsatisfiedLinkError (peer.getName () + "." + name + " is not registered");
		Assembly managed = assembly;
		Handler handler = managed == null ? null : managed.handler (binding [0], binding [2]);
		MethodType type = MethodType.fromMethodDescriptorString (binding [1], peer.getClassLoader ());
		java.lang.Object[] args = type.parameterCount () == 0 ? new java.lang.Object[0] : new java.lang.Object[] { arg };
		if (handler != null)
			return handler.invoke (self, args);
		// This Java fallback exists only in the stub; in Xamarin.Android a registered native
		// always enters managed code.
		Method base = null;
		for (Class<?> c = peer.getSuperclass (); c != null && base == null; c = c.getSuperclass ()) {
			try {
				base = c.getDeclaredMethod (name.substring (2), type.parameterArray ());
			} catch (NoSuchMethodException e) {
			}
		}
		if (base == null || Modifier.isAbstract (base.getModifiers ()))
			throw new IllegalStateException ("Managed type " + binding [0] + " is not loaded");
		return MethodHandles.privateLookupIn (peer, MethodHandles.lookup ())
			.findSpecial (peer.getSuperclass (), base.getName (), type, peer).bindTo (self).invokeWithArguments (args);
	}
}
