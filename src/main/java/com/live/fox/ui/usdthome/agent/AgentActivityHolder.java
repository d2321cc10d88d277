/*
 * Navigator adapter that holds the AgentActivity it was created for in a final field.
 */
package com.live.fox.ui.usdthome.agent;

import indicator.NavigatorAdapter;

public final class AgentActivityHolder extends NavigatorAdapter {
    public final AgentActivity activity;

    public AgentActivityHolder(AgentActivity agentActivity) {
        this.activity = agentActivity;
    }
}
