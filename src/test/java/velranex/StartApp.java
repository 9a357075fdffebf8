/*
 * Resolves the launcher activity from the manifest's launch intent and drives it to visible. It
 * then prints the application and activity classes, the action bar title and the view tree,
 * depth-first from the decor view.
 */
package velranex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with no managed assembly loaded, and prints what the screen holds:
 * mvn test -Dtest=StartApp. Not a test: it asserts nothing and is not in the default run.
 */
@RunWith (RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start () throws Exception
	{
		Context app = RuntimeEnvironment.getApplication ();
		// getLaunchIntentForPackage gives null when no activity handles MAIN/LAUNCHER, and the
		// next line then throws NullPointerException.
		Intent launch = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
		Class<? extends Activity> launcher = Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class);
		Activity activity = Robolectric.buildActivity (launcher, launch).create ().start ().resume ().visible ().get ();
		System.out.println ("application: " + app.getClass ().getName ());
		System.out.println ("activity: " + activity.getClass ().getName ());
		// The cast assumes an AppCompatActivity; a missing support action bar would throw here.
		System.out.println ("action bar title: " + ((AppCompatActivity) activity).getSupportActionBar ().getTitle ());
		print (activity.getWindow ().getDecorView (), "");
	}

	static void print (View view, String indent)
	{
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText () + "\"" : "";
		// isShown is false if this view or any ancestor is not VISIBLE, or if the view is not
		// attached to a window.
		System.out.println (indent + view.getClass ().getSimpleName () + text + (view.isShown () ? "" : " (hidden)"));
		// Each level adds two spaces of indent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount (); i++)
				print (((ViewGroup) view).getChildAt (i), indent + "  ");
	}
}
