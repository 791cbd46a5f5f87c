package com.michael.business_tycoon_money_rush.classes;
import com.michael.business_tycoon_money_rush.R;
import java.util.ArrayList;

/**
 * Static lookup tables keyed by site or country name. Every lookup calls equals on the argument,
 * so names are case-sensitive, and a null name throws NullPointerException except in
 * getWorldSiteByName and getWorldSites. Each site string must be spelled the same way in every
 * method, or that site silently falls through to the defaults.
 */
public class AppResources {

        /**
         * Process-wide mutable flags, one per investment kind. Within this class they are only
         * read, through isHaveInvestmentByType.
         */
        public static  boolean investments_medical_center = false;
        public static  boolean investments_space_center = false;
        public static  boolean investments_nuclear_facility = false;
        public static  boolean investments_robots_center = false;
        public static  boolean investments_mining_company = false;
        public static  boolean investments_experiments_company = false;
        public static  boolean investments_soccer_team = false;
        public static  boolean investments_travlling_company = false;
        public static  boolean investments_brockrage_company = false;

        /**
         * Package-private and null until assigned. getWorldSiteByName and
         * getStreetViewWorldSiteByName return null while it is unset.
         */
        static ArrayList<WorldSiteItem> world_sites;

        public static WorldSiteItem getWorldSiteByName(String name){
            if (world_sites==null)
                return null;
            // Linear scan, so the first entry with an equal name is returned when names repeat.
            for (WorldSiteItem item : world_sites)
                if (item.name.equals(name))
                    return item;

            return null;
        }

        public static WorldSiteItem getStreetViewWorldSiteByName(String name){
            // only these sites are looked up, matched by name prefix
            boolean cont = name.equals("se macau casino")||name.equals("churchill downs horse racing")||
                    name.equals("montreal grand prix")||name.equals("Las Vegas")
                    ||name.equals("London Eye")
                    ||name.equals("Dead Sea")
                    ||name.equals("Taj Mahal")
                    ||name.equals("Escondida Mine")
                    ||name.equals("Eiffel tower")
                    ||name.equals("Machu picchu")
                    ||name.equals("Camp Nou")
                    ||name.equals("Shouldice hospital");

            // The exact-match check runs before the list check, so a name outside the set returns
            // null even when world_sites holds a matching entry.
            if (!cont||world_sites==null)
                return null;


            // The first entry whose name starts with the given name wins, so list order decides
            // the result when several entries share that prefix. For example, "Dead Sea" also
            // matches an entry named "Dead Sea" followed by more text.
            for(int i=0;i<world_sites.size();i++)
                if(world_sites.get(i).name.startsWith(name))
                    return world_sites.get(i);

            return null;
        }

        /**
         * This loop has no null check on world_sites the way getWorldSiteByName has. world_sites
         * must already be assigned, or the call throws NullPointerException.
         */
        public static WorldSiteItem getCountryByNume(String name){
            for(int i=0;i<world_sites.size();i++)
                if(world_sites.get(i).name.equals(name))
                    return world_sites.get(i);

                return null;
        }

