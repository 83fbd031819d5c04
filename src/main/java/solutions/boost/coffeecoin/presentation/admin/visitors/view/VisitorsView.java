/*
 * Defines what the presenter can ask the visitors screen to do: show a list of visitors or report
 * a load failure; the annotation gives both calls the replace-latest queueing strategy.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.Visitor;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface VisitorsView extends MvpView {
    void showVisitors(List<Visitor> visitorList);
    void showVisitorsLoadError();
}
