/*
 * Drives each Java peer through Robolectric as Android would and checks which managed handlers its
 * natives reach. Each test gives Runtime.load a fake assembly whose handlers log into calls, then
 * compares that log with the expected handler names, and unload clears the assembly afterwards.
 * Other tests read TypeManager.peerOf to see how a peer was activated, or use weak references and
 * forced GC to check how peers keep references.
 */
package velranex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.talvofen.viki.VIKIContinuousRunningTaskScheduledService;
import com.talvofen.viki.VIKIGenericLongRunningTaskScheduledService;
import com.talvofen.viki.VIKIScheduledServicesWatchdogService;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import mono.MonoPackageManager;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's peers as Android drives them; the managed side is played by the assembly each test loads.
 */
@RunWith (RobolectricTestRunner.class)
public class AppTest
{
	final List<Object> calls = new ArrayList<> ();

	@After
	public void unload ()
	{
		// Runtime holds the assembly statically; clearing it keeps these handlers from answering a
		// later test.
		Runtime.load (null);
	}

	@Test
	public void applicationStartsFromTheManifestAndReachesTheManagedSide ()
	{
		// The cast needs the manifest's application to be MainApplication; assertSame shows
		// startup already handed it to MonoPackageManager.setContext.
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication ();
		assertSame (app, MonoPackageManager.Context);
		// dispatch reads the assembly on every call, so loading after startup works; onCreate, for
		// one, logs "VIKI2.Droid.MainApplication, VIKI2.Android GetOnCreateHandler true".
		Runtime.load ((type, handler) -> (self, args) -> calls.add (type + " " + handler + " " + (self == app)));
		app.onCreate ();
		app.onLowMemory ();
		app.onTerminate ();
		assertEquals (List.of ("VIKI2.Droid.MainApplication, VIKI2.Android GetOnCreateHandler true",
			"VIKI2.Droid.MainApplication, VIKI2.Android GetOnLowMemoryHandler true",
			"VIKI2.Droid.MainApplication, VIKI2.Android GetOnTerminateHandler true"), calls);
	}

	@Test
	public void splashScreenRunsTheBaseOnCreateAndShowsTheActionBar ()
	{
		// A null handler makes dispatch run the Java base method, so AppCompatActivity's onCreate
		// still runs.
		Runtime.load ((type, handler) -> {
			calls.add (type + " " + handler);
			return null;
		});
		// setup() runs create through visible, yet exactly one lookup is expected: only onCreate
		// may reach a native.
		SplashScreenActivity activity = Robolectric.buildActivity (SplashScreenActivity.class).setup ().get ();
		assertEquals (List.of ("VIKI2.Droid.SplashScreenActivity, VIKI2.Android GetOnCreate_Landroid_os_Bundle_Handler"), calls);
		assertEquals ("VIKI2.Droid.SplashScreenActivity, VIKI2.Android", TypeManager.peerOf (activity).type);
		assertTrue (activity.getSupportActionBar ().isShowing ());
		assertEquals ("VIKI2", activity.getSupportActionBar ().getTitle ());
	}

