package solutions.boost.coffeecoin.presentation.intro.view;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: finishing the intro marks the first launch done and opens sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** ButterKnife re-enables clicks in a posted message: run it before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startMarksTheFirstLaunchDoneAndOpensSignIn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        UtilsRepository utils = ((CoffeeCoinApp) intro.getApplication()).getDataComponent().getUtilsRepository();
        assertTrue(utils.isFirstLaunch());

        intro.findViewById(R.id.btn_intro_start).performClick();

        assertFalse(utils.isFirstLaunch());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
