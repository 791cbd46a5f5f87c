/*
 * Runs one world-site screen, where the player stakes money on a named site and either wins or
 * loses it. The go button, or the rewarded-ad button at double the chance, checks the amount with
 * validateBet and then calls proceedToSiteAction. That method takes the stake at once, draws the
 * outcome and plays a win or lose video. When the video ends, showResult pays out, adds prestige
 * points or starts a resources search, then stamps a cool-down time in shared prefs.
 * checkActionCoolDown locks the entry until CountDownTimerClass calls back onTick and onFinish.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.WorldSiteItem;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

import java.util.concurrent.TimeUnit;

/**
 * Implements the timed-completion listener so that the CountDownTimerClass started in
 * checkActionCoolDown can report ticks and completion back to this screen.
 */
public class NewWorldSite extends Activity implements ITimedCompletionTaskListener
{
	Button	visit_site;

	String	site_name;
	VideoView video;
	Button	go;
	View.OnClickListener go_listener;// the go button's own action, put back after a resources find is sold
	Button	back_btn;
	Button bet_rewarded;// bet the money with double chance
	TextView win_chance;
	TextView	result;
	EditText	editText;
	Context m_context;
	/**
	 * Written by proceedToSiteAction before the video starts, and read by showResult only after
	 * the video's completion listener fires.
	 */
	boolean		is_success	= false;
	TextView	curr_money_TV;
	ImageView	image;
	TextView	desciption;
	/**
	 * Success chance as a percentage, computed once in onCreate through getWinningChance and read
	 * by every later bet on this screen.
	 */
	int winnin_chance;
	private FirebaseAnalytics mFirebaseAnalytics;

	WorldSiteItem item = null;//used in case we have street view enabled

	static long last_world_site_action_time = 0;
	/**
	 * Milliseconds, so 10000 is a ten-second lock after each result.
	 */
	static final long ACTION_COOL_DOWN = 10000;

	/**
	 * Set by the ad's onRewardedWatched callback, then read and cleared when the ad closes, so
	 * closing an ad early gives no bet.
	 */
	private boolean watchedRewarded = false;

	/**
	 * Static, so the count is shared by every NewWorldSite opened while the process lives, not reset
	 * per screen.
	 */
	private static int num_of_videos_watched_in_session = 0;// number of videos watched by user in current session

	/**
	 * Shared-prefs key holding the epoch millis of the last shown result, so the lock also holds
	 * after the screen is closed and reopened.
	 */
	final String  ACTION_COOL_DOWN_KEY = "act_co_k";

	//the last invested amount, put back into the edit text after the cool down
	private long last_invested_amount = 0;

