package com.dorbetor;

import com.dorbetor.constants.ConnectAddress;
import com.dorbetor.utils.IPayIHSDKAppUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Serializable so it can travel as an Intent extra. IPayIHSelectionActivity reads it back under
 * the key "com.dorbetor.android.IPAY_PAYMENT".
 */
public class IPayIHPayment implements Serializable {

	/**
	 * If the stored fields change incompatibly, change this value. A stream written with a
	 * different value fails to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2L;

	private String MerchantCode;

	private String PaymentId;

	private String RefNo;

	/**
	 * The amount is kept as text and passed on as given. Nothing here parses, formats or
	 * range-checks it.
	 */
	private String Amount;

	/**
	 * Defaults to "MYR", which pairs with the Country default "MY". Change both together.
	 */
	private String Currency = "MYR";

	private String ProdDesc;

	private String UserName;

	private String UserEmail;

	private String Remark;

	/**
	 * Card Holder Name (optional). Default is "".
	 */
	private String CCHolderName = "";

	/**
	 * Card Number (Refer to CCHolderName)
	 */
	private String CCNo = "";

	/**
	 * Card CVV (Refer to CCHolderName)
	 */
	private int CCCVV = 0;

	/**
	 * Card Month (Refer to CCHolderName)
	 */
	private int CCMonth = 0;

	/**
	 * Card Year (Refer to CCHolderName)
	 */
	private int CCYear;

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
	 * Action Type. Default is "".
	 * */
	private String ActionType = "";
	/**
	 * The customer token provided by the merchant.
	 * */
	private String TokenId = "";
	
	/**
	 * fixpaymentid, promocode and appdeeplink start as null, not "", so readers must handle null.
	 */
	private String fixpaymentid;
	
	private String promocode;
	/**
	 * Deep Link to return back to app.
	 * */
	private String appdeeplink;
	
	/**
	 * The URL reported back to the merchant.
	 * Default is the decoded backend post address for MY.
	 * */
	private String BackendPostURL = IPayIHSDKAppUtils.base64URLDecode(ConnectAddress.getBackendPostAddr("MY"));
	/**
	 * Defaults to "", unlike the order fields above, which stay null until set.
	 */
	private String ResponseURL = "";

	public String getResponseURL() {
		return ResponseURL;
	}

	public void setResponseURL(String responseURL) {
		ResponseURL = responseURL;
	}

	public String getActionType() {
		return ActionType;
	}

	public void setActionType(String actionType) {
		ActionType = actionType;
	}

	public String getTokenId() {
		return TokenId;
	}

	public void setTokenId(String tokenId) {
		TokenId = tokenId;
	}

	public String getBackendPostURL() {
		return BackendPostURL;
	}

	public void setBackendPostURL(String backendPostURL) {
		BackendPostURL = backendPostURL;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	/**
	 * Field initializers run on every construction, including the BackendPostURL decode. Every
	 * caller must catch or declare the checked exception.
	 */
	public IPayIHPayment() throws UnsupportedEncodingException {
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

	/**
	 * Returns the stored value unchanged. No encoding is applied.
	 */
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

	public String getCCHolderName() {
		return CCHolderName;
	}

	public void setCCHolderName(String CCHolderName) {
		this.CCHolderName = CCHolderName;
	}

	public String getCCNo() {
		return CCNo;
	}

	public void setCCNo(String CCNo) {
		this.CCNo = CCNo;
	}

	public int getCCCVV() {
		return CCCVV;
	}

	public void setCCCVV(int CCCVV) {
		this.CCCVV = CCCVV;
	}

	public int getCCMonth() {
		return CCMonth;
	}

	public void setCCMonth(int CCMonth) {
		this.CCMonth = CCMonth;
	}

	public int getCCYear() {
		return CCYear;
	}

	public void setCCYear(int CCYear) {
		this.CCYear = CCYear;
	}

	public String getLang() {
		return Lang;
	}

	public void setLang(String lang) {
		Lang = lang;
	}
	
	public String getFixpaymentid() {
		return fixpaymentid;
	}

	public void setFixpaymentid(String fixpaymentid) {
		this.fixpaymentid = fixpaymentid;
	}

	public String getPromocode() {
		return promocode;
	}

	public void setPromocode(String promocode) {
		this.promocode = promocode;
	}

	public String getAppdeeplink() {
		return appdeeplink;
	}

	public void setAppdeeplink(String appdeeplink) {
		this.appdeeplink = appdeeplink;
	}

}
