package com.live.fox.data.entity;

/** A rule text (withdraw / exchange rules). */
public class RuleBean {
    /**
     * content is null until set, so callers showing it must handle null.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
