/*
 * Binds the app maps from ListApp to rows of the list layout, showing each app's name with its
 * version, its size and date, its icon, and a checkbox that is visible only in batch mode. The
 * checkbox writes its state back into the item's "checked" entry, which Main reads when it
 * uninstalls the checked apps. Main swaps the list through setData and then calls
 * notifyDataSetChanged.
 */
package com.jalvolin.appuninstaller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

class ListAppAdapter  extends BaseAdapter 
{
	
	LinkedList<HashMap<String, Object>> data;
	private LayoutInflater mInflater;
	private Context context;
	private DateFormat dateFormat;
	private Map<String,ImageView> imageViews = Collections.synchronizedMap(new WeakHashMap<String, ImageView>());
	private HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private boolean batchmode = false;
	    
    public ListAppAdapter(Context context) 
    {
    	this.context = context;
    	this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, so sorting or editing it elsewhere changes what the rows
     * show.
     */
    public ListAppAdapter(Context context, LinkedList<HashMap<String, Object>> data) 
    {
    	this.context = context;
    	this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public boolean isEnabled(int position) 
    {
    	return true;
    }
    
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// A recycled row is reused as it is, and every field and the listener are set again below,
		// so no state from the row's last item carries over.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.listapp, null);
        }
		
		TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
		TextView txtInfo = (TextView) convertView.findViewById(R.id.txtInfo);
		CheckBox ckbApp = (CheckBox) convertView.findViewById(R.id.ckbApp);
		LinearLayout linearCheckbox = (LinearLayout) convertView.findViewById(R.id.linearCheckbox);
		ImageView imgThumb = (ImageView) convertView.findViewById(R.id.imgThumb);
		
		txtName.setText(data.get(position).get("name").toString()+" "+data.get(position).get("version").toString());
		// The size goes to Utils.convertBytes and the millisecond timestamp to the locale date
		// format set up in the constructor; the cast requires "size" to be a Long, as ListApp
		// stores it.
		txtInfo.setText(Utils.convertBytes((Long) data.get(position).get("size"))+" , "+dateFormat.format(data.get(position).get("modified")));
		imgThumb.setImageDrawable((Drawable) data.get(position).get("icon"));
		ckbApp.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				CheckBox cb = (CheckBox) v;
				// position is captured for this bind, so the listener set on a recycled row writes
				// to the item the row now shows.
				data.get(position).put("checked", cb.isChecked());
			}
		});
		// This is set after the listener, and setChecked does not fire a click listener, so
		// restoring the stored state writes nothing back.
		ckbApp.setChecked((Boolean) data.get(position).get("checked"));
		
		if (this.batchmode)
			linearCheckbox.setVisibility(View.VISIBLE);
		else
			linearCheckbox.setVisibility(View.GONE);
		
		return convertView;
	}
    
	public void setBatchMode(boolean batchmode)
	{
		this.batchmode = batchmode;
	}
	
	@Override
	public int getCount() 
	{
		return data.size();
	}

	public void setData(LinkedList<HashMap<String, Object>> data) 
	{
		this.data = data;
	}
	
	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
}
