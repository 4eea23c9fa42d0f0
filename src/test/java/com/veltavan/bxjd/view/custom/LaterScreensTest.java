/*
 * Follows later screens along the chains the app uses to reach them, checking each started
 * activity with next before launching its intent by hand. A customer account and a consultant
 * account share one server. withConsultant signs the consultant in and reviews them through the
 * admin hook, and tests switch user by signing in again partway through. Lists are driven through
 * row, which lays a RecyclerView out so its rows are bound, and through tap, which clicks the
 * first view in a row that has a click listener. Results between screens are handed back with
 * receiveResult.
 */
package com.veltavan.bxjd.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;
import com.veltavan.bxjd.bean.custom.CounselorCustomSchemeItem;
import com.veltavan.bxjd.binding.ItemConsultantBinding;
import com.veltavan.bxjd.im.view.ChatActivity;
import com.veltavan.bxjd.view.WebViewActivity;
import com.veltavan.bxjd.view.classroom.ClassRoomActivity;
import com.veltavan.bxjd.ExtraKeys;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.consultant.FindCounselorListActivity;
import com.veltavan.bxjd.view.consultant.MyWorkBenchActivity;
import com.veltavan.bxjd.view.consultant.OneToOneConsultationActivity;
import com.veltavan.bxjd.view.insurance.QuestionAnswerActivity;
import com.veltavan.bxjd.view.user.MyCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.server.StandInServer;

/** The later-generation screens, each chain opened as its caller in the code opens it. */
@RunWith(RobolectricTestRunner.class)
public class LaterScreensTest {

    /**
     * The customer account, signed in whenever a test acts as the customer.
     */
    private static final String CUSTOMER = "13800120001";
    /**
     * The account that withConsultant makes a reviewed consultant; tests switch to it to act as
     * the consultant.
     */
    private static final String CONSULTANT = "13800120002";

