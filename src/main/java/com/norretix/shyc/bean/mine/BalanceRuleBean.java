package com.norretix.shyc.bean.mine;

import java.util.List;

/**
 * One rule group on the balance-rules page: a heading (parent) and its lines (childs).
 */
public class BalanceRuleBean {
    private String parent;
    private List<String> childs;

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public List<String> getChilds() {
        return childs;
    }

    public void setChilds(List<String> childs) {
        this.childs = childs;
    }
}
