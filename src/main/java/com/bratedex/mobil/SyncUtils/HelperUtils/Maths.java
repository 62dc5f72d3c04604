package com.bratedex.mobil.SyncUtils.HelperUtils;

public class Maths {
    private static long last;

    /**
     * A numeric id unique within this process: the current time in milliseconds, or one more than
     * the previous id when called twice in the same millisecond.
     */
    public static synchronized long getUniqueNumber() {
        last = Math.max(System.currentTimeMillis(), last + 1);
        return last;
    }
}
