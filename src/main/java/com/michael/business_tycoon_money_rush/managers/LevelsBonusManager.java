/*
 * Builds the rewards offered when the player reaches a level, lets the player pick one of three in
 * a dialog, and applies that choice to game state. showLevelUpBonusDialog asks getLevelBonus for
 * the level's three LevelBonus entries and stores the row the player taps in a shared index. On
 * claim it passes the chosen entry to claimReward, which routes it by its flags to army unit
 * counts, commander upgrades, a timed media campaign, the IPO flow or shared-preference counters.
 * A rewarded-video button gives the same claim plus extra cash worth a fifth of the first entry's
 * amount.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AdsManager;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.Army;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.michael.business_tycoon_money_rush.classes.Help;
import com.michael.business_tycoon_money_rush.classes.LevelBonus;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.IRewardedListener;
import com.michael.business_tycoon_money_rush.screens.NewMyCompanyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-dialog state of its own: each dialog's selection lives in arrays local to
 * showLevelUpBonusDialog, so the single instance can serve every level-up.
 */
public class LevelsBonusManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LevelsBonusManager instance;
    /**
     * Fraction of the first bonus amount paid on top when claiming through a rewarded video, e.g.
     * 20,000 × 0.2 = 4,000 at level 2.
     */
    private final double ADDITIONAL_CASH_RV_MULT = 0.2;

    /**
     * Lazily creates the instance on first use; later calls return the same object.
     */
    public static LevelsBonusManager getInstance()
    {
        if(instance==null)
        {
            instance = new LevelsBonusManager();
        }

        return instance;
    }

    /**
     * Returns a fresh list on every call, so the entries and their drawables are rebuilt each
     * time. Each non-null result holds exactly three entries, and index 0 is always the cash
     * bonus, which showLevelUpBonusDialog relies on when it sizes the rewarded-video extra.
     */
    public ArrayList<LevelBonus> getLevelBonus(int level)
    {
        // Stays null for any level not matched below (1 and below, 17 and above), which tells the
        // caller to show nothing.
        ArrayList<LevelBonus> levels_bonuses = null;

        switch (level) {
            case 2:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus = new LevelBonus("+$20,000 cash", "money", 20000, false, "Receive $20,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus);

                LevelBonus oil_bonus = new LevelBonus("+135 Oil barrels", "resource_oil", 135, false, "Receive 135 oil barrels", "Natural Resources", MyApplication.getAppContext().getResources().getDrawable(R.drawable.resources_oil), true, false);
                levels_bonuses.add(oil_bonus);

                LevelBonus premium_bonus = new LevelBonus("+5 gold coins", "gold_coins", 5, false, "Receive 5 gold coins", "Premium Resource", MyApplication.getAppContext().getResources().getDrawable(R.drawable.coins_pile), true, false);
                levels_bonuses.add(premium_bonus);
                break;
            case 3:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus2 = new LevelBonus("+$50,000 cash", "money", 50000, false, "Receive $50,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus2);

                LevelBonus stock_market_bonus = new LevelBonus("brokerage company upgrade", "investments_stock_market_leve", 1, false, "+1 brokerage company upgrade", "Stock Market", MyApplication.getAppContext().getResources().getDrawable(R.drawable.subsidaries_brokerage_company), true, false);
                levels_bonuses.add(stock_market_bonus);

                LevelBonus airlines_bonus = new LevelBonus("Air Lines Concession", "is_have_air_transportaion_concession", 1, true, "Receive Air Lines concession and unlock transport and cargo airplanes", "Business Expansion", MyApplication.getAppContext().getResources().getDrawable(R.drawable.concession_airlines), false, true);
                levels_bonuses.add(airlines_bonus);
                break;
            case 4:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus3 = new LevelBonus("+$150,000 cash", "money", 150000, false, "Receive $150,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus3);

                LevelBonus production_bonus = new LevelBonus("Production Tech Upgrade", "prod_tech_level_key", 1, false, "+1 production technology", "Production", MyApplication.getAppContext().getResources().getDrawable(R.drawable.production_computers), true, false);
                // Used as the stored default when the production key is absent, so the first grant
                // gives 1 + 1 = 2 rather than 0 + 1.
                production_bonus.sp_val_defualt = 1;
                levels_bonuses.add(production_bonus);

                LevelBonus army_bonus = new LevelBonus("+400 Small Tanks", "", 400, false, "Receive 400 small tanks army units", "Army", MyApplication.getAppContext().getResources().getDrawable(R.drawable.attack_units_small_tank), false, true);
                // These army entries pass an empty key; claimReward checks is_army_unit before any
                // shared-preference branch, so the unit count under army_id is raised and nothing
                // is written under the empty key.
                army_bonus.is_army_unit = true;
                army_bonus.army_id = 2;
                levels_bonuses.add(army_bonus);
                break;
            case 5:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus4 = new LevelBonus("+$1,000,000 cash", "money", 1000000, false, "Receive $1,000,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus4);

                LevelBonus stocks_bonus = new LevelBonus("Perform IPO", "can_enter_stock_market", 1, true, "Issue your company on the stock market and get a stock price for your company", "Stock Market", MyApplication.getAppContext().getResources().getDrawable(R.drawable.wall_street_crude_oil), false, true);
                levels_bonuses.add(stocks_bonus);

                LevelBonus property_bonus = new LevelBonus("+5% of a property", "pro_cgc_own", 5, false, "Receive 5% of \"New Century Global Center\" property", "Properties", MyApplication.getAppContext().getResources().getDrawable(R.drawable.industrial_properties), true, false);
                levels_bonuses.add(property_bonus);
                break;
            case 6:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus5 = new LevelBonus("+$10,000,000 cash", "money", 10000000, false, "Receive $10,000,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus5);

                LevelBonus ceo_item_bonus = new LevelBonus("Premium compact CEO item", "ceo_ass_own_prco", 1, true, "Receive Premium Compact CEO car", "CEO Prestige", MyApplication.getAppContext().getResources().getDrawable(R.drawable.car_premium_compact), false, true);
                levels_bonuses.add(ceo_item_bonus);

                LevelBonus army_bonus2 = new LevelBonus("+5,500 Aircraft", "", 5500, false, "Receive 5,500 aircraft army units", "Army", MyApplication.getAppContext().getResources().getDrawable(R.drawable.attack_units_aircraft), false, true);
                army_bonus2.is_army_unit = true;
                army_bonus2.army_id = 10;
                levels_bonuses.add(army_bonus2);
                break;
            case 7:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus6 = new LevelBonus("+$80,000,000 cash", "money", 80000000, false, "Receive $80,000,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus6);

                LevelBonus ceo_salary = new LevelBonus("+$800 CEO Salary", CEOManager.CEO_SALARY, 800, false, "+$800 CEO Salary", "CEO", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_salaray_deco), true, false);
                levels_bonuses.add(ceo_salary);

                LevelBonus army_bonus3 = new LevelBonus("+45,000 Battle Cruisers", "", 45000, false, "Receive 45,000 Battle Cruisers army units", "Army", MyApplication.getAppContext().getResources().getDrawable(R.drawable.attack_units_battle_cruiser), false, true);
                army_bonus3.is_army_unit = true;
                army_bonus3.army_id = 14;
                levels_bonuses.add(army_bonus3);
                break;
            case 8:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus7 = new LevelBonus("+$200,000,000 cash", "money", 200000000, false, "Receive $200,000,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus7);

                LevelBonus ceo_salary2 = new LevelBonus("+$800 CEO Salary", CEOManager.CEO_SALARY, 800, false, "+$800 CEO Salary", "CEO", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_salaray_deco), true, false);
                levels_bonuses.add(ceo_salary2);

                LevelBonus army_upgrade_bonus = new LevelBonus("+1 Ground and Air commanders", "", 1, true, "+1 upgrade to all army commanders", "Army", MyApplication.getAppContext().getResources().getDrawable(R.drawable.rsz_army_command_center), false, true);
                // Marks the entry for upgradeCommandersLevel; its amount of 1 is not read on that
                // path.
                army_upgrade_bonus.is_army_upgrades_type = true;
                levels_bonuses.add(army_upgrade_bonus);
                break;
            case 9:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus9 = new LevelBonus("+$500,000,000 cash", "money", 500000000, false, "Receive $500,000,000 cash", "Wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus9);

                LevelBonus ceo_salary3 = new LevelBonus("+$800 CEO Salary", CEOManager.CEO_SALARY, 800, false, "+$800 CEO Salary", "CEO", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_salaray_deco), true, false);
                levels_bonuses.add(ceo_salary3);

                LevelBonus start_campaign = new LevelBonus("Start A brand Campaign", "", 600000000, false, "Start a social media brand advertising campaign", "Media", MyApplication.getAppContext().getResources().getDrawable(R.drawable.campaign_social_media_), false, true);
                // The 600,000,000 amount is only shown to the player; startMediaCampaign sets its
                // own media_cost and does not read this entry.
                start_campaign.is_media_campaign = true;
                levels_bonuses.add(start_campaign);
                break;

            // Levels 10 through 16 fall through to the same three rewards, so each of those
            // level-ups offers an identical set.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                levels_bonuses = new ArrayList<>();
                LevelBonus levelBonus10 = new LevelBonus("+$1,000,000,000 cash", "money", 1000000000, false, "Receive $1,000,000,000 cash", "wealth", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_wealth_deco), false, true);
                levels_bonuses.add(levelBonus10);

                LevelBonus ceo_salary4 = new LevelBonus("+$800 CEO Salary", CEOManager.CEO_SALARY, 800, false, "+$800 CEO Salary", "CEO", MyApplication.getAppContext().getResources().getDrawable(R.drawable.level_up_salaray_deco), true, false);
                levels_bonuses.add(ceo_salary4);

                LevelBonus army_bonus4 = new LevelBonus("+1,500,000 Ballistic Missiles", "", 1500000, false, "Receive 1,500,000 Ballistic Missiles army units", "Army", MyApplication.getAppContext().getResources().getDrawable(R.drawable.attack_balistic_attack), false, true);
                army_bonus4.is_army_unit = true;
                army_bonus4.army_id = 5;
                levels_bonuses.add(army_bonus4);
                break;
        }

        // Null for unlisted levels, otherwise a three-entry list.
        return levels_bonuses;
    }

    /**
     * Does nothing when there is no current activity or the level has no bonuses. screen, when
     * non-null, must be a NewMyCompanyFragment, because both claim paths cast it to call
     * onPrizedGiven.
     */
    public void showLevelUpBonusDialog(int level, final Fragment screen)
    {
        // The dialog is built on the current activity, so without one there is no window to attach
        // it to.
        if(MyApplication.getCurrentActivity()!=null) {
            AppResources.playSound(MyApplication.getAppContext(), "level_up");

            LevelBonus[] selectedBonus;
            final int[] selectedItem = {-1};

            // Fetched before any view is built, so a level without rewards returns before the
            // dialog is created.
            final ArrayList<LevelBonus> levelBonus = getLevelBonus(level);

            if(levelBonus==null)
                return;

            // Width is taken from the visible display frame of the dialog's own decor view, so the
            // dialog spans the usable screen width.
            final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());
            Utills.setTransperentDialog(dialog);

            Rect displayRectangle = new Rect();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();

            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            params.width = displayRectangle.width();
            window.setAttributes(params);

            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.level_up_bonus_dialog);
            AppResources.playSound(MyApplication.getAppContext(), "social");

            final Button claimButton = dialog.findViewById(R.id.claim);
            final Button claimByRvButton = dialog.findViewById(R.id.calim_rv);


            final TextView name1 = dialog.findViewById(R.id.name_1);
            final TextView name2 = dialog.findViewById(R.id.name_2);
            final TextView name3 = dialog.findViewById(R.id.name_3);

            final ImageView info1 = dialog.findViewById(R.id.info_1);
            final ImageView info2 = dialog.findViewById(R.id.info_2);
            final ImageView info3 = dialog.findViewById(R.id.info_3);

            final ImageView image1 = dialog.findViewById(R.id.image_1);
            final ImageView image2 = dialog.findViewById(R.id.image_2);
            final ImageView image3 = dialog.findViewById(R.id.image_3);

            final TextView field1 = dialog.findViewById(R.id.field_1);
            final TextView field2 = dialog.findViewById(R.id.field_2);
            final TextView field3 = dialog.findViewById(R.id.field_3);

            final RelativeLayout firstRl = dialog.findViewById(R.id.first_rl);
            final RelativeLayout secondRl = dialog.findViewById(R.id.second_rl);
            final RelativeLayout thirdRl = dialog.findViewById(R.id.third_rl);


            name1.setText(levelBonus.get(0).name);
            name2.setText(levelBonus.get(1).name);
            name3.setText(levelBonus.get(2).name);

            image1.setImageDrawable(levelBonus.get(0).image);
            image2.setImageDrawable(levelBonus.get(1).image);
            image3.setImageDrawable(levelBonus.get(2).image);

            field1.setText(levelBonus.get(0).field);
            field2.setText(levelBonus.get(1).field);
            field3.setText(levelBonus.get(2).field);

            // Captures the layout's initial text colours before any row is selected, so tapping
            // another row can restore the unselected rows to them.
            final ColorStateList blackColor = name1.getTextColors();
            final ColorStateList greenColor = field1.getTextColors();


            // Each info icon opens the info text of its own entry, at indexes 0, 1 and 2.
            info1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utills.showInfoDialog(levelBonus.get(0).info);
                }
            });

            info2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utills.showInfoDialog(levelBonus.get(1).info);
                }
            });

            info3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utills.showInfoDialog(levelBonus.get(2).info);
                }
            });

            // The three row handlers all follow one pattern: store the row index in selectedItem,
            // highlight that row in green with white text and an active info icon, reset the other
            // two rows to their captured colours, and enable both claim buttons.
            firstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItem[0] = 0;
                    firstRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.green_rounded_background));
                    secondRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));
                    thirdRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));

                    name1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));
                    name2.setTextColor(blackColor);
                    name3.setTextColor(blackColor);

                    field1.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));
                    field2.setTextColor(greenColor);
                    field3.setTextColor(greenColor);

                    info1.setImageResource(R.drawable.level_up_info_btn);
                    info2.setImageResource(R.drawable.level_up_info_btn_disabled);
                    info3.setImageResource(R.drawable.level_up_info_btn_disabled);


                    // Enabling both buttons also re-enables the rewarded-video button, even when
                    // the ad was not ready and it was disabled below.
                    claimButton.setEnabled(true);
                    claimByRvButton.setEnabled(true);

                }
            });

            secondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItem[0] = 1;

                    firstRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));
                    secondRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.green_rounded_background));
                    thirdRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));

                    name1.setTextColor(blackColor);
                    name2.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));
                    name3.setTextColor(blackColor);

                    field1.setTextColor(greenColor);
                    field2.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));
                    field3.setTextColor(greenColor);


                    info1.setImageResource(R.drawable.level_up_info_btn_disabled);
                    info2.setImageResource(R.drawable.level_up_info_btn);
                    info3.setImageResource(R.drawable.level_up_info_btn_disabled);


                    claimButton.setEnabled(true);
                    claimByRvButton.setEnabled(true);
                }
            });

            thirdRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItem[0] = 2;

                    firstRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));
                    secondRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.grey_light_rounded_corners));

                    thirdRl.setBackground(MyApplication.getAppContext().getResources().getDrawable(R.drawable.green_rounded_background));
                    name1.setTextColor(blackColor);
                    name2.setTextColor(blackColor);
                    name3.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));

                    field1.setTextColor(greenColor);
                    field2.setTextColor(greenColor);
                    field3.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.simple_white));

                    info1.setImageResource(R.drawable.level_up_info_btn_disabled);
                    info2.setImageResource(R.drawable.level_up_info_btn_disabled);
                    info3.setImageResource(R.drawable.level_up_info_btn);


                    claimButton.setEnabled(true);
                    claimByRvButton.setEnabled(true);
                }
            });

            // One-element arrays let the anonymous listeners write values that the enclosing
            // method has to hold as final locals.
            selectedBonus = new LevelBonus[]{null};
            claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against a claim before any row is tapped; the dialog stays open so
                    // the player can still choose.
                    if(selectedItem[0] ==-1)
                    {
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "please pick a reward", Toast.LENGTH_SHORT);
                        return;
                    }

                    if(selectedItem[0] ==0)
                        selectedBonus[0] = levelBonus.get(0);

                    if(selectedItem[0] ==1)
                        selectedBonus[0] = levelBonus.get(1);

                    if(selectedItem[0] ==2)
                        selectedBonus[0] = levelBonus.get(2);

                    // Game state is updated before the fragment is told and the dialog closes, so
                    // onPrizedGiven sees the new values.
                    claimReward(selectedBonus[0]);

                    if(screen!=null)
                        ((NewMyCompanyFragment)screen).onPrizedGiven();

                    // Dismissing is the only way out, because the dialog is made non-cancelable
                    // below.
                    dialog.dismiss();
                }
            });


            // Always reads entry 0, which is the cash bonus at every level, e.g. 1,000,000 × 0.2 =
            // 200,000 at level 5, cast to a whole amount.
            final long rv_cash_addition = (long)(levelBonus.get(0).amount * ADDITIONAL_CASH_RV_MULT);
            // Checked once when the dialog opens, so an ad that becomes ready later does not show
            // the button until the next level-up dialog.
            if(AdsManager.getInstance().isRewardedReady(false))
            {
                claimByRvButton.setVisibility(View.VISIBLE);
                claimByRvButton.setText("CLAIM +$"+ AppResources.formatAsMoney(rv_cash_addition));

                claimByRvButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is registered before the video is shown so the watched
                        // callback reaches this dialog's state; it maps the selected row the same
                        // way the plain claim does.
                        AdsManager.getInstance().setRewardedVideoListener(new IRewardedListener() {
                            @Override
                            public void onRewardedWatched() {
                                // The extra cash is paid in addition to whichever reward
                                // claimReward then applies.
                                AppResources.addToUser(rv_cash_addition, false);
                                FireBaseAnalyticsManager.getInstance().logEvent("rv_showlevel_up_bonus");

                                if(selectedItem[0] ==0)
                                    selectedBonus[0] = levelBonus.get(0);

                                if(selectedItem[0] ==1)
                                    selectedBonus[0] = levelBonus.get(1);

                                if(selectedItem[0] ==2)
                                    selectedBonus[0] = levelBonus.get(2);

                                claimReward(selectedBonus[0]);

                                AppResources.ShowToast(MyApplication.getCurrentActivity(), "Additional $"+ AppResources.formatAsMoney(rv_cash_addition) + " received", Toast.LENGTH_SHORT);
                                if(screen!=null)
                                    ((NewMyCompanyFragment)screen).onPrizedGiven();

                                dialog.dismiss();
                            }

                            // Closing the ad without a reward leaves the dialog open, so the
                            // player can still claim normally.
                            @Override
                            public void onRewardedVideoAdClosed() {

                            }
                        });

                        AdsManager.getInstance().showRewardedVideo(false);
                    }
                });
            }
            else
            {
                // Only disabled, not hidden, so the button stays visible but cannot be pressed.
                claimByRvButton.setEnabled(false);
            }

            // With both outside touches and the back key ignored, the dialog closes only through
            // one of the claim paths.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * The IPO name check stands outside the else-if chain, so that entry can also be handled by
     * one branch below according to its flags. In that chain the kind-specific flags come first,
     * so a bonus carrying one of them never reaches the shared-preference branches.
     */
    private void claimReward(LevelBonus levelBonus)
    {
        if(levelBonus.name.equals("Perform IPO"))
        {
            performIPO();
        }

        if(levelBonus.is_army_upgrades_type) {
            upgradeCommandersLevel();
            AppResources.ShowToast(MyApplication.getCurrentActivity(), "Commanders level upgraded successfully", Toast.LENGTH_SHORT);
        }
        else if(levelBonus.is_media_campaign)
        {
            startMediaCampaign();
            AppResources.ShowToast(MyApplication.getCurrentActivity(), "Media campaign started successfully", Toast.LENGTH_SHORT);
        }
        else if(levelBonus.is_army_unit)
        {
            // Reads the current count for army_id and stores count plus amount, e.g. 0 small tanks
            // (id 2) + 400 → 400.
            int cur_amount = Army.getInstance().getUnitAmountById(levelBonus.army_id);
            Army.getInstance().setUnitAmountById(levelBonus.army_id, cur_amount + levelBonus.amount);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), "Army units added successfully", Toast.LENGTH_SHORT);
        }
        else if(levelBonus.is_boolean_key_val)
        {
            // Boolean entries just set their key to true; granting the same key again leaves it
            // true.
            AppResources.setValueToShredPrefrences(levelBonus.sp_item_name, true);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), levelBonus.name+" granted successfully", Toast.LENGTH_SHORT);
        }
        else if(levelBonus.is_int_sp)
        {
            // Adds amount to the stored int, falling back to sp_val_defualt when the key is
            // missing.
            int cur_amount = AppResources.getSharedPrefs().getInt(levelBonus.sp_item_name, levelBonus.sp_val_defualt);
            AppResources.setValueToShredPrefrences(levelBonus.sp_item_name, cur_amount + levelBonus.amount);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), levelBonus.name+" granted successfully", Toast.LENGTH_SHORT);
        }
        else if(levelBonus.is_long_sp)
        {
            // Same as the int branch but reads and writes the value as a long.
            long cur_amount = AppResources.getSharedPrefs().getLong(levelBonus.sp_item_name, levelBonus.sp_val_defualt);
            AppResources.setValueToShredPrefrences(levelBonus.sp_item_name, cur_amount + levelBonus.amount);
            AppResources.ShowToast(MyApplication.getCurrentActivity(), levelBonus.name+" granted successfully", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sets the issued flag before the issue call and shows the first-time stock dialog last, so
     * that dialog reads share figures after the issue has run.
     */
    private void performIPO()
    {
        AppResources.getSharedPrefs().edit().putBoolean("sto_iss", true).apply();
        AppResources.performStockIsuue();

        showStockMarketSharePriceFirstTime();
    }

    /**
     * Shows the new share price, the outstanding and added share counts, and their value. Both the
     * proceed button and the back key go on to the stock market help dialog.
     */
    private void showStockMarketSharePriceFirstTime()
    {
        final Dialog dialog=new Dialog(MyApplication.getCurrentActivity());
        AppResources.playSound(MyApplication.getAppContext(), "stock_issue_first_time");

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.stock_market_first_time);
        dialog.setTitle(MyApplication.getAppContext().getResources().getString(R.string.stock_market));
        TextView st_pr_val=dialog.findViewById(R.id.Stock_Price);
        TextView company_name = dialog.findViewById(R.id.comapny_name);
        TextView stocks_issued_val=dialog.findViewById(R.id.stocks_issued_val);
        TextView stocks_added_val=dialog.findViewById(R.id.stocks_added_val);
        TextView value=dialog.findViewById(R.id.value_val);
        Button share_btn=dialog.findViewById(R.id.share_btn);
        Button proceed_btn=dialog.findViewById(R.id.proceed_BT);

        // Values are formatted as money with a trailing dollar sign.
        st_pr_val.setText("" + AppResources.formatAsMoney(AppResources.getSharePrice())+"$");
        company_name.setText(AppResources.company_name);
        stocks_issued_val.setText(""+AppResources.formatAsMoney(AppResources.shares_amount_outstanding));
        stocks_added_val.setText(""+AppResources.formatAsMoney(AppResources.shares_amount));
        // Value is shares_amount times stock_price, e.g. 1,000 shares at 50 gives 50,000.
        value.setText(AppResources.formatAsMoney(AppResources.shares_amount * AppResources.stock_price) + "$");
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String text = "https://play.google.com/store/apps/details?id=com.michael.business_tycoon_money_rush";

                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                // Lists the apps that can handle the plain-text share and targets the first one
                // whose package name starts with the given prefix.
                PackageManager pm = MyApplication.getAppContext().getPackageManager();
                List<ResolveInfo> appsList = pm.queryIntentActivities(sharingIntent, 0);

                boolean found = false;
                for (ResolveInfo info : appsList) {
                    if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                        sharingIntent.setPackage(info.activityInfo.packageName);
                        found = true;
                        break;
                    }
                }
                // Fall back to the web sharer when the Facebook app is not installed
                if (!found) {
                    String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + text;
                    sharingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
                }

                MyApplication.getCurrentActivity().startActivity(sharingIntent);

                dialog.dismiss();
            }
        });

        // Dismisses first, then opens the stock market help, so the help is not stacked under this
        // dialog.
        proceed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AppResources.showHelpDailog(MyApplication.getCurrentActivity(), "STOCK MARKET", Help.stock_market);
            }
        });

        // Pressing back gives the same result as proceed.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if ((keyCode ==  KeyEvent.KEYCODE_BACK)) {
                    dialog.dismiss();
                    AppResources.showHelpDailog(MyApplication.getCurrentActivity(), "STOCK MARKET", Help.stock_market);
                }
                // Returning false leaves the key event unconsumed, so the dialog's default back
                // handling still runs as well.
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Raises both commander levels by one in shared preferences; a missing key counts as 0, so the
     * first grant stores 1.
     */
    private void upgradeCommandersLevel()
    {
        AppResources.setValueToShredPrefrences("ground_com_level", AppResources.getSharedPrefs().getInt("ground_com_level", 0) + 1);
        AppResources.setValueToShredPrefrences("air_com_level", AppResources.getSharedPrefs().getInt("air_com_level", 0) + 1);
    }

    /**
     * Registers a running social media campaign with TimedCompletionManager, then records that a
     * campaign has started and counts it.
     */
    private void startMediaCampaign()
    {
        // Start and end times come from two separate server time reads.
        long media_start_time = ServerTimeManager.getInstance().getTime();
        // The campaign ends at the server time plus the finish duration TimedCompletionManager
        // returns for a media campaign with -1 passed.
        long media_end_time = ServerTimeManager.getInstance().getTime() + TimedCompletionManager.getInstance().getTimeForFinish(TimedCompletionManager.TYPE_MEDIA_CAMPAIGN, -1L);

        TimedCompletion brand_campaign = new TimedCompletion("Social Media Advertising Campaign", 1, media_start_time, media_end_time, TimedCompletionManager.TYPE_MEDIA_CAMPAIGN, "Social Media Advertising Campaign");
        // Fixed campaign settings; the cost is set here, not taken from the level bonus.
        brand_campaign.media_cost = 600000000;
        brand_campaign.media_targeting_country = "United States";
        brand_campaign.ui_index = 0;

        // The task is added to the manager before start is called on it.
        TimedCompletionManager.getInstance().addTimedTask(brand_campaign);
        brand_campaign.start();

        // Flags that a brand campaign has started, apart from the counter below.
        AppResources.getSharedPrefs().edit().putBoolean("bra_cam_star", true).apply();

        // Counts campaigns started, e.g. a stored value of 2 becomes 3; a missing key counts as 0.
        int cam_num = AppResources.getSharedPrefs().getInt("cam_star_num", 0);
        AppResources.getSharedPrefs().edit().putInt("cam_star_num", (cam_num+1)).apply();
    }
}