        /**
         * Expects upper-case country names. A lower-case "usa" or any unlisted name still ends at
         * the fallback below.
         */
        public static int getCountryIconByName(String name){


                if(name.equals(("USA")))
                    return R.drawable.countries_usa;
                else
                if(name.equals("ARGENTINA"))
                    return R.drawable.countries_argentina;
                else
                if(name.equals("AUSTRALIA"))
                    return R.drawable.countries_austraila;
                else
                if(name.equals("BRAZIL"))
                    return R.drawable.countries_brazil;
                else
                if(name.equals("CHINA"))
                    return R.drawable.countreis_china;
                else
                if(name.equals("CANADA"))
                    return R.drawable.countries_canada;
                else
                if(name.equals("FRANCE"))
                    return R.drawable.countries_france;
                else
                if(name.equals("GERMANY"))
                    return R.drawable.countries_germany;
                else
                if(name.equals("INDIA"))
                    return R.drawable.countries_india;
                else
                if(name.equals("INDONESIA"))
                    return  R.drawable.countries_indonesia;
                else
                if(name.equals("ITALY"))
                    return R.drawable.countries_italy;
                else
                if(name.equals("JAPAN"))
                    return R.drawable.countries_japan;
                else
                if(name.equals("KOREA"))
                    return R.drawable.countries_korea;
                else
                if(name.equals("MEXICO"))
                    return R.drawable.countries_mexico;
                else
                if(name.equals("RUSSIA"))
                    return R.drawable.countries_russia;
                else
                if(name.equals("SAUDI ARABIA"))
                    return R.drawable.countries_saudi_arabia;
                else
                if(name.equals("SOUTH AFRICA"))
                    return R.drawable.countries_south_africa;
                else
                if(name.equals("TURKEY"))
                    return R.drawable.countries_turkey;
                else
                if(name.equals ("UNITED KINGDOM"))
                    return R.drawable.countries_great_britain;

            // Unknown names get the USA flag, so a caller cannot tell an unmatched name from
            // "USA".
            return R.drawable.countries_usa;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change what every
         * lookup in this class sees. The result is null while the list is unset.
         */
        public static ArrayList<WorldSiteItem> getWorldSites(){
            return world_sites;
        }

        /**
         * The strings returned here label buttons, so they are display text, not keys. Sites not
         * listed, such as the banks and shops, get "Go!".
         */
        public static String getButtonTextBySite(String type){
            if (type.equals("Las Vegas")||type.equals("NBA")||type.equals("Eden Gardens")
                    ||type.equals("se macau casino")||type.equals("churchill downs horse racing")
                    ||type.equals("montreal grand prix"))
                return "Bet";

            if (type.equals("London Eye")||type.equals("Taj Mahal")||type.equals("Eiffel tower")
                    ||type.equals("Pyramids")||type.equals("Chinese great wall")
                    ||type.equals("Machu picchu")||type.equals("Burj al arab")||type.equals("Chinese great wall")
                    ||type.equals("Machu picchu"))
                return "Arrange";

            if (type.equals("Escondida Mine")||type.equals("Dead Sea")||type.equals("Grasberg mine")
                    ||type.equals("Orinoco Belt")||type.equals("Orapa"))
                return "Search";

            if (type.equals("Camp Nou")||type.equals("Maracana"))
                return "Play";

            if (type.equals("Kapustin yar")||type.equals("Robotics center")||type.equals("Area 51"))
                return "Experiment";

            if (type.equals("Kennedy space center"))
                return "Launch";

            if (type.equals("Shouldice hospital"))
                return "Research";

            if (type.equals("Wall Street Stock Exchange"))
                return "Trade";

            if (type.equals("World Business Center"))
                return "Enter";

            return "Go!";
        }

     /**
      * Betting sites and "World Business Center" have no branch here and get "actions", although
      * getButtonTextBySite gives them "Bet" and "Enter".
      */
     public static String getWorldSiteFuncion(String site){

         if(site.equals("London Eye")||site.equals("Taj Mahal")||site.equals("Eiffel tower")
                 ||site.equals("Pyramids")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu")||site.equals("Burj al arab")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu"))
             return "Tours";

         if(site.equals("Escondida Mine")||site.equals("Dead Sea")||site.equals("Grasberg mine")
                 ||site.equals("Orinoco Belt")||site.equals("Orapa"))
             return "SEARCHES";

         if(site.equals("Camp Nou")||site.equals("Maracana"))
             return "Matches";

         if(site.equals("Kapustin yar")||site.equals("Robotics center")||site.equals("Area 51"))
             return "Experiments";

         if(site.equals("Kennedy space center"))
             return "Launches";

         if (site.equals("Shouldice hospital"))
             return "Researches";

         if(site.equals("Wall Street Stock Exchange"))
             return "Trades";

         return "actions";
     }

