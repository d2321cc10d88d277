package com.live.fox.data.entity.response;

import java.io.Serializable;

/** One entry of the pay list carried by a live-room lottery message. */
public class LotteryItem implements Serializable {
}
