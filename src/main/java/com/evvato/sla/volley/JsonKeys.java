package com.evvato.sla.volley;

/**
 * The type Json keys.
 */
public class JsonKeys {

    //START: CONSTANT KEYS

    //OTP
    /**
     * The constant M_OTP_KEY.
     */
    public static final String M_OTP_KEY                           = "motp";



    /**
     * The constant PASS.
     */
    public static final String PASS = "PASS";
    //END: CONSTANT KEYS

    //START : JSON KEYS

    /**
     * The constant KEY_LOGINID.
     */
    public static final String KEY_LOGINID = "loginId";
    /**
     * The constant KEY_PASSWORD.
     */
    public static final String KEY_PASSWORD = "password";
    /**
     * The constant KEY_APP_TYPE.
     */
    public static final String KEY_APP_TYPE = "appType";
    /**
     * The constant KEY_DEVICE_REGISTRATION_TOKEN.
     */
    public static final String KEY_DEVICE_REGISTRATION_TOKEN = "deviceRegToken";
    /**
     * The constant KEY_DEVICE_REGISTRATION_ID.
     */
    public static final String KEY_DEVICE_REGISTRATION_ID = "deviceRegId";
    /**
     * The constant KEY_OS.
     */
    public static final String KEY_OS = "OS";
    /**
     * The constant KEY_APP_VERSION.
     */
    public static final String KEY_APP_VERSION = "appVersion";
    /**
     * The constant KEY_REG_ID.
     */
    public static final String KEY_REG_ID = "reg_id";
    /**
     * The constant KEY_DEVICE.
     */
    public static final String KEY_DEVICE = "device";
    /**
     * The constant KEY_PLATFORM.
     */
    public static final String KEY_PLATFORM = "platform";

    /**
     * The constant KEY_ERROR_CODE.
     */
    public static final String KEY_ERROR_CODE = "error_code";
    /**
     * The constant KEY_ERROR_DESCRIPTION.
     */
    public static final String KEY_ERROR_DESCRIPTION = "error_description";
    /**
     * The constant KEY_ERROR_TYPE.
     */
    public static final String KEY_ERROR_TYPE = "error_type";
    /**
     * The constant KEY_MOBILE.
     */
    public static final String KEY_MOBILE  = "mobile";
    /**
     * The constant KEY_PHONE.
     */
    public static final String KEY_PHONE = "phone";
    /**
     * The constant KEY_EMAIL.
     */
    public static final String KEY_EMAIL  = "email";

    /**
     * The constant KEY_OTP.
     */
    public static final String KEY_OTP = "otp";

    /**
     * The constant KEY_OTP_PREFIX.
     */
    public static final String KEY_OTP_PREFIX = "otpPrefix";

    /**
     * The constant KEY_M_OTP.
     */
    public static final String KEY_M_OTP = "mOtp";
    /**
     * The constant KEY_M_OTP_PREFIX.
     */
    public static final String KEY_M_OTP_PREFIX = "mOtpPrefix";

    /**
     * The constant KEY_E_OTP.
     */
    public static final String KEY_E_OTP = "eOtp";
    /**
     * The constant KEY_E_OTP_PREFIX.
     */
    public static final String KEY_E_OTP_PREFIX = "eOtpPrefix";

    /**
     * The constant KEY_COOKIE.
     */
    public static final String KEY_COOKIE = "Cookie";
    /**
     * The constant KEY_ACCEPT.
     */
    public static final String KEY_ACCEPT = "Accept";
    /**
     * The constant KEY_JSESSIONID.
     */
    public static final String KEY_JSESSIONID = "JSESSIONID";
    /**
     * The constant KEY_COMPONENT.
     */
    public static final String KEY_COMPONENT = "component";


