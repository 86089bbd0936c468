/*
 * Holds the parameters of a payment requery as a Serializable bean, in the same shape as the
 * payment object but without card, token or deep-link fields. Every getter returns the stored
 * value unchanged and every setter replaces it, with no validation or formatting. Currency, Lang
 * and Country start at "MYR", "ISO-8859-1" and "MY", and BackendPostURL is derived when the object
 * is constructed.
 */
package com.dorbetor;

import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.utils.IPayIHSDKAppUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public class IPayIHRequeryObject implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;

	private String MerchantCode;

	private String PaymentId;

	private String RefNo;

	private String Amount;

	private String Currency = "MYR";

	private String ProdDesc;

	private String UserName;

	private String UserEmail;

	private String Remark;

	/**
	 * Language Encoding. Default is "ISO-8859-1"
	 */
	private String Lang = "ISO-8859-1";
	/**
	 * Country Code related to the merchant (Optional). 
	 * Default is MY.
	 * */
	private String Country = "MY";
	/**
	 * The URL reported back to the merchant.
	 * Default is the decoded backend post address for MY.
	 * */
	private String BackendPostURL = IPayIHSDKAppUtils.base64URLDecode(ConnectAddress.getBackendPostAddr("MY"));

	public String getBackendPostURL() {
		return BackendPostURL;
	}

	public void setBackendPostURL(String backendPostURL) {
		BackendPostURL = backendPostURL;
	}

	public String getCountry() {
		return Country;
	}

	/**
	 * Changing the country does not recompute BackendPostURL, which keeps its MY-derived default
	 * until setBackendPostURL is called.
	 */
	public void setCountry(String country) {
		Country = country;
	}

	/**
	 * Field initializers, including the backend URL decode, run before this empty body; the
	 * declared UnsupportedEncodingException obliges every caller to catch or declare it.
	 */
	public IPayIHRequeryObject() throws UnsupportedEncodingException {
	}

	public String getMerchantCode() {
		return MerchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		MerchantCode = merchantCode;
	}

	public String getPaymentId() {
		return PaymentId;
	}

	public void setPaymentId(String paymentId) {
		PaymentId = paymentId;
	}

	public String getRefNo() {
		return RefNo;
	}

	public void setRefNo(String refNo) {
		RefNo = refNo;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public String getProdDesc() {
		return ProdDesc;
	}

	public void setProdDesc(String prodDesc) {
		ProdDesc = prodDesc;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getUserEmail() {
		return UserEmail;
	}

	public void setUserEmail(String userEmail) {
		UserEmail = userEmail;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getLang() {
		return Lang;
	}

	public void setLang(String lang) {
		Lang = lang;
	}

}
