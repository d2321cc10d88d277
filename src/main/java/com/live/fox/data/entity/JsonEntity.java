package com.live.fox.data.entity;

import java.util.List;

/** Decrypted domain file: the config server domains tried in order. */
public class JsonEntity {
    /**
     * Order matters because domains are tried first to last. Null if the file lacks the key.
     */
    private List<String> configDomains;

    public List<String> getConfigDomains() {
        return configDomains;
    }

    public void setConfigDomains(List<String> configDomains) {
        this.configDomains = configDomains;
    }

}