    /**
     * The constant KEY_COMPONENT_DATA_DESC.
     */
    public static final String KEY_COMPONENT_DATA_DESC = "componentDataDesc";
    /**
     * The constant KEY_COMPONENT_DATA_ID.
     */
    public static final String KEY_COMPONENT_DATA_ID = "componentDataId";
    /**
     * The constant KEY_PREFIX.
     */
    public static final String KEY_PREFIX = "prefix";
    /**
     * The constant KEY_NAME.
     */
    public static final String KEY_NAME = "name";
    /**
     * The constant KEY_TITLE.
     */
    public static final String KEY_TITLE = "title";
    /**
     * The constant KEY_EXPIRY_DATE.
     */
    public static final String KEY_EXPIRY_DATE = "expiryDate";
    /**
     * The constant KEY_MIDDLE_NAME.
     */
    public static final String KEY_MIDDLE_NAME = "middleName";
    /**
     * The constant KEY_FIRST_NAME.
     */
    public static final String KEY_FIRST_NAME = "firstName";
    /**
     * The constant KEY_CUSTOMER_PERSONAL_DETAILS.
     */
    public static final String KEY_CUSTOMER_PERSONAL_DETAILS = "customerPersonalDetail";
    /**
     * The constant KEY_HOME_ADDRESS_DETAILS.
     */
    public static final String KEY_HOME_ADDRESS_DETAILS = "homeAddressDestails";
    /**
     * The constant KEY_CUSTOMER_EMP_DETAILS.
     */
    public static final String KEY_CUSTOMER_EMP_DETAILS = "customerEmploymentDetails";
    /**
     * The constant KEY_LOCAL_ADDRESS_DETAILS.
     */
    public static final String KEY_LOCAL_ADDRESS_DETAILS = "localAddressDetails";
    /**
     * The constant KEY_POSSIBLE_VALUE.
     */
    public static final String KEY_POSSIBLE_VALUE = "possibleValues";
    /**
     * The constant KEY_POSSIBLE_ANSWERS.
     */
    public static final String KEY_POSSIBLE_ANSWERS = "possibleAnswers";
    /**
     * The constant KEY_DESCRIPTION.
     */
    public static final String KEY_DESCRIPTION = "description";
    /**
     * The constant KEY_STATUS_KEY.
     */
    public static final String KEY_STATUS_KEY = "statusKey";
    /**
     * The constant KEY_STATUS.
     */
    public static final String KEY_STATUS = "status";
    /**
     * The constant KEY_OPTION_VALUE.
     */
    public static final String KEY_OPTION_VALUE="optionValue";
    /**
     * The constant KEY_OPTION_KEY.
     */
    public static final String KEY_OPTION_KEY="optionKey";
    /**
     * The constant KEY_STATE_ID.
     */
    public static final String KEY_STATE_ID = "stateId";
    /**
     * The constant KEY_STATE.
     */
    public static final String KEY_STATE = "state";
    /**
     * The constant KEY_ID.
     */
    public static final String KEY_ID = "id";
    /**
     * The constant KEY_LABEL.
     */
    public static final String KEY_LABEL = "label";
    /**
     * The constant KEY_DOB.
     */
    public static final String KEY_DOB = "DOB";
    /**
     * The constant KEY_DATE_OF_BIRTH.
     */
    public static final String KEY_DATE_OF_BIRTH = "dateOfBirth";
    /**
     * The constant KEY_IDENTITY_TYPE_ID.
     */
    public static final String KEY_IDENTITY_TYPE_ID ="identityTypeId";
    /**
     * The constant KEY_DEFAULT_VALUE.
     */
    public static final String KEY_DEFAULT_VALUE = "defaultValue";
    /**
     * The constant KEY_NATIONALITY_ID.
     */
    public static final String KEY_NATIONALITY_ID = "nationalityId";
    /**
     * The constant KEY_PROFESSION_ID.
     */
    public static final String KEY_PROFESSION_ID = "professionId";
    /**
     * The constant KEY_EMPLOYMENT_TYPE_ID.
     */
    public static final String KEY_EMPLOYMENT_TYPE_ID = "employmentTypeId";
    /**
     * The constant KEY_INCOME_RANGE_ID.
     */
    public static final String KEY_INCOME_RANGE_ID = "incomeRangeId";
    /**
     * The constant KEY_POLITICALLY_EXPOSED.
     */
    public static final String KEY_POLITICALLY_EXPOSED = "politicallyExposed";
    /**
     * The constant KEY_COUNTRY_ID.
     */
    public static final String KEY_COUNTRY_ID = "countryId";
    /**
     * The constant KEY_TYPE.
     */
    public static final String KEY_TYPE = "type";


    /**
     * The constant KEY_EMPLOYER.
     */
    public static final String KEY_EMPLOYER ="employer";

