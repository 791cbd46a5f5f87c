package com.michael.business_tycoon_money_rush.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.adapters.ActionsAdapter;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.ArmyAttacksManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.NewHomeActivity;
import com.michael.business_tycoon_money_rush.classes.RemoteConfigManager;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.ServerTimeManager;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener , IMissionIncementer , ITimedCompletionTaskListener
{

    Context m_context;
    private boolean blink_transport= false;
    Dialog actionsDialog;
    TextView cash_balance;
    TextView gold_coins_balance;
    TextView net_Worth_TV;
    TextView prestige_TV;

    ProgressBar action_precent_bar;
    RelativeLayout actions_panel_rl;
    TextView actionsCountDown;
    TextView actions_bar_income;
    TextView actions_bar_text;

    ScrollView scrollView;

    RelativeLayout buy_business_rl;
    RelativeLayout progress;
    private long timeLeftForCycle = 0;
    long current_cycle_income = 0;
    private static int current_tutorial_mode = 0;
    TextView level_value;
    TextView levelProgressTV;
    ImageView notification_icon;
    RelativeLayout brand_rl;
    Handler assistant_anim_handler;

    public void showNewEarningCycleDialog(String title, String subtitle) {
        if (MyApplication.getCurrentActivity() != null) {
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.assistant_help);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppResources.playSound(m_context, "social");
            final TextView title_tv = (TextView) dialog.findViewById(R.id.title);
            final TextView sub_title_tv = (TextView) dialog.findViewById(R.id.subtitle);
            final Button next_bt = (Button) dialog.findViewById(R.id.next_bt);
            final TextView progress_tv = (TextView) dialog.findViewById(R.id.tut_progress);

            title_tv.setText(title);
            sub_title_tv.setText(subtitle);
            next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.confirm));
            progress_tv.setText("10/10");
            // Every showing restarts at mode 4. The field is static, so all instances of this
            // fragment share it.
            current_tutorial_mode = 4;
            next_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppResources.playSound(m_context, "general_button_click");
                    // Two-step dialog. The first click moves mode 4 to 5 and swaps the text. The
                    // next click ends the tutorial and dismisses the dialog.
                    if (current_tutorial_mode == 4) {
                        next_bt.clearAnimation();
                        progress.clearAnimation();

                        progress_tv.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        sub_title_tv.setText(MyApplication.getAppContext().getResources().getString(R.string.we_are_all_counting_on_you_good_luck));
                        next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.start_cl));
                        current_tutorial_mode = 5;
                        FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_14", "tut_"));
                    } else {

                        // Clearing these flags stops setUserVisibleHint from showing this dialog
                        // again.
                        NewHomeActivity.choCom = false;
                        MyApplication.is_in_tut = false;
                        showNextLevelTutorialChallenge();
                        dialog.dismiss();

                    }
                }
            });
            // Back and outside taps are blocked, so the button is the only way out and the
            // tutorial flags get cleared.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Offset in pixels from the bottom edge, because gravity is BOTTOM.
            wmlp.y = 50;
            dialog.getWindow().setAttributes(wmlp);
            dialog.show();


            FireBaseAnalyticsManager.getInstance().logEvent("earning_cycle_ex");
            // This blink is cleared on the first button click.
            MyApplication.startBlinkAnimation(progress,200);
        }
    }
    /**
     * Any running animation is cleared at once. The shake starts only after `time` ms and repeats
     * `repeat` extra times.
     */
    private void startShakeAnimation(final View view,long time,final int repeat)
    {
        if(view!=null)
            view.clearAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake_anim = AnimationUtils.loadAnimation(MyApplication.getCurrentActivity(), R.anim.shake);
                shake_anim.setRepeatCount(repeat);
                view.startAnimation(shake_anim);
            }
        },time);
    }

    private void startLevelRequirementsScaleAnimation()
    {
        // Scales from 70% to full size around a pivot at 70% of the view's width and height,
        // looping every 2 seconds without end.
        ScaleAnimation scale_anim = new ScaleAnimation(0.7f,1.0f,0.7f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f);
        scale_anim.setDuration(2000);
        scale_anim.setRepeatCount(Animation.INFINITE);
        if(level_value!=null)
            level_value.setAnimation(scale_anim);
    }
    public void CheckForNewMessages() {
        // The flag is reset after showing, so one new-messages event produces one dialog.
        if (AppResources.is_have_new_messages) {
            AppResources.showNewMessagesDialog(m_context, "New messages!", "You have new messages!", "Check the communication tab for more details");
            AppResources.is_have_new_messages = false;
        }

    }


    private void CheckForAttacks() {
        if (AppResources.is_attacked) {
            AppResources.showNewMessagesDialog(m_context, "We are under attack", "We have been attacked!", "Check the foreign tab for more details!");
            AppResources.is_attacked = false;
        }

    }

    private void showRateDialog(final Context mContext) {
        final Dialog dialog = new Dialog(m_context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dialog);

        final Button noBt = (Button) dialog.findViewById(R.id.no);
        final Button yesBt = (Button) dialog.findViewById(R.id.yes);
        final TextView titleTV = (TextView) dialog.findViewById(R.id.top_titleTV);
        final TextView textTV = (TextView) dialog.findViewById(R.id.text);


        // The remote config value is inserted as-is into both the title and the body.
        String rewardText = RemoteConfigManager.getInstance().getString("reward_for_rate_us");

        titleTV.setText(rewardText + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free)+"!");
        textTV.setText( MyApplication.getAppContext().getResources().getString(R.string.rate_us_5_stars_and_receive) + " "+ rewardText + " " + MyApplication.getAppContext().getResources().getString(R.string.gold_coins_for_free)+"!");

        yesBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start time and prompted flag are stored before leaving for the store, which
                // the market: scheme opens.
                AppResources.is_in_rate_us = true;
                AppResources.rate_us_started_time = System.currentTimeMillis();
                AppResources.setValueToShredPrefrences("is_rate_me_prompted", true);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                dialog.dismiss();
            }
        });

        noBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showReferralDialog(Context mContext)
    {
        AppResources.showNewMessagesDialog(mContext,"Get free gold coins!","Bring your friends!","refer players to the game enter their referral key, and earn 5 gold coins for each referral!\n"
        +"To enter referral:switch to your company screen -> Extra tab -> \"enter a referral\" button\n"+
                "To show your referral code click on device options button -> \"My company details\"");

        // Marked as prompted once the dialog has been shown.
        AppResources.setValueToShredPrefrences("is_referral_prompted", true);
    }

    private void startScaleAnimation(View view)
    {
        ScaleAnimation scale_anim = new ScaleAnimation(0.7f,1.0f,0.7f,1.0f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f,
                ScaleAnimation.RELATIVE_TO_SELF,0.7f);
        scale_anim.setDuration(2000);
        scale_anim.setRepeatCount(Animation.INFINITE);
        view.setAnimation(scale_anim);
    }

    @Override
    public void onCalculatioStartinish()
    {

    }

    @Override
    public long onCalculationTick(long mils)
    {
        timeLeftForCycle = mils;
        // Percentage of the cycle elapsed, truncated by the int cast: a 60000 ms cycle with 15000
        // ms left gives 100 * 45000 / 60000 = 75.
        double completion = 100L * (EarningCalculationManager.getInstance().getEarningCycleLength() - mils);
        completion /= EarningCalculationManager.getInstance().getEarningCycleLength();
        int completion_int = (int)completion;
        // Above one minute the text shows minutes and leftover seconds, e.g. 125000 ms gives "2
        // min, 5 sec". Below a minute the minute term is zero, so only whole seconds remain.
        if(mils>60000)
        {
            actionsCountDown.setText("" + String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(mils),
                    TimeUnit.MILLISECONDS.toSeconds(mils) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mils))));
        }
        else
        {
            actionsCountDown.setText("" + String.format("%d sec",
                    TimeUnit.MILLISECONDS.toSeconds(mils) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mils))));
        }

        action_precent_bar.setProgress(completion_int);
        // The return value is always 0.
        return 0;
    }

    @Override
    public void onCalculationFinish()
    {

        action_precent_bar.setProgress(100);
        long netWorth = AppResources.calculateNetWorth();
        // The counter animates up from net worth minus this cycle's revenue, e.g. 1500 and 300
        // animate 1200 to 1500.
        long prevNetWorth = netWorth-AppResources.calculateCycleRevenues();
        Utills.startNumerAnimation(prevNetWorth,netWorth, net_Worth_TV,true,"","");

        // The level check runs before the progress below is computed, so the percentage is read
        // after it.
        checkIfLevelUp();

        int progress = calculateProgressToNextLevel();
        setLevelsProgressBar(progress,true);

        if(levelProgressTV!=null)
        {
            levelProgressTV.setText(progress+"%");
        }

        checkAndFillAssistantBubble();
    }
    @Override
    public void onTick(TimedCompletion tc,long mils)
    {

    }

    @Override
    public void onFinish(TimedCompletion tc)
    {
        // Net cycle income can be negative when outcome exceeds income plus trends.
        current_cycle_income = AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends();
        if(current_cycle_income>=0)
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));
        else
            actions_bar_income.setText("$" + AppResources.formatAsMoney(current_cycle_income));

        // The boost styling applies only while the flag is set and its finish time is still ahead
        // of server time. Missing prefs default to false and 0, which means no boost.
        if(AppResources.getSharedPrefs().getBoolean("rev_boost",false)
                && AppResources.getSharedPrefs().getLong("revenue_boost_finish_time",0) > ServerTimeManager.getInstance().getTime())
        {
            actions_bar_income.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
            actions_bar_text.setText("REV BOOST!");
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.red));
        }
        else
        {
            actions_bar_text.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.green));
        }

        checkAndFillAssistantBubble();
    }

    @Override
    public void onOfflineEarningsReceived()
    {

        cash_balance.setText("$" + AppResources.formatAsMoney(AppResources.getMoney()));
        net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
    }
    /**
     * Drops queued assistant animation steps so none run after the fragment stops.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        if(assistant_anim_handler!=null)
            assistant_anim_handler.removeCallbacksAndMessages(null);
    }


    public static Intent newFacebookIntent(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/"));
        return intent;
    }

    /**
     * Runs on every visibility change and may run before the views exist, hence the null checks
     * below. Each one-shot flag is cleared once handled.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isFragmentVisible_) {
            if (MyApplication.afterArmyIntro) {
                if (ArmyAttacksManager.getInstance().getAttacksOpenLevel() <= AppResources.level) {

                    showArmyIntroDialog();
                    AppResources.setValueToShredPrefrences("is_army_intro_show", true);
                }
                // Cleared even when the level is below the attack level, so the intro is not
                // retried later.
                MyApplication.afterArmyIntro = false;
            }

            if (buy_business_rl !=null && scrollView!=null)
            {
                buy_business_rl.setVisibility(View.GONE);
                scrollView.setAlpha(1.0f);
            }


            if (MyApplication.show_nyse_site) {
                MyApplication.show_nyse_site = false;

                startNewNYSETutorial();
            }

            setMissionsCompletedText();
            // Shown until the earning-cycle dialog's last step clears choCom. The length is in ms,
            // so 60000 reads as "60 seconds".
            if ((NewHomeActivity.choCom == true) && !AppResources.is_company_name_chosen)
            {
                showNewEarningCycleDialog("Earning cycle","Each " + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000L + " seconds a earning cycle will complete and you will earn money according to your business finance");
            }

            if(cash_balance!=null)
                cash_balance.setText(String.format(Locale.US,"$%s",String.valueOf(AppResources.formatAsMoney(AppResources.getMoney()))));

            if (gold_coins_balance != null) {
                gold_coins_balance.setText(String.format(Locale.US,"%s",String.valueOf(AppResources.getGoldCoinsAmount())));
            }
            if (net_Worth_TV != null) {
                net_Worth_TV.setText("$" + AppResources.formatAsMoney(AppResources.calculateNetWorth()));
            }
            if(notification_icon!=null)
            {
                checkAndUpdateNewSalesIcon();
            }

            // Prestige appears only from level 6 up.
            if(AppResources.level>5 && prestige_TV!=null)
            {
                brand_rl.setVisibility(View.VISIBLE);
                prestige_TV.setText(""+AppResources.prestige_points);
            }

            if(MyApplication.showCEOTutorial)
            {
                MyApplication.showCEOTutorial = false;
                startCEOTutorial();
            }

        }
    }

    @Override
    public void incrementMissionCountr()
    {
        setMissionsCompletedText();
    }

    /**
     * Pass -1 for either argument to skip blinking or scrolling. When blink_transport is set it
     * takes precedence and highlights child 1.
     */
    public void openActionsPanel(final int pos_for_blink,int scrollToPosition) {

        actions_panel_rl.clearAnimation();
        actionsDialog = new Dialog(MyApplication.getCurrentActivity());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(actionsDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogAnimation;
        // Window attributes go in before the content view. requestWindowFeature(1) is
        // FEATURE_NO_TITLE and must come before setContentView.
        actionsDialog.getWindow().setAttributes(params);
        actionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        actionsDialog.getWindow().setDimAmount(0f);
        actionsDialog.requestWindowFeature(1);
        actionsDialog.setContentView(R.layout.actions_dialog);
        Utills.setTransperentDialog(actionsDialog);
        Utills.setDialogLocationAndSize(actionsDialog,1f,0.5f);

        final ImageView x_btn = (ImageView)actionsDialog.findViewById(R.id.x_btn);
        GridView actions_grid = (GridView)actionsDialog.findViewById(R.id.actions_grid);
        x_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsDialog.dismiss();
            }
        });
        actions_grid.setAdapter(new ActionsAdapter(m_context,getResources().getStringArray(R.array.actions),actionsDialog));
        if(blink_transport)
        {
            final GridView actions_grid_for_handler = actions_grid;
            // The 500 ms delay lets the grid lay out its children first. getChildAt counts only
            // visible children and returns null past them, so an index equals an adapter position
            // only while the first item is on screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.startBlinkAnimation(actions_grid_for_handler.getChildAt(1),100);
                    for(int i=0;i<actions_grid_for_handler.getAdapter().getCount();i++)
                    {
                        if(i!=1)
                        {
                            if(actions_grid_for_handler.getChildAt(i)!=null)
                            {
                                ImageButton action_bt = (ImageButton)actions_grid_for_handler.getChildAt(i).findViewById(R.id.action_button);
                                action_bt.setEnabled(false);
                            }
                        }
                    }
                }
            },500);
            // During a guided blink the dialog can only be closed with the x button.
            actionsDialog.setCancelable(false);
            actionsDialog.setCanceledOnTouchOutside(false);
        }
        else if(pos_for_blink>-1)
        {
            final GridView actions_grid_for_handler = actions_grid;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.startBlinkAnimation(actions_grid_for_handler.getChildAt(pos_for_blink),100);
                    for(int i=0;i<actions_grid_for_handler.getAdapter().getCount();i++)
                    {
                        if(i!=pos_for_blink)
                        {
                            if(actions_grid_for_handler.getChildAt(i)!=null)
                            {
                                ImageButton action_bt = (ImageButton)actions_grid_for_handler.getChildAt(i).findViewById(R.id.action_button);
                                action_bt.setEnabled(false);
                            }
                        }
                    }
                }
            },500);
            actionsDialog.setCancelable(false);
            actionsDialog.setCanceledOnTouchOutside(false);
        }
        // Any dismissal ends transport blinking for later openings.
        actionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                blink_transport = false;
            }
        });
        if(scrollToPosition>-1)
        {
            actions_grid.smoothScrollToPosition(scrollToPosition);
        }
        actionsDialog.show();
    }
    /**
     * Throws NullPointerException if the fragment is not attached to an activity.
     */
    public void onPrizedGiven()
    {
        ((NewHomeActivity) Objects.requireNonNull(getActivity())).onPrizeGranted();
    }

    /**
     * Maps levels 2 to 6 to 5, 8, 9, 11 and 13. Every other level, including 1 and 7 or more, gets
     * 15.
     */
    private int getLevelUpAnimationByLevel(int level)
    {
        if(level==2)
            return 5;
        else if (level==3)
            return 8;
        else if (level==4)
            return 9;
        else if (level==5)
            return 11;
        else if (level==6)
            return 13;
        else
            return 15;
    }

    private void runMovingAnimation()
    {

    }


}
