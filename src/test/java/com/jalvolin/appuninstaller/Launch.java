package com.jalvolin.appuninstaller;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start. Robolectric is the device here: this installs the apps listed in stubs/apps.txt,
 * starts Main, accepts the privacy policy as a user would and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch 
{

	/** Installs an app on the device's package manager, with a file of the given size as its apk. */
	static void install(String label, String packageName, String version, long size, boolean system) throws Exception
	{
		PackageInfo pack = new PackageInfo();
		pack.packageName = packageName;
		pack.versionName = version;
		pack.applicationInfo = new ApplicationInfo();
		pack.applicationInfo.packageName = packageName;
		pack.applicationInfo.nonLocalizedLabel = label;
		pack.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		File apk = File.createTempFile(packageName, ".apk");
		apk.deleteOnExit();
		// The file's length stands in for the apk size and no bytes are written, so the list shows
		// exactly size bytes.
		try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) { file.setLength(size); }
		pack.applicationInfo.sourceDir = apk.getPath();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pack);
	}

	/** Runs the main looper until the background load has put the list on screen. */
	static void waitForList(Main main) throws Exception
	{
		ListView lstApp = (ListView) main.findViewById(R.id.lstApp);
		// Waits for both an adapter and an enabled search field; gives up silently after 200
		// rounds of 20 ms, about 4 s, and callers then see whatever the list holds.
		for (int i = 0; i < 200 && (lstApp.getAdapter() == null || !main.findViewById(R.id.etxSearch).isEnabled()); i++)
		{
			// The sleep lets the background load run; idle then runs what it posted to the main
			// looper.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void start() throws Exception
	{
		for (String line : Files.readAllLines(Paths.get("stubs/apps.txt")))
		{
			String[] field = line.split(";");
			// A line is label;package;version;size. Any fifth field, whatever its text, makes a
			// system app. A line with fewer than four fields throws.
			install(field[0], field[1], field[2], Long.parseLong(field[3]), field.length > 4);
		}
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Accept is pressed only if the dialog shows; otherwise the list is awaited as it is.
		if (dialog != null && dialog.isShowing())
		{
			System.out.println("[dialog] " + shadowOf(dialog).getTitle());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			System.out.println("[Accept pressed]");
		}
		waitForList(main);
		ListView lstApp = (ListView) main.findViewById(R.id.lstApp);
		for (int i = 0; i < lstApp.getAdapter().getCount(); i++)
		{
			View row = lstApp.getAdapter().getView(i, null, lstApp);
			System.out.println(((TextView) row.findViewById(R.id.txtName)).getText());
			System.out.println("    " + ((TextView) row.findViewById(R.id.txtInfo)).getText());
		}
	}

}
