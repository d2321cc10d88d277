/*
 * Holds the string parameters of one code request. Every field is a String, including version, and
 * each stays null until set.
 */
package com.live.fox.data.entity;

/** Parameters of a verification-code request: phone or e-mail (name), code type, captcha validate, app version. */
public class RegisterEntity {
    private String name;
    /**
     * type is a String, not an int code.
     */
    private String type;
    /**
     * verify and verification are two separate fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    private String verify;
    private String version;
    private String verification;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

}
