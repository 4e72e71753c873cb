/*
 * Leaderboard view contract with two updates: one takes only the entries, the other also the
 * current user's entry.
 */
package com.xh.article.mission.ui;

import com.xh.article.mission.bean.LeaderBoardEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IStatisticTableView extends IBaseView {
    void updateUI(List<LeaderBoardEntity> entities);

    void updateUI(List<LeaderBoardEntity> entities, LeaderBoardEntity currentUser);
}
