/*
 * Carries one score line's name, value, multiplier and total as strings, which GameOver prints as
 * "name: value multiplier = total".
 */
package toucherCore.Framework;

public class Score {
    String value, multiplier, total, name;

    public Score(String value, String multiplier, String total, String name) {
        this.value = value;
        this.multiplier = multiplier;
        this.total = total;
        this.name = name;
    }
}
