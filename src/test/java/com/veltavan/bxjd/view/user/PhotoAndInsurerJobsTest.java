/*
 * Drives two jobs through the screens that use the shared picture and insurer parts. The avatar
 * test signs in, opens the profile from Me, picks the album picture through the photo sheet and
 * passes it through ClipPictureActivity. It then checks that the file the app wrote, the bytes at
 * the stored avatar address and the avatar Me shows all match. The claims test opens the insurer
 * list from Me, declines the first row's call offer and accepts the second, then checks that only
 * the accepted number is dialled. Screens started for a result are answered with receiveResult,
 * and NATIVE graphics mode makes bitmaps really draw and decode.
 */
package com.veltavan.bxjd.view.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.SpUtils;
import com.veltavan.bxjd.AppDriver;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentMineBinding;
import com.veltavan.bxjd.binding.ItemCompanyBinding;
import com.veltavan.bxjd.binding.PersonalBinding;
import com.veltavan.bxjd.view.ClipPictureActivity;
import com.veltavan.bxjd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The shared picture and insurer parts, through the jobs that use them: the avatar change and the claims hotline. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAndInsurerJobsTest {

    @Test
    public void avatarChosenFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();
        driver.signInByPhone("13800007071");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Launches MainActivity directly, skipping the splash.
        Activity main = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View me = openMeTab(main);
        // The Me fragment's binding is reached through its avatar view; the user view model is set
        // once the user's data has loaded.
        FragmentMineBinding mine = DataBindingUtil.findBinding(AppDriver.findShown(me, R.id.civ_mine_avatar));
        assertTrue(AppDriver.settleUntil(() -> mine.getUserViewModel() != null, 10000));
        AppDriver.tap(AppDriver.findText(me, "个人资料"));
        PersonalActivity personal = driver.launch(AppDriver.nextStarted());
        // The profile layout's binding sits on the first child of the content view.
        PersonalBinding profile = DataBindingUtil.getBinding(((ViewGroup) personal.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppDriver.settleUntil(() -> profile.getUser() != null, 10000));

        AppDriver.tap(profile.rlAvatar);
        // The avatar screen is started for a result; the request is kept so that same result can
        // be returned to the profile screen at the end.
        IntentForResult toAvatar = shadowOf(personal).getNextStartedActivityForResult();
        AvatarActivity avatar = driver.launch(toAvatar.intent);
        AppDriver.tap(avatar.findViewById(R.id.iv_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the photo sheet shows on the first tap", sheet.isShowing());
        AppDriver.tap(AppDriver.findText(sheet.getWindow().getDecorView(), "从相册选择"));
        IntentForResult toGallery = shadowOf(avatar).getNextStartedActivityForResult();
        // The album is asked for through ACTION_GET_CONTENT and answered with the test picture's
        // file URI.
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
        shadowOf(avatar).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(AppDriver.albumPicture())));

        // Once it has the album picture, the avatar screen starts the clip screen for a result.
        IntentForResult toClip = shadowOf(avatar).getNextStartedActivityForResult();
        ClipPictureActivity clip = driver.launch(toClip.intent);
        View screen = clip.getWindow().getDecorView();
        // Draws the screen once into a window-sized ARGB_8888 bitmap, as a frame on a phone would,
        // before complete is tapped.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        AppDriver.tap(clip.findViewById(R.id.tv_complete));
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The clip screen's result holds, in the "bitmap" extra, the path of the file it wrote;
        // the result is passed on to the avatar screen.
        Intent cropped = shadowOf(clip).getResultIntent();
        shadowOf(avatar).receiveResult(toClip.intent, Activity.RESULT_OK, cropped);
        assertTrue("the avatar screen finishes once the server took the new avatar",
                AppDriver.settleUntil(() -> shadowOf(avatar).getResultCode() == 201, 10000));

        // The uploaded picture's address, as the app stored it in the "account" preferences.
        String address = SpUtils.getString("avatar", "", "account");
        byte[] stored;
        try (InputStream in = new URL(address).openStream()) {
            stored = in.readAllBytes();
        }
        byte[] written = Files.readAllBytes(new File(cropped.getStringExtra("bitmap")).toPath());
        // The bytes the server serves must equal the file the clip screen wrote.
        assertArrayEquals("the server holds the cropped picture", written, stored);
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertNotNull(uploaded);
        // The crop is square and not empty.
        assertTrue(uploaded.getWidth() > 0 && uploaded.getWidth() == uploaded.getHeight());

        // Returns the 201, with no data, to the profile screen, which then shows the stored
        // address.
        shadowOf(personal).receiveResult(toAvatar.intent, 201, null);
        assertEquals(address, profile.getUser().getAvatar());
        // startsWith allows anything appended after the address.
        assertTrue("Me shows the new avatar", AppDriver.settleUntil(
                () -> mine.getUserViewModel().getAvatar().startsWith(address), 10000));
    }

    @Test
    public void claimsServiceListsTheInsurersAndDialsTheChosenOne() {
        AppDriver.pointAppAtServer();
        AppDriver driver = new AppDriver();
        // CALL_PHONE is granted so that the accepted offer can place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity main = driver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.tap(AppDriver.findText(openMeTab(main), "理赔服务"));
        Activity insurers = driver.launch(AppDriver.nextStarted());

        RecyclerView list = AppDriver.find(insurers.getWindow().getDecorView(), RecyclerView.class);
        // The list must be laid out and hold more than two rows, since two are tapped below.
        assertTrue("the insurers show as rows", list.getHeight() > 0 && list.getChildCount() > 2);
        String[] offered = new String[2];
        // Row 0's offer is declined with the negative button and row 1's is accepted with the
        // positive one.
        for (int row = 0; row < 2; row++) {
            ItemCompanyBinding insurer = DataBindingUtil.getBinding(list.getChildAt(row));
            AppDriver.tap(insurer.nameText);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            // The number offered is the one in the row's own model.
            offered[row] = insurer.getModel().getPhone();
            assertEquals("拨打保险公司电话: " + offered[row], ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            AppDriver.tap(offer.getButton(row == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE));
        }
        Intent call = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + offered[1], call.getDataString());
        // Exactly one call was started, to the second row's number.
        assertNull("the declined number is not dialled", AppDriver.nextStarted());
    }

    /** Me, the fourth tab (the pager jumps there: Robolectric draws no frames to run its scroll); returns its window. */
    private static View openMeTab(Activity main) {
        // Index 3 is Me; false makes the pager jump without a smooth scroll.
        AppDriver.find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3, false);
        AppDriver.settle(300);
        return main.getWindow().getDecorView();
    }
}