     /**
      * This uses the same grouping as getButtonTextBySite, with progressive wording. The fallback
      * "Go!" equals that method's fallback.
      */
     public static String getActionDescBySite(String site){
         if(site.equals("Las Vegas")||site.equals("NBA")||site.equals("Eden Gardens")
                 ||site.equals("se macau casino")||site.equals("churchill downs horse racing")
                 ||site.equals("montreal grand prix"))
             return "Bet!";

         if(site.equals("London Eye")||site.equals("Taj Mahal")||site.equals("Eiffel tower")
                 ||site.equals("Pyramids")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu")||site.equals("Burj al arab")||site.equals("Chinese great wall")
                 ||site.equals("Machu picchu"))
             return "Arranging...";

         if (site.equals("Escondida Mine")||site.equals("Dead Sea")||site.equals("Grasberg mine")
                 ||site.equals("Orinoco Belt")||site.equals("Orapa"))
             return "Searching";

         if(site.equals("Camp Nou")||site.equals("Maracana"))
             return "Playing";

         if (site.equals("Kapustin yar")||site.equals("Robotics center")||site.equals("Area 51"))
             return "Experimenting";

         if (site.equals("Kennedy space center"))
             return "Performing Launch";

         if (site.equals("Shouldice hospital"))
             return "Researching";

         if (site.equals("Wall Street Stock Exchange"))
             return "Trading";

         if (site.equals("World Business Center"))
             return "Entering";

         return "Go!";
     }

     /**
      * The first matching branch returns, so only the first check for a name has any effect. Any
      * name without a branch, including typos, shows the next_business_tycoon image.
      */
     public static int getSiteImageByType(String iconName){
        if (iconName.equals("Las Vegas"))
             return R.drawable.las_vegas;
        if (iconName.equals("London Eye"))
             return R.drawable.london_eye;
        if (iconName.equals("Area 51"))
             return R.drawable.world_sites_area51;
        if (iconName.equals("Dead Sea"))
             return R.drawable.world_sites_dead_sea;
        if (iconName.equals("Orinoco Belt"))
             return R.drawable.world_sites_orionco_belt;
        if (iconName.equals("Camp Nou"))
                return R.drawable.world_sites_camp_nou;
        if (iconName.equals("Taj Mahal"))
             return R.drawable.world_sites_taj_mahal;
        if (iconName.equals("Eden Gardens"))
                return R.drawable.world_sites_eden_cricket;
        if (iconName.equals("NBA"))
             return R.drawable.world_sites_nba;
        if (iconName.equals("Escondida Mine"))
             return R.drawable.world_sites_copper_mine;
        if (iconName.equals("Eiffel tower"))
             return R.drawable.world_sites_eiffell;
        if (iconName.equals("Pyramids"))
             return R.drawable.world_sites_pyramids;
        if (iconName.equals("Chinese great wall"))
             return R.drawable.world_sites_great_wall;
        if (iconName.equals("Machu picchu"))
             return R.drawable.world_sites_machu_pichu;
        if (iconName.equals("Burj al arab"))
             return R.drawable.world_sites_burj_el_arab;
        if (iconName.equals("Grasberg mine"))
             return R.drawable.world_sites_grasberg;
        if (iconName.equals("Orinoco Belt"))
             return R.drawable.world_sites_orionco_belt;
        if (iconName.equals("Camp Nou"))
             return R.drawable.world_sites_camp_nou;
        if (iconName.equals("Maracana"))
             return R.drawable.world_sites_maracana;
        if (iconName.equals("Orapa"))
             return R.drawable.world_sites_orapa;
        if (iconName.equals("Kapustin yar"))
             return R.drawable.world_sites_kapustin;
        if (iconName.equals("Robotics center"))
             return R.drawable.world_sites_japan_robotics;
        if (iconName.equals("Robotics center"))
             return R.drawable.world_sites_japan_robotics;
        if (iconName.equals("Kennedy space center"))
             return R.drawable.world_sites_keneddy_space;
        if (iconName.equals("Shouldice hospital"))
             return R.drawable.shouldice_hospital_600_250;
        if (iconName.equals("Wall Street Stock Exchange"))
         return R.drawable.world_sites_wall_street;
        if (iconName.equals("World Business Center"))
             return R.drawable.busines_center_600_250;
        if (iconName.equals("Industrial and Commercial Bank of China"))
             return R.drawable.world_sites_icbc_bank;
        if (iconName.equals("JPMorgan Chase"))
             return R.drawable.world_sites_jpmorgan;
        if (iconName.equals("HSBC bank"))
             return R.drawable.world_sites_hsbc;
        if (iconName.equals("BNP Paribas bank"))
             return R.drawable.world_sites_pnb_paribas;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("Mitsubishi UFJ Financial Group"))
             return R.drawable.world_sites_japan_post;
        if (iconName.equals("se macau casino"))
             return R.drawable.world_sites_macau_casino;
        if (iconName.equals("churchill downs horse racing"))
             return R.drawable.world_sites_churchill_downs;
        if (iconName.equals("montreal grand prix"))
             return R.drawable.world_sites_montreal_;

