package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking reward rule: its title and the rewards it gives.
 */
public class RewardRuleModel implements Serializable {

    private String title;
    private List<RewardModel> rewards;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RewardModel> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardModel> rewards) {
        this.rewards = rewards;
    }
}
