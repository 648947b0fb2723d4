/*
 * Carries the full record of one drug as a mutable bean. Coded integers hold the insurance type,
 * prescription type and status, and free text holds the names, label sections, barcode, image
 * addresses and creation data. Each getter returns its field exactly as last set, with no
 * validation, parsing or defaults, so an int field never set reads as 0 and a String field as
 * null. The getter and setter names follow the capitalised field names as spelled.
 */
package com.peltelix.yly.HMessenger.bean;

//药品详情

public class DrugDetail {

    /**
     * Numeric key of the drug record; 0 until set.
     */
    private int Id;
    /**
     * The default 0 matches neither code 1 nor 2, so a record whose insurance type was never
     * filled reads as neither class.
     */
    private int InsuranceType;//医保类型（1甲类，2乙类）
    /**
     * As with InsuranceType, 0 is outside the 1/2 coding and signals an unset value.
     */
    private int PrescriptionType;//处方类型（1处方，2非处方）
    private String ApprovalNumber;//批准文号
    private String MedicalName;//医药名称
    private String Manufacturer;//生产商
    private String MainComponent;//主要成分
    private String FunctionIndications;//功能主治
    private String GenericName;//通用名
    private String HanyuPinyin;//汉语拼音
    /**
     * Inside this class a bare Character in an expression names this field, so java.lang.Character
     * must be written fully qualified here.
     */
    private String Character;//性状
    private String Specifications;//规格
    private String AsageAndDosage;//用法用量
    private String Taboo;//禁忌
    private String Mainitems;//作用
    private String Storage;//储存
    private String TermOfValidity;//有效期
    private String EnterpriseName;//企业
    /**
     * Kept as a String, so leading zeros and the code's length stay exactly as received.
     */
    private String CommodityCode;//条形码
    private String Unit;//单元
    /**
     * The four image fields hold address text only; nothing here loads or checks them, and each
     * may be null.
     */
    private String SmallImg1Url;//小图1
    private String SmallImg2Url;//小图2
    private String BigImg1Url;//大图1
    private String BigImg2Url; //大图2
    /**
     * Only -1 carries meaning; a fresh bean holds 0 and so counts as normal, as does any other
     * value such as 1 or 5.
     */
    private int Status; // -1 删除，其他为正常
    /**
     * The time is kept as text in whatever form it arrived; no parsing or time zone handling
     * happens here.
     */
    private String CreationTime; //创建时间
    /**
     * Reads 0 until set, which cannot be told apart from a user id of 0.
     */
    private int CreationUserId; // 创建者
    private String KeyWords; //关键字
    private String EnglishName; //英文名
    private String Interaction; //相互作用
    private String AdverseReaction; //不良反应
    private String Molecularformula; //分子式

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Returns the raw code; callers map 1 and 2 to class names themselves.
     */
    public int getInsuranceType() {
        return InsuranceType;
    }

    public void setInsuranceType(int insuranceType) {
        InsuranceType = insuranceType;
    }

    public int getPrescriptionType() {
        return PrescriptionType;
    }

    public void setPrescriptionType(int prescriptionType) {
        PrescriptionType = prescriptionType;
    }

    public String getApprovalNumber() {
        return ApprovalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        ApprovalNumber = approvalNumber;
    }

    public String getMedicalName() {
        return MedicalName;
    }

    public void setMedicalName(String medicalName) {
        MedicalName = medicalName;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getMainComponent() {
        return MainComponent;
    }

    public void setMainComponent(String mainComponent) {
        MainComponent = mainComponent;
    }

    public String getFunctionIndications() {
        return FunctionIndications;
    }

    public void setFunctionIndications(String functionIndications) {
        FunctionIndications = functionIndications;
    }

    public String getGenericName() {
        return GenericName;
    }

    public void setGenericName(String genericName) {
        GenericName = genericName;
    }

    public String getHanyuPinyin() {
        return HanyuPinyin;
    }

    public void setHanyuPinyin(String hanyuPinyin) {
        HanyuPinyin = hanyuPinyin;
    }

    public String getCharacter() {
        return Character;
    }

    public void setCharacter(String character) {
        Character = character;
    }

    public String getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(String specifications) {
        Specifications = specifications;
    }

    /**
     * The accessor name follows the field spelling AsageAndDosage, so a rename must change the
     * field, getter and setter together.
     */
    public String getAsageAndDosage() {
        return AsageAndDosage;
    }

    public void setAsageAndDosage(String asageAndDosage) {
        AsageAndDosage = asageAndDosage;
    }

    public String getTaboo() {
        return Taboo;
    }

    public void setTaboo(String taboo) {
        Taboo = taboo;
    }

    public String getMainitems() {
        return Mainitems;
    }

    public void setMainitems(String mainitems) {
        Mainitems = mainitems;
    }

    public String getStorage() {
        return Storage;
    }

    public void setStorage(String storage) {
        Storage = storage;
    }

    public String getTermOfValidity() {
        return TermOfValidity;
    }

    public void setTermOfValidity(String termOfValidity) {
        TermOfValidity = termOfValidity;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getCommodityCode() {
        return CommodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        CommodityCode = commodityCode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getSmallImg1Url() {
        return SmallImg1Url;
    }

    public void setSmallImg1Url(String smallImg1Url) {
        SmallImg1Url = smallImg1Url;
    }

    public String getSmallImg2Url() {
        return SmallImg2Url;
    }

    public void setSmallImg2Url(String smallImg2Url) {
        SmallImg2Url = smallImg2Url;
    }

    public String getBigImg1Url() {
        return BigImg1Url;
    }

    public void setBigImg1Url(String bigImg1Url) {
        BigImg1Url = bigImg1Url;
    }

    public String getBigImg2Url() {
        return BigImg2Url;
    }

    public void setBigImg2Url(String bigImg2Url) {
        BigImg2Url = bigImg2Url;
    }

    /**
     * Returns the raw value; a caller testing for removal compares with -1, not with a positive
     * flag.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public int getCreationUserId() {
        return CreationUserId;
    }

    public void setCreationUserId(int creationUserId) {
        CreationUserId = creationUserId;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getInteraction() {
        return Interaction;
    }

    public void setInteraction(String interaction) {
        Interaction = interaction;
    }

    public String getAdverseReaction() {
        return AdverseReaction;
    }

    public void setAdverseReaction(String adverseReaction) {
        AdverseReaction = adverseReaction;
    }

    /**
     * The formula is plain text; no chemical notation is checked.
     */
    public String getMolecularformula() {
        return Molecularformula;
    }

    public void setMolecularformula(String molecularformula) {
        Molecularformula = molecularformula;
    }
}
