package solutions.boost.coffeecoin.presentation.intro.view;

import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import dagger.android.AndroidInjection;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;

/**
 * Onboarding shown on the first launch only: one page that tells how coins are collected, and a
 * button that finishes it and opens sign-in.
 */
public class IntroActivity extends MvpAppCompatActivity implements IntroView {

    /**
     * A provider rather than a presenter: Moxy decides when a presenter is needed and calls
     * providePresenter only then.
     */
    @Inject
    Provider<IntroPresenter> presenterProvider;

    @InjectPresenter(type = PresenterType.LOCAL)
    IntroPresenter presenter;

    @ProvidePresenter(type = PresenterType.LOCAL)
    IntroPresenter providePresenter() {
        return presenterProvider.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The provider must be injected before super.onCreate, where Moxy creates the presenter.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Moxy sets presenter during super.onCreate, so it is non-null by the time the button can
        // be clicked.
        findViewById(R.id.btn_intro_start).setOnClickListener(v -> presenter.onIntroFinished());
    }

    @Override
    public void openAuthScreen() {
        Intent intent = new Intent(this, AuthActivity.class);
        // NEW_TASK with CLEAR_TASK removes the intro from the back stack, so Back from sign-in
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
