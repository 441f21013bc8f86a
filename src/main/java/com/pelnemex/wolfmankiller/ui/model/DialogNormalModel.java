/*
 * A plain holder for four dialog strings, each with a getter and a setter. The setters store what
 * they are given with no checks or defaults, so any text stays null until it is set.
 */
package com.pelnemex.wolfmankiller.ui.model;

/**
 * Texts of a NormalDialog; a text left null hides its view.
 */
public class DialogNormalModel {
    /**
     * All four fields start null, so under the class rule every view stays hidden until its setter
     * runs.
     */
    private String title;
    private String content;
    private String sureText;
    private String cancelText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSureText() {
        return sureText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
