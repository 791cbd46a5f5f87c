package com.michael.business_tycoon_money_rush.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.CountriesManager;
import com.michael.business_tycoon_money_rush.classes.EarningCalculationManager;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.IEarningCalculationListener;
import com.michael.business_tycoon_money_rush.interfaces.IMissionIncementer;
import com.michael.business_tycoon_money_rush.interfaces.ITimedCompletionTaskListener;
import com.michael.business_tycoon_money_rush.managers.PropertiesManager;
import java.util.Locale;

/**
 * Main company screen. It shows the cash and gold-coin bar, resizes its navigation icons for small
 * screens, and opens the finance and world-business-center dialogs.
 */
public class NewMyCompanyFragment extends Fragment implements IEarningCalculationListener, IMissionIncementer, ITimedCompletionTaskListener
{
    Context m_context;

    ImageView add_gold_coins;
    ImageView add_cash;

    ImageView store_btn;
    ImageView map_btn;
    ImageView national_cogress_btn;
    ImageView level_info_btn;
    ImageView sale_btn;

    FrameLayout ceo_fl;
    TextView cash_balance;
    TextView gold_coins_balance;
    ImageView ceo_iv;

    LinearLayout ceo_cash_container;
    LinearLayout ceo_tcoins_container;

    FrameLayout sale_fl;
    FrameLayout business_center_fl;
    FrameLayout map_fl;
    FrameLayout casino_fl;
    FrameLayout stock_market_fl;
    FrameLayout store_fl;
    FrameLayout national_cogress_fl;

    RelativeLayout alliance_competition_rl;
    RelativeLayout header;
    RelativeLayout header_srl;

    ImageView notification_icon;

    ImageView casino_icon;
    ImageView stock_market_icon;
    ImageView alliance_competition_icon;
    ImageView world_business_center_iv;


    ImageView free_coin_rv;
    TextView level_value;


    LottieAnimationView watch_animation;

