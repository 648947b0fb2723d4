/*
 * Collects app-wide values as public static fields: the numbers one to nine, a channel code, name
 * suffixes, company names, and test merchant, ID card, phone, account and order values. The fields
 * are static but not final, so none is a compile-time constant. That means none can serve as a
 * switch case, and any class may reassign one, changing what every later reader sees.
 */
package com.peltelix.yly.common.base;

public class Constants {

    /************************************数字************************************/
    public static int codeOne = 1;
    public static int codeTwo = 2;
    public static int codeThree = 3;
    public static int codeFour = 4;
    public static int codeFive = 5;
    public static int codeSix = 6;
    public static int codeSeven = 7;
    public static int codeEight = 8;
    public static int codeNine = 9;

    /**
     * This is the two-character string "11" rather than an int, so comparisons must use equals,
     * and the number 11 will not match it.
     */
    public static String channelCode = "11";

    /************************************后缀************************************/
    public static String hospitalSuffix = "***医院";
    public static String pharmacySuffix = "***药房";

    /************************************商家公司************************************/
    public static String tianjinPharmaceuticalCompany = "天津***药业有限公司";
    public static String medicalPharmaceuticalCompany = "***医药有限公司";
    public static String tianjinConsumablesCompany = "天津***耗材有限公司";
    public static String consumablesCompany = "***耗材有限公司";
    public static String tianjinGeneCompany = "天津***基因有限公司";
    public static String geneCompany = "***基因有限公司";
    public static String tianjinHealthFoodCompany = "天津***健康食品有限公司";
    public static String healthFoodCompany = "***健康食品有限公司";

    /************************************测试************************************/
    public static String testMerchant = "测试商户1";

    /**
     * ID card, phone, account and order values are kept as strings, so every character, including the asterisks,
     * stays exactly as written.
     */
    public static String idCardMask120 = "120**************";
    public static String phonePrefix131 = "131********";
    public static String phonePrefix132 = "132********";
    public static String phonePrefix133 = "133********";
    public static String phonePrefix134 = "134********";

    public static String testAccount1 = "12345601";
    public static String testAccount2 = "12345602";
    public static String testAccount3 = "12345603";

    public static String testOrderNo1 = "13403190";
    public static String testOrderNo2 = "13400108";
    public static String testOrderNo3 = "13400109";
    

}
