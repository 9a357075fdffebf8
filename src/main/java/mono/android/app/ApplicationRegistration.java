/*
 * Hands MainApplication's __md_methods table to Runtime.register, binding its natives to the
 * managed type named in the first argument.
 */
package mono.android.app;

public class ApplicationRegistration
{
	/**
	 * Called by the runtime when the app loads: an application peer registers here, not in its
	 * own static block.
	 */
	public static void registerApplications ()
	{
		mono.android.Runtime.register ("VIKI2.Droid.MainApplication, VIKI2.Android", velranex.MainApplication.class, velranex.MainApplication.__md_methods);
	}
}
