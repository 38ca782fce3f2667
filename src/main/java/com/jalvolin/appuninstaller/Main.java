/*
 * Main screen: loads installed apps on a background task and keeps the full list in appsAll and
 * the shown list in apps, which is the same list or a filtered copy while searching. The shown
 * list is sorted by the stored sort key and order and handed to the adapter. Tapping a row opens
 * the system uninstall screen, or in batch mode toggles the row's check, and the button then
 * uninstalls every checked app. On resume the screen drops apps that are no longer installed, or
 * reapplies changed options. Until the user accepts the policy stored in a local database, a
 * dialog asks for acceptance before an ad is loaded.
 */
package com.jalvolin.appuninstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;

public class Main extends Activity 
{
	
	private ListView lstApp;
	private ListAppAdapter listAppAdapter;
	/**
	 * The shown list is either the same object as appsAll or the search result list, so changes to
	 * its maps, such as "checked", reach both.
	 */
	private LinkedList<HashMap<String, Object>> apps;
	private LinkedList<HashMap<String, Object>> appsAll;
	private LinkedList<HashMap<String, Object>> appsResult;
	private ListApp listApp;
	/**
	 * True while InstalledApplications runs; onResume skips refreshing the list during that time.
	 */
	private boolean updating = false;
	private boolean init = false;
	/**
	 * The first visible row is saved before leaving for an uninstall, so the list can scroll back
	 * there once it is rebuilt.
	 */
	private int index = 0;
	private LinearLayout linearProgress;
	private LinearLayout linearUninstall;
	private LinearLayout linearSearch;
	private Button btnX;
	private Button btnSearch;
	private Button btnUninstall;
	private Button btnUpdate;
	private EditText etxSearch;
	private Comparator<HashMap<String, Object>> comparatorName;
	private Comparator<HashMap<String, Object>> comparatorSize;
	private Comparator<HashMap<String, Object>> comparatorModified;
	private boolean batchmode = false;
	private boolean policy = false;
	private SharedPreferences preference;
	private String sortapps;
	private String orderapps;
	/**
	 * 1 for ascending and -1 for descending; the comparators multiply their result by it to flip
	 * the sort.
	 */
	private int order;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        listAppAdapter = new ListAppAdapter(this);
        appsAll = new LinkedList<HashMap<String, Object>>();
        
        preference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        batchmode = preference.getBoolean("opt_batchmode", false);
        sortapps = preference.getString("opt_sort", "name");
		orderapps = preference.getString("opt_order", "ascending");
		if (orderapps.equals("descending"))
			order = -1;
		else
			order = 1;
        
        linearUninstall = (LinearLayout) findViewById(R.id.linearUninstall);
        if (batchmode)
        	linearUninstall.setVisibility(View.VISIBLE);
        else
        	linearUninstall.setVisibility(View.GONE);
        
        linearProgress = (LinearLayout) findViewById(R.id.linearProgressBar);
        
        linearSearch = (LinearLayout) findViewById(R.id.linearSearch);
        linearSearch.setVisibility(View.GONE);
        
