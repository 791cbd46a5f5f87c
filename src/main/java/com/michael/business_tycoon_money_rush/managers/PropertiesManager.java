/*
 * Keeps a fixed catalogue of real-estate properties whose share ownership, pending revenue and
 * yield state live in shared preferences, and builds the dialogs used to view and trade them.
 * Every cycle tick goes through OnCyclesPassed, which adds a batch of revenue to each owned
 * non-premium property for every five cycles accumulated and then notifies the registered
 * listener. Other methods sum those pending revenues, reset them when claimed, value the holdings
 * and grade how many properties are held at 51% or more into a market-share bonus tier. Purchases
 * made in the trade dialog are not applied to ownership directly but queued as timed completions,
 * while sales change ownership at once.
 */
package com.michael.business_tycoon_money_rush.managers;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;
import com.michael.business_tycoon_money_rush.R;
import com.michael.business_tycoon_money_rush.classes.AppResources;
import com.michael.business_tycoon_money_rush.classes.FireBaseAnalyticsManager;
import com.google.android.gms.maps.model.LatLng;
import com.michael.business_tycoon_money_rush.classes.MissionsManager;
import com.michael.business_tycoon_money_rush.classes.MyApplication;
import com.michael.business_tycoon_money_rush.classes.PropertiesMarketShare;
import com.michael.business_tycoon_money_rush.classes.Property;
import com.michael.business_tycoon_money_rush.classes.TimedCompletion;
import com.michael.business_tycoon_money_rush.classes.TimedCompletionManager;
import com.michael.business_tycoon_money_rush.classes.Utills;
import com.michael.business_tycoon_money_rush.interfaces.IPropertiesCyclePassed;
import com.michael.business_tycoon_money_rush.screens.PropertiesMain;

import java.util.ArrayList;
import java.util.Random;

/**
 * Process-wide singleton; the property list is rebuilt from shared preferences on construction and
 * again on every getProperties call, so preferences, not the Property objects, hold the lasting
 * state.
 */
public class PropertiesManager {

    private static PropertiesManager instance = null;
    /**
     * Single optional observer told after each cycle batch is processed; setting a new one
     * replaces the old one.
     */
    private IPropertiesCyclePassed listener;

    /**
     * Rebuilt in place by fillProperties, so a reference obtained earlier is cleared and refilled
     * rather than replaced.
     */
    ArrayList<Property> properties;

    public static final int LEVEL_FOR_PROPERTIES = 5;

    /**
     * Public flags that this class never reads or writes itself; callers manage them.
     */
    public boolean is_fetched_from_server = false;
    public boolean is_fetching = false;

    private static final int CASH_DEDUCTION_PERCENT_IN_PROPERTY_SELLING = 5;
    private int MAX_CYCLES_FOR_PENDING_REVS = 25;

    public static final String PRMIUM_UNAMANNED_TAXIES_PROPERTY_KEY = "prem_pro_atf_bou";
    public static final String PRMIUM_UAV_PROPERTY_KEY = "prem_pro_uavf_bou";


    /**
     * Replaces any previous listener; OnCyclesPassed calls it only while it is non-null.
     */
    public void setListener(IPropertiesCyclePassed listener) {
        this.listener = listener;
    }

    /**
     * Screens should call this when they stop listening so OnCyclesPassed no longer calls back
     * into them.
     */
    public void removeListener() {
        this.listener = null;
    }

    /**
     * Lazy creation without locking, so the first call builds the list via the constructor.
     */
    public static PropertiesManager getInstance() {


        if (instance == null) {
            instance = new PropertiesManager();
        }


        return instance;
    }

    private PropertiesManager() {
        fillProperties();
    }


/**
 * id                                  |Data Type   |Real world name         |
 * pro_xxx_own                         |int sp      |shares owned            |
 * pro_xxx_rev                         |long sp     |pending revenues        |
 * pro_xxx_pas_cyc                     |int sp      |passed cycles, reset when different to cycles_for_rev (pending)
 * pro_xxx_ly                          |String sp   |last yield percent P.S if yield not in range, random changes in multiples of 0.1
 *
 * */


