/*
 * Serializable ranking result: the board as a list of RankingModel rows, a separate my_ranking
 * entry kept apart from that list, a long expiry time and a RewardDescModel. Only the board starts
 * initialized, while my_ranking and reward_desc stay null until set.
 */
package com.fenrivel.android.avatalk.model.response;

import com.fenrivel.android.avatalk.model.RankingModel;
import com.fenrivel.android.avatalk.model.RewardDescModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankingResponse implements Serializable {

    private List<RankingModel> board = new ArrayList<>();
    private RankingModel my_ranking;
    /**
     * Stored as a raw long with no unit or clock applied here, and it reads 0 if never set.
     */
    private long expire_time;
    private RewardDescModel reward_desc;


    /**
     * Never null unless setBoard is given null, because the field starts as an empty list.
     */
    public List<RankingModel> getBoard() {
        return board;
    }

    public void setBoard(List<RankingModel> board) {
        this.board = board;
    }

    public RankingModel getMy_ranking() {
        return my_ranking;
    }

    public void setMy_ranking(RankingModel my_ranking) {
        this.my_ranking = my_ranking;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public RewardDescModel getReward_desc() {
        return reward_desc;
    }

    public void setReward_desc(RewardDescModel reward_desc) {
        this.reward_desc = reward_desc;
    }

}
