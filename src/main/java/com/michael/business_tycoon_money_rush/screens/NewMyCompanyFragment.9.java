package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.ClientServerCommunication.RestHttpClientUsage;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;

import org.json.JSONException;

/**
 * Main company screen fragment. It builds the tutorial, level-up, army intro and company-name
 * dialogs over the screen's panels, and it implements the earning, mission and timed-task listener
 * interfaces.
 */
public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener
{
	
	/**
	 * Step of the intro tutorial in showAssistantTestDialog. It is static, so every instance
	 * shares it, and it is reset to -1 each time that dialog is built.
	 */
	private  static int current_tutorial_mode;
	
	
	

	Context m_context;

	
	
	
	
	ScrollView scrollView;
	LinearLayout  ceo_cash_container;
	ImageView map_btn;
	
	FrameLayout ceo_fl,national_cogress_fl;
	RelativeLayout ranking_rl,networth_rl,actions_panel_rl;

	LottieAnimationView watch_animation;
	TextView  level_desc;
	TextView  company_name;
	ImageView ceo_lock;
	/**
	 * Set to true only when the intro tutorial in showAssistantTestDialog passes its last step.
	 */
	private boolean  blink_transport=false;
	
	
	





	/**
	 * Tutorial popups; the mode selects what the proceed button opens.
	 */
	public void  showtutorialDialog(String title,String subtitle,int mode) {
		// Falls back to the current activity when the fragment has no context. If both are null,
		// ctx stays null.
		Context ctx=null;
		if(m_context==null)
		{
			if(MyApplication.getCurrentActivity()!=null)
			ctx=MyApplication.getCurrentActivity();
		}
		else
			ctx=m_context;
		
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.assistant_help);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		AppResources.playSound(m_context, "social");
		TextView title_tv=(TextView) dialog.findViewById(R.id.title);
		TextView  tut_progress_tv=(TextView) dialog.findViewById(R.id.tut_progress);
		final TextView subtitle_tv=(TextView) dialog.findViewById(R.id.subtitle);
		tut_progress_tv.setText("9/10");
		title_tv.setText(title);
		subtitle_tv.setText(subtitle);
		final Button next_bt=(Button) dialog.findViewById(R.id.next_bt);
		next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));
		if(mode!=4)
			tut_progress_tv.setVisibility(View.GONE);
		
		if(mode==2)
		{
			MyApplication.startBlinkAnimation(national_cogress_fl, 100);
		}
		

		
		// A one-element array so the click listener can change the mode. Mode 6 moves to 7 without
		// closing the dialog, which a captured local could not do.
		final int  mode_f[]=new int[1];
		mode_f[0]=mode;
		
		
		
		next_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
	
				// This flag is written on every click, whatever the mode.
				AppResources.getSharedPrefs().edit().putBoolean("nationa_congress_tutorial_shown", true).apply();
				// Any mode without a branch below, such as 8, 9 or 18 to 22, only writes the flag
				// above, and the dialog stays open.
				if(mode_f[0]==0)
				{
					/**
					 * Go To maps.
					 */
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					
					startActivity(intent);
					dialog.dismiss();
				}
				else if(mode_f[0]==1)
				{
					MyApplication.showStockMarket=true;
					openActionsPanel(9, 10);
					dialog.dismiss();
				}
				else if(mode_f[0]==2)
				{
					national_cogress_fl.clearAnimation();
					Intent 	intent=new Intent(m_context, CountryCongress.class);
					intent.putExtra("tutorial", "1");
					startActivity(intent);
					dialog.dismiss();
				}
				else if(mode_f[0]==3)
				{
					MyApplication.shoCountriesTut=true;
					dialog.dismiss();
					AppResources.getSharedPrefs().edit().putBoolean("countries_tut_show", true).apply();
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("countries_relations_tut", "yes");
				
					startActivity(intent);
					
				}
				else if(mode_f[0]==4)
				{
					// Finance 
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_12", "tut_"));

					MyApplication.showFinance=false;
					watch_animation.clearAnimation();
					showFinanceDialog(true);
					dialog.dismiss();
					
					
				}
				else if(mode_f[0]==5)
				{
					/*
					 *  Media tutorial
					 */
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("media_tut", "yes");
					startActivity(intent);
					dialog.dismiss();
					
				}
				else if(mode_f[0]==6)
				{
					// A two-step mode. The first click changes the text and unlocks the CEO frame.
					// The second click, now in mode 7, opens the CEO screen.
					subtitle_tv.setText("Let's switch to the CEO screen");
					ceo_lock.setVisibility(View.GONE);
					mode_f[0]=7;
					
				}
				else if(mode_f[0]==7)
				{
					ceo_fl.clearAnimation();
					Intent 	 intent=new Intent(m_context, CEOMainScreen.class);
					startActivity(intent);
					dialog.dismiss();
					
				}
				else if(mode_f[0]==10)
				{
					openActionsPanel(2, -1);
					dialog.dismiss();
				}
				else if(mode_f[0]==11)
				{
					openActionsPanel(4, -1);
					dialog.dismiss();
				}
				else if(mode_f[0]==12)
				{
					MyApplication.showResourcesTut=true;
					openActionsPanel(3, -1);
					dialog.dismiss();
					

				}
				else if(mode_f[0]==13)
				{
					
					/**
					 * Production
					 */
					
					MyApplication.showProductionTut=true;
					openActionsPanel(7 , 8);
					dialog.dismiss();
				}
				else if(mode_f[0]==14)
				{
					/**
					 * Market
					 */
					
					MyApplication.showMarketPlace=true;
					openActionsPanel(8, 9);
					dialog.dismiss();
				}
				
				else if(mode_f[0]==15)
				{
					/**
					 * Product sites on the map
					 */
					
			        map_btn.clearAnimation();
					Intent 	 intent=new Intent(m_context, GoogleMaps.class);
					intent.putExtra("show_products_sites_tutorial", "yes");
					// Request code 58 marks this launch when its result comes back to the
					// fragment.
					startActivityForResult(intent,58);
				
					dialog.dismiss();
				
				}

				else if(mode_f[0]==16)
				{
					/**
					 * Mega Project
					 */
					
					MyApplication.showMegaProjects=true;
					openActionsPanel(7, -1);
					dialog.dismiss();
				
				}
				else if(mode_f[0]==17)
				{
					/**
					 * Properties
					 */
					
					MyApplication.show_properties_tut=true;
					openActionsPanel(10, 10);
					dialog.dismiss();
				
				}
				else if(mode_f[0]==23)
				{
					/**
					 * Space Center tutorial
					 */
					
					MyApplication.showSpaceTut=true;
					Intent 	  intent=new Intent(m_context, SpaceLandsActivity.class);
					startActivity(intent);
				
					dialog.dismiss();
				
				}
				
				
				
				
			}
				
				
				


		});
		
		// Neither back nor an outside touch closes the dialog. It closes only through a branch
		// that calls dismiss.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		// Mode 4 replaces the "proceed" label with "NEXT". The watch starts blinking 500 ms later.
		if (mode_f[0]==4) {
			next_bt.setText("NEXT");
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					MyApplication.startBlinkAnimation(watch_animation,0);



				}
			}, 500);
		}
		dialog.show();

	}


	/**
	 * Army introduction popup. It does not turn off cancelling, so the button and the back key
	 * both reach the dismiss listener.
	 */
	private void  showArmyIntroDialog()
	{
		
		
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppResources.playSound(m_context, "social");
		dialog.setContentView(R.layout.dialog_army_intro);
		

		Button close_BT=(Button) dialog.findViewById(R.id.enter_BT);



		close_BT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				AppResources.playSound(m_context, "general_button_click");

				dialog.dismiss();
			}
		});





		// onTutorialFinish runs on every dismissal, however the dialog was closed.
		dialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				onTutorialFinish();
				
				
			
			}
		});
		
		dialog.show();
	}

	
	
	/**
	 * Level-up popup. After it is shown, the label, level number, description and bottom panel
	 * appear at 1, 2, 3 and 4 seconds.
	 */
	private void showTestLevelUpAnimation() {

		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.test_level_up);

		dialog.setTitle("Level Up!");

		final Button share=(Button) dialog.findViewById(R.id.Share);

		final TextView level_number=(TextView) dialog.findViewById(R.id.level_number);
		// This local shadows the level_desc field. Only the dialog's view is changed here.
		final TextView level_desc=(TextView) dialog.findViewById(R.id.level_desc);
		final TextView level_up_label=(TextView) dialog.findViewById(R.id.level_up_label);
		final LinearLayout bottom_panel=(LinearLayout) dialog.findViewById(R.id.bottom_panel);
		final LottieAnimationView watch_view=(LottieAnimationView) dialog.findViewById(R.id.watch_animation);

		level_number.setText(MyApplication.getAppContext().getResources().getString(R.string.level_UC)+" "+AppResources.level);

		level_desc.setText(AppResources.getLevelDescOnly(false));

		// Frames played scale with getLevelUpAnimationByLevel, at 23 per unit, capped at 350. For
		// example, 10 gives 230 and 16 gives 368, which is capped to 350.
		int  total_frames=getLevelUpAnimationByLevel(AppResources.level)*23;

		if(total_frames>350)
			total_frames=350;

		watch_view.setMaxFrame(total_frames);

		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				String APP_LINK=MyApplication.getAppStoreURL();
				
				Intent share = new Intent();
			
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_TEXT, "I leveled up to "+AppResources.getLevelDescOnly(false) +" in Tycoon Business game! Check it out here "+APP_LINK);
				share.setType("text/plain");


				FireBaseAnalyticsManager.getInstance().logEvent("game_share_level_up");
				Intent new_intent = Intent.createChooser(share, null);

				startActivity(new_intent);





			}
		});




		final Button proceed=(Button) dialog.findViewById(R.id.proceed);



		proceed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showNewUpLevelDesc();
				dialog.dismiss();
			}
		});






		// Each Handler is created on the calling thread and posts its delayed reveal to that
		// thread's looper.
		final Animation animFadeIn = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				AppResources.playSound(m_context, "screen_slide");
				level_up_label.setVisibility(View.VISIBLE);
				level_up_label.startAnimation(animFadeIn);
			}
		}, 1000);


		final Animation aniSlide = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);

		handler = new Handler();




		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				level_number.setVisibility(View.VISIBLE);
				level_number.startAnimation(aniSlide);
			}
		}, 2000);

		final Animation aniSlide2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.slide_down);

		handler = new Handler();




		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				level_desc.setVisibility(View.VISIBLE);
				level_desc.startAnimation(aniSlide2);
			}
		}, 3000);


		handler = new Handler();




		final Animation animFadeIn2 = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.anim_fade_in);

		// The share button shakes only after the bottom panel has finished fading in.
		animFadeIn2.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {


				MyApplication.startShakeAnimation(share, 500, 5);

			}
		});


		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				AppResources.playSound(m_context, "screen_slide");
				bottom_panel.startAnimation(animFadeIn2);
				bottom_panel.setVisibility(View.VISIBLE);

			}
		}, 4000);

		// The popup can only be left through "proceed", which opens the next level description
		// before dismissing.
		dialog.setCancelable(false);

		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
		
		// setUI runs right after show, before any of the delayed reveals above.
		setUI();

	}

	/**
	 * Choose company name.
	 */
	public void  showChooseCompanyDialog()
	{
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.new_choose_company);

		TextView company_name=(TextView) dialog.findViewById(R.id.company_name);

		company_name.setText("I wish you good luck!\n\nPlease choose a name for your company");

		final EditText choose_company=(EditText) dialog.findViewById(R.id.choose_company_name);

		Button proceed=(Button) dialog.findViewById(R.id.proceed);


		proceed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only an empty field is refused. A name made only of spaces is accepted.
				if(choose_company.getText().toString().isEmpty())
				{
					AppResources.ShowToast(m_context, MyApplication.getAppContext().getResources().getString(R.string.please_enter_company_name), 3000);

				}
				else
				{
					AppResources.playSound(m_context, "general_button_click");
					// The chosen flag is saved before the name, and both are saved before
					// registration is tried.
					AppResources.setValueToShredPrefrences("is_company_name_chosen", true);

					AppResources.setValueToShredPrefrences("company_name", choose_company.getText().toString());

					// The screen title reads AppResources.company_name, not the text field.
					NewMyCompanyFragment.this.company_name.setText(AppResources.company_name);
					
					if(!AppResources.is_registered)
					{
						// Registration runs only for users not yet registered. The success toast
						// comes right after the call returns. On JSONException there is no toast,
						// but the dialog still closes.
						try {
							
							AppResources.is_in_registration_process=true;
							RestHttpClientUsage.registerUser(m_context);
							AppResources.ShowToast(MyApplication.getCurrentActivity(),  MyApplication.getAppContext().getResources().getString(R.string.company_name_updated_successfully), Toast.LENGTH_SHORT);
							
						} catch (JSONException e) {
							
						}
					}

					dialog.dismiss();

				}




			}
		});

		dialog.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

				// Back skips naming but still starts registration for unregistered users. Unlike
				// the proceed path, it does not set is_in_registration_process.
				if(keyCode==KeyEvent.KEYCODE_BACK)
				{
					if(!AppResources.is_registered)
					{
						try {
							RestHttpClientUsage.registerUser(m_context);
						} catch (JSONException e) {
							
						}
					}
					dialog.dismiss();

				}


				// Returning false leaves the key event unconsumed, so default handling still runs.
				return false;
			}
		});

		dialog.show();
		FireBaseAnalyticsManager.getInstance().logEvent("choose_company_name");
	}


	/**
	 * Intro tutorial, steps 1 to 6 of 10. It does nothing when there is no current activity.
	 */
	public  void   showAssistantTestDialog(String title,String subtitle)
	{
	if(MyApplication.getCurrentActivity()!=null)
	{
		
		// The screen is dimmed to 0.9 alpha while the tutorial is open and restored to 1 on the
		// last step.
		if(scrollView!=null)
		scrollView.setAlpha(0.9f);
		
		final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.assistant_help);
		// The window dimming behind the dialog is turned off.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		AppResources.playSound(m_context, "social");
		TextView title_tv=(TextView) dialog.findViewById(R.id.title);
		TextView subtitle_tv=(TextView) dialog.findViewById(R.id.subtitle);
		final Button next_bt=(Button) dialog.findViewById(R.id.next_bt);
		TextView tut_progress_tv=(TextView) dialog.findViewById(R.id.tut_progress);
		title_tv.setText(title);
		subtitle_tv.setText(subtitle);
		tut_progress_tv.setText("1/10");
		next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.next));


		// Steps run -1, 0, 1, 6, 2, -99, then the final else. The numbers are labels, not an
		// order, and any value not listed lands in the final step.
		current_tutorial_mode=-1;

		next_bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppResources.playSound(m_context, "general_button_click");
				if(current_tutorial_mode==-1)
				{
					next_bt.clearAnimation();
					title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.main_company_screen));
					subtitle_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_general_details_about_your_company));
					tut_progress_tv.setText("2/10");
					
					current_tutorial_mode=0;
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_2", "tut_"));
				}
				else if(current_tutorial_mode==0)
				{
					
					
					next_bt.clearAnimation();
					
					// From this step on, the dialog sits at the top, 150 dp down, instead of at
					// the bottom.
					dialog.getWindow().setGravity(Gravity.TOP);
					LayoutParams wmlp = dialog.getWindow().getAttributes();
			
					wmlp.y = Utills.dpToPx(150);
					dialog.getWindow().setAttributes(wmlp);
					
					
					
					
					title_tv.setText("COMPANY CASH");
					subtitle_tv.setText("On the top bar you can see your company current cash balance");
					tut_progress_tv.setText("3/10");
					
					current_tutorial_mode=1;
					
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_3", "tut_"));
					
					MyApplication.startBlinkAnimation(ceo_cash_container, 200);
				
				}
				
				else if(current_tutorial_mode==1)
				{
					next_bt.clearAnimation();
					ceo_cash_container.clearAnimation();
					title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.net_worth));
					subtitle_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.here_you_can_see_your_company_current_worth));
					tut_progress_tv.setText("4/10");
					current_tutorial_mode=6;
					MyApplication.startBlinkAnimation(networth_rl, 200);
					
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_4", "tut_"));
					
					
					
				
				}
				
				else if(current_tutorial_mode==6)
				{
					next_bt.clearAnimation();
					networth_rl.clearAnimation();
				
					title_tv.setText("WORLD RANKING");
					subtitle_tv.setText("in Business Tycoon you compete against players from all around the world\n\nThis is you current ranking");
					tut_progress_tv.setText("5/10");
					current_tutorial_mode=2;
					
					MyApplication.startBlinkAnimation(ranking_rl,200);
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_5", "tut_"));
				
				}
				
				
				else if(current_tutorial_mode==2)
				{
					next_bt.clearAnimation();
					ranking_rl.clearAnimation();

					title_tv.setText("START MAKING MONEY");
					subtitle_tv.setText("Let's checkout the \"Actions\" panel and switch to the transportation screen");
					tut_progress_tv.setText("6/10");
					// -99 has no branch of its own. The next click takes the final else.
					current_tutorial_mode=-99;
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_6", "tut_"));

					
					
				}
				
				else
				{
					
					
					// The last step blinks the actions panel, records blink_transport and closes
					// the tutorial.
					MyApplication.startBlinkAnimation(actions_panel_rl, 200);
					FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_7", "tut_"));
					
					
					
				
					if(scrollView!=null)
					scrollView.setAlpha(1f);
				

					blink_transport=true;
					
					dialog.dismiss();
						
				
				}




			
			}
		});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		LayoutParams wmlp = dialog.getWindow().getAttributes();
		
		// With bottom gravity, y is measured up from the bottom edge. Here it is 50 dp.
		wmlp.y = Utills.dpToPx(50); //y position
		dialog.getWindow().setAttributes(wmlp);
		
		dialog.show();

		FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_1", "tut_"));

	}
		
	}


}