    public void fillProperties() {
        // Reuses the same list object, clearing it instead of allocating, so every holder of the
        // list sees the fresh entries; ownership values are re-read from preferences for each
        // non-premium entry on every call.
        if (properties == null) {
            properties = new ArrayList<>();
        } else {
            properties.clear();
        }


        // Argument order shared by every entry: display name with a "(prp)" prefix, map position,
        // type, a level number, share price, a second amount, owned shares, yield range as
        // "first,second" or a single value, three zeros, the four preference keys, and the premium
        // flag.
        properties.add(new Property("(prp)New Century Global Center", new LatLng(30.571376, 104.060385), "Commercial" ,5, 25000000L, 250000L, AppResources.getSharedPrefs().getInt("pro_cgc_own", 0), "-2,5", 0, 0, 0, "pro_cgc_own", "pro_cgc_rev", "pro_cgc_pas_cyc", "pro_cgc_ly", false));
        properties.add(new Property("(prp)Mid Valley Megamall", new LatLng(3.117655,  101.677374), "Commercial" ,5, 20000000L, 200000L, AppResources.getSharedPrefs().getInt("pro_mvm_own", 0), "1,1.5", 0, 0, 0, "pro_mvm_own", "pro_mvm_rev", "pro_mvm_pas_cyc", "pro_mvm_ly", false));
        properties.add(new Property("(prp)Neva Towers 2", new LatLng(55.751591, 37.535318), "Residential" ,5, 50000000L, 500000L, AppResources.getSharedPrefs().getInt("pro_nt2_own", 0), "0,2", 0, 0, 0, "pro_nt2_own", "pro_nt2_rev", "pro_nt2_pas_cyc", "pro_nt2_ly", false));
        properties.add(new Property("(prp)Q1", new LatLng(-28.006244,   153.429707), "Residential" ,5, 50000000L, 500000L, AppResources.getSharedPrefs().getInt("pro_q1_own", 0), "-1,3", 0, 0, 0, "pro_q1_own", "pro_q1_rev", "pro_q1_pas_cyc", "pro_q1_ly", false));
        properties.add(new Property("(prp)Rotterdam Harbour", new LatLng(51.919262, 4.492408), "Industrial" ,5, 35000000L, 350000L, AppResources.getSharedPrefs().getInt("pro_roh_own", 0), "1,1.5", 0, 0, 0, "pro_roh_own", "pro_roh_rev", "pro_roh_pas_cyc", "pro_roh_ly", false));
        properties.add(new Property("(prp)Cedar Crossing Industrial Park", new LatLng(36.714009,-76.282928), "Industrial" ,5, 50000000L, 500000L, AppResources.getSharedPrefs().getInt("pro_cci_own", 0), "-5,7", 0, 0, 0, "pro_cci_own", "pro_cci_rev", "pro_cci_pas_cyc", "pro_cci_ly", false));


        /*predefined properties*/

        properties.add(new Property("(prp)Autonomous Taxi Factory", new LatLng(31.80353,35.21315), "Industrial", LEVEL_FOR_PROPERTIES, 0, 0, 100, "Unlock Driver-Less transport unit" , 0, 0, 0, PRMIUM_UNAMANNED_TAXIES_PROPERTY_KEY, "", "", "", true));

        // A yield string without a comma, such as "2" here, makes getCashYieldFromRange use that
        // fixed percentage instead of drawing a random one.
        properties.add(new Property("(prp)Princess Tower", new LatLng(25.088576, 55.146851), "Residential" ,6, 1500000000L, 15000000L, AppResources.getSharedPrefs().getInt("pro_prt_own", 0), "2", 0, 0, 0, "pro_prt_own", "pro_prt_rev", "pro_prt_pas_cyc", "pro_prt_ly", false));
        properties.add(new Property("(prp)Abraj Al-Bait", new LatLng(21.418858, 39.825382), "Commercial" ,6, 1000000000L, 10000000L, AppResources.getSharedPrefs().getInt("pro_aab_own", 0), "-1,3.5", 0, 0, 0, "pro_aab_own", "pro_aab_rev", "pro_aab_pas_cyc", "pro_aab_ly", false));
        properties.add(new Property("(prp)Boeing Everett Factory", new LatLng(47.925556,-122.271944), "Industrial" ,6, 2500000000L, 25000000L, AppResources.getSharedPrefs().getInt("pro_bef_own", 0), "1", 0, 0, 0, "pro_bef_own", "pro_bef_rev", "pro_bef_pas_cyc", "pro_bef_ly", false));

      /*UAV*/
        properties.add(new Property("(prp)Unmanned Aerial Vehicle Factory", new LatLng(32.63377, -117.10142), "Industrial" , LEVEL_FOR_PROPERTIES, 0, 0, 100, "Unlock UAV Army Unit" , 0, 0, 0, PRMIUM_UAV_PROPERTY_KEY, "", "", "", true));

        properties.add(new Property("(prp)Aura", new LatLng(43.65942, 79.382787), "Residential" ,7, 12500000000L, 125000000L, AppResources.getSharedPrefs().getInt("pro_aur_own", 0), "0.75,1.5", 0, 0, 0, "pro_aur_own", "pro_aur_rev", "pro_aur_pas_cyc", "pro_aur_ly", false));
        properties.add(new Property("(prp)Scotia Plaza", new LatLng(43.649497, -79.379565), "Commercial" ,7, 70000000000L, 700000000L, AppResources.getSharedPrefs().getInt("pro_spl_own", 0), "1", 0, 0, 0, "pro_spl_own", "pro_spl_rev", "pro_spl_pas_cyc", "pro_spl_ly", false));
        properties.add(new Property("(prp)Roppongi Hills Mori Tower", new LatLng(35.660456,   139.729277), "Industrial" ,7, 120000000000L, 1200000000L, AppResources.getSharedPrefs().getInt("pro_rhmt_own", 0), "1.2", 0, 0, 0, "pro_rhmt_own", "pro_rhmt_rev", "pro_rhmt_pas_cyc", "pro_rhmt_ly", false));

        properties.add(new Property("(prp)Central Park Tower", new LatLng(40.76639, -73.980996), "Residential" ,8, 200000000000L, 2000000000L, AppResources.getSharedPrefs().getInt("pro_cpt_own", 0), "-5,7.5", 0, 0, 0, "pro_cpt_own", "pro_cpt_rev", "pro_cpt_pas_cyc", "pro_cpt_ly", false));
        properties.add(new Property("(prp)The Palazzo", new LatLng(36.124184,-115.168271), "Commercial" ,8, 1500000000L, 15000000L, AppResources.getSharedPrefs().getInt("pro_tpl_own", 0), "-4,6.5", 0, 0, 0, "pro_tpl_own", "pro_tpl_rev", "pro_tpl_pas_cyc", "pro_tpl_ly", false));
        properties.add(new Property("(prp)Alberta's Industrial Heartland", new LatLng(53.830000,-112.970000), "Industrial" ,8, 2500000000L, 25000000L, AppResources.getSharedPrefs().getInt("pro_aih_own", 0), "0,1.5", 0, 0, 0, "pro_aih_own", "pro_aih_rev", "pro_aih_pas_cyc", "pro_aih_ly", false));

        properties.add(new Property("(prp)Marina 101", new LatLng(25.0889, 55.1486), "Residential" ,9, 5000000000L, 50000000L, AppResources.getSharedPrefs().getInt("pro_mar_own", 0), "0,2.2", 0, 0, 0, "pro_mar_own", "pro_mar_rev", "pro_mar_pas_cyc", "pro_mar_ly", false));

        properties.add(new Property("(prp)Burj Khalifa", new LatLng(25.1972, 55.2744), "Commercial" ,10, 700000000000L, 70000000000L, AppResources.getSharedPrefs().getInt("pro_buk_own", 0), "-2,4.2", 0, 0, 0, "pro_buk_own", "pro_buk_rev", "pro_buk_pas_cyc", "pro_buk_ly", false));


        properties.add(new Property("(prp)Jubail Industrial City", new LatLng(27.065152, 49.481333), "Industrial" ,11, 9000000000000L, 90000000000L, AppResources.getSharedPrefs().getInt("pro_jic_own", 0), "-5,7.5", 0, 0, 0, "pro_jic_own", "pro_jic_rev", "pro_jic_pas_cyc", "pro_jic_ly", false));

        properties.add(new Property("(prp)Bataan Nuclear Power Plant", new LatLng(14.6294,  120.3137), "Industrial" ,12, 500000000000000L, 5000000000000L, AppResources.getSharedPrefs().getInt("pro_bnp_own", 0), "0,1.5", 0, 0, 0, "pro_bnp_own", "pro_bnp_rev", "pro_bnp_pas_cyc", "pro_bnp_ly", false));
        properties.add(new Property("(prp)Dubailand", new LatLng(25.095128, 55.368366), "Industrial" ,13, 1000000000000000L, 10000000000000L, AppResources.getSharedPrefs().getInt("pro_dul_own", 0), "0,1", 0, 0, 0, "pro_dul_own", "pro_dul_rev", "pro_dul_pas_cyc", "pro_dul_ly", false));



    }