    /**
     * The constant KEY_INSURANCE.
     */
    public static final String KEY_INSURANCE= "insurance";
    /**
     * The constant KEY_REMARKS.
     */
    public static final String KEY_REMARKS = "remarks";
    /**
     * The constant KEY_FLAT.
     */
    public static final String KEY_FLAT = "flat";
    /**
     * The constant KEY_HOUSE.
     */
    public static final String KEY_HOUSE = "house";
    /**
     * The constant KEY_BLOCK.
     */
    public static final String KEY_BLOCK = "block";
    /**
     * The constant KEY_STREET.
     */
    public static final String KEY_STREET = "street";
    /**
     * The constant KEY_CITY_ID.
     */
    public static final String KEY_CITY_ID = "cityId";
    /**
     * The constant KEY_DISTRICT_ID.
     */
    public static final String KEY_DISTRICT_ID = "districtId";
    /**
     * The constant KEY_IDENTITY.
     */
    public static final String KEY_IDENTITY = "identity";
    /**
     * The constant KEY_IDENTITY_INT.
     */
    public static final String KEY_IDENTITY_INT = "identityInt";
    /**
     * The constant KEY_NOTIFY_RANGE.
     */
    public static final String KEY_NOTIFY_RANGE = "notifyRange";

    /**
     * The constant KEY_ISSUE_DATE.
     */
    // ID DOCS
    public static final String KEY_ISSUE_DATE = "issueDate";


    /**
     * The constant KEY_TENANT.
     */
    public static final String KEY_TENANT = "tenant";
    /**
     * The constant KEY_DTO_PATH.
     */
    public static final String KEY_DTO_PATH = "dtoPath";
    /**
     * The constant KEY_DOCUMENT_FINANCE_YEAR.
     */
    public static final String KEY_DOCUMENT_FINANCE_YEAR = "documentFinancialYear";
    /**
     * The constant KEY_APPLICATION_DOCUMENT_NUMBER.
     */
    public static final String KEY_APPLICATION_DOCUMENT_NUMBER = "applicationDocumentNumber";
    /**
     * The constant KEY_TRANSACTION_ID.
     */
    public static final String KEY_TRANSACTION_ID = "transactionId";
    /**
     * The constant KEY_NATIONALITY.
     */
    public static final String KEY_NATIONALITY = "nationality";
    /**
     * The constant KEY_IDENTITY_TYPE.
     */
    public static final String KEY_IDENTITY_TYPE = "identityType";
    /**
     * The constant KEY_CIVIL_ID.
     */
    public static final String KEY_CIVIL_ID = "civilid";
    /**
     * The constant KEY_TENANT_CODE.
     */
    public static final String KEY_TENANT_CODE = "tenantCode";
    /**
     * The constant KEY_SERVICE_PROVIDER_BRANCH_ID.
     */
    public static final String KEY_SERVICE_PROVIDER_BRANCH_ID = "serviceProviderBranchId";
    /**
     * The constant KEY_SERVICE_PROVIDER_ID.
     */
    public static final String KEY_SERVICE_PROVIDER_ID = "serviceProviderId";
    /**
     * The constant KEY_SERVICE_GROUP_ID.
     */
    public static final String KEY_SERVICE_GROUP_ID = "serviceGroupId";
    /**
     * The constant KEY_TEL_PREFIX.
     */
    public static final String KEY_TEL_PREFIX = "telPrefix";
    /**
     * The constant KEY_SRL_ID.
     */
    public static final String KEY_SRL_ID = "srlId";
    /**
     * The constant KEY_DOM_AMOUNT.
     */
    public static final String KEY_DOM_AMOUNT = "domAmount";
    /**
     * The constant KEY_DOM_X_RATE.
     */
    public static final String KEY_DOM_X_RATE = "domXRate";
    /**
     * The constant KEY_DOM_CUR.
     */
    public static final String KEY_DOM_CUR = "domCur";
    /**
     * The constant KEY_FOR_AMOUNT.
     */
    public static final String KEY_FOR_AMOUNT = "forAmount";
    /**
     * The constant KEY_FOR_X_RATE.
     */
    public static final String KEY_FOR_X_RATE = "forXRate";
    /**
     * The constant KEY_FOR_CUR.
     */
    public static final String KEY_FOR_CUR = "forCur";

    /**
     * The constant KEY_CURRENCY_ID.
     */
// transferInput
    public static final String KEY_CURRENCY_ID = "currencyId";

