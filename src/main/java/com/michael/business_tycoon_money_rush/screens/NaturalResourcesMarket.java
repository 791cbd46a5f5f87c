/*
 * Shows the natural resources trading list and keeps its rows in step with timed tasks from the
 * shared TimedCompletionManager. onCreate binds the header and description views and builds the
 * list. onResume registers this screen as the resources listener, rebuilds the adapter and may
 * start a one-time tutorial dialog; onPause unregisters it. The manager's onTick and onFinish
 * callbacks reach updateSingleRow, which rewrites the countdown in a visible row or refreshes the
 * data once a task ends. A counter in shared preferences, raised on every creation, decides when
 * the description panel collapses behind an info button.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.ResourceItemAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.ResourceItem;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Activity for the resources market, and the receiver of resource-type timer callbacks while it is
 * in the foreground.
 */
public class NaturalResourcesMarket extends Activity implements ITimedCompletionTaskListener {

	ListView resources_list;
	ResourceItemAdapter adapter;
	Context m_context;
	VideoView video;

	TextView field;
	ImageView icon;
	LinearLayout income_ll;
	TextView income;
	ImageView info_bt;
	ImageView banner_imv;
	Button marketplace;
	Button explore;
	ImageView close_bt;
	TextView trendTV;

	TextView desc_text;
	RelativeLayout text_rl;
	
	/**
	 * Never assigned here; the adapter is built straight from AppResources.getResources().
	 */
	ArrayList<ResourceItem> resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and its layout is
		// set afterwards with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.new_lists_screen);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.new_listst_screen_header);
		
		field = (TextView) findViewById(R.id.field);
		icon = (ImageView) findViewById(R.id.icon);
		income_ll = (LinearLayout) findViewById(R.id.income_ll);
		income_ll.setVisibility(View.GONE);
		banner_imv = (ImageView) findViewById(R.id.banner_imv);
		desc_text = (TextView) findViewById(R.id.desc_text);
		close_bt = (ImageView) findViewById(R.id.close_bt);
		trendTV = (TextView) findViewById(R.id.trendTV);
		income = (TextView) findViewById(R.id.income);
		info_bt = (ImageView) findViewById(R.id.info_bt);
		text_rl = (RelativeLayout) findViewById(R.id.text_rl);
		
		// Both helpers fill views found above, so they must run after the findViewById calls.
		setHeader();
		setScreenMeta();
		
		m_context = this;
		resources_list = (ListView) findViewById(R.id.LV);
		// Builds the adapter once here, and onResume builds it again through setUI.
		setResourcesList();
		
