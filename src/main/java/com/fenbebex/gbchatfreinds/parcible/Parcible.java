/*
 * Holds four remote settings that Firebase fills by matching node keys to these getters and
 * setters, as WsParcible does when it reads a snapshot.
 */
package com.fenbebex.gbchatfreinds.parcible;

public class Parcible {
    private String admobInter;
    private String fbInter;
    private String stringPack;
    /**
     * Boxed so a missing key stays null instead of false.
     */
    private Boolean wsMode;

    public String getAdmobInter() {
        return admobInter;
    }

    public void setAdmobInter(String admobInter) {
        this.admobInter = admobInter;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }


    public Boolean getWsMode() {
        return wsMode;
    }

    public void setWsMode(Boolean wsMode) {
        this.wsMode = wsMode;
    }

    public String getStringPack() {
        return stringPack;
    }

    public void setStringPack(String stringPack) {
        this.stringPack = stringPack;
    }
}
