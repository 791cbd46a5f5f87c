/*
 * Describes one mission: its reward and reward type, status, level gate, category, priority and
 * progress, plus the preference key and keys list tied to it. It can be repetitive with a repeat
 * time. The constant groups give the allowed values for status, reward_type, category and
 * priority. isCustomHandling is not a constructor argument, so it stays false unless assigned
 * after construction.
 */
package com.michael.business_tycoon_money_rush.classes;

public class Mission {

    public int id;
    public String desc,localizedDesc,localizedHowTo;
    public int reward;
    public int reward_type;
    public int status;
    public int req_level;
    public String how_to_desc;
    public String sp_key;
    public int image_id;
    public int category;
    public boolean progressive;
    public int progress;
    public int max_progress;
    public boolean repetitive;
    public long repeat_time;
    public String[] keys;
    public int required_amount;
    public boolean isBooleanCheck;
    public boolean isCustomHandling = false;
    public int priority;

    /**
     * Priorities run from 1 (very hard) to 6 (feature), so a lower number means a harder mission.
     */
    public final static int PRIORITY_VERY_HARD = 1;
    public final static int PRIORITY_HARD = 2;
    public final static int PRIORITY_MEDIUM = 3;
    public final static int PRIORITY_EASY = 4;
    public final static int PRIORITY_GENERAL = 5;
    public final static int PRIORITY_FEATURE = 6;

    /**
     * Status is meant to move through not completed, completed and claimed, in that order.
     */
    public final static int STATUS_NOT_COMPLETED = 1;
    public final static int STATUS_COMPLETED = 2;
    public final static int STATUS_CLAIMED = 3;

    public final static int REWARD_TYPE_COINS = 0;
    public final static int REWARD_TYPE_CASH = 1;
    public final static int REWARD_TYPE_TCOINS = 2;
    public final static int REWARD_TYPE_CEO_CASH = 3;

    public final static int CA_BUSINESS = 1;
    public final static int CA_TRANS = 2;
    public final static int CA_RESOU = 3;
    public final static int CA_WORL = 4;
    public final static int CA_CONTR = 5;
    public final static int CA_SOCI = 6;
    public final static int CA_ARMY = 7;
    public final static int CA_STOC = 8;
    public final static int CA_GENE = 9;
    public final static int CA_RESE = 10;
    public final static int CA_PROD = 11;
    public final static int CA_CONGRESS = 12;

    /**
     * The localized description and how-to text come last in the argument list, not next to desc
     * and how_to_desc, so arguments are easy to misplace.
     */
    public Mission(int id, String desc, int reward, int reward_type, int status, int req_level,
                   String how_to_desc, String sp_key, int image_id, int category,
                   boolean progressive, int progress, int max_progress, boolean repetitive, long repeat_time,
                   String[] keys, int required_amount, boolean isBooleanCheck, int priority, String localizedDesc, String localizedHowTo) {
        this.id = id;
        this.desc = desc;
        this.reward = reward;
        this.reward_type = reward_type;
        this.status = status;
        this.req_level = req_level;
        this.how_to_desc = how_to_desc;
        this.sp_key = sp_key;
        this.image_id = image_id;
        this.category = category;
        this.progressive = progressive;
        this.progress = progress;
        this.max_progress = max_progress;
        this.repetitive = repetitive;
        this.repeat_time = repeat_time;
        this.keys = keys;
        this.required_amount = required_amount;
        this.isBooleanCheck = isBooleanCheck;
        this.priority = priority;
        this.localizedDesc = localizedDesc;
        this.localizedHowTo = localizedHowTo;
    }
}
