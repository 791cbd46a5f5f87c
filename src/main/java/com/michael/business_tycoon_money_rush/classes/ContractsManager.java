package com.michael.business_tycoon_money_rush.classes;

/**
 * Singleton the international contracts (from level 3) start through. The contracts, their bids
 * and wins belong to the Contracts tab, which the project lacks, so init() has nothing of its own
 * to set up.
 */
public class ContractsManager {

    private static ContractsManager instance = null;

    public static ContractsManager getInstance() {
        if (instance == null) {
            instance = new ContractsManager();
        }
        return instance;
    }

    private ContractsManager() {}

    public void init() {
    }
}
