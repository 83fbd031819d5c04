/*
 * Tells the MVP framework how to supply and attach AdminActivity's presenter. getPresenterFields
 * returns a single field descriptor for that presenter. Its providePresenter asks the activity for
 * an AdminPresenter, and its bind casts the result and stores it in the activity's presenter
 * field.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;

public class AdminActivity$$PresentersBinder extends PresenterBinder<solutions.boost.coffeecoin.presentation.admin.view.AdminActivity>
{

    @Override
    public List<PresenterField<solutions.boost.coffeecoin.presentation.admin.view.AdminActivity>> getPresenterFields()
    {
        List<PresenterField<solutions.boost.coffeecoin.presentation.admin.view.AdminActivity>> list = new ArrayList<>();
        list.add(new mPresenterBinder());
        return list;
    }


    public class mPresenterBinder extends PresenterField<solutions.boost.coffeecoin.presentation.admin.view.AdminActivity>
    {

        public mPresenterBinder()
        {
            // LOCAL with no tag, matching the types declared on AdminActivity's @InjectPresenter
            // field and @ProvidePresenter method.
            super("mPresenter", PresenterType.LOCAL, null, AdminPresenter.class);
        }

        @Override
        public void bind(solutions.boost.coffeecoin.presentation.admin.view.AdminActivity target, MvpPresenter presenter)
        {
            // The cast relies on providePresenter having returned an AdminPresenter.
            target.presenter = (AdminPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(solutions.boost.coffeecoin.presentation.admin.view.AdminActivity target)
        {
            return target.providePresenter();
        }
    }
}
