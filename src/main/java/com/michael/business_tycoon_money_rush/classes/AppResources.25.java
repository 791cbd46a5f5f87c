package com.michael.business_tycoon_money_rush.classes;

import com.michael.business_tycoon_money_rush.R;

/**
 * Lookup helpers that map level, research, site and upgrade codes to drawable resources
 * or display names, plus a small minimum-value helper.
 */
public class AppResources {
    /**
     * Maps a research id to its drawable. The ids are sparse: 0 to 16 with gaps, 33 to 41, 50 to
     * 52, and 60 to 71. Ids 50 and 52 resolve to the same image.
     */
    public static int getResearchImage( int researchId ) {
        // -99 is returned for every id without a case, including 2 and 11, which
        // getResearchNameByType does name. It is not a drawable id, so a caller must test for it
        // before passing the result to a resource lookup.
        int resId = -99;
        switch ( researchId ) {
            case 0:
                resId = R.drawable.research_expert_accountant;
                break;
            case 1:
                resId = R.drawable.upgradetransportation_140_70;
                break;
            case 3:
                resId = R.drawable.elite_soldiers_140_70;
                break;
            case 4:
                resId = R.drawable.proffesionatlhieves_140_70;
                break;
            case 5:
                resId = R.drawable.research_directors_airplane;
                break;
            case 6:
                resId = R.drawable.research_leisure_fairies;
                break;
            case 7:
                resId = R.drawable.concept_hotel_140_70;
                break;
            case 8:
                resId = R.drawable.research_submarine;
                break;
            case 9:
                resId = R.drawable.research_space_traveling_shuttle;
                break;
            case 10:
                resId = R.drawable.research_melee_robot;
                break;
            case 12:
                resId = R.drawable.super_tank_140_70;
                break;
            case 13:
                resId = R.drawable.upgrade_business_140_70;
                break;
            case 14:
                resId = R.drawable.attack_hack;
                break;
            case 15:
                resId = R.drawable.spying_140_70;
                break;
            case 16:
                resId = R.drawable.setelite_inteligence_280_140;
                break;
            case 33:
                resId = R.drawable.research_ground_commander;
                break;
            case 34:
                resId = R.drawable.research_air_commander;
                break;
            case 35:
                resId = R.drawable.rsz_naval_commander;
                break;
            case 36:
                resId = R.drawable.attack_units_navy_seal;
                break;
            case 37:
                resId = R.drawable.attack_units_super_heavy_tank;
                break;
            case 38:
                resId = R.drawable.attack_units_mlrs;
                break;
            case 39:
                resId = R.drawable.attack_units_avenger;
                break;
            case 40:
                resId = R.drawable.attack_units_f117;
                break;
            case 41:
                resId = R.drawable.research_army_commander_center;
                break;
            case 50:
                resId = R.drawable.research_business_executives;
                break;
            case 51:
                resId = R.drawable.research_co_ceo;
                break;
            case 52:
                resId = R.drawable.research_business_executives;
                break;
            case 60:
                resId = R.drawable.prod_research_larger_factories;
                break;
            case 61:
                resId = R.drawable.prod_research_manufacturing_managers;
                break;
            case 62:
                resId = R.drawable.production_luxury_jewlery;
                break;
            case 63:
                resId = R.drawable.production_smart_phones;
                break;
            case 64:
                resId = R.drawable.production_sports_car;
                break;
            case 65:
                resId = R.drawable.production_armoured_vehicles;
                break;
            case 66:
                resId = R.drawable.plane;
                break;
            case 67:
                resId = R.drawable.business_excutives_140_70;
                break;
            case 68:
                resId = R.drawable.lobbiysts_200_100;
                break;
            case 69:
                resId = R.drawable.research_social_media_experts;
                break;
            case 70:
                resId = R.drawable.research_celebrity_contract;
                break;
            case 71:
                resId = R.drawable.research_advertising_experts;
                break;
        }
        return resId;
    }

    /**
     * Returns a constant-style name for research types 2 to 12. The strings are returned exactly
     * as written, so changing one changes every value this method produces.
     */
    public static String getResearchNameByType( int type ) {
        // Types without a case, such as 0, 1, anything above 12 or a negative, give an empty
        // string, never null.
        String name = "";
        switch ( type ) {
            case 2:
                name = "ATTACK_DOGS";
                break;
            case 6:
                name = "LEISURE_SHIP";
                break;
            case 5:
                name = "DIRECTORIES_AIRPLANE";
                break;
            case 12:
                name = "SUPER_TANK";
                break;
            case 8:
                name = "SUBMARINE";
                break;
            case 10:
                name = "MELEE_ROBOT";
                break;
            case 11:
                name = "NUCLEAR_BOMB";
                break;
            case 9:
                name = "SPACE_TRAVELLING_SHUTTLE";
                break;
            case 4:
                name = "SPECIAL_THIVES";
                break;
            case 3:
                name = "ELITE_SOLDIRES";
                break;
            case 7:
                name = "CONCEPT_HOTEl";
                break;
        }
        return name;
    }

