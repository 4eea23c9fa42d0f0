package com.veltavan.bxjd.view.insurance;

import static com.veltavan.bxjd.AppDriver.findText;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityQuestionDetailBinding;
import com.veltavan.bxjd.binding.AnswerDetailBinding;
import com.veltavan.bxjd.binding.ItemCompanyBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskAlreadyBinding;
import com.veltavan.bxjd.binding.QuestionAutoAskWantBinding;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDemandActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionListActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionSelectActivity;
import com.veltavan.bxjd.view.login.LoginSelectActivity;
import com.veltavan.bxjd.view.main.MainActivity;
import com.veltavan.bxjd.view.main.OperationalActivity;
import com.veltavan.bxjd.view.user.MyQuestionAnswerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/** The question and answer jobs, from the home and 保答 tabs to asking, answering, commenting and reporting. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerJobsTest {

    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own server and
     * driver from these initializers.
     */
    private final StandInServer server = AppDriver.pointAppAtServer();
    private final AppDriver driver = new AppDriver();

    /**
     * Runs after every test, including one stopped early by a failed assertion, so the driver is
     * always closed.
     */
    @After
    public void closeScreens() {
        driver.close();
    }

    @Test
    public void homeFeedBannersPagingAndTopicsOfTheAnswerTab() {
        driver.signInByPhone("13800090801");
        // The three questions are seeded on topic 6 while signed in. Clearing the "account" store
        // afterwards means the home screen is opened without that user's token, so the later
        // banner tap has to go through login.
        for (int i = 0; i < 3; i++) {
            call("POST", "/jiadao/api/question/add", "{\"title\":\"少儿保险第" + i + "问怎么选？\",\"topicIds\":[\"6\"]}");
        }
        SpUtils.clear("account");

        Activity main = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView feed = (RecyclerView) AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_home);
        // The first load must bring more than 10 rows before the load-more step below is tried.
        assertTrue(AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 10, 10000));
        feed.scrollBy(0, 100000);
        // The threshold works out to 14 rows, above the 11 that the first wait needed, so passing
        // shows that the scroll made the list grow.
        assertTrue("load-more adds the next page", AppDriver.settleUntil(() -> feed.getAdapter().getItemCount() > 3 + 10 + 1, 10000));

        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_insurance_answer) != null, 10000));
        RecyclerView answers = (RecyclerView) AppDriver.findShown(main.getWindow().getDecorView(), R.id.rv_insurance_answer);
        // The topic tabs sit inside the answer list, so they exist only once the list has bound
        // its header rows.
        assertTrue(AppDriver.settleUntil(() -> AppDriver.find(answers, TabLayout.class) != null, 10000));
        TabLayout topics = AppDriver.find(answers, TabLayout.class);
        int headerRows = 2; // the top classroom and the topic tabs
        // Topic 6 appears twice so that the second time it is already selected and the pull-down
        // branch runs. 0 maps to an empty topic, giving "topicId=".
        for (int tab : new int[]{2, 6, 6, 0}) {
            String topic = "topicId=" + (tab == 0 ? "" : tab);
            // The expected row count comes from asking the server for the same page 0 and topic
            // that the screen should load.
            int rows = call("GET", "/jiadao/api/public/qanda/index?page=0&" + topic, null).getAsJsonArray("result").size();
            // Only requests logged after this point count as the screen's reload for this topic.
            int asked = server.log().size();
            // Selecting the tab that is already selected would start no load, so the list is
            // scrolled to its top and pulled down on its parent instead.
            if (topics.getSelectedTabPosition() == tab) {
                answers.scrollBy(0, -100000);
                pullDown((View) answers.getParent());
            } else {
                topics.getTabAt(tab).select();
                answers.scrollBy(0, 100000); // the old topic's list, scrolled to its end before the reply comes
            }
            // The trailing space pins the end of the query. For tab 0 the pattern is "topicId= ",
            // which a logged "topicId=6 " does not match.
            assertTrue("page 0 of " + topic, AppDriver.settleUntil(() -> server.log().subList(asked, server.log().size()).stream()
                    .anyMatch(l -> l.contains("qanda/index?page=0&" + topic + " ")), 5000));
            // The request is logged before its reply is bound, so a short settle lets the rows
            // arrive.
            AppDriver.settle(200);
            // The count is the two header rows, the server's rows, and one more row. For example,
            // 3 server rows gives 6.
            assertEquals("topic " + tab + " shows its own rows", headerRows + rows + 1, answers.getAdapter().getItemCount());
        }

        // Back on the home tab, the feed is scrolled to its top so that the banner pager is laid
        // out before it is used.
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(0).select();
        AppDriver.settle(300);
        feed.scrollBy(0, -100000);
        ViewPager banners = AppDriver.find(feed, ViewPager.class);
        // Banner 3 opens its page while signed out. Banner 4 first starts login, and once signIn
        // completes on that login intent, the banner's page is the next screen started.
        banners.setCurrentItem(3);
        banners.getChildAt(0).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(OperationalActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("bannerUrl").endsWith("/classroom/301?data="));
        banners.setCurrentItem(4);
        banners.getChildAt(0).performClick();
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginSelectActivity.class.getName(), login.getComponent().getClassName());
        driver.signInByPhone(login, "13800090802");
        page = AppDriver.nextStarted();
        assertEquals(OperationalActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("bannerUrl").endsWith("/familyAssure?data="));
    }

    @Test
    public void freeFormQuestionIsPublishedAndShownWhileAnEmptyTitleIsRefused() {
        driver.signInByPhone("13800090901");
        Activity select = driver.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionSelectActivity.class));
        AppDriver.tap(select.findViewById(R.id.ll_ask_immediate));
        Activity ask = driver.launch(AppDriver.nextStarted());
        // Confirming with no title must only toast. nextStarted returning null shows that no
        // screen was opened.
        AppDriver.tap(ask.findViewById(R.id.tv_right));
        assertEquals("请输入问题标题", ShadowToast.getTextOfLatestToast());
        assertNull("an empty title goes nowhere", AppDriver.nextStarted());
        String title = "医疗险的免赔额是按年算还是按次算？";
        ((EditText) ask.findViewById(R.id.et_question_title)).setText(title);
        ((EditText) ask.findViewById(R.id.et_question_description)).setText("今年住院两次，想知道怎么报销。");
        AppDriver.tap(ask.findViewById(R.id.tv_right));
        // The topic chooser is started for a result, so it is read from the for-result queue
        // rather than from nextStarted.
        Activity topics = driver.launch(shadowOf(ask).getNextStartedActivityForResult().intent);
        assertTrue(AppDriver.settleUntil(() -> findText(topics.getWindow().getDecorView(), "医疗险") != null, 10000));
        AppDriver.tap(findText(topics.getWindow().getDecorView(), "医疗险"));
        AppDriver.tap(topics.findViewById(R.id.tv_right));
        // Confirming a topic publishes the question and closes the chooser. The ask screen is
        // checked right after, with no result handed back to it.
        assertTrue(AppDriver.settleUntil(topics::isFinishing, 10000));
        assertTrue(ask.isFinishing());

        // Both the user's own Q&A screen and the public question list must show the new title.
        for (Class<? extends Activity> list : Arrays.asList(MyQuestionAnswerActivity.class, QuestionListActivity.class)) {
            Activity shown = driver.launch(new Intent(RuntimeEnvironment.getApplication(), list));
            assertTrue(list.getSimpleName() + " shows the question",
                    AppDriver.settleUntil(() -> findText(shown.getWindow().getDecorView(), title) != null, 10000));
        }
    }

    @Test
    public void bothGuidedPathsEndInAGeneratedQuestionThatOpens() {
        driver.signInByPhone("13800091001");
        Activity bought = openWizard(QuestionSelectActivity.class, "allAskType", R.id.ll_ask_already);
        // In this wizard the order of steps follows the calls below, not the numbers in the view
        // names. Each press picks an option, then presses the step's 确定.
        QuestionAutoAskAlreadyBinding b = binding(bought);
        // Checked before tvBack is clicked and before any option is pressed, so the wizard starts
        // with its recommendation parts hidden.
        assertTrue("nothing is recommended before a question is made", !b.tvMore.isShown() && !b.rlToggle.isShown() && !b.llRecommend.isShown());
        b.tvBack.performClick();
        press(b.rvOptionsFour, "重疾险");
        press(b.rlItemTwo, "确定");
        b.tvActionThree.performClick();
        // The insurer step opens a picker for a result. The test taps the first insurer there and
        // hands the picker's result code and intent back to the wizard itself.
        IntentForResult toInsurers = shadowOf(bought).getNextStartedActivityForResult();
        Activity insurers = driver.launch(toInsurers.intent);
        RecyclerView list = AppDriver.find(insurers.getWindow().getDecorView(), RecyclerView.class);
        ItemCompanyBinding insurer = DataBindingUtil.getBinding(list.getChildAt(0));
        AppDriver.tap(insurer.nameText);
        shadowOf(bought).receiveResult(toInsurers.intent, shadowOf(insurers).getResultCode(), shadowOf(insurers).getResultIntent());
        // The picked insurer's name becomes the label of the step's action view.
        assertEquals(insurer.getModel().getName(), b.tvActionThree.getText().toString());
        press(b.rlItemThree, "确定");
        press(b.rvOptionsOne, "理赔问题");
        press(b.rlItemOne, "确定");
        b.etAnswer.setText("重疾理赔被拒了应该怎么申诉？");
        press(b.rlItemFour, "确定");
        // The expected title is built from the two picked options only; the free text typed into
        // etAnswer is not part of it.
        assertGeneratedQuestionOpens(bought, b.tvMore, "已买保险：重疾险，理赔问题");

        Activity want = openWizard(QuestionDemandActivity.class, "demand/center", R.id.tv_want);
        QuestionAutoAskWantBinding w = binding(want);
        assertTrue("nothing is recommended before a question is made", !w.tvItemAction2.isShown() && !w.rlItem0.isShown() && !w.llRecommend.isShown());
        w.tvSubmit.performClick();
        press(w.rvItem1, "子女");
        press(w.rlItem2, "确定");
        press(w.rvItem3, "女儿");
        press(w.rlItem1, "确定");
        // After confirming 女儿, the age step asks about the child.
        assertTrue(AppDriver.settleUntil(() -> findText(w.rlItem4, "子女今年多大了？") != null, 1000));
        // Stepping back hides the age step and shows the child choice again. Picking 儿子 then must
        // replace 女儿, as the final title shows.
        w.tvItemAction.performClick();
        assertTrue("a step back reopens the child step", AppDriver.settleUntil(() -> w.rvItem3.isShown() && !w.rlItem4.isShown(), 1000));
        press(w.rvItem3, "儿子");
        press(w.rlItem1, "确定");
        w.etInput.setText("6");
        press(w.rlItem4, "确定");
        press(w.rvItem6, "有社保");
        press(w.rlItem6, "确定");
        // Both presses on the same step keep both picks, and the title joins them with 、 as
        // "重疾险、少儿险".
        press(w.rvItem4, "重疾险");
        press(w.rvItem4, "少儿险");
        press(w.rlItem3, "确定");
        press(w.rvItem2, "3000元以下");
        press(w.rlItem0Extra, "确定");
        assertGeneratedQuestionOpens(want, w.tvItemAction2, "想买保险：子女（儿子），有社保，重疾险、少儿险，3000元以下");
    }

    @Test
    public void demandHallFiltersByAskTypeAndTopic() {
        driver.signInByPhone("13800091101");
        String accident = "想买保险：父母，没有社保，意外险", life = "想买保险：配偶，寿险，10000元以上", freeForm = "意外险理赔要准备哪些材料？";
        // The two generate calls seed guided questions of ask type 2 from step and value ids; the
        // titles they yield are expected to read as accident and life. The third call seeds a
        // free-form question with no ask type.
        call("POST", "/jiadao/api/question/express/generate", "{\"askTypeId\":\"2\",\"params\":[{\"stepId\":\"201\",\"radioVal\":{\"val\":\"2014\"}},"
                + "{\"stepId\":\"203\",\"radioVal\":{\"val\":\"2032\"}},{\"stepId\":\"204\",\"checkVal\":[\"2043\"]}]}");
        call("POST", "/jiadao/api/question/express/generate", "{\"askTypeId\":\"2\",\"params\":[{\"stepId\":\"201\",\"radioVal\":{\"val\":\"2012\"}},"
                + "{\"stepId\":\"204\",\"checkVal\":[\"2044\"]},{\"stepId\":\"205\",\"radioVal\":{\"val\":\"2053\"}}]}");
        call("POST", "/jiadao/api/question/add", "{\"title\":\"" + freeForm + "\",\"topicIds\":[\"3\"]}");

        Activity hall = driver.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDemandActivity.class));
        View screen = hall.getWindow().getDecorView();
        assertTrue(AppDriver.settleUntil(() -> findText(screen, accident) != null && findText(screen, life) != null, 10000));
        assertNull("a question of no ask type is not in the hall", findText(screen, freeForm));
        TabLayout topics = (TabLayout) hall.findViewById(R.id.tab_layout);
        // The tab is found by its text, so tab order does not matter. If no tab matches, none is
        // selected and the wait below fails.
        for (int i = 0; i < topics.getTabCount(); i++) {
            if ("意外险".contentEquals(topics.getTabAt(i).getText())) {
                topics.getTabAt(i).select();
            }
        }
        // Waiting for the life question to leave first makes sure the filter has been applied
        // before the accident question is checked.
        assertTrue(AppDriver.settleUntil(() -> findText(screen, life) == null, 10000));
        assertTrue(findText(screen, accident) != null);
        assertNull(findText(screen, freeForm));
    }

    @Test
    public void questionDetailListsItsAnswersAndSharesItsLink() {
        // Index 0 of the returned pair is the question id.
        String question = askAndAnswer("13800091301", "寿险受益人可以写未婚妻吗？", "4", "可以，指定受益人不限于直系亲属。")[0];

        Activity detail = openQuestion(question);
        assertTrue(AppDriver.settleUntil(() -> listsAnswer(detail, "可以，指定受益人不限于直系亲属。"), 10000));
        ActivityQuestionDetailBinding d = binding(detail);
        AppDriver.tap(d.shareButton);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share_weixin).performClick();
        // The trailing space stops a longer id, such as 123 for id 12, from matching.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.contains("/question/" + question + " ")));
    }

    @Test
    public void publishedAnswerShowsOnItsQuestionAndEarnsCoinsOnce() {
        driver.signInByPhone("13800091401");
        // The question is asked by the first user and answered by the second, because answering
        // one's own question is not what this test measures.
        String question = call("POST", "/jiadao/api/question/add", "{\"title\":\"意外险保不保猝死？\",\"topicIds\":[\"3\"]}").get("result").getAsString();
        driver.signInByPhone("13800091402");
        for (int time = 0; time < 2; time++) {
            // The balance is read fresh before each round, so earned counts only the answer just
            // sent.
            int coins = call("GET", "/jiadao/api/insCoin/selfCoins", null).getAsJsonObject("result").get("coins").getAsInt();
            Activity detail = openQuestion(question);
            AppDriver.tap(findText(detail.getWindow().getDecorView(), "写回答"));
            Activity answer = driver.launch(AppDriver.nextStarted());
            String content = time == 0 ? "多数意外险不保猝死，要看条款是否附加猝死责任。" : "补充一句：投保前看清楚免责条款。";
            ((EditText) answer.findViewById(R.id.et_answer_content)).setText(content);
            AppDriver.tap(answer.findViewById(R.id.tv_right));
            assertTrue(AppDriver.settleUntil(() -> listsAnswer(detail, content), 10000));
            int earned = call("GET", "/jiadao/api/insCoin/selfCoins", null).getAsJsonObject("result").get("coins").getAsInt() - coins;
            if (time == 0) {
                assertTrue("the first answer earns coins", earned > 0 && ShadowDialog.getLatestDialog().isShowing());
                // Dismissed so that the second round starts with no dialog open.
                ShadowDialog.getLatestDialog().dismiss();
            } else {
                assertEquals("a second answer to the question earns none", 0, earned);
                assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void answerWithACommentIsLikedSharedCommentedFromItsScreenAndDeletedByItsAuthor() {
        // Index 1 is the first user's answer. The first user also comments on it before the second
        // user adds an answer of their own, mine.
        String[] asked = askAndAnswer("13800091501", "车险第三者责任险买多少合适？", "5", "一线城市建议两百万起。");
        String theirs = asked[1];
        call("POST", "/jiadao/api/comment/add", "{\"subjectType\":\"ANSWER\",\"subjectId\":\"" + theirs + "\",\"content\":\"欢迎补充。\"}");
        driver.signInByPhone("13800091502");
        String mine = call("POST", "/jiadao/api/answer/add", "{\"quesId\":\"" + asked[0] + "\",\"content\":\"三百万更稳妥，保费差不多。\"}").get("result").getAsString();

        Activity detail = openAnswer(theirs);
        AnswerDetailBinding bar = binding(detail);
        AppDriver.tap(bar.ivAnswerPraise);
        // The like is checked on the server's stored record, not only on screen.
        assertTrue(AppDriver.settleUntil(() -> call("GET", "/jiadao/api/public/answer/" + theirs, null)
                .getAsJsonObject("result").getAsJsonObject("praiseCount").get("count").getAsInt() == 1, 10000));
        AppDriver.tap(bar.ivAnswerShare);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share_weixin).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.contains("/reply/" + theirs + " ")));
        assertNull("the comment box opens on demand", findText(detail.getWindow().getDecorView(), "发送"));
        AppDriver.tap(findText(detail.getWindow().getDecorView(), "评论"));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("说得很清楚，谢谢！");
        AppDriver.tap(findText(detail.getWindow().getDecorView(), "发送"));
        // peekNextStartedActivity waits without taking the intent, so nextStarted below still
        // returns it.
        assertTrue(AppDriver.settleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        Activity comments = driver.launch(AppDriver.nextStarted());
        assertTrue(AppDriver.settleUntil(() -> findText(comments.getWindow().getDecorView(), "说得很清楚，谢谢！") != null, 10000));

        Activity own = openAnswer(mine);
        // On the user's own answer this menu item leads to a confirm dialog. On someone else's
        // answer, as in the report test, it starts the report screen instead.
        pressMenuItem(own, R.id.btn_other);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(AppDriver.settleUntil(own::isFinishing, 10000));
        // A non-zero envelope code means the server no longer returns the answer.
        assertTrue("the server no longer has it", call("GET", "/jiadao/api/public/answer/" + mine, null).get("code").getAsInt() != 0);
    }

    @Test
    public void reportWithAReasonIsStoredOnceOnly() {
        String answer = askAndAnswer("13800091601", "重疾险等待期内确诊怎么办？", "1", "加微信领取内部优惠名额。")[1];
        driver.signInByPhone("13800091602");
        Activity detail = openAnswer(answer);
        pressMenuItem(detail, R.id.btn_other);
        // The same report intent is launched twice, so both rounds report the same answer with the
        // same first reason. The second round must get the duplicate toast.
        Intent report = AppDriver.nextStarted();
        for (String told : new String[]{"举报成功，我们会尽快处理", "您已举报过该内容，请勿重复举报"}) {
            Activity reasons = driver.launch(report);
            RecyclerView list = (RecyclerView) reasons.findViewById(R.id.rv_report_reason);
            assertTrue(AppDriver.settleUntil(() -> list.getChildCount() > 0, 10000));
            // The first reason row may not be clickable itself, so clickable searches inside it.
            AppDriver.tap(clickable(list.getChildAt(0)));
            AppDriver.tap(reasons.findViewById(R.id.tv_right));
            assertTrue(AppDriver.settleUntil(() -> told.equals(ShadowToast.getTextOfLatestToast()), 10000));
        }
    }

    /** Set-up: the user of the phone asks a question and answers it; returns the question's and the answer's ids. */
    private String[] askAndAnswer(String phone, String title, String topic, String content) {
        // Signing in first makes both calls carry this user's token.
        driver.signInByPhone(phone);
        String question = call("POST", "/jiadao/api/question/add", "{\"title\":\"" + title + "\",\"topicIds\":[\"" + topic + "\"]}").get("result").getAsString();
        return new String[]{question, call("POST", "/jiadao/api/answer/add", "{\"quesId\":\"" + question + "\",\"content\":\"" + content + "\"}").get("result").getAsString()};
    }

    /** Opens the answer screen's menu (its share sheet) and picks the item. */
    private static void pressMenuItem(Activity answer, int item) {
        AppDriver.tap(AppDriver.findShown(answer.getWindow().getDecorView(), R.id.iv_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    private Activity openQuestion(String id) {
        Activity detail = driver.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("questionId", id));
        // A non-null view model means the question has loaded and been bound.
        assertTrue(AppDriver.settleUntil(() -> ((ActivityQuestionDetailBinding) binding(detail)).getViewModel() != null, 10000));
        return detail;
    }

    /** Whether the question's answer list, scrolled down as a reader would, shows the answer. */
    private static boolean listsAnswer(Activity detail, String content) {
        View list = detail.findViewById(R.id.rv_question_detail);
        // The list starts at its top. Each check is followed by a scroll of half the list's
        // height, so consecutive views overlap and no row is skipped. Thirty checks are made; with
        // a 1000 px list that reaches 14500 px down. A list of height 0 never moves.
        list.scrollBy(0, -100000);
        for (int step = 0; step < 30; step++, list.scrollBy(0, list.getHeight() / 2)) {
            if (findText(list, content) != null) {
                return true;
            }
        }
        return false;
    }

    private Activity openAnswer(String id) {
        Activity detail = driver.launch(new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("answerId", id));
        // A non-null model means the answer has loaded.
        assertTrue(AppDriver.settleUntil(() -> ((AnswerDetailBinding) binding(detail)).getModel() != null, 10000));
        return detail;
    }

    /** Opens the screen, waits for its ask types, taps the entry and returns the wizard once its steps are shown. */
    private Activity openWizard(Class<? extends Activity> screen, String loaded, int entry) {
        Activity from = driver.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        // The entry is tapped only after this screen's own load request ("allAskType" or
        // "demand/center") has been logged.
        assertTrue(AppDriver.settleUntil(() -> server.log().stream().anyMatch(l -> l.contains(loaded)), 10000));
        AppDriver.tap(from.findViewById(entry));
        // The log size is taken before the wizard is launched, so only the wizard's own askType
        // request counts.
        int asked = server.log().size();
        Activity wizard = driver.launch(AppDriver.nextStarted());
        assertTrue(AppDriver.settleUntil(() -> server.log().subList(asked, server.log().size()).stream()
                .anyMatch(l -> l.contains("question/express/askType/")), 10000));
        // Waits briefly for the steps to be bound from the reply.
        AppDriver.settle(200);
        return wizard;
    }

    /** The wizard shows the generated question once the server made it; tapping it opens the question's detail. */
    private void assertGeneratedQuestionOpens(Activity wizard, TextView question, String title) {
        // getText returns a CharSequence, hence contentEquals.
        assertTrue(AppDriver.settleUntil(() -> question.isShown() && title.contentEquals(question.getText()), 10000));
        question.performClick();
        Intent opened = AppDriver.nextStarted();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = driver.launch(opened);
        assertTrue(AppDriver.settleUntil(() -> findText(detail.getWindow().getDecorView(), title) != null, 10000));
        // Opening the generated question must also close the wizard.
        assertTrue(wizard.isFinishing());
    }

    /**
     * Presses the row that shows the text, as a finger on it would (the scroll view of the wizards keeps its scroll
     * animation running in Robolectric, which draws no frames, and takes a touch sent through the window for a drag).
     */
    private static void press(View root, String text) {
        // Lets the previous step's changes land before the text is searched.
        AppDriver.settle(100);
        // Climbs from the row with the text until some ancestor has a clickable view in its
        // subtree. If the text is absent, row is null and clickable throws, failing the test.
        for (View row = findText(root, text); ; row = (View) row.getParent()) {
            View clickable = clickable(row);
            if (clickable != null) {
                clickable.performClick();
                return;
            }
        }
    }

    /**
     * Depth-first search, checking the view itself before its children in order. It returns null
     * when nothing in the subtree is clickable.
     */
    private static View clickable(View view) {
        if (view.isClickable()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity activity) {
        // The first child of the content frame is the inflated layout root, which carries the
        // screen's binding. The cast is unchecked, so a wrong binding type fails where the caller
        // uses the result.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void pullDown(View view) {
        // All four events share one timestamp. At x 100 the finger goes down at y 10, moves to
        // 200, then 400, and lifts at 400: a 390 px downward drag.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }

    /** Calls the stand-in server as the signed-in user; returns its envelope. */
    private JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            // With no stored token, the header is "bearer " followed by nothing.
            c.setRequestProperty("Authorization", "bearer " + SpUtils.getString("access_token", "", "account"));
            // A body is written only when json is given; GET calls pass null.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws an IOException here for error statuses. That exception and
            // every other failure is rethrown unchecked, failing the test.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
