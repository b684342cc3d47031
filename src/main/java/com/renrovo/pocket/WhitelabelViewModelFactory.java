/*
 * Builds a view model for each named context, creating dedicated menu, filter and home models and
 * handing every other name to the base factory. The constructor passes four dependencies to the
 * base class and keeps the rest, along with its own copies of the observable factory and
 * incremental data provider, for use when a context is resolved. mapFactory, itemExecutor and
 * navigationManager are read from inherited fields rather than from this class.
 */
package com.renrovo.pocket;

import android.app.FragmentManager;

import com.renrovo.interactive.ViewModel;
import com.renrovo.pocket.filter.FilterViewModel;
import com.renrovo.pocket.interfaces.IPropertyHandler;
import com.renrovo.pocket.viewmodels.MenuViewModel;
import com.renrovo.pocket.viewmodels.ProjectableViewModel;
import com.renrovo.reactive.IObservable;
import com.renrovo.reactive.IScheduler;
import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.TDMFViewModelFactory;
import com.renrovo.tdmf.interfaces.IContextResolver;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;
import com.renrovo.tdmf.interfaces.ITDMFObservableFactory;
import com.renrovo.tdmf.interfaces.ITDMFProjection;

public class WhitelabelViewModelFactory extends TDMFViewModelFactory {
    /**
     * Kept here as well as passed to the base class, because each custom model receives both this
     * factory and the observable it produces for that model's context.
     */
    private ITDMFObservableFactory observableFactory;
    private IContextResolver contextResolver;
    /**
     * Stream of context names, handed only to the menu model.
     */
    private IObservable<String> contexts;
    private FragmentManager fragmentManager;
    private ITDMFProjection<Section> homeSectionProjection;
    private IIncrementalDataProvider incrementalDataProvider;
    private IScheduler notificationScheduler;
    private IPropertyHandler actionBarTitleHandler;

    public WhitelabelViewModelFactory(IProjectionMapFactory mapFactory, ITDMFItemExecutor itemExecutor, ITDMFObservableFactory observableFactory, IIncrementalDataProvider incrementalDataProvider, IObservable<String> contexts, IScheduler notificationScheduler, IContextResolver contextResolver, FragmentManager fragmentManager, ITDMFProjection<Section> homeSectionProjection, IPropertyHandler actionBarTitleHandler) {
        super(mapFactory, itemExecutor, observableFactory, incrementalDataProvider);
        this.observableFactory = observableFactory;
        this.incrementalDataProvider = incrementalDataProvider;
        this.contexts = contexts;
        this.notificationScheduler = notificationScheduler;
        this.contextResolver = contextResolver;
        this.fragmentManager = fragmentManager;
        this.homeSectionProjection = homeSectionProjection;
        this.actionBarTitleHandler = actionBarTitleHandler;
    }

    @Override // com.renrovo.tdmf.TDMFViewModelFactory
    protected ViewModel createViewModelForContext(String context) {
        if (context.equals("Menu")) {
            // navigationManager is an inherited field that this constructor never sets, so the
            // model gets whatever the base class holds at this point.
            return new MenuViewModel(this.mapFactory, this.observableFactory.observableFor(context), this.itemExecutor, this.navigationManager, this.incrementalDataProvider, context, this.contexts, this.observableFactory, this.notificationScheduler, this.actionBarTitleHandler);
        }
        if (context.equals("filter")) {
            // Only the filter model receives the context resolver and fragment manager.
            return new FilterViewModel(this.mapFactory, this.observableFactory.observableFor(context), this.itemExecutor, this.navigationManager, this.incrementalDataProvider, context, this.contextResolver, this.fragmentManager);
        }
        if (context.equals("Home")) {
            // The home model gets the section projection supplied at construction.
            return new ProjectableViewModel(this.mapFactory, this.observableFactory.observableFor(context), this.itemExecutor, this.navigationManager, this.incrementalDataProvider, context, this.homeSectionProjection);
        }
        // Any other name, including an empty one, is built by the base factory.
        return super.createViewModelForContext(context);
    }
}