    /**
     * The constant KEY_BENEFICIARY_COUNTRY_ID.
     */
// add|Beneficiaries
    public static final String KEY_BENEFICIARY_COUNTRY_ID = "beneficaryCountryId";
    /**
     * The constant KEY_BENEFICIARY_MASTER_SEQ_ID.
     */
    public static final String KEY_BENEFICIARY_MASTER_SEQ_ID = "beneficaryMasterSeqId";
    /**
     * The constant KEY_ROUTING_COUNTRY_ID.
     */
    public static final String KEY_ROUTING_COUNTRY_ID = "routingCountryId";
    /**
     * The constant KEY_ROUTING_BANK_ID.
     */
    public static final String KEY_ROUTING_BANK_ID = "routingBankId";

    /**
     * The constant KEY_BANK_ID.
     */
// Bank Acount Details
    public static final String KEY_BANK_ID ="bankId";
    /**
     * The constant KEY_BANK_BRANCH_ID.
     */
    public static final String KEY_BANK_BRANCH_ID ="bankBranchId";
    /**
     * The constant KEY_AGENT_BANK_ID.
     */
    public static final String KEY_AGENT_BANK_ID ="agentBankId";
    /**
     * The constant KEY_BANK_ACCOUNT_TYPE_ID.
     */
    public static final String KEY_BANK_ACCOUNT_TYPE_ID ="bankAccountTypeId";
    /**
     * The constant KEY_ADDITIONAL_BANK_RULE_FIELD_ID.
     */
    public static final String KEY_ADDITIONAL_BANK_RULE_FIELD_ID ="additionalBankRuleFiledId";
    /**
     * The constant KEY_BANK_ACCOUNT_NUMBER.
     */
    public static final String KEY_BANK_ACCOUNT_NUMBER ="bankAccountNumber";
    /**
     * The constant KEY_IFSC_CODE.
     */
    public static final String KEY_IFSC_CODE ="ifscCode";
    /**
     * The constant KEY_SWIFT_CODE.
     */
    public static final String KEY_SWIFT_CODE ="swiftCode";
    /**
     * The constant CREDS_STEP.
     */
// STEP
    public static final String CREDS_STEP ="CREDS";

    /**
     * The constant KEY_SOURCE_OF_FUND.
     */
// transfer submit
    public static final String KEY_SOURCE_OF_FUND = "sourceOfFund";
    /**
     * The constant KEY_EX_RATE_BREAK_UP.
     */
    public static final String KEY_EX_RATE_BREAK_UP = "exRateBreakup";
    /**
     * The constant KEY_QUEST_ANSWER_MODEL_DTO.
     */
    public static final String KEY_QUEST_ANSWER_MODEL_DTO = "questAnswerModelDTO";
    /**
     * The constant KEY_TO_DATE.
     */
    public static final String KEY_TO_DATE = "toDate";
    /**
     * The constant KEY_FROM_DATE.
     */
    public static final String KEY_FROM_DATE = "fromDate";
    /**
     * The constant KEY_QUEST_ID.
     */
// Secure Question
    public static final String KEY_QUEST_ID = "questId";
    /**
     * The constant KEY_SEC_QUES_META.
     */
    public static final String KEY_SEC_QUES_META = "secQuesMeta";
    /**
     * The constant KEY_SEC_QUES_ANS.
     */
    public static final String KEY_SEC_QUES_ANS="secQuesAns";


