/*
 * Settings screen for the sort key, the order and batch mode, stored under "opt_sort", "opt_order"
 * and "opt_batchmode" in the default shared preferences, which Main reads on create and on resume.
 * Titles and entry labels come from Words, while the stored values come from the preference
 * resource.
 */
package com.jalvolin.appuninstaller;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Options extends PreferenceActivity 
{

	private int colorSummary = Color.parseColor("#AAAAAA");
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.options);
		
		// The label order must match the order of the entry values in the resource, since each
		// label is paired with its value by index.
		String[] entriesSort = new String[3];
		entriesSort[0] = Words.get("name"); 
		entriesSort[1] = Words.get("size");
		entriesSort[2] = Words.get("date");
			
		ListPreference listSort = (ListPreference) findPreference("opt_sort");
		listSort.setTitle(Words.get("sortby"));
		listSort.setDialogTitle(Words.get("sortby")+":");
		listSort.setEntries(entriesSort);
		// With no stored choice, the first entry is selected and saved, so getEntry below is not
		// null.
		if (listSort.getValue() == null)
			listSort.setValueIndex(0);
		
		listSort.setSummary(listSort.getEntry().toString());
		listSort.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() 
		{
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				// The summary is looked up by the new value, such as "size", so each value string
				// must also be a key in Words.
				preference.setSummary(Words.get(newValue.toString()));    
				return true;
			}
		});
		
		String[] entriesOrder = new String[2];
		entriesOrder[0] = Words.get("ascending"); 
		entriesOrder[1] = Words.get("descending");
		
		ListPreference listOrder = (ListPreference) findPreference("opt_order");
		listOrder.setTitle(Words.get("order"));
		listOrder.setDialogTitle(Words.get("order")+":");
		listOrder.setEntries(entriesOrder);
		if (listOrder.getValue() == null)
			listOrder.setValueIndex(0);
		listOrder.setSummary(listOrder.getEntry().toString());
		listOrder.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() 
		{
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				preference.setSummary(Words.get(newValue.toString()));    
				return true;
			}
		});
		
		CheckBoxPreference checkBatchMode = (CheckBoxPreference) findPreference("opt_batchmode");
		checkBatchMode.setTitle(Words.get("batchmode"));
		checkBatchMode.setSummary(Words.get("batchmode_full"));
        
	}
	
}
