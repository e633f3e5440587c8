package com.android.liveim.entity;

/**
 * 游戏结束排行榜中的一位用户
 */
public class GameEndRankingEntity extends EventGiftRanking {
}
