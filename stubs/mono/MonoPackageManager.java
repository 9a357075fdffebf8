// Stand-in for the Xamarin.Android runtime's mono.MonoPackageManager, which no registry serves.
package mono;

public class MonoPackageManager
{
	/**
	 * The application context the app was loaded with.
	 */
	public static android.content.Context Context;

	/**
	 * Keeps the context and loads the app, which registers its application peers.
	 */
	public static synchronized void setContext (android.content.Context context)
	{
		Context = context;
		mono.android.app.ApplicationRegistration.registerApplications ();
	}
}
