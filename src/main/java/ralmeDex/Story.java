/*
 * Configures a story game on TouchBase: ad and gallery flags, the raw story XML, the starting
 * stats, the score breakdown, the rank table and the death rules. Each part-score method both
 * returns a Score row and stores its points in a field. GetFinalScore and GetLevelResults sum
 * those fields rather than reading stats again, so their totals only match the current stats once
 * the first, second and fourth score methods have run for those stats.
 */
package ralmeDex;

import java.io.InputStream;

import ralmeDex.toucher.R;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

public class Story extends TouchBase {
    /**
     * Part scores cached by the score methods for the later total and level.
     */
    int firstScore = 0;
    int secondScore = 0;
    int thirdScore = 0;
    int fourthScore = 0;
    int finalScore = 0;

    @Override
    public boolean ShowGalleryButton() {
        return false;
    }

    @Override
    public boolean ShouldDisplayAdMobAds() {
        return true;
    }

    @Override
    public String ReturnFlurryID() {
        return "YOUR_FLURRY_API_KEY";
    }

    @Override
    public String ReturnInterstitialID() {
        return "YOUR_ADMOB_INTERSTITIAL_ID";
    }

    @Override
    public boolean ShouldDisplayAds() {
        return false;
    }

    @Override
    public int GetDeadImage() {
        return R.drawable.skulls_and_smoke;
    }

    @Override
    public InputStream GetStoryXml() {
        return getResources().openRawResource(R.raw.story);
    }

    @Override
    public Score GetFirstScore(Stats stats) {
        // Each point of Moxie is worth 10, so Moxie 12 gives 120.
        firstScore = stats.GetStat("Moxie").value * 10;

        return new Score("" + stats.GetStat("Moxie").value,
                "X 10",
                "" + (stats.GetStat("Moxie").value * 10),
                "Moxie");
    }

    @Override
    public Score GetSecondScore(Stats stats) {
        // Gold counts one point per coin; a player who keeps the starting 70 earns 70.
        secondScore = stats.GetStat("Gold").value * 1;

        return new Score ("" + stats.GetStat("Gold").value,
                "X 1",
                "" + (stats.GetStat("Gold").value * 1),
                "Gold");
    }

    @Override
    public Score GetThirdScore(Stats stats) {
        return null;
    }

    @Override
    public Score GetFourthScore(Stats stats) {
        String mult = "no bonus";
        int score = 0;
        // The 100 bonus applies only with zero deaths; a single death drops this row to 0.
        if (stats.GetStat("Deaths").value == 0) {
            mult = "bonus!";
            score = 100;
        }

        fourthScore = score;
        return new Score("" + stats.GetStat("Deaths").value,
                mult,
                "" + score,
                "Deaths");


    }

    @Override
    public String GetFinalScore(Stats stats) {
        // Totals the cached parts; nothing is recomputed from stats here.
        return "" + (firstScore + secondScore + fourthScore);
    }

    @Override
    public PlayerLevel GetLevelResults(Stats stats) {
        PlayerLevel l = new PlayerLevel();
        l.Level1Score = "750+";
        l.Level1Title = "Duchess of the High Seas!";
        l.Level2Score = "600+";
        l.Level2Title = "Captain Deadly Dukes!";
        l.Level3Score = "400+";
        l.Level3Title = "Feared Pirate";
        l.Level4Score = "200+";
        l.Level4Title = "Pirate scum";
        l.Level5Score = "Less than 200";
        l.Level5Title = "Wetter of the breeches";

        // For example, Moxie 50 (500) plus Gold 70 plus the no-death bonus (100) gives 670, which
        // reaches level 2.
        finalScore = firstScore+secondScore+fourthScore;

        // Thresholds are tested from the highest down with inclusive bounds, so exactly 600 is
        // level 2 and 199 falls to level 5.
        if (finalScore >= 750) {
            l.LevelAchieved=1;
        }
        else if (finalScore>= 600) {
            l.LevelAchieved=2;
        }
        else if (finalScore>=400) {
            l.LevelAchieved=3;
        }
        else if (finalScore>=200) {
            l.LevelAchieved=4;
        }
        else
        {
            l.LevelAchieved=5;
        }


        return l;
    }

    @Override
    public void InitializeStats(Stats stats) {
        // Clearing comes first so each run starts from these four stats alone.
        stats.Clear();
        stats.AddStat("Life",14,true,true,true,false,-9999,0);
        stats.AddStat("Moxie",0,true,false,true,false,0,0);
        stats.AddStat("Gold",70,false,false,true,false,0,0);
        stats.AddStat("Deaths",0,true,false,false,true,0,0);
    }

    @Override
    public String GetDefaultDeathText(String deathType) {
        // Any type other than "life" gets the generic text; a null deathType would throw, since
        // equals is called on it.
        if (deathType.equals("life")) {
            return "You finally succumb to your wounds and collapse. Then the lights go out.";
        }
        else {
            return "Start over.";
        }
    }

    @Override
    public void OnDeath(Stats stats, String deathType) {
        // Each death raises Deaths, which cancels the fourth-score bonus.
        stats.GetStat("Deaths").value = stats.GetStat("Deaths").value + 1;
    }

    @Override
    public Boolean IsDead(Stats stats, String deathType) {
        // Death depends only on Life's critical state; deathType is ignored.
        if (stats.InCriticalState("Life"))
            return true;
        else
            return false;
    }

    @Override
    public Class GetDrawableResourceClass() {
        return R.drawable.class;
    }

    @Override
    public String GoDirectlyToEvent() {
        return null;
    }

}