	@Test
	public void scheduledJobsHandTheirParametersToTheManagedSide ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		JobScheduler scheduler = context.getSystemService (JobScheduler.class);
		// dispatch passes the native's one argument as args[0], here the JobParameters; returning
		// true only for GetOnStartJob handlers makes onStartJob true and onStopJob false.
		Runtime.load ((type, handler) -> (self, args) -> {
			calls.add (args [0]);
			return handler.startsWith ("GetOnStartJob");
		});
		List<Class<? extends JobService>> services = List.of (VIKIContinuousRunningTaskScheduledService.class,
			VIKIGenericLongRunningTaskScheduledService.class, VIKIScheduledServicesWatchdogService.class);
		for (int id = 0; id < services.size (); id++) {
			// The job id equals the index, 0 to 2; build() refuses a job with no constraints,
			// hence the 1 ms minimum latency.
			JobInfo job = new JobInfo.Builder (id, new ComponentName (context, services.get (id))).setMinimumLatency (1).build ();
			assertEquals (JobScheduler.RESULT_SUCCESS, scheduler.schedule (job));
			JobService service = Robolectric.setupService (services.get (id));
			// Built by hand with the scheduled id; start and stop both log this same object.
			JobParameters parameters = new JobParameters (null, null, id, new PersistableBundle (), null, null, 0, false, false, false, null, null, null);
			assertTrue (service.onStartJob (parameters));
			assertFalse (service.onStopJob (parameters));
			assertEquals (List.of (parameters, parameters), calls);
			calls.clear ();
		}
		// Distinct ids keep one schedule from replacing another, so all three stay pending.
		assertEquals (3, scheduler.getAllPendingJobs ().size ());
	}

	@Test
	public void beaconWorkerSucceedsOnTheManagedResult () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Runtime.load ((type, handler) -> (self, args) -> {
			calls.add (type + " " + handler);
			return ListenableWorker.Result.success ();
		});
		// Runnable::run makes WorkManager run its tasks on the calling thread.
		WorkManager.initialize (context, new Configuration.Builder ().setExecutor (Runnable::run).build ());
		OneTimeWorkRequest request = OneTimeWorkRequest.from (VIKIBeaconMonitoringProcessBeaconsWorker.class);
		WorkManager.getInstance (context).enqueue (request);
		WorkInfo info;
		int tries = 0;
		// Polls at most 100 times, so work stuck unfinished fails the assertion instead of
		// hanging.
		do {
			shadowOf (Looper.getMainLooper ()).idle ();
			info = WorkManager.getInstance (context).getWorkInfoById (request.getId ()).get ();
		} while (!info.getState ().isFinished () && ++tries < 100);
		assertEquals (WorkInfo.State.SUCCEEDED, info.getState ());
		assertEquals (List.of ("VIKI2.Droid.VIKIBeaconMonitoringProcessBeaconsWorker, VIKI2.Android GetDoWorkHandler"), calls);
	}

	@Test
	public void everyPeerKeepsItsReferencesUntilCleared ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		FormsWebViewRenderer renderer = new FormsWebViewRenderer (context);
		WorkerParameters parameters = new WorkerParameters (UUID.randomUUID (), Data.EMPTY, List.of (), null, 0, null, null, null, null, null);
		List<IGCUserPeer> peers = List.of ((IGCUserPeer) context, Robolectric.buildActivity (SplashScreenActivity.class).get (),
			Robolectric.buildService (VIKIContinuousRunningTaskScheduledService.class).get (),
			Robolectric.buildService (VIKIGenericLongRunningTaskScheduledService.class).get (),
			Robolectric.buildService (VIKIScheduledServicesWatchdogService.class).get (),
			new VIKIBeaconMonitoringProcessBeaconsWorker (context, parameters), renderer,
			new FormsWebViewChromeClient (renderer), new FormsWebViewBridge (renderer));
		// Clearing first drops earlier references; the object must outlive a GC while held, then
		// be collected after the second clear, within 20 GC requests, since System.gc only asks.
		for (IGCUserPeer peer : peers) {
			peer.monodroidClearReferences ();
			WeakReference<Object> kept = addReference (peer);
			System.gc ();
			assertNotNull (kept.get ());
			peer.monodroidClearReferences ();
			for (int i = 0; i < 20 && kept.get () != null; i++)
				System.gc ();
			assertNull (kept.get ());
		}
	}

	// A separate method leaves no caller local pointing at the object, so only the peer holds it
	// strongly.
	static WeakReference<Object> addReference (IGCUserPeer peer)
	{
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}

	@Test
	public void aSubclassDoesNotActivateThePeersManagedType ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		// Only a direct instance gets a ManagedPeer: a subclass of a peer does not activate the
		// peer's managed type.
		assertNull (TypeManager.peerOf (new FormsWebViewRenderer (context) {}));
		assertNull (TypeManager.peerOf (new VIKIScheduledServicesWatchdogService () {}));
		assertNotNull (TypeManager.peerOf (new VIKIScheduledServicesWatchdogService ()));
	}
}