    /**
     * The constant KEY_AVAIL_LOYANTY_POINTS.
     */
// transfer submit
    public static final String KEY_AVAIL_LOYANTY_POINTS ="availLoyalityPoints";
    /**
     * The constant KEY_BENE_BANKS.
     */
    public static final String KEY_BENE_BANKS ="beneBanks";
    /**
     * The constant KEY_BENE_ID.
     */
    public static final String KEY_BENE_ID ="beneId";
    /**
     * The constant KEY_CUSTOMER_ID.
     */
    public static final String KEY_CUSTOMER_ID ="customerId";
    /**
     * The constant KEY_FOREIGN_AMOUNT.
     */
    public static final String KEY_FOREIGN_AMOUNT ="foreignAmount";
    /**
     * The constant KEY_LOCAL_AMOUNT.
     */
    public static final String KEY_LOCAL_AMOUNT ="localAmount";
    /**
     * The constant KEY_QUESRION_SR_NO.
     */
    public static final String KEY_QUESRION_SR_NO ="questionSrNo";
    /**
     * The constant KEY_LAST_LOGIN_DATE.
     */
    public static final String KEY_LAST_LOGIN_DATE =  "lastLoginDate";
    /**
     * The constant KEY_LAST_NAME.
     */
    public static final String KEY_LAST_NAME =  "lastName";
    /**
     * The constant KEY_MIDDLE_NAME_LOCAL.
     */
    public static final String KEY_MIDDLE_NAME_LOCAL =  "middleNameLocal";
    /**
     * The constant KEY_FIRST_NAME_LOCAL.
     */
    public static final String KEY_FIRST_NAME_LOCAL =  "firstNameLocal";
    /**
     * The constant KEY_LAST_NAME_LOCAL.
     */
    public static final String KEY_LAST_NAME_LOCAL =  "lastNameLocal";
    /**
     * The constant KEY_STEP.
     */
    public static final String KEY_STEP =  "step";
    /**
     * The constant KEY_N_STEP.
     */
    public static final String KEY_N_STEP =  "nStep";

    /**
     * The constant KEY_SWIFT.
     */
    public static final String KEY_SWIFT =  "swift";
    /**
     * The constant KEY_BRANCH_NAME.
     */
    public static final String KEY_BRANCH_NAME =  "branchName";
    /**
     * The constant KEY_ENTITY_NAME.
     */
    public static final String KEY_ENTITY_NAME =  "entityName";
    /**
     * The constant KEY_CAPTION.
     */
    public static final String KEY_CAPTION = "caption";
    /**
     * The constant KEY_VALIDATION_REGEX.
     */
    public static final String KEY_VALIDATION_REGEX = "validationRegex";
    /**
     * The constant KEY_REQUIRED.
     */
    public static final String KEY_REQUIRED = "required";
    /**
     * The constant KEY_QUES.
     */
    public static final String KEY_QUES = "ques";
    /**
     * The constant KEY_MAX_LENGTH.
     */
    public static final String KEY_MAX_LENGTH = "maxLength";
    /**
     * The constant KEY_MIN_LENGTH.
     */
    public static final String KEY_MIN_LENGTH = "minLength";
    /**
     * The constant KEY_QUESTION_SR_NO.
     */
    public static final String KEY_QUESTION_SR_NO = "questionSrNo";

    /**
     * The constant KEY_ACTION.
     */
    public static final String KEY_ACTION =  "action";
    /**
     * The constant KEY_NATIONALITY_ENGLISH_NAME.
     */
    public static final String KEY_NATIONALITY_ENGLISH_NAME = "englishName";
    /**
     * The constant KEY_EC_NUMBER.
     */
    public static final String KEY_EC_NUMBER = "ecnumber";
    /**
     * The constant KEY_KEY.
     */
    public static final String KEY_KEY = "key";
    /**
     * The constant KEY_FORMAT.
     */
    public static final String KEY_FORMAT = "format";
    /**
     * The constant KEY_FULL_NAME.
     */
    public static final String KEY_FULL_NAME = "fullName";
    /**
     * The constant KEY_ENGLISH_NAME.
     */
    public static final String KEY_ENGLISH_NAME = "EnglishName";
    /**
     * The constant KEY_META.
     */
    public static final String KEY_META = "meta";
    /**
     * The constant KEY_INFO.
     */
    public static final String KEY_INFO="info";

    /**
     * The constant KEY_BAN_BANK.
     */
// Routing Banks
    public static final String KEY_BAN_BANK = "banBank";

    /**
     * The constant KEY_ARTICLE_ID.
     */
    public static final String KEY_ARTICLE_ID = "articleId";
    /**
     * The constant KEY_ARTICLE_DETAILS_ID.
     */
    public static final String KEY_ARTICLE_DETAILS_ID = "articleDetailsId";

