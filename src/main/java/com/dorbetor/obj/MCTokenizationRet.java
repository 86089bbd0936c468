/*
 * Plain mutable holder of seven strings, with one getter and one setter per field and no
 * validation; every field starts null until it is set.
 */
package com.dorbetor.obj;

public class MCTokenizationRet {

    /**
     * Fields have package access, so other classes in com.dorbetor.obj can read or write them
     * without the accessors.
     */
    String actionType;
    String tokenId;
    String ccName;
    String ccNo;
    String SBankName;
    String SCountry;
    String BindCardErrDesc;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcNo() {
        return ccNo;
    }

    public void setCcNo(String ccNo) {
        this.ccNo = ccNo;
    }

    public String getSBankName() {
        return SBankName;
    }

    public void setSBankName(String SBankName) {
        this.SBankName = SBankName;
    }

    public String getSCountry() {
        return SCountry;
    }

    public void setSCountry(String SCountry) {
        this.SCountry = SCountry;
    }

    public String getBindCardErrDesc() {
        return BindCardErrDesc;
    }

    /**
     * The parameter differs from the field only by its lower-case first letter, so the assignment
     * needs no this prefix to reach the field.
     */
    public void setBindCardErrDesc(String bindCardErrDesc) {
        BindCardErrDesc = bindCardErrDesc;
    }
}
