/*
 * Maps stat names to mutable integer counters, each of which can be flagged critical once its
 * value falls to a threshold.
 */
package toucherCore.Framework;

import java.util.HashMap;

public class Stats extends HashMap<String, Stats.Stat> {
    public static class Stat {
        public int value;
        boolean hasCriticalState;
        int criticalValue;
    }

    /**
     * Only value, the critical flag and criticalValue are stored; visible, resetOnStart,
     * keptOnDeath and minimum are ignored here, and a repeated name replaces the earlier stat.
     */
    public void AddStat(String name, int value, boolean visible, boolean hasCriticalState, boolean resetOnStart, boolean keptOnDeath, int minimum, int criticalValue) {
        Stat stat = new Stat();
        stat.value = value;
        stat.hasCriticalState = hasCriticalState;
        stat.criticalValue = criticalValue;
        put(name, stat);
    }

    public Stat GetStat(String name) {
        return get(name);
    }

    public boolean InCriticalState(String name) {
        // An unknown name throws NullPointerException; with criticalValue 0, a value of 0 is
        // critical and a value of 1 is not.
        return get(name).hasCriticalState && get(name).value <= get(name).criticalValue;
    }

    public void Clear() {
        clear();
    }
}