	public NewWorldSite() {
	}
	/**
	 * we want the user to wait 10 seconds before he can invest again
	 */
	private void checkActionCoolDown() {
		// Milliseconds since the last result; with no stored stamp the default 0 makes diff the
		// current epoch time, far above the cool-down, so a first visit is never locked.
		long diff = (System.currentTimeMillis() - AppResources.getSharedPrefs().getLong(ACTION_COOL_DOWN_KEY, 0));

		// Strictly greater, so at exactly 10000 ms the locked branch is still taken, with a
		// zero-length timer.
		if(diff > ACTION_COOL_DOWN)
		{
			editText.setEnabled(true);
			editText.setHint(MyApplication.getAppContext().getResources().getString(R.string.enter_invest_amount));
			editText.setHintTextColor(getResources().getColor(R.color.black));
		}
		else
		{
			editText.setEnabled(false);
			editText.setText("");
			// Shows only the seconds part of the time left, with whole minutes subtracted. For
			// diff 3500: 10000 - 3500 = 6500 ms, toSeconds gives 6, minus 0 minutes, so the hint
			// reads "6 sec".
			String hms = String.format("%d sec", TimeUnit.MILLISECONDS.toSeconds(ACTION_COOL_DOWN - diff) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ACTION_COOL_DOWN - diff)));
			editText.setHint("available in: " + hms);
			editText.setHintTextColor(getResources().getColor(R.color.red));
			go.setEnabled(false);
			bet_rewarded.setEnabled(false);
			//set a timer
			CountDownTimerClass countDownTimerClass = new CountDownTimerClass(ACTION_COOL_DOWN - diff,1000,this);
			countDownTimerClass.start();
		}
	}

	/**
	 * Only ever hides the double-chance button, never shows it again. It hides it when the remote
	 * flag is not "1", the daily or session cap is reached, or the player is a payer.
	 */
	private void checkVideobutton()
	{
		// check if visible by remote config
		int max_rewardeds_per_day = 0;
		int max_rewardeds_per_sessions = 0;
		// If either remote value fails to parse, both caps stay 0, and since the counters are
		// never negative the button is hidden. Example: a cap of 3 per day with 3 seen already
		// hides it.
		try {
			max_rewardeds_per_day = Integer.valueOf(RemoteConfigManager.getInstance().getString("double_chance_rwd_per_day"));
			max_rewardeds_per_sessions = Integer.valueOf(RemoteConfigManager.getInstance().getString("double_chance_rwd_session_max"));
		}catch (Exception e){
			Log.e(AppResources.TAG,"Exception getting double chance rewarded per day");
		}
		String DoubleChanceRWDEnabled = RemoteConfigManager.getInstance().getString("double_chance_rwd");

		if (!DoubleChanceRWDEnabled.equals("1") || AppResources.double_chance_rwd_seen_daily >= max_rewardeds_per_day || num_of_videos_watched_in_session >= max_rewardeds_per_sessions || AppResources.payer)
			bet_rewarded.setVisibility(View.GONE);
	}
	// get the winning chance if prestige selected get the value from the prestiges
	// else get it from resource manager
	private int getWinningChance()
	{
		// The value 99 marks a prestige site, whose chance comes from the prestige source; every
		// other type uses the rate for its investment type. The result is also stored in
		// winnin_chance.
		int type = AppResources.getInvestmentNameBySiteName(site_name);

		if (type != 99)
		{
			winnin_chance = AppResources.getSuccessRateByInvestmentType(type, false);
		}
		else//means this is prestige site
		{
			winnin_chance = AppResources.getPrestigeSiteSuccessChance();
		}
		return winnin_chance;
	}
	/**
	 * check is success and substract from total money of user
	 * 
	 * @param money_invested
	 * @param is_rewarded doubles the winning chance
	 */
	private void proceedToSiteAction(long money_invested, boolean is_rewarded)
	{
		//invisible keyboard
		try
		{
			// Hides the soft keyboard so the video is not covered; any failure here is ignored,
			// and the bet goes on.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		catch (Exception e)
		{
		}

		// Disables both bet buttons and hides visit-site while the video plays, so no second bet
		// can start before showResult runs.
		visit_site.setVisibility(View.GONE);
		go.setEnabled(false);
		bet_rewarded.setEnabled(false);
		result.setVisibility(View.GONE);
		video.setVisibility(View.VISIBLE);
		// The stake is taken before the draw, so a loss needs no further deduction and a win pays
		// back through showResult.
		AppResources.substractUser(money_invested, 5, 0);
		int ivestment_chance = winnin_chance;
		if(is_rewarded)
		{
			// Doubles the chance, for example 40 to 80; a base chance above 50 gives a value over
			// 100.
			ivestment_chance *= 2;
		}
		// in case it is the first time in world site
		// if get rand decides failure and its first time
		// we want to set rand to success
		if(AppResources.getSharedPrefs().getBoolean("world_site_first_time",true))
		{
			// The first bet ever on any world site is forced to a chance of 100, and the flag is
			// cleared so this happens once per install.
			AppResources.getSharedPrefs().edit().putBoolean("world_site_first_time",false).apply();
			ivestment_chance = 100;
		}
		// The bet wins when the random draw is not above the chance.
		boolean win = AppResources.randInt(0, 100) <= ivestment_chance;

		if (win)
		{
			is_success = true;

			// On API levels above N_MR1 the video asks for no audio focus, so playing it does not
			// take focus from other audio.
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
				video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
			// The completion listener set in onCreate hides the video and calls showResult, so the
			// result appears only after this clip finishes.
			video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.winning));
			video.setVisibility(View.VISIBLE);
			video.start();
		}
		else
		{
			is_success = false;
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
				video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
			video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.losing));
			video.setVisibility(View.VISIBLE);
			video.start();
		}
	}
	private boolean shouldEnableStreetView() {
		//check if user is allowed to enter street view site
		boolean streetViewEnabledRemoteConfig = RemoteConfigManager.getInstance().getString("enable_street_view").equals("1");

		// Needs all four: the remote flag "1", fewer street views today than the remote daily
		// limit, a street-view item for this site, and a paying player. The && stops early, so the
		// limit is not parsed when the flag is off.
		return streetViewEnabledRemoteConfig
				&& AppResources.getSharedPrefs().getInt("daily_street_views",0) < Integer.valueOf(RemoteConfigManager.getInstance().getString("num_of_street_views_per_day"))
				&& item != null && AppResources.payer;
	}
	private void showIntroDialog() {
		// Builds the first-visit tutorial dialog; it cannot be cancelled by back or an outside
		// touch, so only the proceed button closes it.
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_on_board);
		AppResources.playSound(m_context,"social");

		TextView textView = ((TextView)dialog.findViewById(R.id.address));
		textView.setText(MyApplication.getAppContext().getResources().getString(R.string.world_sites));

		TextView tutText = ((TextView)dialog.findViewById(R.id.assistant_text));
		tutText.setText(MyApplication.getAppContext().getResources().getString(R.string.world_sites_tut));

		Button button = ((Button)dialog.findViewById(R.id.build_BT));
		button.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});


		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
	}
	/**
	 * shows the result of action. 
	 * in case of brand site center we need to get proper message
	 */
	private void showResult()
	{
		// Reads the amount saved by the click handler, because the edit text may be cleared by the
		// time the video ends.
		long invested_amount = last_invested_amount;
		int site_type = AppResources.getSiteIncomeType(site_name);

		result.setVisibility(View.VISIBLE);

		// this is brand site
		if (AppResources.getInvestmentNameBySiteName(site_name) == 7 || AppResources.getInvestmentNameBySiteName(site_name) == 8)
		{
			if (is_success)
			{
				long points = AppResources.getPrestigePoints(invested_amount, site_name);

				// Adds to the in-memory total and saves the sum under the prefs key.
				AppResources.setValueToShredPrefrences("prestige_points", AppResources.prestige_points + points);

				// each site text is different
				if (site_name.equals("Kennedy space center"))
				{
					result.setText(MyApplication.getAppContext().getResources().getString(R.string.launch_succesfull) + "!!! " + points + " " + MyApplication.getAppContext().getResources().getString(R.string.brand_poinst_won) + "!");
					int suc = AppResources.getSharedPrefs().getInt("ken_space_suc", 0);
					AppResources.getSharedPrefs().edit().putInt("ken_space_suc", suc + 1).apply();
				}
				else if (site_name.equals("Shouldice hospital"))
				{
					result.setText(MyApplication.getAppContext().getResources().getString(R.string.research_successfull) + "!!! " + points + " " + MyApplication.getAppContext().getResources().getString(R.string.brand_poinst_won) + "!");
				}
			}
			else
			{
				result.setText(MyApplication.getAppContext().getResources().getString(R.string.failure_you_lost_the_money));
			}
		}
		else
		{
			if (is_success)
			{
				// resources manager takes resources in case we won
				if (site_type == 1)
				{
					// A type 1 win starts a resources search, which receives the go button and
					// this screen. Per the go_listener field, go becomes a sell button until
					// onResourcesSold puts its own action back.
					String message = AppResources.performResourcesSearch(site_name, invested_amount, go, this);

					result.setText(message);

				}
				else
				{
					// Other types are paid in cash from the stake, the site type and the site
					// name, then the total is shown formatted as money.
					long total_win = AppResources.calculateWinnings(invested_amount, site_type, site_name);
					AppResources.addToUser(total_win, false);

					result.setText(MyApplication.getAppContext().getResources().getString(R.string.winnings) + ": $" + AppResources.formatAsMoney(total_win));

				}
				//count the successes per site group for the achievements
				if (site_name.equals("Maracana") || site_name.equals("Camp Nou"))
				{
					int suc = AppResources.getSharedPrefs().getInt("soccer_matches_won", 0);
					AppResources.getSharedPrefs().edit().putInt("soccer_matches_won", suc + 1).apply();
				}
				if (site_name.equals("London Eye") || site_name.equals("Taj Mahal") || site_name.equals("Eiffel tower") || site_name.equals("Pyramids") || site_name.equals("Chinese great wall") || site_name.equals("Machu picchu") || site_name.equals("Burj al arab"))
				{
					int suc = AppResources.getSharedPrefs().getInt("trips_suc_arr", 0);
					AppResources.getSharedPrefs().edit().putInt("trips_suc_arr", suc + 1).apply();
				}
				if(site_name.equals("Kapustin yar"))
				{
					int suc = AppResources.getSharedPrefs().getInt("kap_yar_suc",0);
					AppResources.getSharedPrefs().edit().putInt("kap_yar_suc",suc+1).apply();
				}
			}
			else
			{
				result.setText(MyApplication.getAppContext().getResources().getString(R.string.failure_you_lost_the_money));
			}
		}

		//update view of money and turns
		updateMoneyAndTurns();

		//set cooldown for action and check activate it
		AppResources.getSharedPrefs().edit().putLong(ACTION_COOL_DOWN_KEY,System.currentTimeMillis()).apply();
		checkActionCoolDown();

		// The street-view button can reappear after each result, but it shakes only when the
		// screen opens.
		if(shouldEnableStreetView())
		{
			visit_site.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * if user has enabled street view start a shaking animation
	 */
	private void showShakeAnimation(final View v) {
		//start a shake animation for the visit site button
		Handler handler = new Handler();
		// Waits one second before shaking, and uses the activity registered in onResume to load
		// the animation; a repeat count of 3 plays it four times in all.
		handler.postDelayed(new Runnable() {
			public void run() {
				Animation shake = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
				shake.setRepeatCount(3);
				v.startAnimation(shake);
			}
		}, 1000);
	}

	/**
	 * called by the sell button of a resources find (the go button): shows the new money and
	 * gives the go button back its own text and action
	 */
	public void onResourcesSold()
	{
		// Refreshes the money text, since the sale changed the balance, and restores the go
		// button's own text and listener.
		updateMoneyAndTurns();
		go.setText(AppResources.getButtonTextBySite(site_name));
		go.setOnClickListener(go_listener);
	}

	/**
	 * update the curr money TV
	 */
	private void updateMoneyAndTurns()
	{
		curr_money_TV.setText(String.valueOf(AppResources.formatAsMoney(AppResources.getMoney())));
	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and returns false: empty
	 * text, number format, balance, maximum deal size, full warehouses for type 1, then the
	 * minimum stake for types 7 and 8.
	 */
	private boolean validateBet() {
		if (editText.getText().toString().isEmpty())
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.please_select_amount_to_invest), 0);
			return false;
		}
		long money_invested;
		try {
			money_invested = Long.valueOf(editText.getText().toString());
		}
		catch (Exception e)
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.invalid_number), 0);
			return false;
		}

		if (money_invested > AppResources.getMoney())
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.not_enough_money) + "!", 0);
			return false;
		}

		if (money_invested > AppResources.getMaxDealSize())
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.max_deal_size_exceeded_current_max_deal_is) + ": " + AppResources.getMaxDealSize() + "\n" + MyApplication.getAppContext().getResources().getString(R.string.upgrade_your_accountatns_level_for_bigger_deals), 0);
			return false;
		}

		// The warehouse check applies only to type 1 resource sites, because only they produce
		// stored resources.
		if (AppResources.getInvestmentNameBySiteName(site_name) == 1 && AppResources.chcekIfReachedResourceLimit(site_name))
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.sorry_our) + " " + AppResources.getResourceNameBySerachSite(site_name) + " " + MyApplication.getAppContext().getResources().getString(R.string.warehouses_are_full) + "!", 0);
			return false;
		}
		if ((AppResources.getInvestmentNameBySiteName(site_name) == 7 && money_invested < AppResources.getMinInvestMoney(site_name)) || (AppResources.getInvestmentNameBySiteName(site_name) == 8 && money_invested < AppResources.getMinInvestMoney(site_name)))
		{
			AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.minimum_invest_money_for_this_site_is) + " " + AppResources.formatAsMoney(AppResources.getMinInvestMoney(site_name)) + "$!", 1);
			return false;
		}
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// can only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.world_site);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.icon_and_text_title_bar);
		m_context = this;
		AppResources.stopallSounds(this);
		Bundle extras = getIntent().getExtras();
		site_name = extras.getString("site_name");

		// Keep the street view item for this site, if there is one.
		item = AppResources.getStreetViewWorldSiteByName(site_name);

		visit_site = (Button) findViewById(R.id.visit_site);
		visit_site.setVisibility(View.GONE);

		ImageView help = ((ImageView) findViewById(R.id.title_bar_text));
		help.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				AppResources.showHelpDailog(m_context, "World site", Help.world_site);
			}
		});
		curr_money_TV = ((TextView) findViewById(R.id.curr_money_TV));
		curr_money_TV.setText(String.valueOf(AppResources.formatAsMoney(AppResources.getMoney())));

		((TextView) findViewById(R.id.title_TV)).setText(site_name);
		image = ((ImageView) findViewById(R.id.imageView1));
		image.setImageResource(AppResources.getSiteImageByType(site_name));
		desciption = ((TextView) findViewById(R.id.desc_text));
		desciption.setText(AppResources.getSiteDescription(site_name));
		editText = (EditText) findViewById(R.id.editText);
		result = (TextView) findViewById(R.id.result);

		video = (VideoView) findViewById(R.id.video);

		// Loads the winning clip early; proceedToSiteAction sets the URI again for each bet in
		// either case.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
		video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
		//preload the winning video
		video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.winning));

		// get the proper winning chance from it is a normal site or prestige
		winnin_chance = getWinningChance();

		win_chance = ((TextView) findViewById(R.id.win_chance));
		win_chance.setText(winnin_chance + "% " + MyApplication.getAppContext().getResources().getString(R.string.succeeding_chance));

		bet_rewarded = (Button) findViewById(R.id.bet_rewarded);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getAppContext());

		video.setMediaController(null);
		video.requestFocus();
		// Without this listener showResult would never run, so no payout, cool-down or result text
		// would follow a bet.
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				video.setVisibility(View.GONE);
				NewWorldSite.this.showResult();
			}
		});

		// show the brand intro the first time player goes to brand site
		if ((AppResources.getInvestmentNameBySiteName(site_name) == 7 || AppResources.getInvestmentNameBySiteName(site_name) == 8) && !AppResources.is_prestige_site_help_shown)
		{
			AppResources.showHelpDailog(this, "Brand site!", Help.prestige_site);
			AppResources.setValueToShredPrefrences("is_prestige_site_help_shown", true);
		}
		// set the go button acording to site type
		go = (Button) findViewById(R.id.go);
		go.setText(AppResources.getButtonTextBySite(site_name));
		// Kept in a field so that onResourcesSold can put it back after a resources search takes
		// over the button.
		go_listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{

				AppResources.playSound(m_context, "general_button_click");
				if (!validateBet())
				{
					return;
				}

				// validateBet has already parsed the text, so the catch should not fire; if it
				// did, the bet would go on with 0.
				long money_invested = 0;
				try
				{
					money_invested = Long.parseLong(editText.getText().toString());
				}
				catch (NumberFormatException e)
				{
					AppResources.ShowToast(MyApplication.getAppContext(), MyApplication.getAppContext().getResources().getString(R.string.please_enter_a_valid_number), 1);
				}

				//save the last invested amount
				last_invested_amount = money_invested;

				// Stays disabled until the cool-down's onFinish enables it again.
				editText.setEnabled(false);

				proceedToSiteAction(money_invested, false);
			}
		};
		go.setOnClickListener(go_listener);



		bet_rewarded.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if(!validateBet())
				{
					return;
				}

				final long money_invested = Long.valueOf(editText.getText().toString());

				// When no ad is ready the tap does nothing, and no toast is shown.
				if(AdsManager.getInstance().isRewardedReady(false))
				{
					AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
						@Override
						public void onRewardedVideoAdClosed() {
							Log.d(AppResources.TAG, "NewWorldSite onRewardedVideoAdClosed watchedRewarded " + watchedRewarded);
							// Only a completed ad bets: it raises the daily and session counts,
							// may hide the button, and bets with the doubled chance.
							if(watchedRewarded)
							{
								AppResources.setValueToShredPrefrences("double_chance_rwd_seen_daily", AppResources.double_chance_rwd_seen_daily + 1);
								num_of_videos_watched_in_session++;
								checkVideobutton();
								proceedToSiteAction(money_invested, true);
								watchedRewarded = false;
							}
							else
							{
								AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.video_not_completed), 0);
							}
						}

						@Override
						public void onRewardedWatched() {
							watchedRewarded = true;
						}
					});

					//save the last invested amount
					last_invested_amount = money_invested;

					AdsManager.getInstance().showRewardedVideo(false);
					FireBaseAnalyticsManager.getInstance().logEvent("rv_show_double_bet_chance");
				}
			}
		});

		// Applies the remote and payer rules when the screen opens; after that, only an ad closing
		// calls it again.
		checkVideobutton();
		back_btn = (Button) findViewById(R.id.back);
		back_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				AppResources.playSound(m_context, "general_button_click");
				finish();

			}
		});

		if(shouldEnableStreetView())
		{
			Log.d(AppResources.TAG,"allowing world site visit");
			visit_site.setVisibility(View.VISIBLE);
			showShakeAnimation(visit_site);
		}

		// Reopening within ten seconds of the last result resumes the lock with the time that is
		// left.
		checkActionCoolDown();

		//if user just entered world sites and it's his first time show an intro dialog
		boolean show_world_sites_intro = AppResources.getSharedPrefs().getBoolean("world_site_intro_showed",false);
		// Shown once per install; the flag is saved right after the dialog opens.
		if(!show_world_sites_intro)
		{
			showIntroDialog();
			AppResources.getSharedPrefs().edit().putBoolean("world_site_intro_showed",true).apply();
		}
	}

	@Override
	public void onFinish(TimedCompletion tc)
	{
		// Unlocks entry and both buttons. The hint here is a fixed English text, not the resource
		// string used in checkActionCoolDown.
		editText.setEnabled(true);
		editText.setHintTextColor(getResources().getColor(R.color.black));
		editText.setHint("Enter invest amount");
		go.setEnabled(true);
		bet_rewarded.setEnabled(true);

		// Refills the previous stake so the player can repeat the bet; it stays empty until a
		// first bet is made.
		if(last_invested_amount > 0)
		{
			//put the last invested amount into editText
			editText.setText("" + last_invested_amount);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		// Registers this screen as current, which showShakeAnimation relies on to load its
		// animation.
		MyApplication.setCurrentActivity(this);
	}

	@Override
	public void onTick(TimedCompletion tc, long millisUntilFinished) {
		// Same seconds-only format as checkActionCoolDown: 7300 ms left gives 7 s minus 0 minutes,
		// so the hint reads "7 sec".
		String hms = String.format("%d sec", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
				- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		editText.setHint("available in: " + hms);
	}
}
