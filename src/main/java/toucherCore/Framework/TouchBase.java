/*
 * Runs a text adventure as an Android activity. onCreate parses the subclass's story XML into its
 * event elements, and Start initializes stats and shows the starting event. Each event replaces
 * the screen with its text and one button per choice. Clicking a choice applies its stat changes
 * and then either ends the game through the subclass's death checks or jumps to the event named in
 * its goto attribute. A death, or an event with no choices, calls GameOver, which appends score
 * lines and a restart button. Subclasses supply the story, scoring and death rules.
 */
package toucherCore.Framework;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class TouchBase extends Activity {
    public abstract boolean ShowGalleryButton();
    public abstract boolean ShouldDisplayAdMobAds();
    public abstract String ReturnFlurryID();
    public abstract String ReturnInterstitialID();
    public abstract boolean ShouldDisplayAds();
    public abstract int GetDeadImage();
    public abstract InputStream GetStoryXml();
    public abstract Score GetFirstScore(Stats stats);
    public abstract Score GetSecondScore(Stats stats);
    public abstract Score GetThirdScore(Stats stats);
    public abstract Score GetFourthScore(Stats stats);
    public abstract String GetFinalScore(Stats stats);
    public abstract PlayerLevel GetLevelResults(Stats stats);
    public abstract void InitializeStats(Stats stats);
    public abstract String GetDefaultDeathText(String deathType);
    public abstract void OnDeath(Stats stats, String deathType);
    public abstract Boolean IsDead(Stats stats, String deathType);
    public abstract Class GetDrawableResourceClass();
    public abstract String GoDirectlyToEvent();

    /**
     * The same map is kept after "Start over", so InitializeStats receives the previous run's
     * values.
     */
    Stats stats = new Stats();
    NodeList events;
    LinearLayout screen;
    /**
     * Refers to the view from the last Show call; GameOver and the death image write to it, so
     * Show must run before them.
     */
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Parse failures are rethrown unchecked, so the activity fails to create.
            events = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getElementsByTagName("event");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        setContentView(screen);
        Start();
    }

    void Start() {
        InitializeStats(stats);
        ShowEvent(GoDirectlyToEvent());
    }

    void ShowEvent(String id) {
        for (int i = 0; i < events.getLength(); i++) {
            Element event = (Element) events.item(i);
            // A null id, which only GoDirectlyToEvent can supply, selects the first event; an id
            // that matches no event leaves the screen unchanged.
            if (id == null || id.equals(event.getAttribute("id"))) {
                NodeList choices = event.getElementsByTagName("choice");
                Show(event.getAttribute("text"));
                for (int c = 0; c < choices.getLength(); c++) {
                    Element choice = (Element) choices.item(c);
                    // Each lambda captures its own choice element, so every button applies only
                    // its own choice.
                    Add(new Button(this), choice.getAttribute("text")).setOnClickListener(v -> Choose(choice));
                }
                if (choices.getLength() == 0) {
                    GameOver();
                }
                return;
            }
        }
    }

    void Choose(Element choice) {
        // Stats are visited in HashMap order, so when several change, the first one found dead
        // decides; the stat name in lower case serves as the death type.
        for (String name : stats.keySet()) {
            String deathType = name.toLowerCase();
            if (choice.hasAttribute(name)) {
                // Attribute values are signed integer deltas; a non-numeric value throws
                // NumberFormatException.
                stats.GetStat(name).value += Integer.parseInt(choice.getAttribute(name));
                if (IsDead(stats, deathType)) {
                    OnDeath(stats, deathType);
                    Show(GetDefaultDeathText(deathType));
                    text.setCompoundDrawablesWithIntrinsicBounds(0, GetDeadImage(), 0, 0);
                    GameOver();
                    return;
                }
            }
        }
        ShowEvent(choice.getAttribute("goto"));
    }

    void GameOver() {
        for (Score score : new Score[] {GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats)}) {
            if (score != null) {
                text.append("\n" + score.name + ": " + score.value + " " + score.multiplier + " = " + score.total);
            }
        }
        text.append("\nFinal score: " + GetFinalScore(stats));
        PlayerLevel l = GetLevelResults(stats);
        String[] levels = {l.Level1Score, l.Level1Title, l.Level2Score, l.Level2Title, l.Level3Score, l.Level3Title, l.Level4Score, l.Level4Title, l.Level5Score, l.Level5Title};
        // LevelAchieved is 1-based, so level 3 selects indices 4 and 5, which are Level3Score and
        // Level3Title.
        text.append("\n" + levels[l.LevelAchieved * 2 - 2] + " " + levels[l.LevelAchieved * 2 - 1]);
        Add(new Button(this), "Start over").setOnClickListener(v -> Start());
    }

    void Show(String message) {
        screen.removeAllViews();
        text = Add(new TextView(this), message);
    }

    TextView Add(TextView view, String label) {
        view.setText(label);
        screen.addView(view);
        return view;
    }
}
