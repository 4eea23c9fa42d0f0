/*
 * Shared string keys and small integer codes. They cover flags for one-time consultant guidance
 * prompts and first actions, names for stored account fields, and event names. For the stored
 * fields the string value itself is the lookup name, so renaming a value changes where reads look.
 */
package com.veltavan.bxjd;

/**
 * 应用常量类
 */
public final class AppConstants {
    /**
     * 顾问相关引导弹窗
     * */
    public static final String JIADAO_CONSULTANT_INTRODUCE = "jiadao_consultant_introduce";
    public static final String JIADAO_CONSULTANT_CONSUMERS = "jiadao_consultant_consumers";
    public static final String JIADAO_GOOD_AT = "jiadao_good_at";
    public static final String JIADAO_TIP_OFF = "jiadao_tip_off";

    /**
     * 首次回答
     * */
    public static final String ANSWER_FIRST = "answer_first";
    /**
     * 是否登入
     * */
    public static final String LOGIN = "login";
    /**
     * 是否顾问
     * */
    public static final String CONSULTANT = "consultant";
    /**
     * 首次咨询标识
     */
    public static final String FIRST_CONSULTATION = "first_consultation";

    /**
     * Four sequential codes, 1 to 4, with no meaning attached in this class.
     */
    public static final int FIRST_CODE = 1;
    public static final int SECOND_CODE = 2;
    public static final int THIRD_CODE = 3;
    public static final int FOURTH_CODE = 4;

    /**
     * ActivityNavigator reads this key through SpUtils to append the token to H5 URLs and to fill
     * the evaluation-result TokenStringBean.
     */
    public static final String ACCESS_TOKEN         = "access_token";
    public static final String REFRESH_TOKEN        = "refresh_token";
    public static final String TOKEN_TYPE           = "token_type";
    public static final String USER_ID              = "userId";
    public static final String USERNAME             = "username";
    public static final String FULL_NAME            = "fullName";
    public static final String PHONE_NUMBER         = "phoneNumber";
    public static final String IS_FIRST             = "isFirst";
    public static final String IS_FREE_SHOW         = "isFreeShow";
    public static final String NEED_UPDATE          = "need_update";
    public static final String AVATAR               = "avatar";
    public static final String USER_SIG             = "userSig";
    public static final String UPDATE_CANCELED      = "updateCanceled";
    public static final String PERSONAL_PROFILE     = "personalProfile";
    public static final String POLICY_COUNT         = "policy_count";
    /**
     * This value is "answer_count", while ExtraKeys.Extras.ANSWER_COUNT is "answerCount", so the
     * two constants are not interchangeable.
     */
    public static final String ANSWER_COUNT         = "answer_count";
    public static final String QUESTION_COUNT       = "question_count";
    public static final String PHONE                = "phone";
    public static final String REWARD_ITEM_CODE     = "rewardItemCode";

    /**
     * Event names use CamelCase values, unlike the snake_case storage keys above.
     */
    public static final String ANSWER_QUESTION_EVENT      = "AnswerQuestion";
    public static final String ANSWER_QUESTION_DETAIL_EVENT      = "AnswerQuestionDetail";
    public static final String ANSWER_QUESTION_BTN_TIP      = "AnswerQuestionBtnTip";
    public static final String CONSULTANT_FREE_BTN_TIP      = "ConsultantFreeBtnTip";
    public static final String INVITE_FRIEND_DETAIL = "InviteFriendDetail";
    public static final String INVITE_FRIEND_BANNER = "InviteFriendBanner";
    /**
     * Same value as ExtraKeys.Extras.QUESTION_ID, so either constant names the same key.
     */
    public static final String QUESTION_ID          = "questionId";
}