    /**
     * The constant KEY_SUBSCRIPTIONS.
     */
    public static final String KEY_SUBSCRIPTIONS = "subscriptions";
    /**
     * The constant KEY_DEVICE_CLIENT_TYPE.
     */
    public static final String KEY_DEVICE_CLIENT_TYPE = "deivceClientType";
    /**
     * The constant KEY_DEVICE_TERMINAL_ID.
     */
    public static final String KEY_DEVICE_TERMINAL_ID = "deivceTerminalId";
    /**
     * The constant KEY_EMPLOYEE_NAME.
     */
    public static final String KEY_EMPLOYEE_NAME = "employeeName";
    /**
     * The constant KEY_FIELD.
     */
    public static final String KEY_FIELD   = "field";

    /**
     * The constant KEY_VALUE.
     */
    public static final String KEY_VALUE =  "value";

    /**
     * The constant KEY_ADDITIONAL_VALUES.
     */
    public static final String KEY_ADDITIONAL_VALUES = "additionalValidations";
    /**
     * The constant VALIDATION_LENGTH_MOBILE.
     */
    public static final String VALIDATION_LENGTH_MOBILE = "VALIDATION_LENGTH_MOBILE";

    //--->TransactionSubmit

    /**
     * The constant KEY_ANSWER_TYPE.
     */
    public static final String KEY_ANSWER_TYPE    = "answerType";
    /**
     * The constant KEY_ANSWER_KEY.
     */
    public static final String KEY_ANSWER_KEY = "answerKey";
    /**
     * The constant KEY_ANSWER.
     */
    public static final String KEY_ANSWER = "answer";

    /**
     * The constant KEY_IMAGE_URL.
     */
    public static final String KEY_IMAGE_URL = "imageUrl";
    /**
     * The constant KEY_IMAGE.
     */
    public static final String KEY_IMAGE = "image";

    /**
     * The constant KEY_WHATSAPP_TEL_PREFIX.
     */
    public static final String KEY_WHATSAPP_TEL_PREFIX = "watsAppTelePrefix";
    /**
     * The constant KEY_WHATSAPP_MOBILE_NUMBER.
     */
    public static final String KEY_WHATSAPP_MOBILE_NUMBER = "watsAppMobileNo";

    /**
     * The constant KEY_CARD_DATA.
     */
    public static final String KEY_CARD_DATA = "cardata";
    /**
     * The constant OTP_STEP.
     */
    public static final String OTP_STEP = "OTP";
    /**
     * The constant OTP_DETAILS.
     */
    public static final String OTP_DETAILS = "";


    /**
     * The constant KEY_ERRORS.
     */
    public static final String KEY_ERRORS="errors";


    /**
     * The constant COMPONENT.
     */
    public static final String COMPONENT = "component";

    /**
     * The constant BEDOUIN.
     */
    public static final String BEDOUIN = "BEDOUIN";

    /**
     * The constant SUCCESS.
     */
    public static final String SUCCESS = "SUCCESS";

    /**
     * The constant PASSPORT.
     */
    public static final String PASSPORT = "PASSPORT";

    /**
     * The constant CIVIL_ID.
     */
    public static final String CIVIL_ID = "CIVIL ID";

    /**
     * The constant GCC_NATIONAL_ID.
     */
    public static final String GCC_NATIONAL_ID = "GCC NATIONAL ID";

    /**
     * The constant BEDID.
     */
    public static final String BEDID = "BEDID";

    /**
     * The constant CIVID.
     */
    public static final String CIVID = "CIVID";

    /**
     * The constant GCCID.
     */
    public static final String GCCID = "GCCID";

    /**
     * The constant KEY_BLACK_LISTED_CUSTOMER.
     */
    public static final String KEY_BLACK_LISTED_CUSTOMER = "BLACK_LISTED_CUSTOMER";

    /**
     * The constant KEY_BLACK_LISTED_BENEFICIARY.
     */
    public static final String KEY_BLACK_LISTED_BENEFICIARY = "BLACK_LISTED_BENEFICIARY";

    /**
     * The constant KEY_BLACK_LISTED_EXISTING_CIVIL_ID.
     */
    public static final String KEY_BLACK_LISTED_EXISTING_CIVIL_ID = "BLACK_LISTED_EXISTING_CIVIL_ID";

    /**
     * The constant REGISTRATION.
     */
    public static final String REGISTRATION = "REGISTRATION";

    /**
     * The constant REGISTRATION_DETAILS.
     */
    public static final String REGISTRATION_DETAILS = "REGISTRATION_DETAILS";

    /**
     * The constant KEY_SEX.
     */
    public static final String KEY_SEX = "sex";

}
