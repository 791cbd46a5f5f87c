package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;

/**
 * Static catalogue of world sites and countries shared across the app. FillWorldSites rebuilds it
 * in place and never replaces the list object.
 */
public class AppResources {
    /**
     * This class never creates the list. FillWorldSites only fills one that was assigned
     * elsewhere. Package-private and static, so every class in the package shares this one
     * instance.
     */
    static ArrayList<WorldSiteItem> world_sites;

    /**
     * Rebuilds world_sites from scratch. Display strings are read from the application context's
     * resources at call time, so they follow the locale in effect then. Calling again after a
     * configuration change reloads them. Repeated calls do not duplicate entries, because the list
     * is cleared first.
     */
    public static void FillWorldSites()
    {
        try
        {
            // A null list is skipped silently. Nothing is added, nothing is thrown, and the caller
            // gets no signal.
            if(world_sites!=null)
            {
                // Clearing first means the list ends up holding exactly the entries below, in this
                // order. List position is insertion order and differs from the fourth argument.
                // For example, positions 0, 1 and 2 carry 5, 7 and 2.
                world_sites.clear();
                // No two entries share the fourth argument. Values in use are 0 to 5, 7 to 16, 18
                // to 31, 38, 39, 50, 51 and 100 to 118, so 6, 17, 32 to 37 and 40 to 49 are free.
                world_sites.add(new WorldSiteItem(36.114647,-115.172813,"Las Vegas (Site)",5,1,50000,0,true,"Bet in Las Vegas",3, MyApplication.getAppContext().getResources().getString(R.string.las_vegas),MyApplication.getAppContext().getResources().getString(R.string.las_vegas_desc)));
                world_sites.add(new WorldSiteItem(51.503186,-0.119519,"London Eye (Site)",7,1,100000,0,true,"Provide London Eye ride services",3,MyApplication.getAppContext().getResources().getString(R.string.london_eye),MyApplication.getAppContext().getResources().getString(R.string.london_eye_desc)));


                // Every non-bank, non-country entry from here on passes 100000 in the sixth
                // position, except the three added after the banks, which pass 50000 like Las
                // Vegas.
                world_sites.add(new WorldSiteItem(31.494456,35.395733,"Dead Sea (Site)",2,1,100000,0,true,"Search resources in the dead sea",1,MyApplication.getAppContext().getResources().getString(R.string.dead_sea),MyApplication.getAppContext().getResources().getString(R.string.dead_sea_desc)));
                world_sites.add(new WorldSiteItem(27.175015,78.042155,"Taj Mahal (Site)",12,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.taj_mahal),MyApplication.getAppContext().getResources().getString(R.string.taj_mahal_desc)));
                world_sites.add(new WorldSiteItem(22.5658,88.339382,"Eden Gardens (Site)",15,1,100000,0,true,"Bet on Cricket games",0,MyApplication.getAppContext().getResources().getString(R.string.eden_gardens),MyApplication.getAppContext().getResources().getString(R.string.eden_gardens_desc)));
                world_sites.add(new WorldSiteItem(42.759167,-71.976103,"NBA (Site)",16,1,100000,0,true,"Bet on NBA games",0,MyApplication.getAppContext().getResources().getString(R.string.nba),MyApplication.getAppContext().getResources().getString(R.string.nba_desc)));


                world_sites.add(new WorldSiteItem(-23.7054236,-70.41778959,"Escondida Mine (Site)",1,1,100000,0,true,"Search for mattles resources",1,MyApplication.getAppContext().getResources().getString(R.string.escondida_mone),MyApplication.getAppContext().getResources().getString(R.string.escondida_mone_desc)));
                world_sites.add(new WorldSiteItem(48.85837,2.294481,"Eiffel tower (Site)",8,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.eifferl_tower),MyApplication.getAppContext().getResources().getString(R.string.eifferl_tower_desc)));
                world_sites.add(new WorldSiteItem(30.063994,31.338295,"Pyramids (Site)",9,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.pyramids),MyApplication.getAppContext().getResources().getString(R.string.pyramids_desc)));
                world_sites.add(new WorldSiteItem(37.608277,107.59407,"Chinese great wall (Site)",11,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.chinese_great_wall),MyApplication.getAppContext().getResources().getString(R.string.chinese_great_wall_desc)));
                world_sites.add(new WorldSiteItem(-13.163587,-72.545861,"Machu picchu (Site)",13,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.machu_picchu),MyApplication.getAppContext().getResources().getString(R.string.machu_picchu_desc)));
                world_sites.add(new WorldSiteItem(25.180223,55.223159,"Burj al arab (Site)",14,1,100000,0,true,"Arrange tourists guides",3,MyApplication.getAppContext().getResources().getString(R.string.burj_al_arab),MyApplication.getAppContext().getResources().getString(R.string.burj_al_arab_desc)));


                // The blocks separated by blank lines step the fifth argument through 1, 2, 3, 4,
                // 5, 6 and 7. From here it is 2.
                world_sites.add(new WorldSiteItem(-4.052778,137.115833,"Grasberg mine (Site)",18,2,100000,0,true,"Search for silver and gold",1,MyApplication.getAppContext().getResources().getString(R.string.grasberg_mine),MyApplication.getAppContext().getResources().getString(R.string.grasberg_mine_desc)));
                world_sites.add(new WorldSiteItem(5.101485,-67.63177,"Orinoco Belt (Site)",4,2,100000,0,true,"Mine for resources in the Orinoco Belt",1,MyApplication.getAppContext().getResources().getString(R.string.orinoco_belt),MyApplication.getAppContext().getResources().getString(R.string.orinoco_belt_desc)));
                world_sites.add(new WorldSiteItem(41.3804851,2.1215902,"Camp Nou (Site)",3,2,100000,0,true,"Play soccer matches",4,MyApplication.getAppContext().getResources().getString(R.string.camp_nou),MyApplication.getAppContext().getResources().getString(R.string.camp_nou_desc)));
                world_sites.add(new WorldSiteItem(-22.912109,-43.230156,"Maracana (Site)",20,2,100000,0,true,"Play soccer matches",4,MyApplication.getAppContext().getResources().getString(R.string.maracana),MyApplication.getAppContext().getResources().getString(R.string.maracana_desc)));


                world_sites.add(new WorldSiteItem(-21.308333,25.369444,"Orapa (Site)",19,3,100000,0,true,"Diamonds and gems search",1,MyApplication.getAppContext().getResources().getString(R.string.orapa),MyApplication.getAppContext().getResources().getString(R.string.orapa_desc)));
                world_sites.add(new WorldSiteItem(48.567222,45.777778,"Kapustin yar (Site)",10,3,100000,0,true,"Perform top secred military experiments",5,MyApplication.getAppContext().getResources().getString(R.string.kapustin_yar),MyApplication.getAppContext().getResources().getString(R.string.kapustin_yar_desc)));


                world_sites.add(new WorldSiteItem(36.2048,137.2529,"Robotics center (Site)",21,4,100000,0,true,"Perform advanced robotics experiments",2,MyApplication.getAppContext().getResources().getString(R.string.robotics_center),MyApplication.getAppContext().getResources().getString(R.string.robotics_center_desc)));


                world_sites.add(new WorldSiteItem(37.245265,-115.803418,"Area 51 (Site)",0,5,100000,0,true,"Perform top secred military experiments",5,MyApplication.getAppContext().getResources().getString(R.string.area_51),MyApplication.getAppContext().getResources().getString(R.string.area_51_desc)));


                world_sites.add(new WorldSiteItem(43.82092,-79.404623,"Shouldice hospital (Site)",22,6,100000,0,true,"Research of new cures",6,MyApplication.getAppContext().getResources().getString(R.string.shouldince_hispital),MyApplication.getAppContext().getResources().getString(R.string.shouldince_hispital_desc)));


                world_sites.add(new WorldSiteItem(28.590303,-80.659333,"Kennedy space center (Site)",23,7,100000,0,true,"space and new planets research",6,MyApplication.getAppContext().getResources().getString(R.string.kennedy_space_center),MyApplication.getAppContext().getResources().getString(R.string.kennedy_space_center_desc)));


                // These two sit outside that grouping. They pass 2 and 4 in the fifth position and
                // 10 and 11 in the tenth. Their second string resource is not a *_desc key.
                world_sites.add(new WorldSiteItem(40.706005,-74.008827,"Wall Street Stock Exchange (Site)",38,2,100000,0,true,"rade stocks in NYSE stock exchange",10,MyApplication.getAppContext().getResources().getString(R.string.wall_street_stock_exchange),MyApplication.getAppContext().getResources().getString(R.string.trade_stocks_in_stock_exchange)));
                world_sites.add(new WorldSiteItem(35.1657,129.1314,"World Business Center (Site)",39,4,100000,0,true,"compete in business challenges",11,MyApplication.getAppContext().getResources().getString(R.string.world_business_center),MyApplication.getAppContext().getResources().getString(R.string.compete_in_business_challenges)));


                // Country entries: placed at the shared country coordinates, ids from 100 upwards
                world_sites.add(new WorldSiteItem(WorldSiteItem.USA_CORD.latitude,WorldSiteItem.USA_CORD.longitude,"USAcou",100,0,0,0,false,"USA",7, MyApplication.getAppContext().getResources().getString(R.string.usa),MyApplication.getAppContext().getResources().getString(R.string.usa)));
                // Each country entry, like the USA one, passes 0, 0, 0, false and 7. It uses the
                // same string resource for both display strings, so name and description are
                // identical.
                world_sites.add(new WorldSiteItem(WorldSiteItem.ARGENTINA_CORD.latitude,WorldSiteItem.ARGENTINA_CORD.longitude,"ARGENTINAcou",101,0,0,0,false, "ARGENTINA",7,MyApplication.getAppContext().getResources().getString(R.string.argentina),MyApplication.getAppContext().getResources().getString(R.string.argentina)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.AUSTRALIA_CORD.latitude,WorldSiteItem.AUSTRALIA_CORD.longitude,"AUSTRALIAcou",102,0,0,0,false, "AUSTRALIA",7,MyApplication.getAppContext().getResources().getString(R.string.australia),MyApplication.getAppContext().getResources().getString(R.string.australia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.BRAZIL_CORD.latitude,WorldSiteItem.BRAZIL_CORD.longitude,"BRAZILcou",103,0,0,0,false, "BRAZIL",7,MyApplication.getAppContext().getResources().getString(R.string.brazil),MyApplication.getAppContext().getResources().getString(R.string.brazil)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.CHINA_CORD.latitude,WorldSiteItem.CHINA_CORD.longitude,"CHINAcou",104,0,0,0,false, "CHINA",7,MyApplication.getAppContext().getResources().getString(R.string.china),MyApplication.getAppContext().getResources().getString(R.string.china)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.CANADA_CORD.latitude,WorldSiteItem.CANADA_CORD.longitude,"CANADAcou",105,0,0,0,false, "CANADA",7,MyApplication.getAppContext().getResources().getString(R.string.canada),MyApplication.getAppContext().getResources().getString(R.string.canada)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.FRANCE_CORD.latitude,WorldSiteItem.FRANCE_CORD.longitude,"FRANCEcou",106,0,0,0,false, "FRANCE",7,MyApplication.getAppContext().getResources().getString(R.string.france),MyApplication.getAppContext().getResources().getString(R.string.france)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.GERMANY_CORD.latitude,WorldSiteItem.GERMANY_CORD.longitude,"GERMANYcou",107,0,0,0,false, "GERMANY",7,MyApplication.getAppContext().getResources().getString(R.string.germany),MyApplication.getAppContext().getResources().getString(R.string.germany)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.INDIA_CORD.latitude,WorldSiteItem.INDIA_CORD.longitude,"INDIAcou",108,0,0,0,false, "INDIA",7,MyApplication.getAppContext().getResources().getString(R.string.india),MyApplication.getAppContext().getResources().getString(R.string.india)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.INDONESIA_CORD.latitude,WorldSiteItem.INDONESIA_CORD.longitude,"INDONESIAcou",109,0,0,0,false, "INDONESIA",7,MyApplication.getAppContext().getResources().getString(R.string.indonesia),MyApplication.getAppContext().getResources().getString(R.string.indonesia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.ITALY_CORD.latitude,WorldSiteItem.ITALY_CORD.longitude,"ITALYcou",110,0,0,0,false, "ITALY",7,MyApplication.getAppContext().getResources().getString(R.string.italy),MyApplication.getAppContext().getResources().getString(R.string.italy)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.JAPAN_CORD.latitude,WorldSiteItem.JAPAN_CORD.longitude,"JAPANcou",111,0,0,0,false, "JAPAN",7,MyApplication.getAppContext().getResources().getString(R.string.japan),MyApplication.getAppContext().getResources().getString(R.string.japan)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.KOREA_CORD.latitude,WorldSiteItem.KOREA_CORD.longitude,"KOREAcou",112,0,0,0,false, "KOREA",7,MyApplication.getAppContext().getResources().getString(R.string.korea),MyApplication.getAppContext().getResources().getString(R.string.korea)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.MEXICO_CORD.latitude,WorldSiteItem.MEXICO_CORD.longitude,"MEXICOcou",113,0,0,0,false, "MEXICO",7,MyApplication.getAppContext().getResources().getString(R.string.mexico),MyApplication.getAppContext().getResources().getString(R.string.mexico)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.RUSSIA_CORD.latitude,WorldSiteItem.RUSSIA_CORD.longitude,"RUSSIAcou",114,0,0,0,false, "RUSSIA",7,MyApplication.getAppContext().getResources().getString(R.string.russia),MyApplication.getAppContext().getResources().getString(R.string.russia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.SAUDI_ARABIA_CORD.latitude,WorldSiteItem.SAUDI_ARABIA_CORD.longitude,"SAUDI ARABIAcou",115,0,0,0,false, "SAUDI ARABIA",7,MyApplication.getAppContext().getResources().getString(R.string.saudi_arabia),MyApplication.getAppContext().getResources().getString(R.string.saudi_arabia)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.SOUTH_AFRICA_CORD.latitude,WorldSiteItem.SOUTH_AFRICA_CORD.longitude,"SOUTH AFRICAcou",116,0,0,0,false, "SOUTH AFRICA",7,MyApplication.getAppContext().getResources().getString(R.string.south_africa),MyApplication.getAppContext().getResources().getString(R.string.south_africa)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.TURKEY_CORD.latitude,WorldSiteItem.TURKEY_CORD.longitude,"TURKEYcou",117,0,0,0,false, "TURKEY",7,MyApplication.getAppContext().getResources().getString(R.string.turkey),MyApplication.getAppContext().getResources().getString(R.string.turkey)));
                world_sites.add(new WorldSiteItem(WorldSiteItem.UNITED_KINGDOM_CORD.latitude,WorldSiteItem.UNITED_KINGDOM_CORD.longitude,"UNITED KINGDOMcou",118,0,0,0,false, "UNITED KINGDOM",7,MyApplication.getAppContext().getResources().getString(R.string.united_kingdom),MyApplication.getAppContext().getResources().getString(R.string.united_kingdom)));

                // The banks use 24 to 28 in the fourth position. Like the countries, they pass 0,
                // 0, 0 and false, and all share 8 in the tenth position.
                world_sites.add(new WorldSiteItem(37.9042,115.407396,"Industrial and Commercial Bank of China (Site)",24,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.industrial_and_commercial_bank_of_china),MyApplication.getAppContext().getResources().getString(R.string.industrial_and_commercial_bank_of_china_desc)));
                world_sites.add(new WorldSiteItem(43.7558,-73.9754,"JPMorgan Chase (Site)",25,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.jp_morgan_chase),MyApplication.getAppContext().getResources().getString(R.string.jp_morgan_chase_desc)));
                world_sites.add(new WorldSiteItem(50.905446,-0.017381,"HSBC bank (Site)",26,0,0,0,false,"Take loadns and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.hsbc_bank),MyApplication.getAppContext().getResources().getString(R.string.hsbc_bank_desc)));
                world_sites.add(new WorldSiteItem(45.871486,1.337131,"BNP Paribas bank (Site)",27,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.bnb_paribas_bank),MyApplication.getAppContext().getResources().getString(R.string.bnb_paribas_bank_desc)));
                world_sites.add(new WorldSiteItem(36.694003,139.753595,"Mitsubishi UFJ Financial Group (Site)",28,0,0,0,false,"Take loans and make investments",8,MyApplication.getAppContext().getResources().getString(R.string.mitsubishi_ufj_financial_group),MyApplication.getAppContext().getResources().getString(R.string.mitsubishi_ufj_financial_group_desc)));

                // These three return to the 1, 50000, 0, true pattern of the Las Vegas entry, with
                // 0 in the tenth position.
                world_sites.add(new WorldSiteItem(22.1904,113.5461,"se macau casino (Site)",29,1,50000,0,true,"Bet in Macau casino",0,MyApplication.getAppContext().getResources().getString(R.string.se_mecau_casino),MyApplication.getAppContext().getResources().getString(R.string.se_mecau_casino_desc)));
                world_sites.add(new WorldSiteItem(38.2527,-85.764771,"churchill downs horse racing (Site)",30,1,50000,0,true,"Bet on horse racing",0,MyApplication.getAppContext().getResources().getString(R.string.churchill_downs_horse_racing),MyApplication.getAppContext().getResources().getString(R.string.churchill_downs_horse_racing_desc)));
                world_sites.add(new WorldSiteItem(45.504,-73.527,"montreal grand prix (Site)",31,1,50000,0,true,"Bet on formula 1 races",0,MyApplication.getAppContext().getResources().getString(R.string.montreal_grand_prix),MyApplication.getAppContext().getResources().getString(R.string.montreal_grand_prix_desc)));

                // These two jump to 50 and 51 in the fourth position and pass 9, 0, 0, true and
                // 12. Their labels carry no "(Site)" suffix, unlike every other non-country entry.
                world_sites.add(new WorldSiteItem(42.99021,-73.61684,"Omnicom Group United States",50,9,0,0,true,"Run celebrities and social media campaigns",12,MyApplication.getAppContext().getResources().getString(R.string.omnicom_group),MyApplication.getAppContext().getResources().getString(R.string.omnicom_group_desc)));

                world_sites.add(new WorldSiteItem(40.8274,-75.98213,"American Broadcasting Company",51,9,0,0,true,"Run localized campaigns",12,MyApplication.getAppContext().getResources().getString(R.string.american_broadcasting),MyApplication.getAppContext().getResources().getString(R.string.american_broadcasting_desc)));
            }
        }
        catch (Exception e)
        {
            // The exception is printed and the method returns normally. Any failure in a resource
            // lookup or constructor keeps the entries added before it and drops the rest, and the
            // caller is not told.
            e.printStackTrace();
        }
    }
}
