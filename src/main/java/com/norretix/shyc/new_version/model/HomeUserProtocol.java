package com.norretix.shyc.new_version.model;

import java.io.Serializable;

/**
 * What the user-protocol dialog shows: agreement_content is the URL of the terms, flag says
 * the terms must be confirmed. Built by hand and handed to HomeUserProtocolDialogFragment;
 * Serializable so the dialog can keep it in its arguments.
 */
public class HomeUserProtocol implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean flag;
    private String agreement_content;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getAgreement_content() {
        return agreement_content;
    }

    public void setAgreement_content(String agreement_content) {
        this.agreement_content = agreement_content;
    }
}