        btnX = (Button) findViewById(R.id.btnX);
        btnX.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// X first clears the search text, and only a second press on the empty field hides
				// the search bar and the keyboard.
				if (etxSearch.getText().toString().equals(""))
				{
					linearSearch.setVisibility(View.GONE);
					InputMethodManager imm = (InputMethodManager)	Main.this.getSystemService(Context.INPUT_METHOD_SERVICE); 
                 	imm.hideSoftInputFromWindow(etxSearch.getWindowToken(), 0); 
				}
				else
					etxSearch.setText("");
			}
		});
        
        btnSearch = (Button) findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{ 
				linearSearch.setVisibility(View.VISIBLE);
			}
		});
        
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				// A reload scrolls back to the top.
				index = 0;
				new InstalledApplications().execute();
			}
		});
         
        btnUninstall = (Button) findViewById(R.id.btnUninstall);
        btnUninstall.setText(Words.get("uninstall"));
        btnUninstall.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Each checked app opens its own system uninstall screen; startActivity does not
				// wait for the user, so all of them are started in one pass.
				index = lstApp.getFirstVisiblePosition();
				for(int i=0; i<apps.size(); i++)
				{
					if (apps.get(i).get("checked").equals(true))
						uninstall(apps.get(i).get("package").toString());
				}
				
			}
		});
        
		listApp = new ListApp(getApplicationContext());
		lstApp = (ListView) findViewById(R.id.lstApp);
		lstApp.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> av, View v, int position, long id) 
			{
				// Outside batch mode a tap uninstalls the app at once. In batch mode it toggles
				// both the row's checkbox and the item's "checked" flag, so the box stays correct
				// when the row is recycled.
				if (!preference.getBoolean("opt_batchmode", false))
				{
					index = lstApp.getFirstVisiblePosition();
					uninstall(apps.get(position).get("package").toString());
				}
				else
				{
					if (apps.get(position).get("checked").equals(true))
					{
						CheckBox ckbApp = (CheckBox) v.findViewById(R.id.ckbApp);
						ckbApp.setChecked(false);
						apps.get(position).put("checked", false);
					}
					else
					{
						CheckBox ckbApp = (CheckBox) v.findViewById(R.id.ckbApp);
						ckbApp.setChecked(true);
						apps.get(position).put("checked", true);
					}
				}
			}
		});
		
		comparatorName = new Comparator<HashMap<String, Object>>() 
		{
			@Override
			public int compare(HashMap<String, Object> app1, HashMap<String, Object> app2) 
			{
				// Names compare case-insensitively. For example, "alpha" against "Beta" gives a
				// negative result, which order -1 turns positive, so "Beta" sorts first in
				// descending mode.
				return ((String) app1.get("name")).toLowerCase().compareTo(((String) app2.get("name")).toLowerCase()) * Main.this.order;
			}
		};
		comparatorSize = new Comparator<HashMap<String, Object>>() 
		{
			@Override
			public int compare(HashMap<String, Object> app1, HashMap<String, Object> app2) 
			{
				// Long.compareTo returns only -1, 0 or 1, so multiplying by order cannot overflow.
				return ((Long) app1.get("size")).compareTo((Long) app2.get("size")) * Main.this.order;
			}
		};
		comparatorModified = new Comparator<HashMap<String, Object>>() 
		{
			@Override
			public int compare(HashMap<String, Object> app1, HashMap<String, Object> app2) 
			{
				return ((Long) app1.get("modified")).compareTo((Long) app2.get("modified")) * Main.this.order;
			}
		};

		etxSearch = (EditText) findViewById(R.id.etxSearch);
		etxSearch.addTextChangedListener(new TextWatcher() 
		{		
			@Override
			public void afterTextChanged(Editable s) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				// Each keystroke rebuilds the shown list from appsAll by testing each name with
				// Utils.find, then re-sorts it and restores the saved scroll position.
				String text = etxSearch.getText().toString().toLowerCase();
				if (text.equals(""))
				{
					apps = appsAll;
				}
				else
				{
					appsResult = new LinkedList<HashMap<String, Object>>();
					// When Utils.find returns true for the pattern of characters other than
					// letters and digits, the loop is skipped and the empty appsResult is shown.
					if (!Utils.find(text, "[^A-Za-z0-9]"))
					{
						for (int i=0; i<appsAll.size(); i++) 
						{
							if (Utils.find(appsAll.get(i).get("name").toString().toLowerCase(), text))
								appsResult.add(appsAll.get(i));
						}
					}
					apps = appsResult;
				}
				makeAdapter(apps);
				listAppAdapter.notifyDataSetChanged();
				lstApp.setSelectionFromTop(index, 0); 
			}
		});
        
		registerForContextMenu(lstApp);
        // The first load runs off the UI thread, and policy() then runs without waiting for it.
        new InstalledApplications().execute();
        
        policy();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        menu.findItem(R.id.iconoptions).setTitle(Words.get("options"));
        menu.findItem(R.id.iconinfo).setTitle(Words.get("about"));
        menu.findItem(R.id.iconexit).setTitle(Words.get("exit"));
        return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {
    	String app_ver = "1.0";
        
        switch (item.getItemId()) 
        {
        	case R.id.iconoptions:
        		startActivity(new Intent(this, Options.class));
	    	break;
	    	
        	case R.id.iconinfo:

        		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        		// If the package info lookup fails, the "1.0" default stays.
        		try { app_ver = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName; } catch (Exception e) {}
        		builder.setMessage("App Uninstaller \n\nVersion: "+app_ver+" \n\nDeveloped by Sam Rivers.")
        		       .setCancelable(false)
        		       .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
        		           public void onClick(DialogInterface dialog, int id) {}});
        		builder.create().show();
	        
	    	break;
	       
        	case R.id.iconexit:       		
        		this.finish();
	    	break;
        } 
    	
        return true; 
    }
    
    @Override 
    protected void onResume() 
    {
    	if (sortapps == preference.getString("opt_sort", "name") && orderapps == preference.getString("opt_order", "ascending")  && batchmode == preference.getBoolean("opt_batchmode", false))
		{
    		// On the first resume, the load started in onCreate has already set updating in
    		// onPreExecute, so apps, which is still null then, is not touched.
    		if (updating == false)
			{	
				index = lstApp.getFirstVisiblePosition();
				updateData();
				makeAdapter(apps);
				listAppAdapter.notifyDataSetChanged(); 
				lstApp.setSelectionFromTop(index, 0);
			}
		}
		else
		{
			// In this branch the new values are stored, the uninstall bar and row checkboxes
			// follow batch mode, and the list is re-sorted and scrolled to the top.
			batchmode = preference.getBoolean("opt_batchmode", false);
			sortapps = preference.getString("opt_sort", "name");
			orderapps = preference.getString("opt_order", "ascending");
			if (orderapps.equals("descending"))
				order = -1;
			else
				order = 1;
			
			if (preference.getBoolean("opt_batchmode", false))
			{
				linearUninstall.setVisibility(View.VISIBLE);
				listAppAdapter.setBatchMode(preference.getBoolean("opt_batchmode", false));
			}
			else
			{
				linearUninstall.setVisibility(View.GONE);
				listAppAdapter.setBatchMode(preference.getBoolean("opt_batchmode", false));
			}
			
			if (updating == false)
			{	
				makeAdapter(apps);
				listAppAdapter.notifyDataSetChanged(); 
				lstApp.setSelectionFromTop(0, 0);			
			}
		}
    	
    	super.onResume();
    }
     
    public void updateData()
    {
    	// Decrementing i after a removal re-checks the element that shifted into the freed slot;
    	// without it, the next app would be skipped.
    	for(int i=0; i<apps.size(); i++)
		{
    		if (!isInstalled(apps.get(i).get("package").toString()))
    		{
			   apps.remove(i);
			   i--;
    		}
		}
    	
    	// When apps is appsAll, the first loop has already removed these entries; this loop
    	// matters while a search result is shown.
    	for(int i=0; i<appsAll.size(); i++)
		{
    		if (!isInstalled(appsAll.get(i).get("package").toString()))
    		{
    			appsAll.remove(i);
    			i--;
    		}
		}
    }
    
    public void uninstall(String packageName)
    {
    	// The "package:" URI makes ACTION_DELETE open the system prompt for that app. The app is
    	// removed only if the user confirms, and onResume later drops it from the lists.
    	Uri packageURI = Uri.parse("package:"+packageName);
    	Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
    	startActivity(uninstallIntent);
    }  
    
    public boolean isInstalled(String packageName)
    {
    	boolean installed;
    	try 
    	{ 
    		// getApplicationInfo throws NameNotFoundException for an unknown package, which is how
    		// a removed app is detected.
    		getPackageManager().getApplicationInfo(packageName, 0);
    		installed = true; 
    	}
    	catch (PackageManager.NameNotFoundException e) { installed = false; }  
    	return installed;
    }
 
    public void makeAdapter(LinkedList<HashMap<String, Object>> apps)
    {
    	// Sorts the given list in place, so when it is appsAll the full list is reordered too. A
    	// sort value other than name, size or date leaves the order unchanged.
    	if (preference.getString("opt_sort", "name").equals("name")) 
			Collections.sort(apps, comparatorName);
		if (preference.getString("opt_sort", "name").equals("size")) 
			Collections.sort(apps, comparatorSize);
		if (preference.getString("opt_sort", "name").equals("date")) 
			Collections.sort(apps, comparatorModified);
		
		listAppAdapter.setData(apps);
		listAppAdapter.setBatchMode(preference.getBoolean("opt_batchmode", false));
    }
  
	/**
	 * Loading runs in steps. onPreExecute hides the list and shows progress on the UI thread,
	 * doInBackground queries the packages, and the progress and post steps show the list and
	 * re-enable search.
	 */
	public class InstalledApplications extends AsyncTask<Void, Integer, Void>
	{

		@Override
		protected void onPreExecute() 
		{
			updating = true;
			// Search stays disabled until onPostExecute, so typing can't filter appsAll while it
			// is being replaced.
			etxSearch.setEnabled(false);
			etxSearch.setText("");
			lstApp.setVisibility(View.GONE);
			linearProgress.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected Void doInBackground(Void... unused) 
		{	
			// Replaces appsAll with a new list, so earlier search results and the adapter keep the
			// old list until onProgressUpdate runs.
			appsAll = listApp.getApps();
			// The list is sorted and shown from onProgressUpdate, which runs on the UI thread,
			// before onPostExecute re-enables search.
			publishProgress(0);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) 
		{
			apps = appsAll;
			makeAdapter(apps);
			linearProgress.setVisibility(View.GONE);
			lstApp.setVisibility(View.VISIBLE);
			// Because the adapter is set here rather than in onCreate, the list gets its adapter
			// only once data exists.
			lstApp.setAdapter(listAppAdapter);
			lstApp.setSelectionFromTop(index, 0);
		}
		
		@Override
	    protected void onPostExecute(Void unused) 
		{
			init=true;
			updating = false;
			etxSearch.setEnabled(true);
	    } 
	} 
	
	public void ads()
	{
		// Requests and loads a banner ad into the layout's ad view; it is called only after the
		// policy is accepted.
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	private SQLiteDatabase db; 
	public void policy()
	{
		// Opens the app database through DBApp and reads column 1 of config row 1, where "true"
		// means the policy was accepted.
		DBApp dbOpen = new DBApp(this, "appuninstaller", null, 1);
		db = dbOpen.getWritableDatabase();
			
		Cursor c = db.rawQuery(" SELECT * FROM config WHERE idconfig='1'", null);
		if (c.moveToFirst()) 
		{
			if (c.getString(1).equals("true"))
				policy = true;
			else
				policy = false;
		}
		c.close();
			
	    // If the policy is already accepted, the database is closed at once and the ad loads.
	    // Otherwise the db field stays open until one of the dialog buttons closes it.
	    if (policy)
	    {
	    	db.close();
	    	ads();
	    }
	    else
		{
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Privacy Policy");
			TextView txtPolicy = new TextView(this);
			txtPolicy.setPadding(40, 80, 40, 40);
			final String msgPrivacy = "<p style='text-align:center'>By using this App, you agree the <a href='http://vendor.example/apps/terms.html'>Terms and Conditions</a>, and the <a href='http://vendor.example/apps/privacy-au.html'>Privacy Policy</a>.</p>";
			txtPolicy.setText(Html.fromHtml(msgPrivacy));
			txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
			alert.setView(txtPolicy);
			alert.setPositiveButton("Accept", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{
					Main.this.policy = true;
					dialog.cancel();
					ads();
					
					ContentValues values = new ContentValues();
					values.put("policy", "true");
					// Storing "true" makes later launches skip this dialog.
					db.update("config", values, "idconfig='1'", null);
					db.close();
				}
			});
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton) 
				{ 
					// Declining ends the activity, so the list can't be used without accepting.
					Main.this.policy = false;
					db.close();
					Main.this.finish();
				}
			});
			// The dialog can't be dismissed with back or an outside touch, so the user must choose
			// one of the buttons.
			alert.setCancelable(false);
			alert.show();
		}	
	}
	
}