		video = (VideoView) findViewById(R.id.VideoView);
		video.setVisibility(View.GONE);
	}
	
	private void setScreenMeta()
	{
		banner_imv.setImageResource(R.drawable.resources_banner);
		trendTV.setVisibility(View.GONE);
		desc_text.setText("Buy and sell resources. Notice that prices change all the time. You can also mine for resources in the world map");
		
		// The count is read before this method raises it. The first creation reads 0 and stores 1,
		// so the collapsible info button first appears on the ninth creation, when the stored
		// value is 8.
		if(AppResources.getSharedPrefs().getInt("reso_scre_vis", 0) > 7)
		{
			info_bt.setVisibility(View.VISIBLE);
			text_rl.setVisibility(View.GONE);
			info_bt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Toggles the description panel and uses the yellow icon while the panel is
					// open.
					if(text_rl.getVisibility() == View.GONE)
					{
						info_bt.setImageResource(R.drawable.info_btn_features_yellow);
						text_rl.setVisibility(View.VISIBLE);
					}
					else
					{
						info_bt.setImageResource(R.drawable.info_btn_features);
						text_rl.setVisibility(View.GONE);
					}
				}
			});
		}
		else
			info_bt.setVisibility(View.GONE);
		
		int temp = AppResources.getSharedPrefs().getInt("reso_scre_vis", 0);
		// Raised on every onCreate, whichever branch ran above.
		AppResources.getSharedPrefs().edit().putInt("reso_scre_vis", temp + 1).apply();
	}
	
	private void setHeader() {
		field.setText(MyApplication.getAppContext().getResources().getString(R.string.resources_cl));
		income.setVisibility(View.GONE);
		icon.setImageResource(R.drawable.resources_icon);
		close_bt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Registered on resume and cleared in onPause, so timer callbacks only reach a visible
		// screen.
		TimedCompletionManager.getInstance().setListener(this, TimedCompletionManager.TYPE_RESOURCES);
		// Set before the tutorial check because showTutorialDialog builds its dialog on the
		// current activity.
		MyApplication.setCurrentActivity(this);
		setUI();
		
		if(MyApplication.showResourcesTut)
		{
			// The flag is cleared first, so the tutorial runs only once even if the screen resumes
			// again.
			MyApplication.showResourcesTut = false;
			
			text_rl.setVisibility(View.GONE);
			// Scrolls near the row that the tutorial animates, adapter position 5.
			resources_list.setSelection(6);
			
			FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_29", "tut_"));
			
			showTutorialDialog("Natural Resources", "Welcome to the natural resources market" + "\n\n" + "You can buy and sell natural resources" + "\n\n" + "resources prices update frequently, buying low and selling high can generate lots of revenues", 0);
		}
	}
	
	/**
	 * Builds a bottom, non-dimmed, non-cancelable helper dialog. It does nothing when no current
	 * activity is set.
	 */
	public void showTutorialDialog(String title, String text, int initial_mode){
		if(MyApplication.getCurrentActivity() != null)
		{
			final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
	    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.assistant_help);
	        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			AppResources.playSound(m_context, "social");
			
			TextView title_cl = (TextView) dialog.findViewById(R.id.title);
 			TextView subtitle = (TextView) dialog.findViewById(R.id.subtitle);
			Button next_bt = (Button) dialog.findViewById(R.id.next_bt);
			TextView tut_progress = (TextView) dialog.findViewById(R.id.tut_progress);
			
			title_cl.setText(title);
			subtitle.setText(text);
			tut_progress.setVisibility(View.GONE);
			next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));
			
			// A one-element array lets the click listener change the step. Step 0 highlights row 5
			// and changes the text. Step 1 stops the highlight, opens the tutorial unit and closes
			// the dialog. Step 10 ends the level-2 tutorial and closes the screen. Any other value
			// makes the button do nothing.
			final int[] temp_mode = {initial_mode};
			next_bt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AppResources.playSound(m_context, "general_button_click");
					if(temp_mode[0] == 0)
					{
						FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_30", "tut_"));
						adapter.animateRow(5, resources_list, true);
						subtitle.setText("Let's sell the oil we found for cash!");
						temp_mode[0] = 1;
					}
					else if(temp_mode[0] == 1)
					{
						FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_31", "tut_"));
						adapter.animateRow(5, resources_list, false);
						adapter.openTutorialUnit();
						dialog.dismiss();
					}
					else if(temp_mode[0] == 10)
					{
						FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl2_32", "tut_"));
						MyApplication.lvl_2_tut_finished = true;
						finish();
						dialog.dismiss();
					}
				}
			});
			
			dialog.setCanceledOnTouchOutside(false);
			// The dialog cannot be cancelled, so the next button is the only way to leave it.
			dialog.setCancelable(false);
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			dialog.show();
		}
	}
	
	/**
	 * Reloads the resource data and redraws the rows with the existing adapter, without replacing
	 * it.
	 */
	public void onAssetPurchase(){
		AppResources.fillResources();
		resources_list.invalidateViews();
	}

	public void setUI() {

		setResourcesList();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TimedCompletionManager.getInstance().setListener(null, TimedCompletionManager.TYPE_RESOURCES);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
    }

	private void setResourcesList() {
		AppResources.fillResources();
		adapter = new ResourceItemAdapter(this, AppResources.getResources(), this);
		resources_list.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	@Override
	public void onTick(TimedCompletion task, long remaining_seconds) {
		// ui_index is the row's adapter position, not its child index in the ListView.
		updateSingleRow(task.ui_index, remaining_seconds, task);
	}

	@Override
	public void onFinish(TimedCompletion task) {
		// Passing 0 takes updateSingleRow's finished path.
		updateSingleRow(task.ui_index, 0, task);
	}
	
	public void updateSingleRow(final int index, long remaining_seconds, TimedCompletion completion) {
        // Turns the adapter position into a child index. For example, position 5 with first
        // visible position 3 gives child 2. Rows that are off screen give null.
        final View v = resources_list.getChildAt(index -
        		resources_list.getFirstVisiblePosition());
        if (v == null) {
        	// For a hidden row, only completion matters: the data is reloaded and every visible
        	// view is redrawn.
        	if(remaining_seconds <= 0)
        	{
        		AppResources.fillResources();
        		resources_list.invalidateViews();
        	}
        	return;
        }
        
		TextView change_tv = (TextView) v.findViewById(R.id.change);
		if(remaining_seconds > 0)
		{
			try {
				// The value is split as milliseconds. For example, 125000 becomes 2 minutes and
				// 125 - 120 = 5 seconds, shown as "2 min, 5 sec".
				change_tv.setText("" + String.format("%d min, %d sec", TimeUnit.MILLISECONDS.toMinutes(remaining_seconds),        
				TimeUnit.MILLISECONDS.toSeconds(remaining_seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining_seconds))));
			} catch (NullPointerException e) {}
		}
		else
		{
			AppResources.fillResources();
			// Rebinds the existing row view in place with the reloaded data, using the adapter's
			// getView.
			resources_list.getAdapter().getView(index, v, resources_list);
		}
	}
	
}
