/*
 * Holds text fragments for building ampersand-separated name=value request strings, plus bare key
 * names and result values for reading replies. Each fragment is followed directly by its value, so
 * MERCHANT_CODE + "M1" + AMOUNT + "1.00" gives "MerchantCode=M1&Amount=1.00".
 */
package com.dorbetor.constants;

public class ParameterConstants {

    /**
     * MERCHANT_CODE and TRANS_ID have no leading ampersand, so each can only start a string;
     * placed later, the previous value would run straight into the name.
     */
    public final static String MERCHANT_CODE = "MerchantCode=";
    public final static String PAYMENT_ID = "&PaymentId=";
    public final static String REF_NO = "&RefNo=";
    public final static String AMOUNT = "&Amount=";
    public final static String CURRENCY = "&Currency=";
    public final static String PROD_DESC = "&ProdDesc=";
    public final static String USER_NAME = "&UserName=";
    public final static String USER_EMAIL = "&UserEmail=";
    public final static String RE_MARK = "&Remark=";
    public final static String CC_HOLDER_NAME = "&CCHolderName=";
    public final static String CC_NO = "&CCNo=";
    public final static String CCC_VV = "&CCCVV=";
    public final static String CC_MONTH = "&CCMonth=";
    public final static String CC_YEAR = "&CCYear=";
    public final static String LANG = "&Lang=";
    public final static String COUNTRY = "&Country=";
    public final static String BACKEND_URL = "&BackendURL=";
    public final static String RESPONSE_URL = "&ResponseURL=";
    public final static String ACTION_TYPE = "&ActionType=";
    public final static String TOKEN_ID = "&TokenId=";
    /**
     * Names are case-sensitive literals: xfield1, env, pname and pvcode are lower case while most
     * others are mixed case, and the text here is exactly what lands in the built string.
     */
    public final static String XFIELD_1 = "&xfield1=";
    public final static String XFIELD_2 = "&xfield2=";
    public final static String XFIELD_3 = "&xfield3=";
    public final static String XFIELD_4 = "&xfield4=";
    public final static String XFIELD_5 = "&xfield5=";
    public final static String BAR_CODE_NO = "&BarcodeNo=";
    public final static String TerminalID = "&TerminalID=";
    public final static String ENV = "&env=";
    public final static String STORE_NAME="&StoreNameStr=";
    public final static String PNAME = "&pname=";
    public final static String PVCODE = "&pvcode=";
    public final static String PVNAME = "&pvname=";
    public final static String TRANS_ID = "TransId=";
    public final static String REFUND_AMOUNT = "&RefundAmount=";
    public final static String REFUND_REASON = "&RefundReason=";
    public final static String CCTRANS_ID = "&CCTransId=";


    /**
     * Unlike the fragments above, these keys carry no ampersand or equals sign, so they are plain
     * names such as result_code rather than pieces to concatenate.
     */
    public final static String KEY_RESULT_CODE = "result_code";
    public final static String KEY_ERROR = "error";
    public final static String KEY_ALIPAY_TRANS_ID = "alipay_trans_id";
    public final static String KEY_EXCHANGE_RATE = "exchange_rate";
    public final static String KEY_PARTNER_REFUND_ID = "partner_refund_id";
    public final static String KEY_PARTNER_TRANS_ID = "partner_trans_id";
    public final static String KEY_REFUND_AMOUNT = "refund_amount";
    public final static String KEY_CURRENCY = "currency";
    public final static String KEY_REFUND_AMOUNT_CNY = "refund_amount_cny";
    public final static String KEY_OUT_TRADE_NO = "out_trade_no";
    public final static String KEY_RETRY_FLAG = "retry_flag";

    /**
     * Result values are upper-case literals, so an equals comparison against "success" would not
     * match VALUE_SUCCESS.
     */
    public final static String VALUE_FAILED="FAILED";
    public final static String VALUE_SUCCESS="SUCCESS";


    public final static String FIXPAYMENTID = "&FixPaymentID=";

    public final static String PROMOCODE = "&PromoCode=";
    public final static String APPDEEPLINK = "&appdeeplink=";
}
