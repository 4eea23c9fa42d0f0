/*
 * Resolves data-binding lookups for this app's layouts from fixed tables, held in switch
 * statements and one string array. getLayoutId turns a root view's tag string such as
 * "layout/activity_main_0" into its layout id. getDataBinder then turns that id and the inflated
 * root view into a binding object by calling the matching class's static bind method. A miss
 * returns 0 or null instead of throwing, so the tag lookup's result can go straight into the
 * binding lookup. convertBrIdToString is a separate path that turns a numeric binding property id
 * into its name by indexing a sorted array kept in a nested holder class.
 */
package android.databinding;

import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityAssociatedPhoneSecondBinding;
import com.veltavan.bxjd.binding.ActivityAvatarBinding;
import com.veltavan.bxjd.binding.ActivityClassroomDetailBinding;
import com.veltavan.bxjd.binding.ActivityClassroomListBinding;
import com.veltavan.bxjd.binding.ActivityClipPictureBinding;
import com.veltavan.bxjd.binding.ActivityCommentListBinding;
import com.veltavan.bxjd.binding.ActivityCompanyBinding;
import com.veltavan.bxjd.binding.ActivityInsuranceDetailBinding;
import com.veltavan.bxjd.binding.ActivityInsuranceDetailPicBinding;
import com.veltavan.bxjd.binding.ActivityInsurancePreviewBinding;
import com.veltavan.bxjd.binding.ActivityIntegralBinding;
import com.veltavan.bxjd.binding.ActivityIntegralListBinding;
import com.veltavan.bxjd.binding.ActivityInviteBinding;
import com.veltavan.bxjd.binding.ActivityInviteListBinding;
import com.veltavan.bxjd.binding.ActivityQuestionDetailBinding;
import com.veltavan.bxjd.binding.ActivityQuestionListBinding;
import com.veltavan.bxjd.binding.ActivityQuestionSelectBinding;
import com.veltavan.bxjd.binding.ActivityQuestionTitleBinding;
import com.veltavan.bxjd.binding.ActivityReportReasonBinding;
import com.veltavan.bxjd.binding.ActivitySettingBinding;
import com.veltavan.bxjd.binding.ActivitySplashBinding;
import com.veltavan.bxjd.binding.ActivityTellFriendsBinding;
import com.veltavan.bxjd.binding.ActivityToldFriendsBinding;
import com.veltavan.bxjd.binding.ActivityTopicListBinding;
import com.veltavan.bxjd.binding.ActivityUsernameBinding;
import com.veltavan.bxjd.binding.ActivityVideoPlayBinding;
import com.veltavan.bxjd.binding.ActivityWebviewBinding;
import com.veltavan.bxjd.binding.AnswerContentBinding;
import com.veltavan.bxjd.binding.AnswerDetailBinding;
import com.veltavan.bxjd.binding.AnswerItemBinding;
import com.veltavan.bxjd.binding.AnswerTopicBinding;
import com.veltavan.bxjd.binding.AssociatedPhoneFirstBinding;
import com.veltavan.bxjd.binding.ClassroomCommentItemBinding;
import com.veltavan.bxjd.binding.ClassroomDetailTopBinding;
import com.veltavan.bxjd.binding.ClassroomItemBinding;
import com.veltavan.bxjd.binding.ConsultantAnswerListBinding;
import com.veltavan.bxjd.binding.ConsultantHomeBinding;
import com.veltavan.bxjd.binding.ConsultantLicenseBinding;
import com.veltavan.bxjd.binding.ConsultantListBinding;
import com.veltavan.bxjd.binding.ConsultantMainBinding;
import com.veltavan.bxjd.binding.ConsultantProfileBinding;
import com.veltavan.bxjd.binding.ConsultantTransitionBinding;
import com.veltavan.bxjd.binding.ConsultantVerifiedBinding;
import com.veltavan.bxjd.binding.ConsultantWorkBinding;
import com.veltavan.bxjd.binding.ConversationBinding;
import com.veltavan.bxjd.binding.EvaluationBinding2;
import com.veltavan.bxjd.binding.EvaluationBinding;
import com.veltavan.bxjd.binding.EvaluationPublicityBinding;
import com.veltavan.bxjd.binding.EvaluationResultsBinding;
import com.veltavan.bxjd.binding.EvaluationSunDryingBinding;
import com.veltavan.bxjd.binding.FamilyBinding;
import com.veltavan.bxjd.binding.FeedbackBinding;
import com.veltavan.bxjd.binding.FragmentEvaluation01Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation02Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation03Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation04Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation05Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation06Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation07Binding;
import com.veltavan.bxjd.binding.FragmentEvaluation08Binding;
import com.veltavan.bxjd.binding.FragmentImagePagerBinding;
import com.veltavan.bxjd.binding.FragmentInsuranceAnswerBinding;
import com.veltavan.bxjd.binding.FragmentInsuranceBinding;
import com.veltavan.bxjd.binding.FragmentMineBinding;
import com.veltavan.bxjd.binding.FragmentMyAnswerListBinding;
import com.veltavan.bxjd.binding.FragmentMyAttentionListBinding;
import com.veltavan.bxjd.binding.FragmentMyFansListBinding;
import com.veltavan.bxjd.binding.FragmentMyQuestionListBinding;
import com.veltavan.bxjd.binding.GenderBinding;
import com.veltavan.bxjd.binding.GuidanceBinding2;
import com.veltavan.bxjd.binding.GuidanceBinding;
import com.veltavan.bxjd.binding.H5TestBinding;
import com.veltavan.bxjd.binding.HomeBinding;
import com.veltavan.bxjd.binding.HomeFamilyProtectionBinding;
import com.veltavan.bxjd.binding.HomeRecommendAnswerBinding;
import com.veltavan.bxjd.binding.HomeRecommendClassroomBinding;
import com.veltavan.bxjd.binding.ImagePagerBinding;
import com.veltavan.bxjd.binding.ImagePreviewBinding;
import com.veltavan.bxjd.binding.InsuranceAddFirstBinding;
import com.veltavan.bxjd.binding.InsuranceAddPicBinding;
import com.veltavan.bxjd.binding.InsuranceAddSecondBinding;
import com.veltavan.bxjd.binding.InsuranceMineBinding;
import com.veltavan.bxjd.binding.InsuranceMinePicBinding;
import com.veltavan.bxjd.binding.ItemAcceptCutomerBinding;
import com.veltavan.bxjd.binding.ItemAnswerRecommendBinding;
import com.veltavan.bxjd.binding.ItemAskOptionImageBinding;
import com.veltavan.bxjd.binding.ItemAskOptionTextBinding;
import com.veltavan.bxjd.binding.ItemClassroomAudioBinding;
import com.veltavan.bxjd.binding.ItemClassroomLiveBinding;
import com.veltavan.bxjd.binding.ItemClassroomVideoBinding;
import com.veltavan.bxjd.binding.ItemCommentBinding;
import com.veltavan.bxjd.binding.ItemCompanyBinding;
import com.veltavan.bxjd.binding.ItemCompanyTextBinding;
import com.veltavan.bxjd.binding.ItemConsultantAnswerBinding;
import com.veltavan.bxjd.binding.ItemConsultantBinding;
import com.veltavan.bxjd.binding.ItemConversationBinding;
import com.veltavan.bxjd.binding.ItemCustomDetailBinding;
import com.veltavan.bxjd.binding.ItemCustomHomeBinding;
import com.veltavan.bxjd.binding.ItemCustomListBinding;
import com.veltavan.bxjd.binding.ItemCustomNoDataBinding;
import com.veltavan.bxjd.binding.ItemHeadLineBinding;
import com.veltavan.bxjd.binding.ItemHomeBannerBinding;
import com.veltavan.bxjd.binding.ItemHomeBuyInsuranceBinding;
import com.veltavan.bxjd.binding.ItemHomeRecommendQuestionBinding;
import com.veltavan.bxjd.binding.ItemImageAddBinding;
import com.veltavan.bxjd.binding.ItemInsuranceAnswerTopBinding;
import com.veltavan.bxjd.binding.ItemInsuranceShareBinding;
import com.veltavan.bxjd.binding.ItemInsuranceSharePicBinding;
import com.veltavan.bxjd.binding.ItemInsuranceTypeBinding;
import com.veltavan.bxjd.binding.ItemInsuranceTypePicBinding;
import com.veltavan.bxjd.binding.ItemIntegralBinding;
import com.veltavan.bxjd.binding.ItemInviteBinding;
import com.veltavan.bxjd.binding.ItemMeetCustomerBinding;
import com.veltavan.bxjd.binding.ItemMeetNodataBinding;
import com.veltavan.bxjd.binding.ItemMessageAnswerBinding;
import com.veltavan.bxjd.binding.ItemMessageConsultantBinding;
import com.veltavan.bxjd.binding.ItemMessageIntegralBinding;
import com.veltavan.bxjd.binding.ItemMessageReportBinding;
import com.veltavan.bxjd.binding.ItemMyCustomBinding;
import com.veltavan.bxjd.binding.ItemMySchemeBinding;
import com.veltavan.bxjd.binding.ItemQuestionDemandBinding;
import com.veltavan.bxjd.binding.ItemQuestionDetailTopBinding;
import com.veltavan.bxjd.binding.ItemQuestionNewBinding;
import com.veltavan.bxjd.binding.ItemQuestionRecommendBinding;
import com.veltavan.bxjd.binding.ItemSchemeListBinding;
import com.veltavan.bxjd.binding.ItemSchemeNodataBinding;
import com.veltavan.bxjd.binding.ItemSearchContentBinding;
import com.veltavan.bxjd.binding.ItemSearchContentDetailBinding;
import com.veltavan.bxjd.binding.ItemSearchNounBinding;
import com.veltavan.bxjd.binding.ItemSearchTitleBinding;
import com.veltavan.bxjd.binding.ItemUsefulCustomerBinding;
import com.veltavan.bxjd.binding.ItemUsefulNodataBinding;
import com.veltavan.bxjd.binding.ItemVideoCommentBinding;
import com.veltavan.bxjd.binding.ItemVideoPlayTopBinding;
import com.veltavan.bxjd.binding.LiveDetailBinding;
import com.veltavan.bxjd.binding.LoginBinding;
import com.veltavan.bxjd.binding.LoginSelectBinding;
import com.veltavan.bxjd.binding.MainBinding;
import com.veltavan.bxjd.binding.MessageListBinding;
import com.veltavan.bxjd.binding.MyAttentionBinding;
import com.veltavan.bxjd.binding.MyQuestionAnswerBinding;
import com.veltavan.bxjd.binding.OperationalBinding;
import com.veltavan.bxjd.binding.PersonalBinding;
import com.veltavan.bxjd.binding.PersonalProfileBinding;
import com.veltavan.bxjd.binding.QuestionAnswerItemBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskAlreadyBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskWantBinding;
import com.veltavan.bxjd.binding.QuestionDemandBinding;
import com.veltavan.bxjd.binding.QuestionItemBinding2;
import com.veltavan.bxjd.binding.QuestionItemBinding;
import com.veltavan.bxjd.binding.RecommendAnswerBinding;
import com.veltavan.bxjd.binding.RecommendClassroomBinding;
import com.veltavan.bxjd.binding.RecommendQuestionBinding;
import com.veltavan.bxjd.binding.ReportReasonItemBinding;
import com.veltavan.bxjd.binding.TextItemBinding;
import com.veltavan.bxjd.binding.TopicItemBinding;

