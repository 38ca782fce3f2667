/*
 * Drives Main under Robolectric as a user would and checks what the screen, the stored preferences
 * and the started intents show. Before each test, installApps puts apps with fixed apk sizes and
 * file dates on the shadow package manager. Then start builds the activity, optionally accepts the
 * privacy dialog and waits for the background load. The helpers read rows from the adapter, type
 * search text, tap rows, and drain started intents to collect uninstall requests. Preferences
 * written before start pick batch mode or sort order, and back pauses and resumes the same
 * activity so the list reloads.
 */
package com.jalvolin.appuninstaller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Each job of the app, run from Main as the device starts it, then the rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainTest 
{

	/**
	 * Kept so that back and the policy tests can pause, stop or destroy the very activity under
	 * test; each call to start replaces both fields.
	 */
	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void installApps() throws Exception
	{
		// The app itself is installed too: about 8 KB, dated now.
		Launch.install("Notes Keeper", "org.example.notes", "2.1", 3145728, false);
		// Sizes are 3 MB, 1.5 MB, 2 MB and 1 MB. The system-flagged app is expected never to
		// appear in the list.
		Launch.install("camera plus", "org.example.camera", "1.0", 1572864, false);
		Launch.install("Weather Now", "org.example.weather", "5.4", 2097152, false);
		Launch.install("System Tool", "org.example.system", "9", 1048576, true);
		// Dates put camera newest, then notes, then weather. The app itself, dated now, is newer
		// than all three.
		modified("org.example.notes", 1500000000000L);
		modified("org.example.camera", 1600000000000L);
		modified("org.example.weather", 1400000000000L);
	}

	/**
	 * Sets the last-modified time of the apk file that Launch.install created; the list shows this
	 * time as the app's date.
	 */
	private static void modified(String packageName, long time) throws Exception
	{
		new File(RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0).sourceDir).setLastModified(time);
	}

	/**
	 * The store the Options screen writes to; tests put values here before start so that Main
	 * finds them when it is created.
	 */
	private static SharedPreferences preferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static ShadowPackageManager packageManager()
	{
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
	}

	/**
	 * setup runs create, start and resume. waitForList gives up after 200 rounds of 20 ms, so a
	 * list that never loads, as when the policy is not accepted, costs about four seconds but does
	 * not hang.
	 */
	private void start(boolean accept) throws Exception
	{
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		if (accept)
			press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
		Launch.waitForList(main);
	}

	/** Presses a dialog's button; the dialog hands the click on through the main looper. */
	private static void press(AlertDialog dialog, int which)
	{
		// Without the idle, checks on isShowing or on the ad would still see the state from before
		// the click.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void back() throws Exception
	{
		// Stands in for coming back from the uninstaller or the Options screen; the tests expect
		// Main to reload the list on resume.
		controller.pause().resume();
		Launch.waitForList(main);
	}

	private ListView list()
	{
		return (ListView) main.findViewById(R.id.lstApp);
	}

	private View row(int position)
	{
		// The window lays the list out again on the main looper after its data changed.
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts only laid-out children, so the adapter position is shifted by the
		// first visible one, for example position 3 with first visible 0 gives child 3.
		return list().getChildAt(position - list().getFirstVisiblePosition());
	}

	private List<String> rows()
	{
		List<String> names = new ArrayList<String>();
		// Each row is built fresh from the adapter with no recycled view, so this works whether or
		// not the list has been laid out; txtName holds label and version, as "camera plus 1.0".
		for (int i = 0; i < list().getAdapter().getCount(); i++)
			names.add(((TextView) list().getAdapter().getView(i, null, list()).findViewById(R.id.txtName)).getText().toString());
		return names;
	}

	private void click(int id)
	{
		main.findViewById(id).performClick();
	}

	private void search(String text)
	{
		((EditText) main.findViewById(R.id.etxSearch)).setText(text);
	}

	private void tap(int position)
	{
		// The row view, the position and, as the id, the position again go to the item-click
		// listener.
		list().performItemClick(row(position), position, position);
	}

	private List<String> uninstallRequests()
	{
		List<String> packages = new ArrayList<String>();
		Intent intent;
		// Robolectric hands back the most recent intent first, so inserting at the front restores
		// the order in which they were started; each must be a delete request.
		while ((intent = shadowOf(main).getNextStartedActivity()) != null)
		{
			assertEquals(Intent.ACTION_DELETE, intent.getAction());
			packages.add(0, intent.getData().toString());
		}
		return packages;
	}

	private String ad()
	{
		// The ad view is read as plain text: empty until an ad is loaded, then "Ad".
		return ((TextView) main.findViewById(R.id.adView)).getText().toString();
	}

	@Test
	public void policyAcceptedIsStoredAndAdShownAtEveryStart() throws Exception
	{
		start(false);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("", ad());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		assertEquals("Ad", ad());

		controller.pause().stop().destroy();
		start(false);
		// The accepted flag persists across activities, so the second start opens no new dialog
		// and the ad loads at once.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertEquals("Ad", ad());
	}

	@Test
	public void policyCancelClosesAndAsksAgain() throws Exception
	{
		start(false);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Declining finishes the activity and stores nothing, so the next start asks again with a
		// new dialog and shows no ad.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());

		controller.pause().stop().destroy();
		start(false);
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", ad());
	}

	@Test
	public void listShowsUserAppsByNameWithSizeAndDate() throws Exception
	{
		start(true);
		assertEquals(View.GONE, main.findViewById(R.id.linearProgressBar).getVisibility());
		assertEquals(View.VISIBLE, list().getVisibility());
		// Name order ignores case: "camera plus" comes before "Notes Keeper" although 'c' follows
		// 'N' in character codes.
		assertEquals(Arrays.asList("App Uninstaller 1.0", "camera plus 1.0", "Notes Keeper 2.1", "Weather Now 5.4"), rows());
		TextView info = (TextView) list().getAdapter().getView(1, null, list()).findViewById(R.id.txtInfo);
		String date = android.text.format.DateFormat.getDateFormat(main).format(new Date(1600000000000L));
		// 1572864 bytes divided by 1048576 gives 1.5 MB, followed by the date of camera's apk in
		// the device's date format.
		assertEquals("1.5 MB , " + date, info.getText().toString());
	}

	@Test
	public void searchFiltersByNameAndXClearsThenHides() throws Exception
	{
		start(true);
		View bar = main.findViewById(R.id.linearSearch);
		assertEquals(View.GONE, bar.getVisibility());
		click(R.id.btnSearch);
		assertEquals(View.VISIBLE, bar.getVisibility());
		search("NO");
		// The match ignores case: "NO" is found in "Notes" and in "Weather Now" but not in the
		// other labels.
		assertEquals(Arrays.asList("Notes Keeper 2.1", "Weather Now 5.4"), rows());
		click(R.id.btnX);
		assertEquals("", ((EditText) main.findViewById(R.id.etxSearch)).getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(4, rows().size());
		click(R.id.btnX);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void searchWithOtherThanLettersAndDigitsFindsNothing() throws Exception
	{
		start(true);
		search("notes keeper");
		// A space or a dot yields no rows, even for text that matches a label word for word.
		assertEquals(0, rows().size());
		search("n.tes");
		assertEquals(0, rows().size());
	}

	@Test
	public void refreshReloadsFromPackageManager() throws Exception
	{
		start(true);
		Launch.install("Atlas", "org.example.atlas", "3", 4096, false);
		packageManager().deletePackage("org.example.weather");
		click(R.id.btnUpdate);
		Launch.waitForList(main);
		// The change made after the first load shows only once the refresh button reloads the
		// list; "Atlas" follows "App" since 'p' precedes 't'.
		assertEquals(Arrays.asList("App Uninstaller 1.0", "Atlas 3", "camera plus 1.0", "Notes Keeper 2.1"), rows());
	}

	@Test
	public void tapUninstallsOneAppAndItIsGoneOnReturn() throws Exception
	{
		start(true);
		// Outside batch mode, a tap starts the delete request at once; the test then removes the
		// package as the system would.
		tap(1);
		assertEquals(Arrays.asList("package:org.example.camera"), uninstallRequests());
		packageManager().deletePackage("org.example.camera");
		back();
		assertEquals(Arrays.asList("App Uninstaller 1.0", "Notes Keeper 2.1", "Weather Now 5.4"), rows());
	}

	@Test
	public void goneAppsArePrunedFromFilteredAndFullList() throws Exception
	{
		start(true);
		search("o");
		assertEquals(Arrays.asList("Notes Keeper 2.1", "Weather Now 5.4"), rows());
		packageManager().deletePackage("org.example.notes");
		packageManager().deletePackage("org.example.camera");
		back();
		// The reload drops gone apps from both the filtered view and the full list kept behind the
		// search.
		assertEquals(Arrays.asList("Weather Now 5.4"), rows());
		search("");
		assertEquals(Arrays.asList("App Uninstaller 1.0", "Weather Now 5.4"), rows());
	}

	@Test
	public void batchModeTogglesRowsAndBoxesAndUninstallsChecked() throws Exception
	{
		preferences().edit().putBoolean("opt_batchmode", true).commit();
		start(true);
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearUninstall).getVisibility());
		assertEquals("Uninstall", ((TextView) main.findViewById(R.id.btnUninstall)).getText().toString());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.linearCheckbox).getVisibility());
		tap(1);
		assertTrue(((CheckBox) row(1).findViewById(R.id.ckbApp)).isChecked());
		// Rows are App, camera, Notes, Weather. Camera is tapped twice and ends unchecked; Weather
		// is tapped and Notes' box is clicked, and nothing is requested until Uninstall is
		// pressed.
		tap(1);
		tap(3);
		row(2).findViewById(R.id.ckbApp).performClick();
		assertEquals(0, uninstallRequests().size());
		click(R.id.btnUninstall);
		assertEquals(Arrays.asList("package:org.example.notes", "package:org.example.weather"), uninstallRequests());
	}

	@Test
	public void batchSelectionSurvivesFiltering() throws Exception
	{
		preferences().edit().putBoolean("opt_batchmode", true).commit();
		start(true);
		search("camera");
		tap(0);
		search("");
		// The check follows the app, not the position: camera, checked at filtered row 0, shows as
		// checked at full-list row 1.
		assertTrue(((CheckBox) row(1).findViewById(R.id.ckbApp)).isChecked());
		click(R.id.btnUninstall);
		assertEquals(Arrays.asList("package:org.example.camera"), uninstallRequests());
	}

	@Test
	public void storedSortByDateDescending() throws Exception
	{
		preferences().edit().putString("opt_sort", "date").putString("opt_order", "descending").commit();
		start(true);
		// Newest first: the app, dated now, then camera, notes and weather, which here happens to
		// match name order.
		assertEquals(Arrays.asList("App Uninstaller 1.0", "camera plus 1.0", "Notes Keeper 2.1", "Weather Now 5.4"), rows());
	}

	@Test
	public void optionsStoreDefaultsAndChangesApplyOnReturn() throws Exception
	{
		start(true);
		shadowOf(main).clickMenuItem(R.id.iconoptions);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Options.class.getName(), intent.getComponent().getClassName());
		Options options = Robolectric.buildActivity(Options.class, intent).setup().get();
		ListPreference sort = (ListPreference) options.findPreference("opt_sort");
		ListPreference order = (ListPreference) options.findPreference("opt_order");
		CheckBoxPreference batchmode = (CheckBoxPreference) options.findPreference("opt_batchmode");
		assertEquals("Sort by", sort.getTitle());
		assertEquals("Name", sort.getSummary());
		assertEquals("Ascending", order.getSummary());
		assertEquals("Batch mode", batchmode.getTitle());
		// Opening Options stores the defaults even though the user picked nothing.
		assertEquals("name", preferences().getString("opt_sort", null));
		assertEquals("ascending", preferences().getString("opt_order", null));

		// As the list dialog does when the user picks an entry.
		if (sort.getOnPreferenceChangeListener().onPreferenceChange(sort, "size"))
			sort.setValue("size");
		assertEquals("Size", sort.getSummary());
		batchmode.setChecked(true);
		back();
		// Size ascending: the app at about 8 KB, then 1.5 MB, 2 MB and 3 MB.
		assertEquals(Arrays.asList("App Uninstaller 1.0", "camera plus 1.0", "Weather Now 5.4", "Notes Keeper 2.1"), rows());
		assertEquals(View.VISIBLE, main.findViewById(R.id.linearUninstall).getVisibility());
	}

	@Test
	public void aboutShowsVersionAndOkCloses() throws Exception
	{
		start(true);
		shadowOf(main).clickMenuItem(R.id.iconinfo);
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("App Uninstaller \n\nVersion: 1.0 \n\nDeveloped by Sam Rivers.", shadowOf(about).getMessage().toString());
		// The About dialog's only button is neutral, and it closes the dialog.
		press(about, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(about.isShowing());
	}

	@Test
	public void menuTitlesFromWordsAndExitCloses() throws Exception
	{
		start(true);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("Options", menu.findItem(R.id.iconoptions).getTitle());
		assertEquals("About", menu.findItem(R.id.iconinfo).getTitle());
		assertEquals("Exit", menu.findItem(R.id.iconexit).getTitle());
		shadowOf(main).clickMenuItem(R.id.iconexit);
		assertTrue(main.isFinishing());
	}

}