    /**
     * A property yields one revenue batch per five accumulated cycles; any remainder is carried
     * over in the passed-cycles preference.
     */
    public static final int CYCLES_FOR_REVS_YIELD = 5;

    /**
     * Example: stored passed cycles 3 and cycles_passed 8 give 11, so parts is 2 and revenue is
     * added twice, leaving 1 stored; with stored 1 and cycles_passed 2 the sum 3 is just saved.
     * Only properties with ownership above zero accumulate cycles at all.
     */
    public void OnCyclesPassed(int cycles_passed){

        if(properties == null){
            fillProperties();
        }

        // The returned description is discarded; the call is kept for its side effect of setting
        // the own-property mission flag when any property is held at 51% or more.
        getMarketShareDesc();


        for(Property property:properties) {

            // Premium entries have empty revenue and cycle keys, so they must be skipped before
            // any preference is read or written with those keys.
            if(property.isPremium()){
                continue;
            }

            if(AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0) > 0) {


                int passed_cycles_full = (AppResources.getSharedPrefs().getInt(property.getPassed_cycles_key(), 0) + cycles_passed);

                if(passed_cycles_full >= CYCLES_FOR_REVS_YIELD){

                    int parts = passed_cycles_full/CYCLES_FOR_REVS_YIELD;

                    // Shares are whole percentage points, so 30 owned of a 250000 share price
                    // gives a holding value of 7500000.
                    long value_of_shares_owned = property.getShare_price() * AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0);


                    //revenue of one full part, multiplied by the number of full parts
                    long cycle_revenue = getCashYieldFromRange(property.getExpected_yield(), value_of_shares_owned, property);

                    // The yield is drawn once and multiplied, so every batch in one call uses the
                    // same random percentage.
                    cycle_revenue = cycle_revenue * parts;

                    // Added to, not overwritten, so revenue keeps building up across calls until
                    // onPropertiesRevenueClaimed zeroes it.
                    long total_pending_revs = AppResources.getSharedPrefs().getLong(property.getRevs_key(), 0);

                    //save yielded value to shared pref
                    AppResources.getSharedPrefs().edit().putLong(property.getRevs_key(), total_pending_revs + cycle_revenue).apply();
                    //save that fraction stays, when extra cycles are above cycles for rev
                    AppResources.getSharedPrefs().edit().putInt(property.getPassed_cycles_key(), (passed_cycles_full - (parts*CYCLES_FOR_REVS_YIELD))).apply();


                }else{

                    // Reads the stored count again and adds the new cycles; this equals
                    // passed_cycles_full, which stayed below five in this branch.
                    int old_passed_cycles = AppResources.getSharedPrefs().getInt(property.getPassed_cycles_key(), 0);
                    AppResources.getSharedPrefs().edit().putInt(property.getPassed_cycles_key(), old_passed_cycles + cycles_passed).apply();

                }

            }
        }

        //notify waiting activities
        if(listener != null){
            // Fired once per call, after all properties are processed, even when nothing was
            // owned.
            listener.onCyclePassed();
        }

    }


    /**
     * Parses the yield string and returns the revenue for one batch; in range mode it also stores
     * the chosen percentage under the property's last-yield key for display.
     */
    private long getCashYieldFromRange(String yield, long value_of_shares_owned, Property property){

        String[] range = yield.split(",");

        // A single value such as "1.2" is used directly as the percentage and nothing is stored
        // under the last-yield key.
        if(range.length == 1){
            //no range mode

            float val = Float.parseFloat(range[0]);

            return Utills.calculatePercentInUnits(val, value_of_shares_owned);
        }


        // The first number is the lower bound despite its name; for "-2,5" max is -2 and min is 5.
        float max = Float.parseFloat(range[0]);
        float min = Float.parseFloat(range[1]);


        //define degrees of precision 0.1

        double expected_units = (min - max)/0.1;

        // The range is split into 0.1 steps; for "-2,5" that is about 70 steps, so the draw picks
        // a step index from zero up to one below that count.
        int selected_unit =    (new Random()).nextInt((int) expected_units);


        // Converts the step back to a percentage: for "-2,5" and step 35 this is -2 + 3.5 = 1.5,
        // so values run from -2 up to just under 5 and can be negative.
        float selected = (float) (max + (selected_unit * 0.1));

        AppResources.getSharedPrefs().edit().putString(property.getLast_yield_val_key(), String.valueOf(selected)).apply();


        return Utills.calculatePercentInUnits(selected, value_of_shares_owned);





    }







    /**
     * Position of the first entry whose full name, including the "(prp)" prefix, matches exactly;
     * when nothing matches it returns 1.
     */
    public int getIndexByName(String name){


        // Goes through getProperties, which rebuilds the list before searching.
        ArrayList<Property> propeties = getProperties();

        int i = 0;

        for(Property property:propeties){
            if(property.getName().equals(name)){
                return i;
            }
            i++;
        }

        return 1;

    }


    /**
     * Any type other than the three known strings falls back to the residential image.
     */
    public int getImageIdByType(String type){

        int ID = 0;

        if(type.equals("Residential")){
            ID = R.drawable.residential_properties;
        }

        else if(type.equals("Commercial")){
            ID = R.drawable.commerce_properties;
        }

        else if(type.equals("Industrial")){
            ID = R.drawable.industrial_properties;
        }

        else
            ID = R.drawable.residential_properties;

        return ID;
    }


    /**
     * Each call rebuilds the list from preferences so ownership values are current, at the cost of
     * recreating every Property object.
     */
    public ArrayList<Property> getProperties() {

        fillProperties();

        return properties;
    }



    /**
     * Bottom-sheet dialog for a map marker that lets the player open the properties screen for
     * that property.
     */
    public void showPropertyDialogWorldSite(Marker marker){


        // The dialog is created and laid out before the lookup, so an unknown marker title leaves
        // it built but never shown.
        final Dialog comfirm_retire_dialog = new Dialog(MyApplication.getCurrentActivity());

        comfirm_retire_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(comfirm_retire_dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        comfirm_retire_dialog.getWindow().setAttributes(wmlp);

        comfirm_retire_dialog.setContentView(R.layout.dialog_enter_site_bank_site);


        final Button retire_comfirm_btn = (Button) comfirm_retire_dialog.findViewById(R.id.enter_BT);


        TextView name
                = (TextView) comfirm_retire_dialog.findViewById(R.id.name_TV);

        TextView desc
                = (TextView) comfirm_retire_dialog.findViewById(R.id.desc_TV);

        ImageView image = (ImageView) comfirm_retire_dialog.findViewById(R.id.imageView1);


        String clicked_name = marker.getTitle();

        // The marker title must be the full name including the "(prp)" prefix, because the lookup
        // is exact.
        final Property property = PropertiesManager.getInstance().getPropertyByName(clicked_name, false);


        if(property == null){
            return;
        }

        // The "(prp)" prefix is only for lookup and is stripped for display.
        name.setText(property.getName().replace("(prp)",""));
        image.setImageResource(PropertiesManager.getInstance().getImageIdByType(property.getType()));
        desc.setText(property.getType() + " property");


        retire_comfirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The full prefixed name is passed so the properties screen can look the entry up
                // with the same exact match.
                Intent i = new Intent(MyApplication.getCurrentActivity(), PropertiesMain.class);
                i.putExtra("prop", property.getName());
                MyApplication.getCurrentActivity().startActivity(i);

                // Entering a property counts toward the enter-property mission.
                AppResources.getSharedPrefs().edit().putBoolean(MissionsManager.ENTER_PROP_MISSION_KEY, true).apply();


                comfirm_retire_dialog.dismiss();
            }
        });



        comfirm_retire_dialog.getWindow().setGravity(Gravity.BOTTOM);
        comfirm_retire_dialog.show();


    }


    /**
     * Read-only summary of one property for a map marker; trading happens through showTradeDialog.
     */
    public void showPropertyDialog(Marker marker){

        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);

        // Applied before setContentView, after the manual window attribute setup above.
        Utills.setTransperentDialog(dialog);
        Utills.setDialogLocationAndSize(dialog, 1, 0);

        dialog.setContentView(R.layout.property_dialog);

        String clicked_name = marker.getTitle();

        // Same exact-name lookup as the world-site dialog; an unmatched title returns before the
        // dialog is shown.
        final Property property = PropertiesManager.getInstance().getPropertyByName(clicked_name, false);


        if(property == null){
            return;
        }
        
        TextView property_name = (TextView) dialog.findViewById(R.id.property_name);
        TextView property_type = (TextView) dialog.findViewById(R.id.Property_type);
        TextView property_share_val = (TextView) dialog.findViewById(R.id.share_cost_val);
        TextView share_cost_trend = (TextView) dialog.findViewById(R.id.share_cost_trend);
        TextView yield_val = (TextView) dialog.findViewById(R.id.yield_val);
        TextView yield_val_trend = (TextView) dialog.findViewById(R.id.yield_val_trend);
        TextView shares_owned_val = (TextView) dialog.findViewById(R.id.shares_owned_val);
        RelativeLayout rw_layout = (RelativeLayout) dialog.findViewById(R.id.revenues_rl);
        TextView rev_val = (TextView) dialog.findViewById(R.id.pending_rvs_val);
        TextView rev_to_claim_val = (TextView) dialog.findViewById(R.id.claim_revs);
        ImageView dismiss_iv = (ImageView) dialog.findViewById(R.id.dismiss_iv);
        Button trade_btn = (Button) dialog.findViewById(R.id.trade_btn_1);
        
        
        property_name.setText(property.getName().replace("(prp)",""));
        property_type.setText(property.getType());
        property_share_val.setText(property.getShare_price() + "");
        share_cost_trend.setText(property.getPrice_trend() + "");
        yield_val.setText(property.getExpected_yield());
        yield_val_trend.setText(property.getYield_trend() + "");

        shares_owned_val.setText(property.getPlayer_ownership() + "");

        dismiss_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }


    /**
     * With ignore_pro false the name must include the "(prp)" prefix; with true the prefix is
     * stripped from each entry before comparing, so plain display names match. Returns null when
     * nothing matches.
     */
    public Property getPropertyByName(String name, boolean ignore_pro){


        ArrayList<Property> propeties = getProperties();

        for(Property property:propeties){

            if(!ignore_pro){
                if(property.getName().equals(name)){
                    return property;
                }
            }else{
               String current = property.getName().replace("(prp)","");
                if(current.equals(name)){
                    return property;
                }
            }

        }

        return null;

    }



    /**
     * Holding value as owned percentage times share price; unlike getPropertiesValue it does not
     * skip premium entries.
     */
    public long getSharesValByProperty(Property property){

        return  AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0) * property.getShare_price();
    }

    /**
     * Adds a signed amount to the stored ownership and clamps the result to 0..100, so selling 20
     * of 10 owned stores 0 and buying 30 on top of 90 stores 100.
     */
    public void addOwnershipAmount(Property property, int amount){

        int old_ownership = AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0);

        int new_amount = 0;
        int sum = (old_ownership + amount);

        if (sum > 100) {
            new_amount = 100;
        } else if (sum < 0) {
            new_amount = 0;
        } else {
            new_amount = sum;
        }

        AppResources.getSharedPrefs().edit().putInt(property.getOwnership_key(), new_amount).apply();

    }

    /**
     * Multiplies the account's maximum deal size to give the largest single property trade
     * allowed.
     */
    private static final long MAX_DEAL_MULT_FOR_PROPERTIES_PURCHASE = 20;


    /**
     * Slider-based buy/sell dialog; the slider position is the target ownership and the difference
     * from current ownership decides direction and amount.
     */
    public void showTradeDialog(final Property property, final int UI_index, final PropertiesMain screen){


        final Dialog dialog = new Dialog(MyApplication.getCurrentActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wmlp);

        Utills.setTransperentDialog(dialog);
        Utills.setDialogLocationAndSize(dialog, 1, 0);

        dialog.setContentView(R.layout.propery_trade_dialog);


        // One-element array so the anonymous listeners can update the selection; it stays 0 until
        // the slider moves.
        final int[] current_selected_number = {0};


        // The dialog is already built at this point, so a null property returns without showing
        // it.
        if(property == null){
            return;
        }

        ImageView property_image = (ImageView) dialog.findViewById(R.id.property_image);


        final TextView name = (TextView) dialog.findViewById(R.id.name);
        final TextView share_owned = (TextView) dialog.findViewById(R.id.ownership_val);
        final TextView invest_amount = (TextView) dialog.findViewById(R.id.invest_amount);
        final TextView cost = (TextView) dialog.findViewById(R.id.cost_val);



        final SeekBar seek_bar = (SeekBar) dialog.findViewById(R.id.invest_sk);
        final Button trade = (Button) dialog.findViewById(R.id.trade);
        ImageView dismiss_iv = (ImageView) dialog.findViewById(R.id.dismiss_iv);
        final TextView cycle_income = (TextView) dialog.findViewById(R.id.cycle_income_label);

        name.setText(property.getName().replace("(prp)", ""));

        int owned = AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0);
        share_owned.setText(owned + "%");

        property_image.setImageResource(PropertiesManager.getInstance().getImageIdByType(property.getType()));

        seek_bar.setMax(100);
        seek_bar.setProgress(owned);

        // Captured once at open time; later ownership changes are not reflected while this dialog
        // stays open.
        final int starting_val = owned;

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {



                // Example: owned 30, slider at 45 gives +15 (a buy), slider at 10 gives -20 (a
                // sale).
                current_selected_number[0] = progress - starting_val;

                // Cast to long before multiplying so large share prices do not overflow int
                // arithmetic; the displayed cost uses the absolute value.
                long total = (long) (current_selected_number[0]) * property.getShare_price();

                cost.setText("$" + AppResources.formatAsMoney(Math.abs(total)));

                if (current_selected_number[0] >= 0) {
                    cycle_income.setText("COST:");
                    trade.setText("BUY");

                    invest_amount.setText(current_selected_number[0] + "% stocks");
                } else {
                    cycle_income.setText("RETURN:");
                    trade.setText("SELL");

                    invest_amount.setText(current_selected_number[0] + "% stocks");
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Leaving the slider at the starting position is rejected with a toast and the
                // dialog stays open.
                if(current_selected_number[0] == 0){
                    AppResources.ShowToast(MyApplication.getCurrentActivity(), MyApplication.getAppContext().getResources().getString(R.string.please_select_amount), Toast.LENGTH_SHORT);
                }
                else {




                    // Negative for sales, so a sale always passes both the cash check and the
                    // deal-size check below.
                    long total = (long) (current_selected_number[0]) * property.getShare_price();

                    long max_allowed =  AppResources.getMaxDealSize() * MAX_DEAL_MULT_FOR_PROPERTIES_PURCHASE;


                    // These two properties get a fixed cap instead of the multiplied account deal
                    // size.
                    if(property.getName().equals("(prp)Bataan Nuclear Power Plant") || property.getName().equals("(prp)Dubailand")){
                        max_allowed = 20000000000000L;
                    }




                    // Cash is checked before the deal-size cap, so a player short of cash sees
                    // only the cash message.
                    if (AppResources.getMoney() < total) {
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "not enough cash, currently have: " + AppResources.formatAsMoney(AppResources.getMoney()), Toast.LENGTH_SHORT);
                    }
                    else if(total > max_allowed){
                        AppResources.ShowToast(MyApplication.getCurrentActivity(), "max deal size for properties purchase is: " + AppResources.formatAsMoney(max_allowed) + " upgrade your accountants for larger deals", Toast.LENGTH_SHORT);
                    }
                    else {

                        // Runs for both directions with the signed total, so a sale passes a
                        // negative amount.
                        AppResources.substractUser(total, 0, 0);


                        // Sales change ownership immediately, while purchases only add ownership
                        // when their timed completion finishes.
                        if (current_selected_number[0] < 0) {


                            // The amount is negative here, so addOwnershipAmount lowers ownership
                            // and clamps it at zero.
                            addOwnershipAmount(property, current_selected_number[0]);

                            AppResources.ShowToast(MyApplication.getCurrentActivity(), "shares sold successfully", 1500);
                        } else {


                            AppResources.ShowToast(MyApplication.getCurrentActivity(), "shares bought successfully", 1500);


                            // The purchased percentage is queued as a property shares TimedCompletion
                            // instead, and its finish time depends on total.
                            long time_ready = (ServerTimeManager.getInstance().getTime() +
                                    TimedCompletionManager.getInstance().getTimeForFinish(TimedCompletionManager.TYPE_PROPERTY_SHARES, total));

                            // The task is keyed by the full prefixed name and carries the bought
                            // percentage; ui_index lets the screen find the row to update.
                            TimedCompletion completion = new TimedCompletion(property.getName(), current_selected_number[0], ServerTimeManager.getInstance().getTime(), time_ready, TimedCompletionManager.TYPE_PROPERTY_SHARES, "");
                            completion.ui_index = UI_index;

                            TimedCompletionManager.getInstance().addTimedTask(completion);
                            completion.start();

                            FireBaseAnalyticsManager.getInstance().logEvent("prop_purchased");

                        }


                        // Screen may be null, such as when the dialog is opened outside the
                        // properties screen; it is only refreshed after a trade that passed all
                        // checks.
                        if(screen != null){
                            screen.onAssetTrade();
                        }


                        dialog.dismiss();

                }


                }


            }
        });

        dismiss_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();


    }


    /**
     * Owning at least this percentage of a property counts it toward the market-share tier.
     */
    private static int SHARE_AMOUNT_FOR_MARKET_SHARE = 51;

    /**
     * Counts properties held at 51% or more, premium entries included, and maps the count to a
     * tier: for example 6 gives small share with 5%, 12 gives large with 15%, and 17 or more gives
     * Monopoly with 25%.
     */
    public PropertiesMarketShare getMarketShareDesc() {


        PropertiesMarketShare result = new PropertiesMarketShare();

        if(properties == null){
            fillProperties();
        }

        int properties_to_count = 0;

        for (Property property : properties) {
            if (AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0) >= SHARE_AMOUNT_FOR_MARKET_SHARE) {
                properties_to_count++;
                // Written for each qualifying property, so the own-property mission flag is set as
                // soon as one property reaches the threshold.
                AppResources.getSharedPrefs().edit().putBoolean(MissionsManager.OWN_PROP_MISSION_KEY, true).apply();
            }
        }


        result.setProperties_num(properties_to_count);

        if (properties_to_count <= 4) {
            result.setMarket_share_desc("negligible market share");
            result.setRevenues_bonus(0);
        }
        else if (properties_to_count <= 7) {
            result.setMarket_share_desc("small market share");
            result.setRevenues_bonus(5);
        } else if (properties_to_count <= 11) {
            result.setMarket_share_desc("Medium market share");
            result.setRevenues_bonus(10);
        } else if (properties_to_count <= 16) {
            result.setMarket_share_desc("Large market share");
            result.setRevenues_bonus(15);
        } else {
            result.setMarket_share_desc("Monopoly");
            result.setRevenues_bonus(25);
        }



        return result;

    }


    /**
     * Counts every catalogue entry, premium ones included; this does not depend on ownership.
     */
    public int getPropertiesNum(){

        if(properties == null){
            fillProperties();
        }

        return properties.size();
    }


    /**
     * Sums stored pending revenue over the non-premium entries; premium entries are skipped
     * because their revenue key is empty.
     */
    public long getTotalPendingRevs() {

        if(properties == null){
            fillProperties();
        }


        long total  = 0L;
        for (Property property : properties) {

            if(property.isPremium()){
                continue;
            }


            total += AppResources.getSharedPrefs().getLong(property.getRevs_key(), 0);

        }


        return total;
    }


    /**
     * Zeroes every non-premium pending revenue and marks the claim mission; it does not read or
     * pay out the amounts, so callers must take getTotalPendingRevs before calling this.
     */
    public void onPropertiesRevenueClaimed() {

        if(properties == null){
            fillProperties();
        }

        for (Property property : properties) {

            if(property.isPremium()){
                continue;
            }


            AppResources.getSharedPrefs().edit().putLong(property.getRevs_key(), 0).apply();


        }

        AppResources.getSharedPrefs().edit().putBoolean(MissionsManager.CLAIM_REVS_PROP_MISSION_KEY, true).apply();


    }


    /**
     * Takes the current tier's percentage of current_total; in the negligible tier the percentage
     * is zero and the bonus stays zero without calling the percentage helper.
     */
    public long getMarketShareBonus(long current_total){

        if(properties == null){
            fillProperties();
        }

        long market_share_bonus = 0;
        PropertiesMarketShare market_share_desc = new PropertiesMarketShare();

        market_share_desc = getMarketShareDesc();



        if (market_share_desc.getRevenues_bonus() > 0) {
            market_share_bonus = Utills.calculatePercentInUnits(market_share_desc.getRevenues_bonus(), current_total);
        }

        return market_share_bonus;

    }



    /**
     * Map-marker counterpart of getImageIdByType; unknown types also fall back to the residential
     * icon.
     */
    public int getMapIconByType(String type){

        int ID = 0;

        if(type.equals("Residential")){
            ID = R.drawable.map_residential_icon;
        }

        else if(type.equals("Commercial")){
            ID = R.drawable.map_commerce_icon;
        }

        else if(type.equals("Industrial")){
            ID = R.drawable.map_industrial_icon;
        }

        else
            ID = R.drawable.map_residential_icon;

        return ID;

    }


    /**
     * Total holding value across non-premium properties, computed as owned percentage times share
     * price for each.
     */
    public long getPropertiesValue() {

        if(properties == null){
            fillProperties();
        }


        long total  = 0L;
        for (Property property : properties) {

            if(property.isPremium()){
                continue;
            }

            total += (property.getShare_price() * AppResources.getSharedPrefs().getInt(property.getOwnership_key(), 0));

        }


        return total;
    }


    /**
     * Fixed text that mirrors the tier thresholds and bonuses in getMarketShareDesc, so both must
     * be changed together.
     */
    public String getMarketShareLevelsAndRewardsString(){

        String result = "0-4 - negligible market share: no bonus\n" +
                "5-7 - small market share: 5% bonus\n" +
                "8-11 - Medium market share: 10% bonus\n" +
                "12-16 - Large market share: 15% bonus\n" +
                ">16 - Monopoly: 25% bonus";

        return result;
    }
}
