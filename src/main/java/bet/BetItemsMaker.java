package bet;

import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.List;

/** Builds the bet options of one tab of a lottery game. */
public interface BetItemsMaker {
    /**
     * Fills the tab's title and grid settings for tab number preindex and returns its options;
     * identify is the game key used as the prefix of the option ids.
     */
    List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int preindex, String identify);
}
