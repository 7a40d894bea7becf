package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

/**
 * The rewards of a ranking board: a notice and the reward rules.
 */
public class RewardDescModel implements Serializable {

    private String notice;
    private List<RewardRuleModel> rules;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<RewardRuleModel> getRules() {
        return rules;
    }

    public void setRules(List<RewardRuleModel> rules) {
        this.rules = rules;
    }
}
