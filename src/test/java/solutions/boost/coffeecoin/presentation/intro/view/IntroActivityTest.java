/*
 * Checks the intro's start button. Before the click the utils repository reports a first launch;
 * after it the flag is cleared, AuthActivity is started and the intro is finishing, so it is not
 * kept on the back stack.
 */
package solutions.boost.coffeecoin.presentation.intro.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finishing the intro marks the first launch done and opens sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest extends BackendTestSupport {

    @Test
    public void startMarksTheFirstLaunchDoneAndOpensSignIn() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        UtilsRepository utils = data().getUtilsRepository();
        assertTrue(utils.isFirstLaunch());

        // The asserts follow the click with no idle or wait, so clearing the flag, starting
        // AuthActivity and finishing must all happen within the click itself.
        intro.findViewById(R.id.btn_intro_start).performClick();

        assertFalse(utils.isFirstLaunch());
        assertEquals(AuthActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
