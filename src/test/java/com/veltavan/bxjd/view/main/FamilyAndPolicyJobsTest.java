/*
 * Robolectric tests covering the evaluation questionnaire, the family tab's WebView and its
 * JavaScript interface named "test", a consultant's plan and the add, delete and share paths for
 * policies. mainAs points the app at the StandInServer, signs in by phone and launches from the
 * launcher. familyPage opens tab 2 and returns its WebView, and call invokes the interface's
 * methods by reflection as the page's script would. Each step launches the activity the previous
 * one started via AppDriver.nextStarted. Pickers and editors hand their result back through
 * AppDriver.returnResult, and waits go through settle, settleUntil or idling the main looper.
 */
package com.veltavan.bxjd.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.InsuranceAddFirstBinding;
import com.veltavan.bxjd.binding.InsuranceAddSecondBinding;
import com.veltavan.bxjd.im.view.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 25 to 32: the evaluation, the family tab's H5 bridge, the design plan and the policies. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndPolicyJobsTest {

    /**
     * A new instance is built for every test, so each test drives the app with its own AppDriver.
     */
    private final AppDriver driver = new AppDriver();

    /** Signs in and opens the tabs from the launcher. */
    private Activity mainAs(String phone) {
        // The server is pointed at first, so the sign-in below runs against it.
        AppDriver.pointAppAtServer();
        driver.signInByPhone(phone);
        SpUtils.putBoolean("isFirst", true);
        driver.launch(AppDriver.launcherIntent());
        // The launcher activity starts the main screen; that intent is launched and returned.
        return driver.launch(AppDriver.nextStarted());
    }

    @Test
    public void evaluationScoresTheAnswersOfAllNinePages() {
        Activity main = mainAs("13800130025");
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(3).select();
        AppDriver.settle(300);
        // The Me tab's "no evaluation" entry is found by its text and opens the intro screen.
        click(AppDriver.findText(main.getWindow().getDecorView(), main.getString(R.string.mine_no_evaluation)));
        Activity intro = driver.launch(AppDriver.nextStarted());
        intro.findViewById(R.id.tv_immediate_evaluation).performClick();
        Activity evaluation = driver.launch(AppDriver.nextStarted());
        ViewPager pager = evaluation.findViewById(R.id.viewpager);
        // The adapter is set only once the questions have loaded.
        assertTrue("the questions load", AppDriver.settleUntil(() -> pager.getAdapter() != null, 10000));

        // Jumps to index 8, the ninth page, and submits with nothing answered; the app must refuse
        // with a toast and go back to page 0.
        pager.setCurrentItem(8);
        AppDriver.settle(100);
        evaluation.findViewById(R.id.tv_submit).performClick();
        assertEquals(evaluation.getString(R.string.evaluation_not_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("an unanswered page is refused", 0, pager.getCurrentItem());

        // Answers indexes 0 to 7 and checks that each answer turns to the next page.
        for (int page = 0; page < 8; page++) {
            // the last tap of a question counts: tapping its options from the end chooses its first option
            List<View> options = clickables(((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
            // Taps in reverse, so the last tap lands on the first option.
            for (int i = options.size() - 1; i >= 0; i--) {
                click(options.get(i));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the page turns after 500 ms
            // After page index 0 is answered the pager must show index 1, and so on up to 8.
            assertEquals("page " + (page + 1) + " answered", page + 1, pager.getCurrentItem());
        }
        // page nine: "yes" to the first risk, the others stay "no"
        click(clickables(((FragmentPagerAdapter) pager.getAdapter()).getItem(8).getView()).get(0));
        // With all nine pages answered, submit must close the screen and start the results.
        evaluation.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppDriver.settleUntil(evaluation::isFinishing, 10000));

        Activity results = driver.launch(AppDriver.nextStarted());
        TextView score = results.findViewById(R.id.tv_number);
        // Waits for any score text.
        AppDriver.settleUntil(() -> !score.getText().toString().isEmpty(), 10000);
        // The first non-empty text is not taken as final; the looper runs 3 more seconds before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // first options of pages 1-8: 810; page nine: 0 + 3 x 40
        assertEquals("930", score.getText().toString());
    }

    @Test
    public void familyPageBridgeSignsInSharesAndOpensAChat() {
        Activity main = mainAs("13800130026");
        WebView page = familyPage(main);
        // The object the page reaches as "test".
        Object bridge = shadowOf(page).getJavascriptInterface("test");

        call(bridge, "login");
        String token = SpUtils.getString("access_token", "", "account");
        // login makes the page evaluate androidLoginData with the token just stored.
        assertEquals("javascript:androidLoginData('" + token + "')", shadowOf(page).getLastEvaluatedJavascript());

        // Five arguments: title, text, URL, an empty string and 0; the 0 is boxed and unboxed
        // again by Method.invoke.
        call(bridge, "share", "家庭保障", "看看我家的保障", "https://example.org/family", "", 0);
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        assertTrue("the share is logged", ShadowLog.getLogsForTag("ShareAction").stream()
                .anyMatch(l -> l.msg.startsWith("share to WEIXIN") && l.msg.contains("https://example.org/family")));
        // After the WeChat share, the page is called back with code 2.
        assertEquals("javascript:androidShareCode(2)", shadowOf(page).getLastEvaluatedJavascript());

        // Type 6 opens an H5 screen; its header's right button opens a share popup.
        call(bridge, "h5Interact", "{\"type\":\"6\"}");
        Activity h5 = driver.launch(AppDriver.nextStarted());
        AppDriver.tap(h5.findViewById(R.id.iv_right));
        AppDriver.tap(latestPopup().findViewById(R.id.iv_share_weixin));
        assertTrue("the page shares under its article's title", AppDriver.settleUntil(() -> ShadowLog.getLogsForTag("ShareAction").stream()
                .anyMatch(l -> l.msg.contains("/h5/6.html?token=") && l.msg.contains("\"保险服务\"")), 10000));

        // The chat screen receives the first argument, 20001, as its "identify" extra.
        call(bridge, "toChat", "20001", "王顾问", "", "你好，想咨询重疾险");
        Intent[] chat = new Intent[1];
        // The assignment inside the lambda keeps the intent the poll took.
        assertTrue(AppDriver.settleUntil(() -> (chat[0] = AppDriver.nextStarted()) != null, 10000));
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("20001", chat[0].getStringExtra("identify"));

        // recreate stands in for a rotation; Back on the family tab afterwards must leave the
        // activity running.
        Activity turned = driver.recreate(main);
        turned.onBackPressed();
        assertFalse("after a rotation Back on the family tab leaves the app running", turned.isFinishing() || turned.isDestroyed());
    }

    @Test
    public void consultantDesignsAPlanThatTheSchemeDetailTotals() throws Exception {
        // the customer's customisation, as the H5 questionnaire sends it; the consultant made by the server's admin hook
        AppDriver.pointAppAtServer();
        // A first user signs in only to post the customisation.
        driver.signInByPhone("13800130271");
        // The answer's result.content is the customisation id passed on to the plan.
        String customId = submitAsH5Page("/jiadao/api/custom/submit", "[{\"stepId\":\"201\",\"radioVal\":{\"val\":\"2011\"}},{\"stepId\":\"204\",\"checkVal\":[\"2043\",\"2044\"]}]")
                .getAsJsonObject("result").get("content").getAsString();
        // mainAs signs in a second phone, and the admin hook below makes that user the consultant.
        Activity main = mainAs("13800130027");
        AppDriver.admin("consultant/make?user=13800130027&city=440300&goodAt=critical_illness", "");
        // Type 1 with that customId and an empty schemeId opens the plan editor.
        call(shadowOf(familyPage(main)).getJavascriptInterface("test"), "h5Interact",
                "{\"type\":\"1\",\"customId\":\"" + customId + "\",\"schemeId\":\"\"}");
        Activity plan = driver.launch(AppDriver.nextStarted());

        plan.findViewById(R.id.layout_select_project).performClick();
        Activity chooser = driver.launch(AppDriver.nextStarted());
        // Two products are added through the chooser, and it lists both.
        addProduct(chooser, "综合意外险", "泰康保险", "意外险");
        addProduct(chooser, "定期寿险", "新华保险", "寿险");
        RecyclerView products = chooser.findViewById(R.id.swipe_target);
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(products, "定期寿险") != null, 10000));
        // Premiums 1200 and 800 are ticked, so the plan's total is 1200 + 800 = 2000.
        choose(products, "综合意外险", "1200");
        choose(products, "定期寿险", "800");
        chooser.findViewById(R.id.tv_submit_project).performClick();
        // The chooser's result goes back to the plan, which shows the total.
        AppDriver.returnResult(chooser, plan);
        assertEquals("2000", ((TextView) plan.findViewById(R.id.tv_all_project_money)).getText().toString());

        writeThrough(plan, R.id.tv_suggest, R.id.edit_suggest, "建议先用综合意外险覆盖出行和工作中的意外风险，再用定期寿险覆盖房贷等家庭责任，保费控制在预算之内。");
        plan.findViewById(R.id.tv_save_and_preview).performClick();
        AppDriver.settle(300);
        Activity scheme = driver.launch(AppDriver.nextStarted());
        TextView fee = scheme.findViewById(R.id.tv_fee);
        // The detail formats the same 2000 with a thousands separator, as 2,000.
        assertTrue("the scheme detail shows the total premium", AppDriver.settleUntil(() -> "保费约2,000元/年".contentEquals(fee.getText()), 10000));
    }

    @Test
    public void policyAddedByFormOpensAndIsDeleted() {
        Activity list = myPolicies("13800130028");
        RecyclerView rows = list.findViewById(R.id.rv_insurance);

        // 手动录入: the insurer, the policy number; the period, premium, insured; preview, save
        addPolicyBy(list, R.id.iv_manual);
        Activity first = driver.launch(AppDriver.nextStarted());
        // The first form's fields are reached through its data binding.
        InsuranceAddFirstBinding form = bindingOf(first);
        form.policyNumberEdit.setText("P2026001301");
        form.insuranceCompanyText.performClick();
        Activity companies = driver.launch(AppDriver.nextStarted());
        AppDriver.tap(AppDriver.findText(companies.getWindow().getDecorView(), "泰康保险"));
        // The chosen insurer goes back to the form as the picker's result.
        AppDriver.returnResult(companies, first);
        form.btnNext.performClick();
        Activity second = driver.launch(AppDriver.nextStarted());
        InsuranceAddSecondBinding period = bindingOf(second);
        period.insurancePeriodText.performClick();
        // 确定 accepts the period the dialog offers.
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        for (char digit : "3000".toCharArray()) { // typed at the cursor, which the field keeps before its 元
            // Inserting at the selection start imitates typing; the 20 ms settle after each digit
            // lets the field place its cursor before the next one, giving "3000元".
            period.insuranceCostsEdit.getText().insert(period.insuranceCostsEdit.getSelectionStart(), String.valueOf(digit));
            AppDriver.settle(20);
        }
        assertEquals("3000元", period.insuranceCostsEdit.getText().toString());
        period.insuredNameEdit.setText("张十三");
        period.idCardEdit.setText("11010519491231002X");
        period.btnSave.performClick();
        Activity preview = driver.launch(AppDriver.nextStarted());
        // Saving from the preview finishes it, and the list reloads from the server.
        preview.findViewById(R.id.btn_save).performClick();
        assertTrue("saved", AppDriver.settleUntil(preview::isFinishing, 10000));
        assertTrue("the list shows it", AppDriver.settleUntil(() -> AppDriver.findText(rows, "张十三") != null, 10000));

        // its detail, then 删除 from the header's button
        AppDriver.tap(AppDriver.findText(rows, "张十三"));
        Activity detail = driver.launch(AppDriver.nextStarted());
        assertTrue("the detail shows it", AppDriver.settleUntil(() -> AppDriver.findText(detail.getWindow().getDecorView(), "P2026001301") != null, 10000));
        // The premium shows with its 元 in the detail as well.
        assertTrue(AppDriver.findText(detail.getWindow().getDecorView(), "3000元") != null);
        // The header button opens a popup whose delete button asks for confirmation; tv_right
        // confirms.
        detail.findViewById(R.id.iv_right).performClick();
        AppDriver.settle(100);
        latestPopup().findViewById(R.id.btn_delete).performClick();
        AppDriver.settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue("deleted", AppDriver.settleUntil(detail::isFinishing, 10000));
        // The row disappears only once the list no longer holds the policy.
        assertTrue("the server's list no longer holds it", AppDriver.settleUntil(() -> AppDriver.findText(rows, "张十三") == null, 10000));
    }

    @Test
    public void policyAddedByPhotoIsSharedWithFamily() throws Exception {
        Activity list = myPolicies("13800130029");
        RecyclerView rows = list.findViewById(R.id.rv_insurance);

        // 从相册选择: a picture, the type as offered, upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        addPolicyBy(list, R.id.iv_album);
        Intent album = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Answers the GET_CONTENT intent as the picker would, with a picture file's URI.
        shadowOf(list).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.albumPicture())));
        Activity photo = driver.launch(AppDriver.nextStarted());
        photo.findViewById(R.id.btn_upload).performClick();
        assertTrue("uploaded and saved", AppDriver.settleUntil(photo::isFinishing, 10000));
        // A new photo policy is listed as not yet shared with family.
        assertTrue("the list shows it", AppDriver.settleUntil(() -> AppDriver.findText(rows, list.getString(R.string.not_informed)) != null, 10000));

        // the share screen that follows: a family member's name and phone
        Activity tell = driver.launch(AppDriver.nextStarted());
        ((EditText) tell.findViewById(R.id.et_friends_name)).setText("李十三");
        ((EditText) tell.findViewById(R.id.et_friends_phone)).setText("13800130132");
        tell.findViewById(R.id.btn_save).performClick();
        // The settle and a further 2 s of idling give the save time to finish the share screen.
        AppDriver.settle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(tell.isFinishing());
        // After the share the row shows the informed text, and tapping it opens what the server
        // holds.
        assertTrue("the list shows it told", AppDriver.settleUntil(() -> AppDriver.findText(rows, list.getString(R.string.informed)) != null, 10000));
        AppDriver.tap(AppDriver.findText(rows, list.getString(R.string.informed)));
        Activity told = driver.launch(AppDriver.nextStarted());
        TextView phone = told.findViewById(R.id.tv_friends_phone);
        assertTrue("the server holds the share", AppDriver.settleUntil(() -> "13800130132".contentEquals(phone.getText()), 10000));
        assertEquals("李十三", ((TextView) told.findViewById(R.id.tv_friends_name)).getText().toString());
    }

    /** 添加产品: name, insurer, type and description, saved; the chooser reloads its list. */
    private void addProduct(Activity chooser, String name, String insurer, String type) {
        // Each added product is made in its own screen, whose result returns to the chooser.
        chooser.findViewById(R.id.layout_add_product).performClick();
        Activity add = driver.launch(AppDriver.nextStarted());
        ((EditText) add.findViewById(R.id.edit_product_name)).setText(name);
        add.findViewById(R.id.tv_choose_company).performClick();
        Activity companies = driver.launch(AppDriver.nextStarted());
        AppDriver.tap(AppDriver.findText(companies.getWindow().getDecorView(), insurer));
        AppDriver.returnResult(companies, add);
        add.findViewById(R.id.tv_guaranteeType).performClick();
        Activity types = driver.launch(AppDriver.nextStarted());
        // The types load from the server, so the wait runs before the tap.
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(types.getWindow().getDecorView(), type) != null, 10000));
        AppDriver.tap(AppDriver.findText(types.getWindow().getDecorView(), type));
        AppDriver.returnResult(types, add);
        // Here the field and the editor have the same id in their two screens.
        writeThrough(add, R.id.edit_explain, R.id.edit_explain, name + "，保额五十万，保障期二十年");
        add.findViewById(R.id.tv_save_product).performClick();
        assertTrue(AppDriver.settleUntil(add::isFinishing, 10000));
        // Handing the result back is what makes the chooser reload its list.
        AppDriver.returnResult(add, chooser);
    }

    /** Taps a field that opens its own editing screen, types there and 提交s it; the text comes back to the form. */
    private void writeThrough(Activity form, int field, int editor, String text) {
        View view = form.findViewById(field);
        // Asks any scrolling parent to bring the whole field on screen before the tap.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.tap(view);
        Activity editing = driver.launch(AppDriver.nextStarted());
        ((EditText) editing.findViewById(editor)).setText(text);
        // The submit button is found by its 提交 text, not by id.
        AppDriver.tap(AppDriver.findText(editing.getWindow().getDecorView(), "提交"));
        AppDriver.returnResult(editing, form);
    }

    /** Gives a product its premium in the dialog its first tap opens, then ticks it. */
    private static void choose(RecyclerView products, String name, String premium) {
        // The first tap on an unticked product opens the premium dialog.
        AppDriver.tap(AppDriver.findText(products, name));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edit_premium)).setText(premium);
        click(dialog.findViewById(R.id.tv_right));
        // Waits until the list row shows the premium before the second tap, which ticks the
        // product.
        assertTrue(AppDriver.settleUntil(() -> AppDriver.findText(products, premium) != null, 10000));
        AppDriver.tap(AppDriver.findText(products, name));
    }

    /** Posts to the stand-in server as the signed-in user's H5 page does; returns the answer. */
    private static JsonObject submitAsH5Page(String path, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(AppDriver.post(path, json)).getAsJsonObject();
        // Fails unless the answer's code is 0, and shows the whole answer as the message.
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer;
    }

    /** The user's policies, as the family page's h5Interact 8 opens them. */
    private Activity myPolicies(String phone) {
        Activity main = mainAs(phone);
        // Type 8 opens the policy list, which must be a MyPoliciesActivity.
        call(shadowOf(familyPage(main)).getJavascriptInterface("test"), "h5Interact", "{\"type\":\"8\"}");
        Activity list = driver.launch(AppDriver.nextStarted());
        assertTrue(list instanceof MyPoliciesActivity);
        return list;
    }

    /** The list's add button, then one of the sheet's ways. */
    private static void addPolicyBy(Activity list, int way) {
        // The add button opens a popup sheet; the settles let the popup show and then let its tap
        // start the next screen.
        list.findViewById(R.id.btn_add_insurance).performClick();
        AppDriver.settle(100);
        latestPopup().findViewById(way).performClick();
        AppDriver.settle(100);
    }

    private static View latestPopup() {
        // The content view of the popup the app showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B bindingOf(Activity activity) {
        // The layout's root is the first child of android.R.id.content; B is chosen by the caller,
        // and the unchecked cast fails only when the result is assigned to the wrong binding type.
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }


    /** The family tab's H5 page, signed in. */
    private static WebView familyPage(Activity main) {
        // Tab index 2 is the third tab.
        AppDriver.find(main.getWindow().getDecorView(), TabLayout.class).getTabAt(2).select();
        AppDriver.settle(300);
        WebView page = AppDriver.find(main.getWindow().getDecorView(), WebView.class);
        // The page must have been loaded with the token in its URL, which shows it is signed in.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/myHome?token="));
        return page;
    }

    /** Calls the page's bridge as the page's script does. */
    private static void call(Object bridge, String name, Object... args) {
        // getMethods covers public methods, inherited ones included; the first method whose name
        // and argument count match is invoked, and argument types are not checked.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    m.invoke(bridge, args);
                } catch (ReflectiveOperationException e) {
                    // A failing call, including one the bridge throws, stops the test as
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
                // Lets work posted by the bridge method run before returning.
                AppDriver.settle(100);
                return;
            }
        }
        // Reached only when no method matches both name and argument count.
        throw new IllegalArgumentException(name);
    }

    private static void click(View view) {
        view.performClick();
        // The 30 ms settle lets posted work from the click run.
        AppDriver.settle(30);
    }

    /**
     * Walks depth-first, adding a view before its children; a clickable group and its clickable
     * children are all listed.
     */
    private static List<View> clickables(View root) {
        List<View> found = new ArrayList<>();
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(clickables(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