        if (iconName.equals("Shanghai dock"))
            return R.drawable.port_of_shanghai;
        if (iconName.equals("AutoNation Cars Dealership"))
             return R.drawable.car_sale;
        if (iconName.equals("Chadstone shopping mall"))
                return R.drawable.electronics_shop;
        if (iconName.equals("Jewelery boutique shop"))
             return R.drawable.jewelery_shop;
        if (iconName.equals("Luitpoldblock mall"))
             return R.drawable.berlin_mall;
        if (iconName.equals("Mall Of America"))
             return R.drawable.mall_of_america;

        if (iconName.equals("American Broadcasting Company"))
           return R.drawable.world_sites_american_brodcasting;
        if (iconName.equals("Omnicom Group United States"))
           return R.drawable.world_sites_omnicorp;
    return R.drawable.next_business_tycoon;
    }

    /**
     * Unlisted names return 1, the same as the betting sites, so a level of 1 does not show that a
     * name was recognised.
     */
    public static int getSiteLevel(String iconName){
         if (iconName.equals("Las Vegas"))
             return 1;
             if (iconName.equals("London Eye"))
             return 2;
             if (iconName.equals("Area 51"))
             return 7;
             if (iconName.equals("Dead Sea"))
             return 2;
             if (iconName.equals("Orinoco Belt"))
             return 2;
             if (iconName.equals("Camp Nou"))
             return 2;
             if (iconName.equals("Taj Mahal"))
             return 2;
             if (iconName.equals("Eden Gardens"))
             return 1;
             if (iconName.equals("NBA"))
             return 1;
             if (iconName.equals("Escondida Mine"))
             return 2;
             if (iconName.equals("Eiffel tower"))
             return 2;
             if (iconName.equals("Pyramids"))
             return 2;
             if (iconName.equals("Chinese great wall"))
             return 2;
             if (iconName.equals("Machu picchu"))
             return 2;
             if (iconName.equals("Burj al arab"))
             return 2;
             if (iconName.equals("Grasberg mine"))
             return 2;
             if (iconName.equals("Eiffel tower"))
             return 2;
             if (iconName.equals("Camp Nou"))
             return 2;
             if (iconName.equals("Maracana"))
             return 2;
             if (iconName.equals("Orapa"))
             return 3;
             if (iconName.equals("Kapustin yar"))
             return 3;
             if (iconName.equals("Robotics center"))
             return 4;
             if (iconName.equals("Kennedy space center"))
             return 7;
             if (iconName.equals("Shouldice hospital"))
             return 6;
             if (iconName.equals("Wall Street Stock Exchange"))
             return 3;
             if (iconName.equals("World Business Center"))
             return 3;
             if (iconName.equals("se macau casino"))
             return 1;
             if (iconName.equals("churchill downs horse racing"))
             return 1;
             if (iconName.equals("montreal grand prix"))
             return 1;

             return 1;
         }

        /**
         * Sites without a branch, such as "Wall Street Stock Exchange", "World Business Center",
         * the banks and the shops, get an empty description.
         */
        public static String getSiteDescription(String iconName){
             if (iconName.equals("Las Vegas"))
                 return "Bet in Las Vegas";
             if (iconName.equals("London Eye"))
                 return "Arrange tourists rides";
             if (iconName.equals("Area 51"))
                 return "Perform top secret army experiments";
             if (iconName.equals("Dead Sea"))
                 return "Search for salt";
             if (iconName.equals("Orinoco Belt"))
                 return "Search for Oil";

             if (iconName.equals("Taj Mahal"))
                 return ("Arrange tourists guides");
             if (iconName.equals("Eden Gardens"))
                 return ("Bet on Cricket matches");
             if (iconName.equals("NBA"))
                 return "Bet on NBA matches";
             if (iconName.equals("Escondida Mine"))
                 return "Search for Iron, Aluminum and copper";
             if (iconName.equals("Eiffel tower"))
                 return "Arrange tourists guides";
             if (iconName.equals("Pyramids"))
                 return "Arrange tourists guides";
             if (iconName.equals("Chinese great wall"))
                 return "Arrange tourists guides";
             if (iconName.equals("Machu picchu"))
                 return "Arrange tourists guides";
             if (iconName.equals("Burj al arab"))
                 return "Arrange tourists guides";
             if (iconName.equals("Grasberg mine"))
                 return "Search for silver and gold";

             if (iconName.equals("Camp Nou"))
                 return "Play soccer matches";

             if (iconName.equals("Maracana"))
                 return "Play soccer matches";

             if (iconName.equals("Orapa"))
                 return "Search for diamonds and gems";

             if (iconName.equals("Kapustin yar"))
                 return "Perform top secret army experiments";

             if (iconName.equals("Robotics center"))
                 return "Perform advance robotics experiments";

             if (iconName.equals("Kennedy space center"))
                 return "Space and new planets research";

             if (iconName.equals("Shouldice hospital"))
                 return "Research new cures and medicine";

             if (iconName.equals("se macau casino"))
                 return "Bet in one of the world most famous casinos";

             if (iconName.equals("churchill downs horse racing"))
                 return "Bet on horse racing";

             if (iconName.equals("montreal grand prix"))
                 return "Bet on formula one racing montreal";

             return "";
         }

        /**
         * Sites in the same group share a code, for example 3 for every tour site and 0 for every
         * betting site. Unlisted names fall back to 1, the same code as the mining sites.
         */
        public static int getSiteIncomeType(String iconName){
             if (iconName.equals("Las Vegas"))
                 return 0;
             if (iconName.equals("London Eye"))
                 return 3;
             if (iconName.equals("Area 51"))
                 return 5;
             if (iconName.equals("Dead Sea"))
                 return 1;
             if (iconName.equals("Orinoco Belt"))
                 return 1;

             if (iconName.equals("Taj Mahal"))
                 return 3;
             if (iconName.equals("Eden Gardens"))
                 return 0;
             if (iconName.equals("NBA"))
                 return 0;
             if (iconName.equals("Escondida Mine"))
                 return 1;
             if (iconName.equals("Eiffel tower"))
                 return 3;
             if (iconName.equals("Pyramids"))
                 return 3;
             if (iconName.equals("Chinese great wall"))
                 return 3;
             if (iconName.equals("Machu picchu"))
                 return 3;
             if (iconName.equals("Burj al arab"))
                 return 3;
             if (iconName.equals("Grasberg mine"))
                 return 1;

             if (iconName.equals("Eiffel tower"))
                 return 3;

             if (iconName.equals("Camp Nou"))
                 return 4;

             if (iconName.equals("Maracana"))
                 return 4;

             if (iconName.equals("Orapa"))
                 return 1;

             if (iconName.equals("Kapustin yar"))
                 return 5;

             if (iconName.equals("Robotics center"))
                 return 2;

             if (iconName.equals("Kennedy space center"))
                 return 6;

             if (iconName.equals("Shouldice hospital"))
                 return 6;

             if (iconName.equals("Wall Street Stock Exchange"))
                 return 10;

             if (iconName.equals("World Business Center"))
                 return 11;

             if (iconName.equals("se macau casino"))
                 return 0;

             if (iconName.equals("churchill downs horse racing"))
                 return 0;

             if (iconName.equals("montreal grand prix"))
                 return 0;

             return 1;
         }

        /**
         * Maps a site name to an investment code that matches the type codes tested in
         * isHaveInvestmentByType. For example, "Dead Sea" gives 1, which reads
         * investments_mining_company, and "Shouldice hospital" gives 7, which reads
         * investments_medical_center. Codes 6, 9, 10 and 12 have no flag there, so those sites
         * always report no investment.
         */
        public static int getInvestmentNameBySiteName(String iconName){
             if (iconName.equals("Las Vegas"))
                 return 6;
             if (iconName.equals("London Eye"))
                 return 0;
             if (iconName.equals("Area 51"))
                 return 5;
             if (iconName.equals("Dead Sea"))
                 return 1;
             if (iconName.equals("Orinoco Belt"))
                 return 1;
             if (iconName.equals("Taj Mahal"))
                 return 0;
             if (iconName.equals("Eden Gardens"))
                 return 6;
             if (iconName.equals("NBA"))
                 return 6;
             if (iconName.equals("Escondida Mine"))
                 return 1;
             if (iconName.equals("Eiffel tower"))
                 return 0;
             if (iconName.equals("Pyramids"))
                 return 0;
             if (iconName.equals("Chinese great wall"))
                 return 0;
             if (iconName.equals("Machu picchu"))
                 return 0;
             if (iconName.equals("Burj al arab"))
                 return 0;
             if (iconName.equals("Grasberg mine"))
                 return 1;
             if (iconName.equals("Camp Nou"))
                 return 2;
             if (iconName.equals("Maracana"))
                return 2;
             if (iconName.equals("Orapa"))
                 return 1;
             if (iconName.equals("Kapustin yar"))
                 return 3;
             if (iconName.equals("Robotics center"))
                 return 4;
             if (iconName.equals("Kennedy space center"))
                 return 8;
             if (iconName.equals("Shouldice hospital"))
                 return 7;
             if (iconName.equals("Wall Street Stock Exchange"))
                 return 11;
             if (iconName.equals("World Business Center"))
                 return 12;

             // All banks share code 9, which has no flag in isHaveInvestmentByType.
             if (iconName.equals("Industrial and Commercial Bank of China"))
                 return 9 ;
             if (iconName.equals("JPMorgan Chase"))
                 return 9;
             if (iconName.equals("HSBC bank"))
                 return 9;
             if (iconName.equals("BNP Paribas bank"))
                 return 9 ;
             if (iconName.equals("Mitsubishi UFJ Financial Group"))
                 return 9 ;
             if (iconName.equals("se macau casino"))
                 return 6 ;
             if (iconName.equals("churchill downs horse racing"))
                 return 6;
             if (iconName.equals("montreal grand prix"))
                 return 6 ;

             // All six retail sites share code 10. isHaveInvestmentByType has no flag for 10, so
             // they always report no investment.
             if (iconName.equals("Shanghai dock")||
                     iconName.equals("AutoNation Cars Dealership")||
                     iconName.equals("Chadstone shopping mall")||
                     iconName.equals("Jewelery boutique shop")||
                     iconName.equals("Luitpoldblock mall")||
                     iconName.equals("Mall Of America"))
                 return 10;

             // Unlisted names fall back to 1, the mining code, so an unknown site reads the mining
             // flag rather than getting false.
             return 1;
         }

        /**
         * Codes 6, 9, 10 and 12 have no branch here, and neither does any other value, so they
         * return false. Changing a code here means changing getInvestmentNameBySiteName to match.
         */
        public static boolean isHaveInvestmentByType(int type){

             if (type==3)
             return investments_experiments_company;

             if (type==1)
                 return investments_mining_company;

             if (type==5)
                return investments_nuclear_facility;

             if (type==4)
                 return investments_robots_center;

             if (type==2)
           return investments_soccer_team;

             if (type==0)
                 return investments_travlling_company;

             if (type==7)
      return investments_medical_center;

             if (type==8)
                 return investments_space_center;

             if (type==11)
                  return investments_brockrage_company;

             return false;

         }



}
