// Stand-in for the maker's TDMF data framework: makes a view model on a context's data stream.
package com.renrovo.tdmf;

import com.renrovo.interactive.ViewModel;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.INavigationManager;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;
import com.renrovo.tdmf.interfaces.ITDMFObservableFactory;

public class TDMFViewModelFactory {
    protected IProjectionMapFactory mapFactory;
    protected ITDMFItemExecutor itemExecutor;
    protected INavigationManager navigationManager;
    private final ITDMFObservableFactory observableFactory;
    private final IIncrementalDataProvider incrementalDataProvider;

    public TDMFViewModelFactory(IProjectionMapFactory mapFactory, ITDMFItemExecutor itemExecutor, ITDMFObservableFactory observableFactory, IIncrementalDataProvider incrementalDataProvider) {
        this.mapFactory = mapFactory;
        this.itemExecutor = itemExecutor;
        this.observableFactory = observableFactory;
        this.incrementalDataProvider = incrementalDataProvider;
    }

    protected ViewModel createViewModelForContext(String context) {
        return new TDMFViewModel(this.mapFactory, this.observableFactory.observableFor(context), this.itemExecutor, this.navigationManager, this.incrementalDataProvider, context);
    }
}
