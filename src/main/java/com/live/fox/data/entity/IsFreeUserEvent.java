package com.live.fox.data.entity;

/** EventBus event posted once the user's status (showLock) is known, so the home tabs can be updated. */
public class IsFreeUserEvent {
}
