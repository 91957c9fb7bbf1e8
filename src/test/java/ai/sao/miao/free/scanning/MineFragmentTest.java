/*
 * Walks the Mine tab's buttons. Submitting feedback shows a thank-you toast and finishes the
 * screen. About shows version V1.1 and its back button finishes it. The privacy policy and user
 * agreement buttons both open PrivacyActivity, each with its own title and text.
 */
package ai.sao.miao.free.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.activity.AboutUsActivity;
import ai.sao.miao.free.activity.FeedbackActivity;
import ai.sao.miao.free.activity.PrivacyActivity;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        Activity main = Ui.launch();
        Ui.tap(main, R.id.tabMine);
        Ui.tap(main, R.id.feedbackButton);
        FeedbackActivity feedback = Ui.open(Ui.started(main));
        Ui.tap(feedback, R.id.btnSubmit);
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        Ui.tap(main, R.id.aboutUsButton);
        AboutUsActivity about = Ui.open(Ui.started(main));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        Ui.tap(about, R.id.qmui_topbar_item_left_back);
        assertTrue(about.isFinishing());

        // Both buttons open the same PrivacyActivity class. The title is read with shownTexts, so
        // the top bar's QMUI title counts, and the two content texts must differ.
        String[] shown = new String[2];
        int[] buttons = {R.id.privacyPolicyButton, R.id.userAgreementButton};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            Ui.tap(main, buttons[i]);
            PrivacyActivity privacy = Ui.open(Ui.started(main));
            assertEquals(titles[i], Ui.shownTexts(privacy.findViewById(R.id.topBar)).get(0));
            shown[i] = ((TextView) privacy.findViewById(R.id.content)).getText().toString();
            // Each text must mention recognition (识别).
            assertTrue(shown[i].contains("识别"));
        }
        assertNotEquals(shown[0], shown[1]);
    }
}
