// Stand-in for MobSDK (com.mob): records the user's privacy-policy decision that ShareSDK checks.
package com.mob;

public final class MobSDK {
    private static boolean policyGranted;

    private MobSDK() {}

    public static void submitPolicyGrantResult(boolean granted, Object callback) { policyGranted = granted; }

    public static boolean isPolicyGranted() { return policyGranted; }
}
