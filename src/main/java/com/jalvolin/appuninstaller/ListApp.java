/*
 * Builds the list of installed non-system apps for the list screen to sort, filter and show. Each
 * app becomes one map with the keys "name", "package", "version", "icon", "size", "modified" and
 * "checked".
 */
package com.jalvolin.appuninstaller;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ListApp 
{

	private Context context;
	private int total;
	
	ListApp() {}
	
	ListApp(Context context) 
	{
		this.context = context;
	}

	public LinkedList<HashMap<String, Object>> getApps() 
	{
		LinkedList<HashMap<String, Object>> listApp = new LinkedList<HashMap<String, Object>>();
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);
		for (int i=0; i<packages.size(); i++) 
		{
			PackageInfo pack = packages.get(i);
			if (!this.isSystemPackage(pack)) 
			{
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("name", pack.applicationInfo.loadLabel(packageManager).toString());
				item.put("package", pack.packageName);
				// An empty version keeps the adapter's toString call on "version" from failing
				// when a package has no version name.
				if (pack.versionName != null)
					item.put("version", pack.versionName);
				else
					item.put("version", "");
				item.put("icon", pack.applicationInfo.loadIcon(packageManager));
				// Size and date come from the installed APK file, and File returns 0 for both when
				// the path can't be read.
				File file = new File(pack.applicationInfo.sourceDir);
				item.put("size", file.length());
				item.put("modified", file.lastModified());
				item.put("checked", false);
				listApp.add(item);
			}
		}
		return listApp;
	}
	 
	private boolean isSystemPackage(PackageInfo packageInfo) 
	{
		// True when the FLAG_SYSTEM bit is set in the app flags, so these packages are left out of
		// the list.
		return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true : false;
	}

}
