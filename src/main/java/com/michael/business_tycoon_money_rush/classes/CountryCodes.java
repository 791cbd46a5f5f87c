package com.michael.business_tycoon_money_rush.classes;

import java.util.HashMap;

/**
 * Country names and their codes, read from the list MyApplication holds ("{AD: Andorra,AE: ...}").
 * A name's own commas ("Korea, Republic of") are dropped, since countriesStr is split on commas.
 */
public class CountryCodes {

    private static final HashMap<String, String> codes = new HashMap<>();

    /**
     * Every country name, comma separated, for the country autocomplete.
     */
    public static String countriesStr;

    static {
        String list = ((MyApplication) MyApplication.getAppContext()).countries_codes;
        StringBuilder names = new StringBuilder();
        // Entries are split only at a comma that starts the next "CODE: "
        for (String entry : list.substring(1, list.length() - 1).split(",(?=[A-Z-]+: )")) {
            int colon = entry.indexOf(": ");
            String name = entry.substring(colon + 2).replace(",", "");
            codes.put(name, entry.substring(0, colon));
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        countriesStr = names.toString();
    }

    /**
     * The country's code, or "Not found" for a name not in the list.
     */
    public String getCode(String countryName) {
        String code = codes.get(countryName);
        return code == null ? "Not found" : code;
    }
}
