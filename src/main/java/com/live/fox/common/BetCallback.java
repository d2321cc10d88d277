package com.live.fox.common;

/**
 * Reply of a lottery bet post (see lottery.LotteryBetRequest); the owner handles the result.
 */
public abstract class BetCallback extends JsonCallback<String> {
}