    /**
     * Maps a site type to its small icon. World sites use 0 to 39 plus 50 and 51, and countries
     * use 100 to 118. Types 3 and 20 share the stadium icon, and 34, 36 and 37 share the mall
     * icon.
     */
    public static int getSiteIconImageByType( int type ) {
        //World
        switch ( type ){
            case 0:
                return R.drawable.area_51_icon_44_44;
            case 1:
                return R.drawable.escondidat_mone_icon_44_44;
            case 2:
                return R.drawable.dead_sea_icon_44_44;
            case 3:
                return R.drawable.soccer_stadium_png_44_44;
            case 4:
                return R.drawable.orinoco_belt_icon_png_44_44;
            case 5:
                return R.drawable.las_vegas_icon_48_48;
            case 7:
                return R.drawable.london_eye_png_44_44;
            case 8:
                return R.drawable.eiffel_tower_png_44_44;
            case 9:
                return R.drawable.pyramids_icon_png_44_44;
            case 10:
                return R.drawable.kapustin_icon_png_44_44;
            case 11:
                return R.drawable.chinese_grea_wall_icon_44_44;
            case 12:
                return R.drawable.taj_mahal_icon_png_44_44;
            case 13:
                return R.drawable.machu_picchu_icon_png_44_44;
            case 14:
                return R.drawable.burj_al_arab_png_44_44;
            case 15:
                return R.drawable.cricket_44_44;
            case 16:
                return R.drawable.nba_icon_44_44;
            case 18:
                return R.drawable.grasberg_mine_icon_png_44_44;
            case 19:
                return R.drawable.orapa_mine_icon_png_44_44;
            case 20:
                return R.drawable.soccer_stadium_png_44_44;
            case 21:
                return R.drawable.robots_44_44;
            case 22:
                return R.drawable.shouldice_hospital_icon_44_44;
            case 23:
                return R.drawable.space_program_44_44;
            // Types 24 to 28 share one bank icon, although getSiteImageByType gives each of them
            // its own image.
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return R.drawable.bank_icon_22_22;
            case 29:
                return R.drawable.casino_icon_22_22;
            case 30:
                return R.drawable.horse_racing_22_22;
            case 31:
                return R.drawable.formula_1_22_22;
            case 32:
                return R.drawable.dock_icon;
            case 33:
                return R.drawable.car_icon;
            case 34:
                return R.drawable.mall;
            case 35:
                return R.drawable.jewelery_shop_icon;
            case 36:
            case 37:
                return R.drawable.mall;
            case 38:
                return R.drawable.wall_street_small_icon;
            case 39:
                return R.drawable.business_center_world_icon;
            case 50:
                return R.drawable.omnicom;
            case 51:
                return R.drawable.american_broadcasting;
            case 100:
                return R.drawable.us_24;
            case 101:
                return R.drawable.argentina_24;
            case 102:
                return R.drawable.australia_24;
            case 103:
                return R.drawable.brazil_24;
            case 104:
                return R.drawable.china_24;
            case 105:
                return R.drawable.canada_24;
            case 106:
                return R.drawable.france_24;
            case 107:
                return R.drawable.germany_24;
            case 108:
                return R.drawable.india_24;
            case 109:
                return R.drawable.indonesia_24;
            case 110:
                return R.drawable.italy_24;
            case 111:
                return R.drawable.japan_24;
            case 112:
                return R.drawable.southkorea_24;
            case 113:
                return R.drawable.mexico_24;
            case 114:
                return R.drawable.russia_24;
            case 115:
                return R.drawable.saudi_arabia_24;
            case 116:
                return R.drawable.south_africa_24;
            case 117:
                return R.drawable.turkey_24;
            case 118:
                return R.drawable.uk_24;


            // Any unlisted type, such as 6, 17, 40 to 49, negatives or anything above 118, falls
            // back to the Las Vegas icon, so this method always returns a real drawable.
            default:
                return  R.drawable.las_vegas_icon_48_48;
        }
    }

