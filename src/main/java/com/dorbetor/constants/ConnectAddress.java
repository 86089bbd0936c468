/*
 * Supplies fixed address strings as static methods, two of which choose between a country-specific
 * value and a default value by country code.
 */
package com.dorbetor.constants;

public class ConnectAddress {

    public static final boolean IS_CLONED_SERVER = false;

    public static String getPaymentPOSTAddr(String country) {
        // Only an exact, case-sensitive "KH" picks the first string; "kh" or any other code falls
        // through to the default, and a null country throws NullPointerException.
        if(country.equals("KH")){
            return "aHR0cHM6Ly9tb2JpbGUuaXBheTg4LmNvbS5raDo4MjQzL0lQYXlNb2JpbGVQYXltZW50R2F0ZXdheS9pcGF5X21vYmlsZV9pbi5qc3A=";
        }
        return "aHR0cHM6Ly91YXQtbW9iaWxlLXBheW1lbnQuaXBheTg4LmNvbTo4MjQzL1BheW1lbnRHYXRld2F5L2lwYXlfbW9iaWxlX2luLmpzcA==";
    }
    public static String getEWalletAddr() {
        return "aHR0cHM6Ly9tb2JpbGUtc3ZyMi5pcGF5ODguY29tOjgyNDMvSVBheU1vYmlsZVBheW1lbnRHYXRld2F5L2lwYXlfZXdhbGxldC5qc3A=";
    }
    public static String getBackendPostAddr(String country) {
        if(country.equals("KH")){
            return "aHR0cDovL3BheW1lbnQuaXBheTg4LmNvbS5raC9lcGF5bWVudC90ZXN0aW5nL1JlcXVlc3RGb3JtX3NhdmV0ZW1wLmFzcA==";
        }
        return "aHR0cHM6Ly91YXQtbW9iaWxlLXBheW1lbnQuaXBheTg4LmNvbTo4MjQzL1BheW1lbnRHYXRld2F5L2lwYXlfYmFja2VuZF9wb3N0LmpzcA==";
    }
}
