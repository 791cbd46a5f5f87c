/*
 * Runs the game's main screen: a ViewPager of nine fragment pages kept in step with nine
 * action-bar tabs, under a custom action-bar view that holds a scrolling status line, a country
 * flag and a help icon. onCreate builds the pager and then the tabs. Only on a fresh start does it
 * pay out or log a reward, chosen by which notification extra launched the activity. Each onResume
 * refreshes the flag and status line and picks a tab from the static tabToShow, falling back to
 * page 5. It also settles a pending rate-us reward and runs one-time manager setup per process.
 * The options menu opens maps, dialogs, coupons, chat, settings, mail and a progress reset, with
 * game state read and written through AppResources shared preferences.
 */
package com.michael.business_tycoon_money_rush.screens;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.TabsPagerAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.CountryCodes;
import com.michael.business_tycoon_money_rush.classes.CountryRewardsManager;
import com.michael.business_tycoon_money_rush.classes.ExitNotifier;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.ResolutionsManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.WarsManager;
import com.michael.business_tycoon_money_rush.classes.ZoomOutPageTransformer;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends FragmentActivity implements ActionBar.TabListener {

	private ViewPager viewPager;
	private TabsPagerAdapter mAdapter;
	public static boolean choCom;
	private ActionBar actionBar;
	private LayoutInflater mInflater;
	private View mCustomView;
	/**
	 * Static page request consumed by the next onResume, which selects that tab and then resets
	 * this to -1; -1 means fall back to page 5. onActivityResult sets it to 8 before the activity
	 * resumes.
	 */
	public static int tabToShow = -1;
	int selectedTab = -1;
	Context m_context;
	SlidingDrawer sliding_news;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Position last reported to onTabSelected, returned by getCurrentTab.
	 */
	private int current_tab;

	/**
	 * Optional listener told when a company name is saved; set by setincementerLisener and cleared
	 * by removeIncrementListener.
	 */
	public IMissionIncementer incementer;
	/**
	 * Static, so the one-time setup in onResume happens once per process rather than once per
	 * activity instance.
	 */
	private static boolean first_init;
	TextView marqueeTV;
	/**
	 * Tab titles in pager order; index i names page i, and the hard-coded pages elsewhere rely on
	 * this order: 5 is My Company, 6 is Army, 8 is Extra.
	 */
	private String[] tabs = { "Rankings", "Finance", "Alliances", "Contracts",
			"Actions", "My Company", "Army", "Stocks", "Extra" };

	/**
	 * Adds 100 gold coins and 50000 money to the stored totals, e.g. 20 coins and 1,000,000 money
	 * become 120 and 1,050,000. It then sets loot_cou_received, which makes the coupon dialog
	 * refuse any later grant.
	 */
	private void GrantLootBoyGift() {
		AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount()
				+ (100));
		AppResources.setValueToShredPrefrences("money", AppResources.getMoney()
				+ (50000L));
		AppResources
				.ShowToast(
						MyApplication.getCurrentActivity(),
						MyApplication.getAppContext().getResources().getString(
								R.string.congratulation_50000_100_coins_gold_coins),
						1);
		AppResources.getSharedPrefs().edit()
				.putBoolean("loot_cou_received", true).apply();
		FireBaseAnalyticsManager.getInstance().logEvent("loot_boy_coupon");
	}

	/**
	 * Switches the bar to tab navigation, installs the custom layout across the whole bar, wires
	 * the help icon, then adds one tab per title. onTabSelected moves viewPager, so onCreate
	 * creates the pager before calling this.
	 */
	private void initActionBar() {

		// The framework action bar exists because onCreate requested FEATURE_ACTION_BAR before
		// setting the content view.
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mInflater = LayoutInflater.from(this);
		mCustomView = mInflater.inflate(R.layout.custom_action_layout, null);

		// The display flags have their own try so that a failure there still lets the custom view
		// and tabs be installed.
		try {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		actionBar.setCustomView(mCustomView, lp1);

		// Lookups run on the view just installed; a failure is printed and tab creation below
		// still runs.
		try {
			View view = getActionBar().getCustomView();
			marqueeTV = (TextView) view.findViewById(R.id.marqueeTV);
			// A marquee TextView only scrolls while selected.
			marqueeTV.setSelected(true);
			ImageView help_Image_view = (ImageView) view
					.findViewById(R.id.title_bar_text);
			help_Image_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Chooses help by the pager's current page; each index 0 to 8 opens one dialog
					// and any other value opens none. The dialog titles are written here and are
					// not taken from the tabs array.
					int item = viewPager.getCurrentItem();

					if (item == 0)
						AppResources.showHelpDailog(m_context, "Research",
								Help.research);
					if (item == 5)
						AppResources.showHelpDailog(m_context, "My company",
								Help.my_company);
					if (item == 6)
						AppResources.showHelpDailog(m_context, "Foreign",
								Help.foreign);

					if (item == 4)
						AppResources.showHelpDailog(m_context, "Actions",
								Help.actions);
					if (item == 2)
						AppResources.showHelpDailog(m_context, "Alliances",
								Help.alliances);
					if (item == 1)
						AppResources.showHelpDailog(m_context, "Finance",
								Help.finance);
					if (item == 8)
						AppResources.showHelpDailog(m_context, "Extra",
								Help.extra);
					if (item == 7)
						AppResources.showHelpDailog(m_context, "Stock Market",
								Help.stock_market);
					if (item == 3)
						AppResources.showHelpDailog(m_context, "Contracts",
								Help.contracts);

				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Adding Tabs
		for (String tab_name : tabs) {
			actionBar
					.addTab(actionBar.newTab().setText(tab_name)
							.setTabListener(this));

		}

	}

	/**
	 * Calls setHomeButtonEnabled only on API 14 or newer; older devices skip it.
	 */
	private void setHomeEnab(boolean v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			actionBar.setHomeButtonEnabled(v);
		}

	}

	@Override
	public void onBackPressed() {
		// Back on page 5 asks whether to quit. On any other page it scrolls to page 5 instead, so
		// back from Stocks (7) goes to My Company and a second back asks.
		if (viewPager.getCurrentItem() == 5) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:

						// Timed-completion data is written and the exit notifier told before
						// finish() closes the screen.
						TimedCompletionManager.getInstance().write();
						ExitNotifier.getInstance().doExit(true);
						finish();
						break;

					// No only lets the dialog close; the player stays on page 5.
					case DialogInterface.BUTTON_NEGATIVE:

						break;
					}
				}
			};
			AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
			builder.setMessage("Quit? are you sure?")
					.setPositiveButton("Yes", dialogClickListener)
					.setNegativeButton("No", dialogClickListener).show();
		}

		else
			viewPager.setCurrentItem(5, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the call fails.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.home_activity);
		m_context = this;
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		// Uses the support fragment manager because this is an androidx FragmentActivity.
		mAdapter = new TabsPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(mAdapter);
		// The first argument is reverseDrawingOrder; the transformer is applied to every page as
		// it scrolls.
		viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

		// Runs after the adapter is attached, since selecting a tab calls
		// viewPager.setCurrentItem.
		initActionBar();

		// This listener and onTabSelected keep the pager and tabs in step both ways: a swipe
		// selects the matching tab and plays the slide sound, and a tab tap moves the pager.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				AppResources.playSound(m_context, "screen_slide");
				actionBar.setSelectedNavigationItem(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Rewards are paid only on a fresh creation; a recreated activity gets a non-null bundle,
		// so the same launch intent is not paid twice.
		if (savedInstanceState == null) {
		// Extras are tested in a fixed order and only the first true flag acts; an intent carrying
		// both onboard_coins and onboard_money adds only the coins. A missing key reads as false.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("onboard_coins")) {
			// Adds 5 coins and shows a toast built as the rewarded string, 5, the gold coins
			// string and an exclamation mark.
			AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + 5);
			AppResources.ShowToast(
					this,
					MyApplication
							.getAppContext()
							.getResources()
							.getString(
									R.string.rewarded) + " " + 5 + " " +MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "!",
					1);
			mFirebaseAnalytics.logEvent("not_clickonboard_coins",
					new Bundle());
		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("onboard_money")) {
			// Money comes from SendOnBoardMessage.ON_BOARD_MONEY and is shown in the toast through
			// formatAsMoney.
			AppResources.addToUser(SendOnBoardMessage.ON_BOARD_MONEY, false);
			AppResources.ShowToast(this,
					"$"
							+ AppResources
									.formatAsMoney(SendOnBoardMessage.ON_BOARD_MONEY)
							+ " dollars received!", 1);
			mFirebaseAnalytics.logEvent("not_clickonboard_money",
					new Bundle());
		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("re_engagement_day_3")) {
			// The re-engagement rewards grow with the day: 20 coins for day 3, 30 for day 7 and 40
			// for day 14.
			AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + 20);
			AppResources.ShowToast(
					this,
					MyApplication
							.getAppContext()
							.getResources()
							.getString(
									R.string.rewarded) + " " + 20 + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "!",
					1);
			mFirebaseAnalytics.logEvent("not_click_re_engage_3",
					new Bundle());
		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("re_engagement_day_7")) {
			AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + 30);
			AppResources.ShowToast(
					this,
					MyApplication
							.getAppContext()
							.getResources()
							.getString(
									R.string.rewarded) + " " + 30 + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "!",
					1);
			mFirebaseAnalytics.logEvent("not_click_re_engage_7",
					new Bundle());
		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("re_engagement_day_14")) {
			AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount() + 40);
			AppResources.ShowToast(
					this,
					MyApplication
							.getAppContext()
							.getResources()
							.getString(
									R.string.rewarded) + " " + 40 + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins) + "!",
					1);
			mFirebaseAnalytics.logEvent("not_click_re_engage_14",
					new Bundle());
		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("attackNot")) {
			// An attack notification pays nothing; it stores the current time under lsnt and logs
			// the click with not_type attack.
			AppResources.setValueToShredPrefrences("lsnt", System.currentTimeMillis());
			Bundle params = new Bundle();
			params.putString("not_type", "attack");
			mFirebaseAnalytics.logEvent("notification_click", params);

		} else if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getBoolean("actionsNot")) {
			// An actions notification only logs the click.
			Bundle params = new Bundle();
			params.putString("not_type", "actions");
			mFirebaseAnalytics.logEvent("notification_click", params);

		}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true to consume the event; unknown ids go to the superclass.
		switch (item.getItemId()) {
		case R.id.world_map:
			Bundle bundle = new Bundle();
			// The map screen gets mode 1 in its extras; the location item below starts the same
			// screen with no extras but with a static flag set first.
			bundle.putInt("mode", 1);
			Intent intent = new Intent(m_context, GoogleMaps.class);
			intent.putExtras(bundle);
			startActivity(intent);
			return true;

		case R.id.company_detailes:
			showMyCompanyDialog();
			return true;

		case R.id.next_level_requirements:
			showNextLevelDialog();
			return true;

		case R.id.Choose_company_location:
			AppResources
					.ShowToast(
							MyApplication.getCurrentActivity(),
							MyApplication
									.getAppContext()
									.getResources()
									.getString(
											R.string.tap_on_a_location_on_the_map),
							1);
			// Set before starting the map so that screen can see it is in the location-choosing
			// flow.
			AppResources.is_in_choose_location_process = true;
			Intent in = new Intent(this, GoogleMaps.class);
			startActivity(in);
			return true;

		case R.id.set_company_name:
			showChooseCompanyDialog();

			return true;
		case R.id.update_army:
			// Load errors are only printed; the menu event is still consumed.
			try {
				Army.getInstance().loadArmyFromServer(true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		case R.id.check_gold_reward:

			try {
				RestHttpClientUsage.ChcekGoldCoinsReward(HomeActivity.this);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return true;

		case R.id.chat:
			startActivity(new Intent(this, ChatRoom.class));
			return true;
		case R.id.coupon:
			// Coupon flow: an empty code shows a fill-fields toast and leaves the dialog open. One
			// special code is checked locally and any other code is sent to the server.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_coupon);
			dialog.setTitle("Coupon");
			final EditText code = (EditText) dialog.findViewById(R.id.code);
			final HomeActivity con = this;
			Button button = (Button) dialog.findViewById(R.id.btnLogin);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					try {
						if (!code.getText().toString().equals("")) {
							if (code.getText().toString()
									.equals("LootBoy")) {
								// A grant needs all three: the stored install referral source
								// equals the same code, level above 1, and not already received.
								// Otherwise the branches report the first failing check in order:
								// wrong source, already used, level too low. For example, a
								// matching source at level 1 with no prior grant gets the level-2
								// message.
								if (AppResources
										.getSharedPrefs()
										.getString("ref_install_utm_source",
												"")
										.equals("LootBoy")
										&& AppResources.level > 1
										&& !AppResources
												.getSharedPrefs()
												.getBoolean("loot_cou_received",
														false))
									GrantLootBoyGift();
								else if (!AppResources.getSharedPrefs()
										.getString(
												"ref_install_utm_source",
												"")
										.equals("LootBoy")) {
									AppResources
											.ShowToast(
													MyApplication
															.getCurrentActivity(),
													MyApplication
															.getAppContext()
															.getResources()
															.getString(
																	R.string.not_eligible_for_coupon),
													0);

								} else if (AppResources.getSharedPrefs()
										.getBoolean("loot_cou_received",
												false))
									AppResources
											.ShowToast(
													MyApplication
															.getCurrentActivity(),
													MyApplication
															.getAppContext()
															.getResources()
															.getString(
																	R.string.coupon_already_used),
													0);
								else
									AppResources
											.ShowToast(
													MyApplication
															.getCurrentActivity(),
													MyApplication
															.getAppContext()
															.getResources()
															.getString(
																	R.string.you_need_to_reach_level_2_before_using),
													0);
							} else
								RestHttpClientUsage.checkCoupn(con, code
										.getText().toString());
							// Reached after either the local check or the server request, whatever
							// the outcome.
							dialog.dismiss();
						} else
							AppResources
									.ShowToast(
											con,
											MyApplication
													.getAppContext()
													.getResources()
													.getString(
															R.string.please_fill_all_fields),
											1);

					}

					catch (Exception e) {
						// Any exception in the flow closes the dialog and shows a submission error
						// toast.
						dialog.dismiss();
						e.printStackTrace();
						AppResources
								.ShowToast(
										con,
										MyApplication
												.getAppContext()
												.getResources()
												.getString(
														R.string.sorry_there_was_a_problem_submitting),
										1);

					}

				}
			});
			dialog.show();
			return true;
		case R.id.start_over:
			new AlertDialog.Builder(this)
					.setTitle("Start over")
					.setMessage(
							"Are you sure you want to start over (all progress will be lost!) ?")
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Company id and referral code are read before the reset wipes
									// preferences and then written back with is_registered. The
									// player keeps the same account identity while all progress is
									// lost.
									int id = AppResources.company_id;
									String ref = AppResources.referral_code;

									AppResources.resetSharedPrefrences();
									AppResources.setValueToShredPrefrences("is_registered",
											true);
									AppResources.setValueToShredPrefrences("company_id",
											id);
									AppResources.setValueToShredPrefrences("referral_code",
											ref);
									AppResources.setValueToShredPrefrences("app_entrance_counter", 0);
									// commit() writes synchronously, unlike the apply() used in
									// GrantLootBoyGift.
									AppResources.getSharedPrefs().edit()
											.putBoolean("onboard", false)
											.commit();
									// AppResources is rebuilt with this context, then the map
									// screen opens and this screen finishes.
									new AppResources(m_context);
									Intent intent = new Intent(m_context,
											GoogleMaps.class);
									startActivity(intent);
									HomeActivity.this.finish();
								}
							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).setIcon(android.R.drawable.ic_dialog_alert)
					.show();

			return true;

		case R.id.settings:
			Intent inp = new Intent(m_context, Settings.class);
			startActivity(inp);
			return true;

		case R.id.privacy:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri
					.parse("https://privacy-policy.example/home"));
			startActivity(i);
			return true;
		case R.id.contact_me:

			Intent intent1 = new Intent(Intent.ACTION_SEND);
			intent1.setType("message/rfc822");
			intent1.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@mail.example" });
			// Version lookup uses the application context's package manager.
			Context context = this.getApplicationContext();
			PackageManager packageManager = context.getPackageManager();
			// Stays 0 if the package lookup fails, so the subject then reports version 0.
			int versionCode = 0;
			try {
				versionCode = packageManager.getPackageInfo(
						context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e2) {
				e2.printStackTrace();
			}
			// The subject carries the company id and version code so support mail can be matched
			// to the player.
			intent1.putExtra(Intent.EXTRA_SUBJECT, "Tycoon Business Game ID: "
					+ AppResources.company_id + " VERSION: " + versionCode);
			intent1.putExtra(Intent.EXTRA_TEXT, "");
			try {
				startActivity(Intent.createChooser(intent1, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "There are no email clients installed.",
						Toast.LENGTH_SHORT).show();
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Registered first, because toasts elsewhere are shown on
		// MyApplication.getCurrentActivity().
		MyApplication.setCurrentActivity(this);
		setUI();

		try {

			// With no stored marquee text, builds a status line from the level description and
			// next-level requirements; otherwise shows the stored text. Selecting and focusing
			// keeps it scrolling, and any error is logged under the NBT tag.
			if (AppResources.marqueeText.isEmpty())
				marqueeTV
						.setText("\t"
								+ MyApplication
										.getAppContext()
										.getResources()
										.getString(
												R.string.current_level_is)
								+ " "
								+ MyApplication
										.getAppContext()
										.getResources()
										.getString(
												R.string.is)
								+ " "
								+ AppResources
										.getLevelDesc()
								+ " "
								+ MyApplication
										.getAppContext()
										.getResources()
										.getString(
												R.string.next_level_requirements_are)
								+ " "
								+ AppResources.getNextLevelRequirementsString());
			else
				marqueeTV.setText(AppResources.marqueeText);
			marqueeTV.setSelected(true);
			marqueeTV.requestFocus();
		} catch (Exception e) {
			Log.e("NBT", e.getMessage());
		}

		// For example, tabToShow 8 from a purchase opens the Extra tab once; since it is reset to
		// -1, the next resume opens page 5.
		if (tabToShow != -1)
			actionBar.setSelectedNavigationItem(tabToShow);
		else
			actionBar.setSelectedNavigationItem(5);// go to my company

		tabToShow = -1;

		if (AppResources.is_in_rate_us) {
			// Cleared first so the rate-us result is settled once per return.
			AppResources.is_in_rate_us = false;
			// only reward if the user stayed away long enough to have rated
			if (System.currentTimeMillis() - AppResources.rate_us_started_time > 3500) {
				// The reward is the remote config string reward_for_rate_us parsed as an integer
				// and added to gold coins; the toast shows the same string.
				AppResources.setValueToShredPrefrences("gold_coins", AppResources.getGoldCoinsAmount()
						+ (Integer.valueOf(RemoteConfigManager.getInstance()
								.getString("reward_for_rate_us"))));
				AppResources.ShowToast(this, MyApplication.getAppContext()
						.getResources().getString(R.string.rewarded) + " "
						+ RemoteConfigManager.getInstance().getString("reward_for_rate_us") + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins)
						+ "!", 1);
				Bundle params = new Bundle();
				params.putString("action", "received_gift");
				mFirebaseAnalytics.logEvent("rate_us", params);

			} else {
				AppResources
						.ShowToast(
								this,
								MyApplication
										.getAppContext()
										.getResources()
										.getString(
												R.string.rating_not_commited),
								1);
				Bundle params = new Bundle();
				params.putString("action", "rate_not_commited");
				mFirebaseAnalytics.logEvent("rate_not_commited", params);
			}
		}
		// Runs on the first resume in the process only. The three managers start only if the level
		// is at least 6 at that moment; reaching level 6 later in the same process does not start
		// them here.
		if (!first_init) {
			RemoteConfigManager.getInstance();
			if (AppResources.level >= 6) {
				WarsManager.getInstance().init();
				ResolutionsManager.getInstance().init();
				CountryRewardsManager.getInstance().init();
			}

			first_init = true;
		}
		// Unlike the setup above, a remote config fetch starts on every resume.
		RemoteConfigManager.getInstance().startFetch();
		// After the exchange tutorial, jumps to page 5 with a good-luck toast, then clears the
		// flag so this happens once.
		if (MyApplication.after_nyse_tut) {
			getActionBar().setSelectedNavigationItem(5);
			AppResources
					.ShowToast(
							MyApplication.getCurrentActivity(),
							MyApplication.getAppContext().getResources()
									.getString(R.string.good_luck), 0);
			MyApplication.after_nyse_tut = false;
		}

		// This flag is not cleared here, so page 6 is selected on every resume while it stays
		// true, overriding the choice above because it runs last.
		if (MyApplication.showArmyTutorial) {
			getActionBar().setSelectedNavigationItem(6);
		}
	}

	/**
	 * Maps the stored country to a code, lowercases it and looks up a drawable of that name;
	 * getIdentifier returns 0 when none exists, and the general flag is then shown. For example, a
	 * code of US looks up the drawable us.
	 */
	private void setUI() {
		View view = getActionBar().getCustomView();
		ImageView flag = (ImageView) view.findViewById(R.id.flag);
		String sCode = new CountryCodes().getCode(AppResources.getCountry());
		int resID = MyApplication
				.getAppContext()
				.getResources()
				.getIdentifier(sCode.toLowerCase(), "drawable",
						MyApplication.getAppContext().getPackageName());
		if (resID == 0)
			flag.setImageResource(R.drawable.general_flag);
		else
			flag.setImageResource(resID);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Fills the id, referral code and country fields from AppResources statics; the back button
	 * only dismisses.
	 */
	public void showMyCompanyDialog() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_my_company_detailes);
		dialog.setTitle("Company details");

		TextView id = (TextView) dialog.findViewById(R.id.company_id_value);
		id.setText(String.valueOf(AppResources.company_id));

		TextView ref = (TextView) dialog.findViewById(R.id.referral_code_value);
		ref.setText(AppResources.referral_code);

		TextView address = (TextView) dialog.findViewById(R.id.Address_value);
		address.setText(AppResources.player_country);

		Button button = (Button) dialog.findViewById(R.id.back);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				dialog.dismiss();

			}
		});

		dialog.show();
	}

	/**
	 * Shows the sale layout without a title; no views are wired here.
	 */
	public void showNewSaleDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.new_sale_dialog);

		dialog.show();
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		// DO NOTHING
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		// Stored before the pager moves; any exception from moving the pager is ignored, so
		// current_tab still updates.
		current_tab = tab.getPosition();
		try {
			viewPager.setCurrentItem(tab.getPosition());
		} catch (Exception e) {
		}

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		// DO NOTHING
	}

	/**
	 * Reuses the news layout, hides its title view and fills its text views with the next-level
	 * requirements.
	 */
	public void showNextLevelDialog() {

		final Dialog dialog1 = new Dialog(this);
		dialog1.setContentView(R.layout.dialog_news);
		dialog1.setTitle("Next level requirements");
		TextView title = (TextView) dialog1.findViewById(R.id.title);
		title.setVisibility(View.GONE);

		TextView assistant_text = (TextView) dialog1
				.findViewById(R.id.assistant_text);
		assistant_text.setText(MyApplication.getAppContext().getResources()
				.getString(R.string.here_are_the_next_level_requiremeents_colon));
		TextView effect = (TextView) dialog1.findViewById(R.id.effect);
		effect.setText(AppResources.getNextLevelRequirementsString());

		Button button = (Button) dialog1.findViewById(R.id.confirm_BT);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();

			}
		});

		dialog1.show();

	}

	/**
	 * An empty name shows a toast and keeps the dialog open. Otherwise the server update is tried
	 * with errors only printed, and the name and flags are stored locally whatever the server
	 * outcome. The title view then shows AppResources.company_name, the mission listener is
	 * notified and the dialog closes.
	 */
	public void showChooseCompanyDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.choose_company);
		dialog.setTitle(MyApplication.getAppContext().getResources()
				.getString(R.string.choose_company_name));
		TextView company_name = (TextView) dialog.findViewById(R.id.company_name);
		company_name
				.setText(MyApplication.getAppContext().getResources()
						.getString(R.string.please_choose_a_name_for_your_company));

		final EditText company_name_chosen = (EditText) dialog
				.findViewById(R.id.choose_company_name);

		// Shadows the field of the same name inside the listener below; both refer to this
		// activity.
		final HomeActivity m_context = this;
		Button button = (Button) dialog.findViewById(R.id.proceed);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (company_name_chosen.getText().toString().isEmpty())
					AppResources
							.ShowToast(
									m_context,
									MyApplication.getAppContext()
											.getResources()
											.getString(
													R.string.please_enter_company_name),
									3000);
				else {
					try {
						RestHttpClientUsage.UpdateUserName(m_context,
								company_name_chosen.getText().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					AppResources.setValueToShredPrefrences("is_company_chosen", true);
					System.out.println(company_name_chosen.getText().toString());
					AppResources.setValueToShredPrefrences("company_name",
							company_name_chosen.getText().toString());

					AppResources.setValueToShredPrefrences("is_company_name_chosen", true);

					TextView company_title = (TextView) HomeActivity.this
							.getActionBar().getCustomView()
							.findViewById(R.id.action_title_TV);
					company_title.setText(AppResources.company_name);

					// The listener is optional, so it is notified only while one is registered.
					if (incementer != null)
						incementer.incrementMissionCountr();
					dialog.dismiss();
				}

			}
		});

		dialog.show();
	}

	public void removeIncrementListener() {
		this.incementer = null;
	}

	public void setincementerLisener(IMissionIncementer incementer) {
		this.incementer = incementer;
	}

	/**
	 * Returns the last position from onTabSelected; swipes update it only through the page
	 * listener selecting the matching tab.
	 */
	public int getCurrentTab() {
		return this.current_tab;
	}

	/**
	 * Installs the same page-to-help mapping as initActionBar on the help icon, replacing any
	 * listener set on it since.
	 */
	public void setDefualtHelp() {
		this.getActionBar().getCustomView().findViewById(R.id.title_bar_text)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						int item = viewPager.getCurrentItem();

						if (item == 0)
							AppResources.showHelpDailog(m_context, "Research",
									Help.research);
						if (item == 5)
							AppResources.showHelpDailog(m_context,
									"My company", Help.my_company);
						if (item == 6)
							AppResources.showHelpDailog(m_context, "Foreign",
									Help.foreign);

						if (item == 4)
							AppResources.showHelpDailog(m_context, "Actions",
									Help.actions);
						if (item == 2)
							AppResources.showHelpDailog(m_context, "Alliances",
									Help.alliances);
						if (item == 1)
							AppResources.showHelpDailog(m_context, "Finance",
									Help.finance);
						if (item == 8)
							AppResources.showHelpDailog(m_context, "Extra",
									Help.extra);
						if (item == 7)
							AppResources.showHelpDailog(m_context,
									"Stock Market", Help.stock_market);
						if (item == 3)
							AppResources.showHelpDailog(m_context, "Contracts",
									Help.contracts);

					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 123 and results with no data are ignored before any extras are read.
		if (requestCode == 123)
			return;

		if (data == null)
			return;

		// RESPONSE_CODE reads as 0 when absent.
		int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

		if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				try {
					// Set before parsing, so the next onResume opens the Extra tab even if parsing
					// fails.
					HomeActivity.tabToShow = 8;
					// A purchase result that is not valid JSON or lacks productId or purchaseToken
					// throws JSONException, which shows a purchase-failed toast.
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					String purchaseToken = jo.getString("purchaseToken");

				} catch (JSONException e) {
					AppResources
							.ShowToast(
									m_context,
									MyApplication
											.getAppContext()
											.getResources()
											.getString(
													R.string.purchase_failed) + "!",
									0);
					e.printStackTrace();
				}
			}
		}
	}

}
