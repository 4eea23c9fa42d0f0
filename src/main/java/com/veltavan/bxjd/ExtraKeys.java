/*
 * Names of Intent extras passed between launchers such as ActivityNavigator and the activities
 * they open. The string value is the actual key in the Intent, so sender and receiver must use the
 * same constant, or a literal equal to it.
 */
package com.veltavan.bxjd;

/**
 * 应用跳转入参集合
 */

public class ExtraKeys {
    /**
     * Nested holder class, so callers write ExtraKeys.Extras.NAME.
     */
    public static class Extras {
        public static final String EVALUATION_PERCENT = "evaluationPercent";

        public static final String EVALUATION_RESULT = "evaluationResult";

        public static final String PHONE = "phone";

        public static final String THIRD_ID = "thirdId";
        public static final String THIRD_NICKNAME = "thirdNickname";

        public static final String VIDEO_URL = "videoUrl";
        public static final String LIVE_URL = "liveUrl";

        public static final String OPERATIONAL = "operational";

        public static final String VIDEO_TYPE = "videoType";

        public static final String FAMILY_LOGIN = "familyLogin";

        /**
         * OperationalActivity receives the campaign link under this key from
         * ActivityNavigator.navigate.
         */
        public static final String BANNER_URL = "bannerUrl";

        public static final String SUBJECT_ID = "subjectId";

        public static final String SUBJECT_TYPE = "subjectType";
        public static final String ASK_TYPE_ID = "askTypeId";

        public static final String ANSWER_COUNT = "answerCount";

        public static final String QUESTION_COUNT = "questionCount";
        public static final String ATTENTION_COUNT = "attentionCount";

        public static final String FANS_COUNT = "fansCount";
        /**
         * WEB_URL, WEB_TITLE and WEB_STR are set together by every WebViewActivity launch, with
         * WEB_STR holding a TokenStringBean as Gson JSON.
         */
        public static final String WEB_URL = "webUrl";
        public static final String WEB_TITLE = "webTitle";
        public static final String WEB_STR = "webStr";
        public static final String LICENSE_STATE = "licenseState";

        /**
         * Set both by toConsultantHomepage and by a deep link's "card" parameter.
         */
        public static final String CONSULTANT_ID = "consultantId";
        public static final String USER_ID = "userId";
        public static final String CONSULTANT_EDIT = "consultantEdit";
        public static final String H5_ID = "h5_id";

        /**
         * startCompany always sends "claims" under this key.
         */
        public static final String SCENE = "scene";
        public static final String INTEGRAL_COUNT = "integralCount";
        public static final String INVITE_COUNT = "inviteCount";

        public static final String CONSULTANT_STATE = "consultantState";
        public static final String CONSULTANT = "consultant";
        public static final String SCENE_ID = "scene_id";

        public static final String USERNAME = "username";
        public static final String COMPANY_NAME = "companyName";
        public static final String COMPANY_ID = "companyId";
        public static final String COMPANY_ICON = "company_icon";
        public static final String FRIENDS_NAME = "friendsName";
        public static final String FRIENDS_PHONE = "friendsPhone";

        public static final String INSURANCE_ID = "insuranceId";
        public static final String POLICY = "policy";
        public static final String SHARE_ID = "shareId";
        public static final String IMAGE_URL = "imageUrl";
        public static final String IMAGE_PATH = "imagePath";
        public static final String LICENSE_NUMBER = "licenseNumber";
        public static final String DESCRIPTION = "description";
        /**
         * QUESTION_TITLE and TOPIC_IDS have the same values as the literals toAnswer uses.
         */
        public static final String QUESTION_TITLE = "questionTitle";
        public static final String QUESTION_ID = "questionId";
        /**
         * Also the query-parameter name handleDeepLink reads from incoming links.
         */
        public static final String ANSWER_ID = "answerId";
        /**
         * Carries a classroom id, a deep link's videoId or its audioId, depending on which screen
         * is being opened.
         */
        public static final String CLASSROOM_ID = "classroomId";
        public static final String CLASSROOM_TITLE = "classroomTitle";
        public static final String CLASSROOM_PIC_URL = "classroomPicUrl";
        public static final String LIVE_NUMBER = "liveNumber";

        public static final String GENDER = "gender";
        public static final String PERSONAL_PROFILE = "personalProfile";

        public static final String TOPIC_IDS = "topicIds";
        public static final String EVALUATION_SCORE = "evaluationScore";
    }
}
