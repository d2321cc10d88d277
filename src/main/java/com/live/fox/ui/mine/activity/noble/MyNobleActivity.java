package com.live.fox.ui.mine.activity.noble;

/**
 * Earlier "my VIP" screen, kept for NobleCountClickListener; it is the same page as
 * {@link MyNoble2Activity}.
 */
public class MyNobleActivity extends MyNoble2Activity {
}