    /**
     * Compact layout for small screens. It shrinks the header to 230/190 dp, most icons to 32 dp
     * (the alliance box is 42 dp wide), the notification dot to 8 dp and the watch animation to 90
     * dp. All views must already be bound before this runs.
     */
    private void arrangeSmallScreen()
    {
        header.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),230);
        header_srl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),190);

        map_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        map_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        stock_market_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        stock_market_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) stock_market_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        // requestLayout makes the new size and margin take effect on a view that may already be
        // laid out.
        stock_market_fl.requestLayout();



        national_cogress_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        national_cogress_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);


        ((ViewGroup.MarginLayoutParams) national_cogress_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        national_cogress_fl.requestLayout();

        ceo_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_iv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        ceo_iv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) ceo_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        ceo_fl.requestLayout();


        store_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        store_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);


        ((ViewGroup.MarginLayoutParams) store_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        store_fl.requestLayout();

        casino_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        casino_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) casino_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        casino_fl.requestLayout();

        alliance_competition_rl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        alliance_competition_rl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),42);
        alliance_competition_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        alliance_competition_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) alliance_competition_rl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        alliance_competition_rl.requestLayout();

        business_center_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        business_center_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        world_business_center_iv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        world_business_center_iv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) business_center_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        business_center_fl.requestLayout();

        sale_fl.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_fl.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_btn.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        sale_btn.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        free_coin_rv.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),32);
        free_coin_rv.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),32);

        ((ViewGroup.MarginLayoutParams) level_info_btn.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),20), 5, 0);
        level_info_btn.requestLayout();

        notification_icon.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),8);
        notification_icon.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),8);

        ((ViewGroup.MarginLayoutParams) sale_fl.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),10), 0, 0);
        sale_fl.requestLayout();

        watch_animation.getLayoutParams().height = (int)Utills.dpToPx(MyApplication.getAppContext(),90);
        watch_animation.getLayoutParams().width = (int)Utills.dpToPx(MyApplication.getAppContext(),90);

        ((ViewGroup.MarginLayoutParams) level_value.getLayoutParams()).setMargins(0, (int)Utills.dpToPx(MyApplication.getAppContext(),5), 0, 0);
        level_value.requestLayout();

        // The single-argument setTextSize is in sp, so 26 scales with the user's font setting.
        level_value.setTextSize(26);
    }


    /**
     * Fills the top bar balances and wires its buttons. Cash controls open the upgrades tab and
     * gold-coin controls open the coins tab.
     */
    private void setTopBar()
    {
      //add value to cash text view
      cash_balance.setText(String.format(Locale.US,"$%s", AppResources.formatAsMoney(AppResources.getMoney())));
      gold_coins_balance.setText(String.format(Locale.US,"%s", String.valueOf(AppResources.getGoldCoinsAmount())));

      // The add button and the whole cash container both lead to the same upgrades tab.
      add_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_UPGRADES);
                startActivity(intent);

            }
        });

        ceo_cash_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_UPGRADES);
                startActivity(intent);

            }
        });

        // The add button and the whole coin container both lead to the same coins tab.
        add_gold_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_COINS);
                startActivity(intent);

            }
        });


        ceo_tcoins_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(m_context, ExtraMain.class);
                intent.putExtra("mode", ExtraMain.TAB_COINS);
                startActivity(intent);

            }
        });
    }


    private boolean shouldShowCasino()
    {
        // The casino prompt applies only above level 1 and until "visited_casino" is stored as
        // true. A missing preference counts as not visited.
        return (AppResources.level > 1) && (!AppResources.getSharedPrefs().getBoolean("visited_casino", false));
    }

    /**
     * Bottom-anchored finance summary. When tutorialEnabled is true, it also blinks the close
     * button and chains the earning-cycle explanation after dismissal.
     */
    private void showFinanceDialog(final boolean tutorialEnabled)
    {
        // The dialog is built on the current activity, not on m_context, so it attaches to
        // whatever screen is in front.
        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's own attributes are copied first so that only width, height, gravity and
        // animation are overridden.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_finance_dialog);

        TextView business_income = dialog.findViewById(R.id.business_income);
        TextView business_expenses = dialog.findViewById(R.id.business_expenses);
        TextView transportation_income = dialog.findViewById(R.id.transportaiont_income);
        TextView transportation_expenses = dialog.findViewById(R.id.transportaiont_expenses);
        TextView action_income = dialog.findViewById(R.id.action_income);
        TextView net_worth = dialog.findViewById(R.id.net_worth);
        TextView investment_maintaince = dialog.findViewById(R.id.investment_maintaince_value);
        TextView cuurent_money = dialog.findViewById(R.id.current_money_value);
        TextView overall_expenses = dialog.findViewById(R.id.overall_expenses_value);
        TextView overall_income = dialog.findViewById(R.id.overall_income);
        TextView stocks_value = dialog.findViewById(R.id.stocks_value);
        TextView investments_cost_per_action =  dialog.findViewById(R.id.investments_cost_per_action_value);
        TextView army_cost_per_action =  dialog.findViewById(R.id.army_cost_per_action_value);
        TextView countries_in_val = dialog.findViewById(R.id.countries_in_val);
        TextView prestige_income = dialog.findViewById(R.id.prestige_income);
        LinearLayout prestige_label = dialog.findViewById(R.id.prestige_label);
        TextView economy_trends_val = dialog.findViewById(R.id.economyTrendsTV);
        TextView loansTV = dialog.findViewById(R.id.loans_val);
        TextView loans_cost_per_action = dialog.findViewById(R.id.loan_cost_per_action_value);
        TextView country_investements_income = dialog.findViewById(R.id.countries_investements_income);
        ImageView close_btn = dialog.findViewById(R.id.close_btn);
        ImageView company_iv = dialog.findViewById(R.id.company_iv);
        TextView properties_val = dialog.findViewById(R.id.prop_val);
        LinearLayout properties_ll = dialog.findViewById(R.id.properties_ll);

        //show total business income
        long business_income_value = AppResources.calculateBusinessIncome();
        long business_expenses_value = AppResources.calculateBusinessOutcome();

        String business_income_str = "$" + AppResources.formatAsMoney(business_income_value);
        String business_expenses_str = "$" + AppResources.formatAsMoney(business_expenses_value);

        business_income.setText(business_income_str);
        business_expenses.setText(business_expenses_str);

        //show total transporatin income
        long transportation_income_value = AppResources.calculateTransportationIncome();
        long transportation_expenses_value = AppResources.calculateTransportationOutcome();

        String transportaion_income_str = "$" + AppResources.formatAsMoney(transportation_income_value);
        String transportaion_expenses_str = "$" + AppResources.formatAsMoney(transportation_expenses_value);

        transportation_income.setText(transportaion_income_str);
        transportation_expenses.setText(transportaion_expenses_str);

         // Prestige rows appear only above level 5, while properties appear from level 5 (see
         // below). At exactly level 5 properties show but prestige does not. Below level 6 this
         // method never touches the prestige views, so they keep their layout visibility.
         if(AppResources.level>5)
        {

            double prestige_income_val = 0;

            // With zero or negative points the shown prestige income stays 0 rather than becoming
            // a negative bonus.
            if(AppResources.prestige_points>0)
            {
                // Prestige adds prestige_points per ten thousand of business plus transportation
                // income. For example, 250 points on 60000 + 40000 income gives 0.025 * 100000 =
                // 2500. The cast to long below drops any fraction.
                prestige_income_val = ((double) AppResources.prestige_points/10000.00)*((double) transportation_income_value+(double)business_income_value);
            }
            prestige_label.setVisibility(View.VISIBLE);
            prestige_income.setVisibility(View.VISIBLE);
            prestige_income.setText("$"+ AppResources.formatAsMoney((long) prestige_income_val));
        }

        // Per-action income is income minus outcome plus trends, so the displayed amount can be
        // negative when costs exceed income.
        String action_income_str = "$" + AppResources.formatAsMoney(AppResources.calculateIncome() - AppResources.calculateOutcome() + AppResources.calculateTrends());
        String net_worth_str = "$"+AppResources.formatAsMoney(AppResources.calculateNetWorth());

        action_income.setText(action_income_str);
        net_worth.setText(net_worth_str);

        //current money and maitance
        String current_money_str = "$" + AppResources.formatAsMoney(AppResources.getMoney());
        String investments_maitance_str ="$" + AppResources.formatAsMoney(AppResources.calcuateInvestmentsMaintaince());

        cuurent_money.setText(current_money_str);
        investment_maintaince.setText(investments_maitance_str);

        overall_expenses.setText("$" + AppResources.formatAsMoney(AppResources.calculateOutcome()));
        overall_income.setText("$" + AppResources.formatAsMoney(AppResources.calculateIncome()));

        stocks_value.setText("$" + AppResources.formatAsMoney(AppResources.calcualteSharesvalue()));

        economy_trends_val.setText("$" + AppResources.formatAsMoney(AppResources.calculateTrends()));

        //loans
        if(AppResources.getTotalLoans()<0)
        {
         loansTV.setText("$"+ AppResources.formatAsMoney(AppResources.getTotalLoans()));
        }
        else
        {
            loansTV.setText("$"+AppResources.formatAsMoney(AppResources.getTotalLoans()));
        }
        loans_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.getLoansCostPerAction()));

        //show startups maintaince cost
        investments_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.calculateStartups()));

        army_cost_per_action.setText("$"+AppResources.formatAsMoney(AppResources.calculateArmyExpanses()));

        // calculateCountriesInvestements is asked for a single action (argument 1).
        countries_in_val.setText("$"+AppResources.formatAsMoney(AppResources.calculateCountriesInvestements(1)));

        country_investements_income.setText("$"+AppResources.formatAsMoney(CountriesManager.getInstance().getCountryInvestementCycleEarnings()));

        // Property value is shown from level 5 up and hidden below it.
        if(AppResources.level>=5)
        {
            properties_ll.setVisibility(View.VISIBLE);
            properties_val.setText("$"+AppResources.formatAsMoney(PropertiesManager.getInstance().getPropertiesValue()));
        }
        else
        {
            properties_ll.setVisibility(View.GONE);
        }

        close_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Stops the tutorial blink on the button before the dialog goes away.
                close_btn.clearAnimation();
                dialog.dismiss();
            }
        });

        company_iv.setImageResource(AppResources.getCompanyMapIconByLevel(AppResources.level));

       if(tutorialEnabled)
       {
           // The listener is set only in tutorial mode, and it fires on any dismissal, not just
           // the close button. Either way the tutorial moves on to the earning-cycle step.
           dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialogInterface) {
                   // The next tutorial dialog opens 500 ms after this one is dismissed.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {

                           // The formatted name is "tut__lvl1_13", with two underscores, because
                           // the prefix already ends in one.
                           FireBaseAnalyticsManager.getInstance().logEvent(String.format("%s_lvl1_13", "tut_"));

                           // The calculation length is divided by 1000 to show seconds, so 45000
                           // appears as "Each 45 seconds".
                           showNewEarningCycleDialog("Earning cycle", "Each " + EarningCalculationManager.getInstance().getEarningCalculationLength() / 1000 + " seconds a earning cycle will complete and you will earn money according to your business finance");
                       }
                   },500);

               }
           });

           // After 2 s the close button starts blinking to guide the tutorial. The close handler
           // clears that animation before dismissing.
           new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The button reference is checked again inside the delayed task before
                    // blinking starts.
                    if(close_btn!=null)
                    {
                        MyApplication.startBlinkAnimation(close_btn,0);
                    }
                }
            },2000);
       }

        dialog.show();
    }

    /**
     * Shows a one-step prompt for the world business center. Nothing is shown when there is no
     * current activity.
     */
    private void ShowWorldCenterSiteDialog() {

        Activity activity = MyApplication.getCurrentActivity()!=null ? MyApplication.getCurrentActivity() : null;

        if(activity!=null)
        {
                final Dialog goals_dialog = new Dialog(activity);
                goals_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                goals_dialog.setContentView(R.layout.assistant_help);
                goals_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The "social" sound plays as the prompt is built, before it is shown.
                AppResources.playSound(activity, "social");

                Button next_bt = goals_dialog.findViewById(R.id.next_bt);
                TextView title = goals_dialog.findViewById(R.id.title);
                TextView subtitle = goals_dialog.findViewById(R.id.subtitle);
                TextView tut_progress = goals_dialog.findViewById(R.id.tut_progress);

                String title_str = MyApplication.getAppContext().getResources().getString(R.string.new_world_site) + " - "
                        + MyApplication.getAppContext().getResources().getString(R.string.world_business_center);
                String subtitle_str = MyApplication.getAppContext().getResources().getString(R.string.lets_check_out) + " " + MyApplication.getAppContext().getResources().getString(R.string.world_business_center);

                title.setText(title_str);
                subtitle.setText(subtitle_str);

                // The tutorial progress label is hidden because this prompt is not part of a
                // numbered sequence.
                tut_progress.setVisibility(View.GONE);

                next_bt.setText(MyApplication.getAppContext().getResources().getString(R.string.proceed));

                next_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the map with the "show_wbc" extra, then dismisses the prompt.
                        Intent intent = new Intent(MyApplication.getCurrentActivity(), GoogleMaps.class);
                        intent.putExtra("show_wbc","yes");
                        startActivity(intent);
                        goals_dialog.dismiss();

                    }
                });

                // The prompt cannot be dismissed by back or outside touch, so the proceed button
                // is the only way out.
                goals_dialog.setCanceledOnTouchOutside(false);
                goals_dialog.setCancelable(false);
                goals_dialog.getWindow().setGravity(Gravity.BOTTOM);

                goals_dialog.show();
        }
    }


}