/**
 * Maps layout resource ids and layout tags to binding classes, and binding ids to property names.
 * The two switches below must list the same layouts: a layout that only one of them knows cannot
 * be bound.
 */
class DataBinderMapper {
  /**
   * This static final int is set from a literal, so it is a compile-time constant. Code in the
   * same package that reads it has the value 19 copied in at compile time, so changing it means
   * recompiling those readers as well as this class.
   */
  static final int TARGET_MIN_SDK = 19;

  /**
   * The class is package-private, so this public constructor is only reachable from the same
   * package. There is nothing to set up, because both lookups answer from switch constants and the
   * holder class's static array. Instances carry no fields of their own, so any number of them
   * behave the same.
   */
  public DataBinderMapper() {
  }
  
  /**
   * Returns the binding for a single-root layout, or null when layoutId is not listed. The view is
   * handed to each bind call unchanged, so it must be the root inflated from that same layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Switching on R.layout fields requires them to be compile-time constants in this module. Each
    // layout maps to exactly one binding class, and the class name does not always follow the
    // layout name, so match cases by layout id.
    switch(layoutId) {
      // Each case returns at once with whatever the binding class's static bind produces, so cases
      // never fall through into one another and the code after the switch never runs on a match.
      // Both arguments are passed on exactly as received, and checking the view or the component
      // is left to each bind method. For example, R.layout.activity_answer_content with its
      // inflated root yields an AnswerContentBinding. Here the class name drops the Activity
      // prefix that the layout name carries.
      case R.layout.activity_answer_content:
        return AnswerContentBinding.bind(view, bindingComponent);
      case R.layout.activity_answer_detail:
        return AnswerDetailBinding.bind(view, bindingComponent);
      // The two associated-phone steps use differently shaped names.
      // activity_associated_phone_first binds to AssociatedPhoneFirstBinding with no Activity
      // prefix, while activity_associated_phone_second binds to
      // ActivityAssociatedPhoneSecondBinding with one. When a new case is copied from a neighbour,
      // its class name has to be checked against the generated class rather than patterned on that
      // neighbour.
      case R.layout.activity_associated_phone_first:
        return AssociatedPhoneFirstBinding.bind(view, bindingComponent);
      case R.layout.activity_associated_phone_second:
        return ActivityAssociatedPhoneSecondBinding.bind(view, bindingComponent);
      // From here to activity_company the class names keep the Activity prefix. So activity_avatar
      // gives ActivityAvatarBinding and activity_clip_picture gives ActivityClipPictureBinding,
      // unlike the associated-phone first step just above.
      case R.layout.activity_avatar:
        return ActivityAvatarBinding.bind(view, bindingComponent);
      case R.layout.activity_classroom_detail:
        return ActivityClassroomDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_classroom_list:
        return ActivityClassroomListBinding.bind(view, bindingComponent);
      case R.layout.activity_clip_picture:
        return ActivityClipPictureBinding.bind(view, bindingComponent);
      case R.layout.activity_comment_list:
        return ActivityCommentListBinding.bind(view, bindingComponent);
      case R.layout.activity_company:
        return ActivityCompanyBinding.bind(view, bindingComponent);
      // All nine consultant layouts, from activity_consultant_answer_list to
      // activity_consultant_work, bind to classes that drop the Activity prefix and begin with
      // Consultant. For example, activity_consultant_home gives ConsultantHomeBinding, not
      // ActivityConsultantHomeBinding.
      case R.layout.activity_consultant_answer_list:
        return ConsultantAnswerListBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_home:
        return ConsultantHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_license:
        return ConsultantLicenseBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_list:
        return ConsultantListBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_main:
        return ConsultantMainBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_profile:
        return ConsultantProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_transition:
        return ConsultantTransitionBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_verified:
        return ConsultantVerifiedBinding.bind(view, bindingComponent);
      case R.layout.activity_consultant_work:
        return ConsultantWorkBinding.bind(view, bindingComponent);
      // activity_conversation and item_conversation are separate layouts with separate classes.
      // The activity binds to ConversationBinding here, and the list row binds to
      // ItemConversationBinding further down. The two are not interchangeable, even though their
      // names differ only by the Item prefix.
      case R.layout.activity_conversation:
        return ConversationBinding.bind(view, bindingComponent);
      case R.layout.activity_evaluation:
        // activity_evaluation uses EvaluationBinding2, while EvaluationBinding belongs to
        // fragment_evaluation_09 further down. Swapping them would bind the wrong generated class
        // to the view.
        return EvaluationBinding2.bind(view, bindingComponent);
      // The other three evaluation activity layouts keep the Evaluation stem and drop the Activity
      // prefix; for example, activity_evaluation_results gives EvaluationResultsBinding. Of the
      // evaluation activity layouts, only plain activity_evaluation is paired with a numbered
      // class.
      case R.layout.activity_evaluation_publicity:
        return EvaluationPublicityBinding.bind(view, bindingComponent);
      case R.layout.activity_evaluation_results:
        return EvaluationResultsBinding.bind(view, bindingComponent);
      case R.layout.activity_evaluation_sun_drying:
        return EvaluationSunDryingBinding.bind(view, bindingComponent);
      // activity_feedback and activity_gender also follow the short pattern, giving
      // FeedbackBinding and GenderBinding. So no activity layout in this switch can be assumed to
      // carry the Activity prefix in its class name.
      case R.layout.activity_feedback:
        return FeedbackBinding.bind(view, bindingComponent);
      case R.layout.activity_gender:
        return GenderBinding.bind(view, bindingComponent);
      case R.layout.activity_guidance:
        // GuidanceBinding is for the activity layout; fragment_guidance uses GuidanceBinding2.
        return GuidanceBinding.bind(view, bindingComponent);
      // The h5 in activity_h5_test becomes H5 at the start of the class name, so the class is
      // H5TestBinding, again without the Activity prefix.
      case R.layout.activity_h5_test:
        return H5TestBinding.bind(view, bindingComponent);
      // activity_image_pager binds to ImagePagerBinding, while fragment_image_pager further down
      // binds to FragmentImagePagerBinding. The shorter class name belongs to the activity layout,
      // not the fragment.
      case R.layout.activity_image_pager:
        return ImagePagerBinding.bind(view, bindingComponent);
      case R.layout.activity_image_preview:
        return ImagePreviewBinding.bind(view, bindingComponent);
      // The first, pic and second insurance-add steps bind to InsuranceAddFirstBinding,
      // InsuranceAddPicBinding and InsuranceAddSecondBinding. The plain activity_insurance_add
      // layout has its own case in the later run, bound to InsuranceAddBinding by its full name.
      // All four are listed separately, and each needs its own tag case.
      case R.layout.activity_insurance_add_first:
        return InsuranceAddFirstBinding.bind(view, bindingComponent);
      case R.layout.activity_insurance_add_pic:
        return InsuranceAddPicBinding.bind(view, bindingComponent);
      case R.layout.activity_insurance_add_second:
        return InsuranceAddSecondBinding.bind(view, bindingComponent);
      // The insurance detail, detail_pic and preview layouts keep the Activity prefix, unlike the
      // insurance-add group just above. So a class name cannot be derived from the layout's group
      // either.
      case R.layout.activity_insurance_detail:
        return ActivityInsuranceDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_insurance_detail_pic:
        return ActivityInsuranceDetailPicBinding.bind(view, bindingComponent);
      case R.layout.activity_insurance_preview:
        return ActivityInsurancePreviewBinding.bind(view, bindingComponent);
      // activity_integral and activity_integral_list bind to ActivityIntegralBinding and
      // ActivityIntegralListBinding. The item_integral list row further down has its own
      // ItemIntegralBinding, and item_message_integral has yet another class.
      case R.layout.activity_integral:
        return ActivityIntegralBinding.bind(view, bindingComponent);
      case R.layout.activity_integral_list:
        return ActivityIntegralListBinding.bind(view, bindingComponent);
      case R.layout.activity_invite:
        return ActivityInviteBinding.bind(view, bindingComponent);
      case R.layout.activity_invite_list:
        return ActivityInviteListBinding.bind(view, bindingComponent);
      // From activity_live_detail to activity_question_demand the classes drop the Activity
      // prefix. For example, activity_main gives MainBinding and activity_login_select gives
      // LoginSelectBinding.
      case R.layout.activity_live_detail:
        return LiveDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return LoginBinding.bind(view, bindingComponent);
      case R.layout.activity_login_select:
        return LoginSelectBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return MainBinding.bind(view, bindingComponent);
      case R.layout.activity_message_list:
        return MessageListBinding.bind(view, bindingComponent);
      case R.layout.activity_my_attention:
        return MyAttentionBinding.bind(view, bindingComponent);
      case R.layout.activity_my_question_answer:
        return MyQuestionAnswerBinding.bind(view, bindingComponent);
      case R.layout.activity_operational:
        return OperationalBinding.bind(view, bindingComponent);
      case R.layout.activity_personal:
        return PersonalBinding.bind(view, bindingComponent);
      case R.layout.activity_personal_profile:
        return PersonalProfileBinding.bind(view, bindingComponent);
      case R.layout.activity_question_auto_ask_already:
        return QuestionAutoAskAlreadyBinding.bind(view, bindingComponent);
      case R.layout.activity_question_auto_ask_want:
        return QuestionAutoAskWantBinding.bind(view, bindingComponent);
      // activity_question_demand binds to QuestionDemandBinding, while the list row
      // item_question_demand binds to ItemQuestionDemandBinding. Both layouts appear in both
      // switches and must stay distinct.
      case R.layout.activity_question_demand:
        return QuestionDemandBinding.bind(view, bindingComponent);
      // From activity_question_detail to activity_webview the Activity prefix returns. For
      // example, activity_question_title gives ActivityQuestionTitleBinding, and activity_webview
      // gives ActivityWebviewBinding, with webview written as one word.
      case R.layout.activity_question_detail:
        return ActivityQuestionDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_question_list:
        return ActivityQuestionListBinding.bind(view, bindingComponent);
      case R.layout.activity_question_select:
        return ActivityQuestionSelectBinding.bind(view, bindingComponent);
      case R.layout.activity_question_title:
        return ActivityQuestionTitleBinding.bind(view, bindingComponent);
      case R.layout.activity_report_reason:
        return ActivityReportReasonBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, bindingComponent);
      // activity_tell_friends and activity_told_friends are separate layouts, bound to
      // ActivityTellFriendsBinding and ActivityToldFriendsBinding. Their names differ by a single
      // letter, so an edit that swaps them would still compile but bind the other class.
      case R.layout.activity_tell_friends:
        return ActivityTellFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_told_friends:
        return ActivityToldFriendsBinding.bind(view, bindingComponent);
      case R.layout.activity_topic_list:
        return ActivityTopicListBinding.bind(view, bindingComponent);
      case R.layout.activity_username:
        return ActivityUsernameBinding.bind(view, bindingComponent);
      case R.layout.activity_video_play:
        return ActivityVideoPlayBinding.bind(view, bindingComponent);
      case R.layout.activity_webview:
        return ActivityWebviewBinding.bind(view, bindingComponent);
      // The eight numbered evaluation fragments keep their two-digit number in both the layout
      // name and the class name, so fragment_evaluation_03 gives FragmentEvaluation03Binding.
      // Dropping the leading zero in either place would point at a resource or class that this
      // file does not reference.
      case R.layout.fragment_evaluation_01:
        return FragmentEvaluation01Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_02:
        return FragmentEvaluation02Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_03:
        return FragmentEvaluation03Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_04:
        return FragmentEvaluation04Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_05:
        return FragmentEvaluation05Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_06:
        return FragmentEvaluation06Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_07:
        return FragmentEvaluation07Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_08:
        return FragmentEvaluation08Binding.bind(view, bindingComponent);
      case R.layout.fragment_evaluation_09:
        // The ninth evaluation fragment does not follow the FragmentEvaluationNNBinding naming of
        // the first eight.
        return EvaluationBinding.bind(view, bindingComponent);
      // fragment_family and fragment_home drop the Fragment prefix, giving FamilyBinding and
      // HomeBinding. By contrast, fragment_image_pager, fragment_insurance and the later
      // fragment_my_ lists keep the prefix.
      case R.layout.fragment_family:
        return FamilyBinding.bind(view, bindingComponent);
      case R.layout.fragment_guidance:
        return GuidanceBinding2.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return HomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_image_pager:
        return FragmentImagePagerBinding.bind(view, bindingComponent);
      case R.layout.fragment_insurance:
        return FragmentInsuranceBinding.bind(view, bindingComponent);
      // fragment_insurance_answer binds to FragmentInsuranceAnswerBinding. It is distinct from the
      // row layouts item_insurance_answer_top and item_insurance_answer_topic, which come later
      // with classes of their own.
      case R.layout.fragment_insurance_answer:
        return FragmentInsuranceAnswerBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      // The four "my" list fragments, for answers, attention, fans and questions, each have their
      // own layout and class. activity_my_attention above is a different layout: it binds to
      // MyAttentionBinding, not to FragmentMyAttentionListBinding.
      case R.layout.fragment_my_answer_list:
        return FragmentMyAnswerListBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_attention_list:
        return FragmentMyAttentionListBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_fans_list:
        return FragmentMyFansListBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_question_list:
        return FragmentMyQuestionListBinding.bind(view, bindingComponent);
      // The two ask-option rows, image and text, keep the Item prefix. The text option must not be
      // confused with item_text further down, which binds to TextItemBinding.
      case R.layout.item_ask_option_image:
        return ItemAskOptionImageBinding.bind(view, bindingComponent);
      case R.layout.item_ask_option_text:
        return ItemAskOptionTextBinding.bind(view, bindingComponent);
      // item_classroom and item_classroom_comment put Item at the end of the class name, giving
      // ClassroomItemBinding and ClassroomCommentItemBinding. item_classroom_detail_top drops Item
      // altogether, as ClassroomDetailTopBinding. The item_classroom_audio, _live and _video rows
      // in the later run put Item at the front instead.
      case R.layout.item_classroom:
        return ClassroomItemBinding.bind(view, bindingComponent);
      case R.layout.item_classroom_comment:
        return ClassroomCommentItemBinding.bind(view, bindingComponent);
      case R.layout.item_classroom_detail_top:
        return ClassroomDetailTopBinding.bind(view, bindingComponent);
      // From item_comment to item_home_buy_insurance the classes use the usual Item prefix; for
      // example, item_consultant_answer gives ItemConsultantAnswerBinding.
      case R.layout.item_comment:
        return ItemCommentBinding.bind(view, bindingComponent);
      case R.layout.item_company:
        return ItemCompanyBinding.bind(view, bindingComponent);
      case R.layout.item_company_text:
        return ItemCompanyTextBinding.bind(view, bindingComponent);
      case R.layout.item_consultant:
        return ItemConsultantBinding.bind(view, bindingComponent);
      case R.layout.item_consultant_answer:
        return ItemConsultantAnswerBinding.bind(view, bindingComponent);
      case R.layout.item_conversation:
        return ItemConversationBinding.bind(view, bindingComponent);
      case R.layout.item_home_banner:
        return ItemHomeBannerBinding.bind(view, bindingComponent);
      case R.layout.item_home_buy_insurance:
        return ItemHomeBuyInsuranceBinding.bind(view, bindingComponent);
      // Three of the four home rows drop the Item prefix: item_home_family_protection,
      // item_home_recommend_answer and item_home_recommend_classroom give
      // HomeFamilyProtectionBinding, HomeRecommendAnswerBinding and HomeRecommendClassroomBinding.
      // item_home_recommend_question breaks that pattern and keeps the prefix, as
      // ItemHomeRecommendQuestionBinding.
      case R.layout.item_home_family_protection:
        return HomeFamilyProtectionBinding.bind(view, bindingComponent);
      case R.layout.item_home_recommend_answer:
        return HomeRecommendAnswerBinding.bind(view, bindingComponent);
      case R.layout.item_home_recommend_classroom:
        return HomeRecommendClassroomBinding.bind(view, bindingComponent);
      case R.layout.item_home_recommend_question:
        return ItemHomeRecommendQuestionBinding.bind(view, bindingComponent);
      case R.layout.item_image_add:
        return ItemImageAddBinding.bind(view, bindingComponent);
      // item_insurance_answer_top keeps the full name, as ItemInsuranceAnswerTopBinding.
      // item_insurance_answer_topic in the next case binds to the much shorter AnswerTopicBinding,
      // so a small difference in the layout names hides a large difference in the class names.
      case R.layout.item_insurance_answer_top:
        return ItemInsuranceAnswerTopBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_answer_topic:
        return AnswerTopicBinding.bind(view, bindingComponent);
      // The two "insurance mine" rows drop the Item prefix, giving InsuranceMineBinding and
      // InsuranceMinePicBinding. The share and type rows that follow keep it.
      case R.layout.item_insurance_mine:
        return InsuranceMineBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_mine_pic:
        return InsuranceMinePicBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_share:
        return ItemInsuranceShareBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_share_pic:
        return ItemInsuranceSharePicBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_type:
        return ItemInsuranceTypeBinding.bind(view, bindingComponent);
      case R.layout.item_insurance_type_pic:
        return ItemInsuranceTypePicBinding.bind(view, bindingComponent);
      // From item_integral to item_message_report the Item prefix is kept; for example,
      // item_message_report gives ItemMessageReportBinding.
      case R.layout.item_integral:
        return ItemIntegralBinding.bind(view, bindingComponent);
      case R.layout.item_invite:
        return ItemInviteBinding.bind(view, bindingComponent);
      case R.layout.item_message_answer:
        return ItemMessageAnswerBinding.bind(view, bindingComponent);
      case R.layout.item_message_consultant:
        return ItemMessageConsultantBinding.bind(view, bindingComponent);
      case R.layout.item_message_integral:
        return ItemMessageIntegralBinding.bind(view, bindingComponent);
      case R.layout.item_message_report:
        return ItemMessageReportBinding.bind(view, bindingComponent);
      case R.layout.item_my_answer:
        // item_my_answer and item_my_question use AnswerItemBinding and QuestionItemBinding.
        // item_question uses QuestionItemBinding2, so the plain and "2" classes are not
        // interchangeable.
        return AnswerItemBinding.bind(view, bindingComponent);
      case R.layout.item_my_question:
        return QuestionItemBinding.bind(view, bindingComponent);
      case R.layout.item_question:
        return QuestionItemBinding2.bind(view, bindingComponent);
      // item_question_answer moves Item to the end, as QuestionAnswerItemBinding. The later
      // activity_question_answer layout binds to QuestionAnswerBinding, so the word Item is all
      // that separates the row's class from the activity's.
      case R.layout.item_question_answer:
        return QuestionAnswerItemBinding.bind(view, bindingComponent);
      // The question demand and detail-top rows go back to the Item prefix, giving
      // ItemQuestionDemandBinding and ItemQuestionDetailTopBinding.
      case R.layout.item_question_demand:
        return ItemQuestionDemandBinding.bind(view, bindingComponent);
      case R.layout.item_question_detail_top:
        return ItemQuestionDetailTopBinding.bind(view, bindingComponent);
      // The three item_recommend_ rows drop the Item prefix, as RecommendAnswerBinding,
      // RecommendClassroomBinding and RecommendQuestionBinding. They are distinct from
      // item_answer_recommend and item_question_recommend in the later run, whose words come in
      // the other order and which keep the prefix.
      case R.layout.item_recommend_answer:
        return RecommendAnswerBinding.bind(view, bindingComponent);
      case R.layout.item_recommend_classroom:
        return RecommendClassroomBinding.bind(view, bindingComponent);
      case R.layout.item_recommend_question:
        return RecommendQuestionBinding.bind(view, bindingComponent);
      // item_report_reason puts Item at the end, as ReportReasonItemBinding, while
      // activity_report_reason above binds to ActivityReportReasonBinding. Both cases have to stay
      // so that each layout's root finds its own class.
      case R.layout.item_report_reason:
        return ReportReasonItemBinding.bind(view, bindingComponent);
      case R.layout.item_single_type:
        // This case binds through the RecyclerView adapters library's own binding class. Its tag
        // case in the lookup below must stay in step with it like the others.
        return com.github.markzhai.recyclerview.databinding.ItemSingleTypeBinding.bind(view, bindingComponent);
      // item_text and item_topic also put Item at the end, giving TextItemBinding and
      // TopicItemBinding. activity_topic_list is a separate layout, bound to
      // ActivityTopicListBinding.
      case R.layout.item_text:
        return TextItemBinding.bind(view, bindingComponent);
      case R.layout.item_topic:
        return TopicItemBinding.bind(view, bindingComponent);
      // The two video-play rows keep the Item prefix and close the first alphabetical run of
      // cases, which goes through activity_, fragment_ and item_ in that order.
      case R.layout.item_video_comment:
        return ItemVideoCommentBinding.bind(view, bindingComponent);
      case R.layout.item_video_play_top:
        return ItemVideoPlayTopBinding.bind(view, bindingComponent);
      // A second alphabetical run starts here, again going through activity_, fragment_ and item_.
      // The order of cases does not affect which class is chosen, since the switch matches on the
      // value, so a new layout can go into either run. The classes up to fragment_one_to_one are
      // not imported, so they are written with full package names. They come from two different
      // subpackages, binding and databinding; CardActivityBinding here is in databinding.
      case R.layout.activity_card:
        return com.veltavan.bxjd.databinding.CardActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_custom_apply:
        return com.veltavan.bxjd.binding.ActivityCustomApplyBinding.bind(view, bindingComponent);
      // activity_custom_detail binds to ActivityCustomDetailBinding in the databinding subpackage.
      // The row layout item_custom_detail binds to the imported ItemCustomDetailBinding from the
      // binding subpackage. Moving either class to another subpackage means editing its qualified
      // name here or its import.
      case R.layout.activity_custom_detail:
        return com.veltavan.bxjd.databinding.ActivityCustomDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_custom_scheme:
        return com.veltavan.bxjd.databinding.ActivityCustomSchemeBinding.bind(view, bindingComponent);
      // activity_discover gives DiscoverBinding and activity_head_line_list gives
      // HeadLineListBinding, both without the Activity prefix. The head-line row item_head_line in
      // this run keeps the Item prefix, as ItemHeadLineBinding.
      case R.layout.activity_discover:
        return com.veltavan.bxjd.binding.DiscoverBinding.bind(view, bindingComponent);
      case R.layout.activity_edit_scheme:
        return com.veltavan.bxjd.binding.ActivityEditSchemeBinding.bind(view, bindingComponent);
      case R.layout.activity_head_line_list:
        return com.veltavan.bxjd.binding.HeadLineListBinding.bind(view, bindingComponent);
      // This is the plain insurance-add activity, separate from the first, pic and second steps in
      // the earlier run. Its class, InsuranceAddBinding, is reached in the binding subpackage by
      // its full name.
      case R.layout.activity_insurance_add:
        return com.veltavan.bxjd.binding.InsuranceAddBinding.bind(view, bindingComponent);
      case R.layout.activity_insurance_free:
        return com.veltavan.bxjd.binding.ActivityInsuranceFreeBinding.bind(view, bindingComponent);
      case R.layout.activity_my_custom:
        return com.veltavan.bxjd.databinding.ActivityMyCustomBinding.bind(view, bindingComponent);
      // activity_my_order puts Activity after the name, as MyOrderActivityBinding, just as
      // activity_card gives CardActivityBinding. activity_my_custom and activity_my_scheme on
      // either side keep Activity in front.
      case R.layout.activity_my_order:
        return com.veltavan.bxjd.databinding.MyOrderActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_my_scheme:
        return com.veltavan.bxjd.databinding.ActivityMySchemeBinding.bind(view, bindingComponent);
      // activity_notes binds to AnswerNotesBinding and activity_noun to ActivityNounBinding. The
      // first class name adds a word that the layout name lacks, so it cannot be found by
      // rewriting the layout name.
      case R.layout.activity_notes:
        return com.veltavan.bxjd.binding.AnswerNotesBinding.bind(view, bindingComponent);
      case R.layout.activity_noun:
        return com.veltavan.bxjd.binding.ActivityNounBinding.bind(view, bindingComponent);
      // The one-to-one consultation activity binds to ConsultationLayoutBinding, and the
      // one-to-one fragment a few cases below binds to OneToOneBinding. Both classes are in the
      // databinding subpackage.
      case R.layout.activity_one_to_one_consultation:
        return com.veltavan.bxjd.databinding.ConsultationLayoutBinding.bind(view, bindingComponent);
      case R.layout.activity_put_scheme:
        return com.veltavan.bxjd.databinding.ActivityPutSchemeBinding.bind(view, bindingComponent);
      // activity_question_answer binds to QuestionAnswerBinding in the binding subpackage. It is
      // the activity counterpart of the QuestionAnswerItemBinding row class in the first run.
      case R.layout.activity_question_answer:
        return com.veltavan.bxjd.binding.QuestionAnswerBinding.bind(view, bindingComponent);
      case R.layout.activity_reg_agree:
        return com.veltavan.bxjd.binding.ActivityRegAgreeBinding.bind(view, bindingComponent);
      case R.layout.activity_scheme_detail:
        return com.veltavan.bxjd.binding.ActivitySchemeDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_one_to_one:
        return com.veltavan.bxjd.databinding.OneToOneBinding.bind(view, bindingComponent);
      // From here to the end, the item classes are imported by simple name again, and all of them
      // keep the Item prefix. item_accept_cutomer is matched exactly as spelled, and the same
      // spelling is needed in its tag case and in the class name ItemAcceptCutomerBinding.
      case R.layout.item_accept_cutomer:
        return ItemAcceptCutomerBinding.bind(view, bindingComponent);
      case R.layout.item_answer_recommend:
        return ItemAnswerRecommendBinding.bind(view, bindingComponent);
      case R.layout.item_classroom_audio:
        return ItemClassroomAudioBinding.bind(view, bindingComponent);
      case R.layout.item_classroom_live:
        return ItemClassroomLiveBinding.bind(view, bindingComponent);
      case R.layout.item_classroom_video:
        return ItemClassroomVideoBinding.bind(view, bindingComponent);
      case R.layout.item_custom_detail:
        return ItemCustomDetailBinding.bind(view, bindingComponent);
      case R.layout.item_custom_home:
        return ItemCustomHomeBinding.bind(view, bindingComponent);
      case R.layout.item_custom_list:
        return ItemCustomListBinding.bind(view, bindingComponent);
      // The empty-list rows are not spelled alike. item_custom_no_data has an underscore inside
      // and gives ItemCustomNoDataBinding. item_meet_nodata, item_scheme_nodata and
      // item_useful_nodata run the words together and give class names ending in NodataBinding.
      // Each case and each tag must use its own layout's spelling.
      case R.layout.item_custom_no_data:
        return ItemCustomNoDataBinding.bind(view, bindingComponent);
      case R.layout.item_head_line:
        return ItemHeadLineBinding.bind(view, bindingComponent);
      case R.layout.item_meet_customer:
        return ItemMeetCustomerBinding.bind(view, bindingComponent);
      case R.layout.item_meet_nodata:
        return ItemMeetNodataBinding.bind(view, bindingComponent);
      case R.layout.item_my_custom:
        return ItemMyCustomBinding.bind(view, bindingComponent);
      case R.layout.item_my_scheme:
        return ItemMySchemeBinding.bind(view, bindingComponent);
      case R.layout.item_question_new:
        return ItemQuestionNewBinding.bind(view, bindingComponent);
      case R.layout.item_question_recommend:
        return ItemQuestionRecommendBinding.bind(view, bindingComponent);
      case R.layout.item_scheme_list:
        return ItemSchemeListBinding.bind(view, bindingComponent);
      case R.layout.item_scheme_nodata:
        return ItemSchemeNodataBinding.bind(view, bindingComponent);
      // The four search rows each have their own layout and class. item_search_content and
      // item_search_content_detail share a prefix, but the switch matches whole ids, so one never
      // resolves to the other.
      case R.layout.item_search_content:
        return ItemSearchContentBinding.bind(view, bindingComponent);
      case R.layout.item_search_content_detail:
        return ItemSearchContentDetailBinding.bind(view, bindingComponent);
      case R.layout.item_search_noun:
        return ItemSearchNounBinding.bind(view, bindingComponent);
      case R.layout.item_search_title:
        return ItemSearchTitleBinding.bind(view, bindingComponent);
      case R.layout.item_useful_customer:
        return ItemUsefulCustomerBinding.bind(view, bindingComponent);
      // This is the last case. An id that no case above matches leaves the switch and reaches the
      // null return below, so a newly added layout binds to null until a case for it is added
      // here.
      case R.layout.item_useful_nodata:
        return ItemUsefulNodataBinding.bind(view, bindingComponent);
    }
    // An unknown layout id falls through to null rather than throwing, so callers have to check
    // for null.
    return null;
  }
  
  /**
   * Always returns null, for every layout id. No layout here is bound from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of the arguments is read. Even an id that the single-view switch knows, such as
    // R.layout.activity_main, gets null on this path, so this class hands out bindings only
    // through the single-view form.
    return null;
  }
  
  /**
   * Turns a root view's tag into its layout id, or 0 when the tag is null or not listed. Tags have
   * the form "layout/<name>_0". For example, "layout/item_topic_0" gives R.layout.item_topic,
   * while "layout/item_topic_1" or "item_topic_0" gives 0.
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so null has to be turned into
    // 0 before the switch.
    if (tag == null) {
      // Returning 0 for null sends a missing tag down the same path as an unrecognised one. Passed
      // on to getDataBinder, 0 matches no case there, since all its cases are R.layout constants,
      // and the result is null.
      return 0;
    }
    // Only the exact "_0" spelling of each tag matches, and the comparison is case-sensitive.
    // Every layout listed here should also have a case in the binding switch above. Otherwise a
    // tag can resolve to a layout id that then binds to null.
    switch(tag) {
      // Each tag is "layout/" plus the layout resource name plus "_0", and each case returns the
      // id from the same R class imported above, here written with its full package. Tracing one
      // lookup: "layout/activity_main_0" gives R.layout.activity_main, and getDataBinder with that
      // id and the root view gives a MainBinding.
      case "layout/activity_answer_content_0":
        return com.veltavan.bxjd.R.layout.activity_answer_content;
      case "layout/activity_answer_detail_0":
        return com.veltavan.bxjd.R.layout.activity_answer_detail;
      case "layout/activity_associated_phone_first_0":
        return com.veltavan.bxjd.R.layout.activity_associated_phone_first;
      case "layout/activity_associated_phone_second_0":
        return com.veltavan.bxjd.R.layout.activity_associated_phone_second;
      case "layout/activity_avatar_0":
        return com.veltavan.bxjd.R.layout.activity_avatar;
      case "layout/activity_classroom_detail_0":
        return com.veltavan.bxjd.R.layout.activity_classroom_detail;
      case "layout/activity_classroom_list_0":
        return com.veltavan.bxjd.R.layout.activity_classroom_list;
      case "layout/activity_clip_picture_0":
        return com.veltavan.bxjd.R.layout.activity_clip_picture;
      case "layout/activity_comment_list_0":
        return com.veltavan.bxjd.R.layout.activity_comment_list;
      case "layout/activity_company_0":
        return com.veltavan.bxjd.R.layout.activity_company;
      case "layout/activity_consultant_answer_list_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_answer_list;
      case "layout/activity_consultant_home_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_home;
      case "layout/activity_consultant_license_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_license;
      case "layout/activity_consultant_list_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_list;
      case "layout/activity_consultant_main_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_main;
      case "layout/activity_consultant_profile_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_profile;
      case "layout/activity_consultant_transition_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_transition;
      case "layout/activity_consultant_verified_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_verified;
      case "layout/activity_consultant_work_0":
        return com.veltavan.bxjd.R.layout.activity_consultant_work;
      case "layout/activity_conversation_0":
        return com.veltavan.bxjd.R.layout.activity_conversation;
      // This tag leads to activity_evaluation, which the binding switch pairs with
      // EvaluationBinding2. The tag table only maps strings to ids and knows nothing of class
      // names.
      case "layout/activity_evaluation_0":
        return com.veltavan.bxjd.R.layout.activity_evaluation;
      case "layout/activity_evaluation_publicity_0":
        return com.veltavan.bxjd.R.layout.activity_evaluation_publicity;
      case "layout/activity_evaluation_results_0":
        return com.veltavan.bxjd.R.layout.activity_evaluation_results;
      case "layout/activity_evaluation_sun_drying_0":
        return com.veltavan.bxjd.R.layout.activity_evaluation_sun_drying;
      case "layout/activity_feedback_0":
        return com.veltavan.bxjd.R.layout.activity_feedback;
      case "layout/activity_gender_0":
        return com.veltavan.bxjd.R.layout.activity_gender;
      // activity_guidance_0 and fragment_guidance_0 resolve to two different ids, which the
      // binding switch sends to two different classes. Swapping these tags would pass the wrong id
      // to getDataBinder, which would then call the other layout's bind method on this view.
      case "layout/activity_guidance_0":
        return com.veltavan.bxjd.R.layout.activity_guidance;
      case "layout/activity_h5_test_0":
        return com.veltavan.bxjd.R.layout.activity_h5_test;
      case "layout/activity_image_pager_0":
        return com.veltavan.bxjd.R.layout.activity_image_pager;
      case "layout/activity_image_preview_0":
        return com.veltavan.bxjd.R.layout.activity_image_preview;
      case "layout/activity_insurance_add_first_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_add_first;
      case "layout/activity_insurance_add_pic_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_add_pic;
      case "layout/activity_insurance_add_second_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_add_second;
      case "layout/activity_insurance_detail_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_detail;
      case "layout/activity_insurance_detail_pic_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_detail_pic;
      case "layout/activity_insurance_preview_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_preview;
      case "layout/activity_integral_0":
        return com.veltavan.bxjd.R.layout.activity_integral;
      case "layout/activity_integral_list_0":
        return com.veltavan.bxjd.R.layout.activity_integral_list;
      case "layout/activity_invite_0":
        return com.veltavan.bxjd.R.layout.activity_invite;
      case "layout/activity_invite_list_0":
        return com.veltavan.bxjd.R.layout.activity_invite_list;
      case "layout/activity_live_detail_0":
        return com.veltavan.bxjd.R.layout.activity_live_detail;
      case "layout/activity_login_0":
        return com.veltavan.bxjd.R.layout.activity_login;
      case "layout/activity_login_select_0":
        return com.veltavan.bxjd.R.layout.activity_login_select;
      case "layout/activity_main_0":
        return com.veltavan.bxjd.R.layout.activity_main;
      case "layout/activity_message_list_0":
        return com.veltavan.bxjd.R.layout.activity_message_list;
      case "layout/activity_my_attention_0":
        return com.veltavan.bxjd.R.layout.activity_my_attention;
      case "layout/activity_my_question_answer_0":
        return com.veltavan.bxjd.R.layout.activity_my_question_answer;
      case "layout/activity_operational_0":
        return com.veltavan.bxjd.R.layout.activity_operational;
      case "layout/activity_personal_0":
        return com.veltavan.bxjd.R.layout.activity_personal;
      case "layout/activity_personal_profile_0":
        return com.veltavan.bxjd.R.layout.activity_personal_profile;
      case "layout/activity_question_auto_ask_already_0":
        return com.veltavan.bxjd.R.layout.activity_question_auto_ask_already;
      case "layout/activity_question_auto_ask_want_0":
        return com.veltavan.bxjd.R.layout.activity_question_auto_ask_want;
      case "layout/activity_question_demand_0":
        return com.veltavan.bxjd.R.layout.activity_question_demand;
      case "layout/activity_question_detail_0":
        return com.veltavan.bxjd.R.layout.activity_question_detail;
      case "layout/activity_question_list_0":
        return com.veltavan.bxjd.R.layout.activity_question_list;
      case "layout/activity_question_select_0":
        return com.veltavan.bxjd.R.layout.activity_question_select;
      case "layout/activity_question_title_0":
        return com.veltavan.bxjd.R.layout.activity_question_title;
      case "layout/activity_report_reason_0":
        return com.veltavan.bxjd.R.layout.activity_report_reason;
      case "layout/activity_setting_0":
        return com.veltavan.bxjd.R.layout.activity_setting;
      case "layout/activity_splash_0":
        return com.veltavan.bxjd.R.layout.activity_splash;
      case "layout/activity_tell_friends_0":
        return com.veltavan.bxjd.R.layout.activity_tell_friends;
      case "layout/activity_told_friends_0":
        return com.veltavan.bxjd.R.layout.activity_told_friends;
      case "layout/activity_topic_list_0":
        return com.veltavan.bxjd.R.layout.activity_topic_list;
      case "layout/activity_username_0":
        return com.veltavan.bxjd.R.layout.activity_username;
      case "layout/activity_video_play_0":
        return com.veltavan.bxjd.R.layout.activity_video_play;
      case "layout/activity_webview_0":
        return com.veltavan.bxjd.R.layout.activity_webview;
      // For the numbered fragments, the "_0" suffix comes after the layout's own number, so
      // fragment_evaluation_01 has the tag "layout/fragment_evaluation_01_0". A tag such as
      // "layout/fragment_evaluation_01", without the trailing _0, matches no case and yields 0.
      case "layout/fragment_evaluation_01_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_01;
      case "layout/fragment_evaluation_02_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_02;
      case "layout/fragment_evaluation_03_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_03;
      case "layout/fragment_evaluation_04_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_04;
      case "layout/fragment_evaluation_05_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_05;
      case "layout/fragment_evaluation_06_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_06;
      case "layout/fragment_evaluation_07_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_07;
      case "layout/fragment_evaluation_08_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_08;
      // fragment_evaluation_09_0 resolves to its id just like the first eight tags. The only
      // difference is in the class the binding switch chooses for that id.
      case "layout/fragment_evaluation_09_0":
        return com.veltavan.bxjd.R.layout.fragment_evaluation_09;
      case "layout/fragment_family_0":
        return com.veltavan.bxjd.R.layout.fragment_family;
      case "layout/fragment_guidance_0":
        return com.veltavan.bxjd.R.layout.fragment_guidance;
      case "layout/fragment_home_0":
        return com.veltavan.bxjd.R.layout.fragment_home;
      case "layout/fragment_image_pager_0":
        return com.veltavan.bxjd.R.layout.fragment_image_pager;
      case "layout/fragment_insurance_0":
        return com.veltavan.bxjd.R.layout.fragment_insurance;
      case "layout/fragment_insurance_answer_0":
        return com.veltavan.bxjd.R.layout.fragment_insurance_answer;
      case "layout/fragment_mine_0":
        return com.veltavan.bxjd.R.layout.fragment_mine;
      case "layout/fragment_my_answer_list_0":
        return com.veltavan.bxjd.R.layout.fragment_my_answer_list;
      case "layout/fragment_my_attention_list_0":
        return com.veltavan.bxjd.R.layout.fragment_my_attention_list;
      case "layout/fragment_my_fans_list_0":
        return com.veltavan.bxjd.R.layout.fragment_my_fans_list;
      case "layout/fragment_my_question_list_0":
        return com.veltavan.bxjd.R.layout.fragment_my_question_list;
      case "layout/item_ask_option_image_0":
        return com.veltavan.bxjd.R.layout.item_ask_option_image;
      case "layout/item_ask_option_text_0":
        return com.veltavan.bxjd.R.layout.item_ask_option_text;
      case "layout/item_classroom_0":
        return com.veltavan.bxjd.R.layout.item_classroom;
      case "layout/item_classroom_comment_0":
        return com.veltavan.bxjd.R.layout.item_classroom_comment;
      case "layout/item_classroom_detail_top_0":
        return com.veltavan.bxjd.R.layout.item_classroom_detail_top;
      case "layout/item_comment_0":
        return com.veltavan.bxjd.R.layout.item_comment;
      case "layout/item_company_0":
        return com.veltavan.bxjd.R.layout.item_company;
      case "layout/item_company_text_0":
        return com.veltavan.bxjd.R.layout.item_company_text;
      case "layout/item_consultant_0":
        return com.veltavan.bxjd.R.layout.item_consultant;
      case "layout/item_consultant_answer_0":
        return com.veltavan.bxjd.R.layout.item_consultant_answer;
      case "layout/item_conversation_0":
        return com.veltavan.bxjd.R.layout.item_conversation;
      case "layout/item_home_banner_0":
        return com.veltavan.bxjd.R.layout.item_home_banner;
      case "layout/item_home_buy_insurance_0":
        return com.veltavan.bxjd.R.layout.item_home_buy_insurance;
      // Tags follow the layout name, not the class name. The home family protection row uses
      // "layout/item_home_family_protection_0" even though its class is
      // HomeFamilyProtectionBinding, so a tag built from a class name would match no case.
      case "layout/item_home_family_protection_0":
        return com.veltavan.bxjd.R.layout.item_home_family_protection;
      case "layout/item_home_recommend_answer_0":
        return com.veltavan.bxjd.R.layout.item_home_recommend_answer;
      case "layout/item_home_recommend_classroom_0":
        return com.veltavan.bxjd.R.layout.item_home_recommend_classroom;
      case "layout/item_home_recommend_question_0":
        return com.veltavan.bxjd.R.layout.item_home_recommend_question;
      case "layout/item_image_add_0":
        return com.veltavan.bxjd.R.layout.item_image_add;
      case "layout/item_insurance_answer_top_0":
        return com.veltavan.bxjd.R.layout.item_insurance_answer_top;
      case "layout/item_insurance_answer_topic_0":
        return com.veltavan.bxjd.R.layout.item_insurance_answer_topic;
      case "layout/item_insurance_mine_0":
        return com.veltavan.bxjd.R.layout.item_insurance_mine;
      case "layout/item_insurance_mine_pic_0":
        return com.veltavan.bxjd.R.layout.item_insurance_mine_pic;
      case "layout/item_insurance_share_0":
        return com.veltavan.bxjd.R.layout.item_insurance_share;
      case "layout/item_insurance_share_pic_0":
        return com.veltavan.bxjd.R.layout.item_insurance_share_pic;
      case "layout/item_insurance_type_0":
        return com.veltavan.bxjd.R.layout.item_insurance_type;
      case "layout/item_insurance_type_pic_0":
        return com.veltavan.bxjd.R.layout.item_insurance_type_pic;
      case "layout/item_integral_0":
        return com.veltavan.bxjd.R.layout.item_integral;
      case "layout/item_invite_0":
        return com.veltavan.bxjd.R.layout.item_invite;
      case "layout/item_message_answer_0":
        return com.veltavan.bxjd.R.layout.item_message_answer;
      case "layout/item_message_consultant_0":
        return com.veltavan.bxjd.R.layout.item_message_consultant;
      case "layout/item_message_integral_0":
        return com.veltavan.bxjd.R.layout.item_message_integral;
      case "layout/item_message_report_0":
        return com.veltavan.bxjd.R.layout.item_message_report;
      // The tag table keeps item_my_answer, item_my_question and item_question as three separate
      // strings, mapped to three separate ids. Which plain or numbered class each one gets is
      // decided only in the binding switch.
      case "layout/item_my_answer_0":
        return com.veltavan.bxjd.R.layout.item_my_answer;
      case "layout/item_my_question_0":
        return com.veltavan.bxjd.R.layout.item_my_question;
      case "layout/item_question_0":
        return com.veltavan.bxjd.R.layout.item_question;
      case "layout/item_question_answer_0":
        return com.veltavan.bxjd.R.layout.item_question_answer;
      case "layout/item_question_demand_0":
        return com.veltavan.bxjd.R.layout.item_question_demand;
      case "layout/item_question_detail_top_0":
        return com.veltavan.bxjd.R.layout.item_question_detail_top;
      case "layout/item_recommend_answer_0":
        return com.veltavan.bxjd.R.layout.item_recommend_answer;
      case "layout/item_recommend_classroom_0":
        return com.veltavan.bxjd.R.layout.item_recommend_classroom;
      case "layout/item_recommend_question_0":
        return com.veltavan.bxjd.R.layout.item_recommend_question;
      case "layout/item_report_reason_0":
        return com.veltavan.bxjd.R.layout.item_report_reason;
      // The item_single_type id comes from this app's R class like every other id here, even
      // though the binding switch hands that id to a class from the RecyclerView adapter library.
      // So this id and that class must refer to the same layout.
      case "layout/item_single_type_0":
        return com.veltavan.bxjd.R.layout.item_single_type;
      case "layout/item_text_0":
        return com.veltavan.bxjd.R.layout.item_text;
      case "layout/item_topic_0":
        return com.veltavan.bxjd.R.layout.item_topic;
      case "layout/item_video_comment_0":
        return com.veltavan.bxjd.R.layout.item_video_comment;
      case "layout/item_video_play_top_0":
        return com.veltavan.bxjd.R.layout.item_video_play_top;
      // Tags for the second run of layouts start here. As with the id cases, the order of the
      // string cases does not change which id a tag gives, because Java matches a String switch by
      // hashCode and then equals.
      case "layout/activity_card_0":
        return com.veltavan.bxjd.R.layout.activity_card;
      case "layout/activity_custom_apply_0":
        return com.veltavan.bxjd.R.layout.activity_custom_apply;
      case "layout/activity_custom_detail_0":
        return com.veltavan.bxjd.R.layout.activity_custom_detail;
      case "layout/activity_custom_scheme_0":
        return com.veltavan.bxjd.R.layout.activity_custom_scheme;
      case "layout/activity_discover_0":
        return com.veltavan.bxjd.R.layout.activity_discover;
      case "layout/activity_edit_scheme_0":
        return com.veltavan.bxjd.R.layout.activity_edit_scheme;
      case "layout/activity_head_line_list_0":
        return com.veltavan.bxjd.R.layout.activity_head_line_list;
      case "layout/activity_insurance_add_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_add;
      case "layout/activity_insurance_free_0":
        return com.veltavan.bxjd.R.layout.activity_insurance_free;
      case "layout/activity_my_custom_0":
        return com.veltavan.bxjd.R.layout.activity_my_custom;
      case "layout/activity_my_order_0":
        return com.veltavan.bxjd.R.layout.activity_my_order;
      case "layout/activity_my_scheme_0":
        return com.veltavan.bxjd.R.layout.activity_my_scheme;
      case "layout/activity_notes_0":
        return com.veltavan.bxjd.R.layout.activity_notes;
      case "layout/activity_noun_0":
        return com.veltavan.bxjd.R.layout.activity_noun;
      case "layout/activity_one_to_one_consultation_0":
        return com.veltavan.bxjd.R.layout.activity_one_to_one_consultation;
      case "layout/activity_put_scheme_0":
        return com.veltavan.bxjd.R.layout.activity_put_scheme;
      case "layout/activity_question_answer_0":
        return com.veltavan.bxjd.R.layout.activity_question_answer;
      case "layout/activity_reg_agree_0":
        return com.veltavan.bxjd.R.layout.activity_reg_agree;
      case "layout/activity_scheme_detail_0":
        return com.veltavan.bxjd.R.layout.activity_scheme_detail;
      case "layout/fragment_one_to_one_0":
        return com.veltavan.bxjd.R.layout.fragment_one_to_one;
      // The tag keeps the layout name exactly as spelled, "layout/item_accept_cutomer_0", so any
      // other spelling of this row's name gives 0.
      case "layout/item_accept_cutomer_0":
        return com.veltavan.bxjd.R.layout.item_accept_cutomer;
      case "layout/item_answer_recommend_0":
        return com.veltavan.bxjd.R.layout.item_answer_recommend;
      case "layout/item_classroom_audio_0":
        return com.veltavan.bxjd.R.layout.item_classroom_audio;
      case "layout/item_classroom_live_0":
        return com.veltavan.bxjd.R.layout.item_classroom_live;
      case "layout/item_classroom_video_0":
        return com.veltavan.bxjd.R.layout.item_classroom_video;
      case "layout/item_custom_detail_0":
        return com.veltavan.bxjd.R.layout.item_custom_detail;
      case "layout/item_custom_home_0":
        return com.veltavan.bxjd.R.layout.item_custom_home;
      case "layout/item_custom_list_0":
        return com.veltavan.bxjd.R.layout.item_custom_list;
      // The difference between no_data and nodata carries into the tags:
      // "layout/item_custom_no_data_0" but "layout/item_meet_nodata_0". Neither spelling matches
      // the other layout.
      case "layout/item_custom_no_data_0":
        return com.veltavan.bxjd.R.layout.item_custom_no_data;
      case "layout/item_head_line_0":
        return com.veltavan.bxjd.R.layout.item_head_line;
      case "layout/item_meet_customer_0":
        return com.veltavan.bxjd.R.layout.item_meet_customer;
      case "layout/item_meet_nodata_0":
        return com.veltavan.bxjd.R.layout.item_meet_nodata;
      case "layout/item_my_custom_0":
        return com.veltavan.bxjd.R.layout.item_my_custom;
      case "layout/item_my_scheme_0":
        return com.veltavan.bxjd.R.layout.item_my_scheme;
      case "layout/item_question_new_0":
        return com.veltavan.bxjd.R.layout.item_question_new;
      case "layout/item_question_recommend_0":
        return com.veltavan.bxjd.R.layout.item_question_recommend;
      case "layout/item_scheme_list_0":
        return com.veltavan.bxjd.R.layout.item_scheme_list;
      case "layout/item_scheme_nodata_0":
        return com.veltavan.bxjd.R.layout.item_scheme_nodata;
      case "layout/item_search_content_0":
        return com.veltavan.bxjd.R.layout.item_search_content;
      case "layout/item_search_content_detail_0":
        return com.veltavan.bxjd.R.layout.item_search_content_detail;
      case "layout/item_search_noun_0":
        return com.veltavan.bxjd.R.layout.item_search_noun;
      case "layout/item_search_title_0":
        return com.veltavan.bxjd.R.layout.item_search_title;
      case "layout/item_useful_customer_0":
        return com.veltavan.bxjd.R.layout.item_useful_customer;
      // This is the last tag case. A tag not matched above, including one for a layout that was
      // added to the binding switch but not here, leaves the switch and gets 0.
      case "layout/item_useful_nodata_0":
        return com.veltavan.bxjd.R.layout.item_useful_nodata;
    }
    // Zero is returned both for an unknown tag and for a null tag, so callers cannot tell the two
    // apart. Zero is never a valid resource id, so it works as the "not found" value.
    return 0;
  }
  
  /**
   * Returns the property name stored at localId, or null when the id falls outside the table.
   */
  String convertBrIdToString(int localId) {
    // Negative ids and ids at or past the table length (currently 142 entries, so valid ids are 0
    // to 141) return null instead of throwing ArrayIndexOutOfBoundsException.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        // The bounds check reads sKeys.length, so the first call to this method initialises
        // InnerBrLookup even when the id is out of range, such as -1. Worked through: 0 gives
        // "_all", 1 gives "addressId", and the last valid id gives "workExperienceId". Any id past
        // that, or below 0, reaches this line and returns null.
        return null;
    }
    // An entry's position in the array is the id it answers to. Inserting, removing or reordering
    // entries changes which name every later id resolves to.
    return InnerBrLookup.sKeys[localId];
  }
  
  /**
   * Holds the name table in its own nested class, so the array is only created when the class is
   * first used.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all". The rest are in ascending character-code order, so uppercase letters sort
     * before lowercase: "iDCard" comes before "icon". A new name has to go at its sorted place,
     * and every id after it moves up by one.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"addressId"
      ,"addressName"
      ,"answerCount"
      ,"answerState"
      ,"askOptionViewModelList"
      ,"avatar"
      ,"bank"
      ,"birthDay"
      ,"businessType"
      ,"certification"
      ,"classroomIcon"
      ,"collapsed"
      ,"commentCount"
      ,"commentCountStr"
      ,"commentTips"
      ,"company"
      ,"companyId"
      ,"consultantState"
      ,"consultation"
      ,"content"
      ,"contentHtml"
      ,"count"
      ,"customer"
      ,"customerId"
      ,"customerPhone"
      ,"describe"
      ,"description"
      ,"descriptionHtml"
      ,"direction"
      ,"directionList"
      ,"endDate"
      ,"evaPercent"
      ,"evaScore"
      ,"evaluated"
      ,"evaluationScore"
      ,"fullName"
      ,"gender"
      ,"genderText"
      ,"havePolicy"
      ,"iDCard"
      ,"icon"
      ,"id"
      ,"idCardNumber"
      ,"identify"
      ,"identityCardTypeName"
      ,"image"
      ,"imageUrl"
      ,"images"
      ,"insuranceCompany"
      ,"insuranceCompanyPhone"
      ,"insuranceCosts"
      ,"insuranceId"
      ,"insurancePeriod"
      ,"insuranceType"
      ,"insuranceTypeName"
      ,"insuredName"
      ,"integralTitle"
      ,"isMyself"
      ,"isRead"
      ,"item"
      ,"label"
      ,"lastMessage"
      ,"lastMessageSummary"
      ,"lastMessageTime"
      ,"lastMessageTimeStr"
      ,"licenseType"
      ,"liveBtn"
      ,"liveImage"
      ,"liveStatus"
      ,"liveText"
      ,"liveTime"
      ,"liveType"
      ,"liveUrl"
      ,"login"
      ,"name"
      ,"needUpload"
      ,"nickname"
      ,"optionContent"
      ,"optionId"
      ,"optionImage"
      ,"optionList"
      ,"optionTitle"
      ,"otherInfo"
      ,"path"
      ,"phone"
      ,"picUrl"
      ,"picture"
      ,"plateNumber"
      ,"play"
      ,"policyCount"
      ,"policyNumber"
      ,"praise"
      ,"praiseCount"
      ,"praiseCountStr"
      ,"presenter"
      ,"profile"
      ,"progress"
      ,"questionCount"
      ,"questionId"
      ,"questionSelect"
      ,"questionTitle"
      ,"reservationNum"
      ,"reserved"
      ,"select"
      ,"shareAvatar"
      ,"shareFullName"
      ,"sharePhoneNumber"
      ,"shareStateType"
      ,"sharedUserName"
      ,"show"
      ,"showAddress"
      ,"showAnimation"
      ,"showClose"
      ,"spannable"
      ,"startDate"
      ,"state"
      ,"stateImage"
      ,"stateName"
      ,"stateType"
      ,"stepTitle"
      ,"summary"
      ,"thumbnail"
      ,"time"
      ,"tipIcon"
      ,"tipType"
      ,"title"
      ,"toName"
      ,"told"
      ,"topTipText"
      ,"topic"
      ,"type"
      ,"typeName"
      ,"unreadNum"
      ,"unreadStr"
      ,"uri"
      ,"usePhone"
      ,"userId"
      ,"userName"
      ,"verified"
      ,"workExperience"
      ,"workExperienceId"};
  }
}