    /**
     * Maps a site type to its full-size image. Only world sites up to 39 have their own picture.
     */
    public static int getSiteImageByType( int type ) {
        //World
        switch ( type ) {
            case 0:
                return R.drawable.world_sites_area51;
            case 1:
                return R.drawable.world_sites_copper_mine;
            case 2:
                return R.drawable.world_sites_dead_sea;
            case 3:
                return R.drawable.world_sites_camp_nou;
            case 4:
                return R.drawable.world_sites_orionco_belt;
            case 5:
                return R.drawable.world_sites_las_vegas;
            case 7:
                return R.drawable.world_sites_london_eye;
            case 8:
                return R.drawable.world_sites_eiffell;
            case 9:
                return R.drawable.world_sites_pyramids;
            case 10:
                return R.drawable.world_sites_kapustin;
            case 11:
                return R.drawable.world_sites_great_wall;
            case 12:
                return R.drawable.world_sites_taj_mahal;
            case 13:
                return R.drawable.world_sites_machu_pichu;
            case 14:
                return R.drawable.world_sites_burj_el_arab;
            case 15:
                return R.drawable.world_sites_eden_cricket;
            case 16:
                return R.drawable.world_sites_nba;
            case 18:
                return R.drawable.world_sites_grasberg;
            case 19:
                return R.drawable.world_sites_orapa;
            case 20:
                return R.drawable.world_sites_maracana;
            case 21:
                return R.drawable.world_sites_japan_robotics;
            // 22 and 23 share one full-size image even though their icons differ.
            case 22:
            case 23:
                return R.drawable.world_sites_keneddy_space;
            //banks
            case 24:
                return R.drawable.world_sites_icbc_bank;
            case 25:
                return R.drawable.world_sites_jpmorgan;
            case 26:
                return R.drawable.world_sites_hsbc;
            case 27:
                return R.drawable.world_sites_pnb_paribas;
            case 28:
                return R.drawable.world_sites_japan_post;
            case 29:
                return R.drawable.world_sites_macau_casino;
            case 30:
                return R.drawable.world_sites_churchill_downs;
            case 31:
                return R.drawable.world_sites_montreal_;
            case 38:
                return R.drawable.world_sites_wall_street;
            case 39:
                return R.drawable.busines_center_600_250;
            // Unlisted types, including 32 to 37, 50, 51 and the country codes from 100, get a
            // generic image rather than failing. The icon and image tables cover different sets of
            // types, so adding a site may need a case in both.
            default:
                return R.drawable.next_business_tycoon;
        }
    }

    public static String validateSell( int sites ) {
        String message = "";
        return message;
    }

    /**
     * Maps an upgrade type from 0 to 5 to a constant-style name.
     */
    public static String getUpgradeNameByType( int upgradeType ) {
        // Any type outside 0 to 5 leaves the name empty. Each value is tested exactly once, so the
        // order of the branches has no effect on the result.
        String upgradeName = "";
        if ( upgradeType == 0 ) {
            upgradeName = "ACTIONS_REGENERATION";
        }
        else if ( upgradeType == 4 ) {
            upgradeName = "REMOVE_ADS";
        }
        else if ( upgradeType == 1 ) {
            upgradeName = "SMALL_MONEY_BAG";
        }
        else if ( upgradeType == 2 ) {
            upgradeName = "MEDIUM_MONEY_BAG";
        }
        else if ( upgradeType == 3 ) {
            upgradeName = "BIG_MONEY_BAG";
        }
        else if ( upgradeType == 5 ) {
            upgradeName = "HUGH_MONEY_BAG";
        }
        return upgradeName;
    }

    /**
     * Maps a level number from 1 to 12 to its badge drawable.
     */
    public static int getLevelImage( int levelType ) {
        if ( levelType == 1 ) {
            return R.drawable.level_1;
        }
        else if ( levelType == 2 ) {
            return R.drawable.level_2;
        }
        else if ( levelType == 3 ) {
            return R.drawable.level_3;
        }
        else if ( levelType == 4 ) {
            return R.drawable.level_4;
        }
        else if ( levelType == 5 ) {
            return R.drawable.level_5;
        }
        else if ( levelType == 6 ) {
            return R.drawable.level_6;
        }
        else if ( levelType == 7 ) {
            return R.drawable.level_7;
        }
        else if ( levelType == 8 ) {
            return R.drawable.level_8;
        }
        else if ( levelType == 9 ) {
            return R.drawable.level_9;
        }
        else if ( levelType == 10 ) {
            return R.drawable.level_10;
        }
        else if ( levelType == 11 ) {
            return R.drawable.level_10;
        }
        else if ( levelType == 12 ) {
            return R.drawable.level_10;
        }
        else {
            return R.drawable.level_1;
        }
    }

    /**
     * Returns the smallest of the three values using only comparisons, so no arithmetic can
     * overflow. On a tie the earlier argument is kept. For example, getMinimum(5, 3, 7) is 3, and
     * getMinimum(4, 4, 9) is 4.
     */
    public static long getMinimum( long one, long two, long three ) {
        long min = one;
        if ( two < one ) {
            min = two;
        }
        if ( three < min ) {
            min = three;
        }
        return min;
    }

}