    /** CustomScheme → CustomApply (submitted) → MyCustom; MyWorkBench → CounselorSchemeList → PutScheme; CustomDetail → SchemeDetail (accepted). */
    @Test
    public void aCustomisationGetsAConsultantsSchemeThatTheCustomerAccepts() throws Exception {
        AppDriver driver = new AppDriver();
        // Leaves the consultant signed in and returns the server, whose request log is checked at
        // the end.
        StandInServer server = withConsultant(driver);
        // The customer applies from the customisation home that MyCustom's 立即定制 opens.
        driver.signInByPhone(CUSTOMER);
        Activity home = driver.launch(new Intent(RuntimeEnvironment.getApplication(), CustomSchemeActivity.class));
        // The customise button shows only once the home screen has loaded, so it is awaited before
        // the click.
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findShown(home.getWindow().getDecorView(), R.id.custom_home_custom_button) != null, 10000));
        AppDriver.findShown(home.getWindow().getDecorView(), R.id.custom_home_custom_button).performClick();
        Activity apply = driver.launch(next(CustomApplyActivity.class));
        RecyclerView first = apply.findViewById(R.id.rv_image_options_one);
        // The first option list must be filled before the questionnaire is started.
        assertTrue(AppDriver.settleUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() > 0, 10000));
        apply.findViewById(R.id.layout_start).performClick();
        // The questionnaire is answered in the screen's order: a first option, an age of 30
        // confirmed, a text option and an age option confirmed together, then the last text
        // option. After that the result layout must show.
        tap(apply, R.id.rv_image_options_one, 0);
        ((EditText) apply.findViewById(R.id.et_age)).setText("30");
        apply.findViewById(R.id.tv_age_sure).performClick();
        tap(apply, R.id.rv_text_options_three, 0);
        tap(apply, R.id.rv_age_options, 0);
        apply.findViewById(R.id.tv_checks_sure).performClick();
        tap(apply, R.id.rv_text_options_six, 0);
        assertTrue("the questionnaire is submitted",
                AppDriver.settleUntil(() -> apply.findViewById(R.id.layout_result).isShown(), 10000));
        apply.findViewById(R.id.layout_finish).performClick();

        // The home screen's right-hand button opens the customer's own list. Its first row opens
        // the detail, whose intent is kept for later.
        home.findViewById(R.id.tv_right).performClick();
        Activity mine = driver.launch(next(MyCustomActivity.class));
        RecyclerView customs = mine.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.settleUntil(() -> customs.getAdapter().getItemCount() > 0, 10000));
        tap(row(customs, 0));
        Intent detailIntent = next(CustomDetailActivity.class);
        // The customisation id links the consultant's list and the scheme back to this
        // application.
        String customId = detailIntent.getStringExtra("customId");

        // The consultant finds it in the workbench's scheme list and writes a scheme for it.
        driver.signInByPhone(CONSULTANT);
        Activity bench = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MyWorkBenchActivity.class).putExtra("index", "2"));
        bench.findViewById(R.id.layout_design_plan).performClick();
        Activity list = driver.launch(next(CounselorSchemeListActivity.class));
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // position returns -1 until the list data holds this id, so the wait covers loading.
        assertTrue("the city's list shows the customisation", AppDriver.settleUntil(() -> position(rows, customId) >= 0, 10000));
        tap(row(rows, position(rows, customId)));
        // A row of this list opens a web view whose URL carries the customisation id.
        Intent web = next(WebViewActivity.class);
        assertNotNull(web.getStringExtra("webStr"));
        assertTrue(web.getStringExtra("webUrl").contains("id=" + customId));

        // The native detail is opened directly by id; for the consultant, its button offers to
        // write a scheme.
        Activity detail = driver.launch(new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class).putExtra("customId", customId));
        TextView button = detail.findViewById(R.id.tv_custom);
        assertTrue(AppDriver.settleUntil(() -> "给TA出方案".contentEquals(button.getText()), 10000));
        button.performClick();
        Activity put = driver.launch(next(PutSchemeActivity.class));
        put.findViewById(R.id.tv_scheme_detail).performClick();
        Activity edit = driver.launch(next(EditSchemeActivity.class));
        ((EditText) edit.findViewById(R.id.et_scheme)).setText("重疾险五十万保额加百万医疗险，再配一份意外险，三项合计年缴约八千元，保障全面。");
        edit.findViewById(R.id.tv_right).performClick();
        // Robolectric does not pass the editor's result back, so its code and intent are handed to
        // the scheme screen with an intent naming the editor.
        shadowOf(put).receiveResult(new Intent(put, EditSchemeActivity.class), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ((EditText) put.findViewById(R.id.et_fee)).setText("8000");
        put.findViewById(R.id.btn_submit).performClick();
        // The confirmation dialog's right-hand button sends the scheme; dialogSays then reads the
        // content of the dialog that follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue("the scheme is sent", AppDriver.settleUntil(() -> dialogSays("您的方案已发送给客户"), 10000));

        // The customer opens it from the customisation and accepts it.
        driver.signInByPhone(CUSTOMER);
        // The kept detail intent is relaunched as the customer; the scheme is expected as the
        // second row, position 1.
        Activity own = driver.launch(detailIntent);
        RecyclerView schemes = own.findViewById(R.id.recycler_view);
        assertTrue(AppDriver.settleUntil(() -> schemes.getAdapter().getItemCount() > 1, 10000));
        tap(row(schemes, 1));
        Activity scheme = driver.launch(next(SchemeDetailActivity.class));
        View accept = scheme.findViewById(R.id.btn_edit);
        assertTrue(AppDriver.settleUntil(accept::isShown, 10000));
        accept.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Acceptance must hide the button and reach the server: some log line must contain accept
        // and end in 200.
        assertTrue("the scheme is accepted", AppDriver.settleUntil(() -> !accept.isShown()
                && server.log().stream().anyMatch(l -> l.contains("accept") && l.endsWith("200")), 10000));
    }

    /** FindCounselorList (Navigator.startFindCounselor) and OneToOneConsultation list the counselors and open one. */
    @Test
    public void counselorListsOpenACounselor() throws Exception {
        AppDriver driver = new AppDriver();
        withConsultant(driver);
        driver.signInByPhone(CUSTOMER);
        // The user lets the app locate them, as both screens ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity find = driver.launch(new Intent(RuntimeEnvironment.getApplication(), FindCounselorListActivity.class));
        RecyclerView counselors = find.findViewById(R.id.rl_counselor_list);
        assertTrue("the located city's counselors", AppDriver.settleUntil(() -> counselors.getAdapter().getItemCount() > 0, 10000));
        // The first row's user id is read from the adapter data before the tap, to compare it with
        // the extra of the started page.
        String first = ((GoodCounselorItem) ((CommonAdapter<?>) counselors.getAdapter()).getDatas().get(0)).getUserId();
        tap(row(counselors, 0));
        assertEquals(first, next(ConsultantMainActivity.class).getStringExtra(ExtraKeys.Extras.CONSULTANT_ID));

        Activity oneToOne = driver.launch(new Intent(RuntimeEnvironment.getApplication(), OneToOneConsultationActivity.class));
        RecyclerView consultants = oneToOne.findViewById(R.id.recycler_view);
        // The screen loads its list 100 ms after the location comes in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("all counselors", AppDriver.settleUntil(() -> consultants.getAdapter().getItemCount() > 1, 10000));
        View row = row(consultants, 0);
        // The id is read from the row's binding before the tap, so the chat is checked against the
        // counselor actually shown.
        String chosen = ((ItemConsultantBinding) DataBindingUtil.getBinding(row)).getViewModel().getUserId();
        tap(row);
        assertEquals("a chat with the chosen counselor", chosen, next(ChatActivity.class).getStringExtra("identify"));
    }

    /** ClassRoomActivity (as NewHomeFragment opens it) and QuestionAnswerActivity bind their first page of rows. */
    @Test
    public void classroomAndQuestionAnswerScreensShowTheirRows() {
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();
        // One driver serves both screens; each must bind at least one row.
        for (Class<? extends Activity> screen : Arrays.asList(ClassRoomActivity.class, QuestionAnswerActivity.class)) {
            Activity activity = driver.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
            RecyclerView rows = activity.findViewById(R.id.recycler_view);
            assertTrue(screen.getSimpleName(), AppDriver.settleUntil(() -> rows.getAdapter().getItemCount() > 0, 10000));
            // text gathers all the TextView text in the row, so any text in the first row passes.
            assertTrue(screen.getSimpleName(), text(row(rows, 0)).length() > 0);
        }
    }

    /** MyWorkBench's 去联系客户 → MyCustomer: the 觉得有用 tab loads one more page each time its list is scrolled to the end. */
    @Test
    public void myCustomersLoadEachPageAsTheListReachesItsEnd() throws Exception {
        AppDriver driver = new AppDriver();
        withConsultant(driver);
        String[] answers = new String[25];
        for (int i = 0; i < answers.length; i++) {
            // Twenty-five answers are created through AppDriver.answer, and their ids are kept for
            // the praises below.
            answers[i] = AppDriver.answer("101", "觉得有用的回答" + i);
        }
        driver.signInByPhone(CUSTOMER);
        for (String answer : answers) {
            // The customer praises each answer, so 25 entries back the useful tab.
            AppDriver.post("/jiadao/api/statistics/count/PRAISE", "{\"type\":\"PRAISE\",\"bizType\":\"ANSWER\",\"bizId\":\"" + answer + "\"}");
        }
        driver.signInByPhone(CONSULTANT);
        Activity bench = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MyWorkBenchActivity.class).putExtra("index", "2"));
        View go = bench.findViewById(R.id.tv_go_client);
        // Asks the workbench to bring the button on screen; the settle lets that finish before the
        // tap.
        go.requestRectangleOnScreen(new Rect(0, 0, go.getWidth(), go.getHeight()), true);
        AppDriver.settle(100);
        AppDriver.tap(go);
        Activity customers = driver.launch(next(MyCustomerActivity.class));
        AppDriver.tap(customers.findViewById(R.id.ll_useful));
        RecyclerView rows = customers.findViewById(R.id.rlv_list);
        // Rows arrive in pages of ten: 10 after the first load, 20 after scrolling to row 10, and
        // 25 when the last page brings the remaining 5. Scrolling to the last shown row and idling
        // 1.5 s triggers each next page.
        for (int shown : new int[]{10, 20, 25}) {
            assertTrue(shown + " rows", AppDriver.settleUntil(() -> rows.getAdapter().getItemCount() == shown, 10000));
            rows.smoothScrollToPosition(shown - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
    }

    /** A reviewed consultant in Shenzhen, where the stand-in locates the user (made through its admin hook). */
    private static StandInServer withConsultant(AppDriver driver) throws Exception {
        StandInServer server = AppDriver.pointAppAtServer();
        driver.signInByPhone(CONSULTANT);
        // The admin hook makes the signed-in consultant a reviewed consultant with a city and a
        // speciality; the consultant stays signed in on return.
        AppDriver.admin("consultant/make?user=" + CONSULTANT + "&city=440300&goodAt=critical_illness", "{}");
        return server;
    }

    private static Intent next(Class<? extends Activity> screen) {
        // The 100 ms settle lets a start posted by a click land before nextStarted consumes it.
        AppDriver.settle(100);
        Intent intent = AppDriver.nextStarted();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        // The intent must name exactly this activity class, so a start of any other screen fails
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row at this position, bound once the list is laid out. */
    private static View row(RecyclerView recycler, int position) {
        // Measures 480 wide and up to 854 high, then lays out, so the rows that fit in that height
        // are bound. A position beyond them has no holder and fails the assert.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void tap(Activity activity, int recycler, int position) {
        tap(row((RecyclerView) activity.findViewById(recycler), position));
    }

    /** Clicks the first view of the row that takes a click. */
    private static void tap(View row) {
        assertTrue("the row takes no click", clickIn(row));
        AppDriver.settle(100);
    }

    private static String text(View view) {
        // Starts from a TextView's own text, or from empty for other views.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        // Only groups loop, appending each child's trimmed text depth-first; the whole is trimmed
        // once more at the end.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString().trim();
    }

    private static boolean clickIn(View view) {
        // The first view with a listener takes the click and ends the search, returning what
        // performClick reports. Its children are never visited.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        // Otherwise children are tried in order, depth-first, until one takes the click.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickIn(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int position(RecyclerView rows, String customId) {
        CommonAdapter<?> adapter = (CommonAdapter<?>) rows.getAdapter();
        // Null data counts as not found, so -1 also covers a list that has not loaded yet.
        for (int i = 0; adapter.getDatas() != null && i < adapter.getDatas().size(); i++) {
            if (customId.equals(((CounselorCustomSchemeItem) adapter.getDatas().get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no dialog has been shown or the latest dialog has no tv_content view.
        TextView content = dialog == null ? null : dialog.findViewById(R.id.tv_content);
        return content != null && text.contentEquals(content.getText());
    }

}
